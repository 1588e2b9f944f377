/*
 * Holds the three views of a toolbar layout, a Button, a Toolbar and its title TextView. Code that
 * includes this layout reaches them through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Receives the views already located by the subclass.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
