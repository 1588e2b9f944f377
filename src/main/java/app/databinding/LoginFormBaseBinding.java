/*
 * Holds the login form's button, remember-me check box, two text fields and a privacy text view as
 * public final fields, each assigned once from the matching constructor argument.
 * LoginScreenBinding in this document supplies them from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBaseBinding extends ViewDataBinding {

    public final AppCompatButton loginButton;
    public final CheckBox rememberCheckBox;
    public final EditText userNameEdit;
    public final EditText passwordEdit;
    public final TextView privacyText;


    protected LoginFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton loginButton
            , CheckBox rememberCheckBox
            , EditText userNameEdit
            , EditText passwordEdit
            , TextView privacyText
    ) {
        // The fields are final, so each view stays fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.rememberCheckBox = rememberCheckBox;
        this.userNameEdit = userNameEdit;
        this.passwordEdit = passwordEdit;
        this.privacyText = privacyText;
    }

}
