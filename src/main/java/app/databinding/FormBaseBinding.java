/*
 * Holds a nested toolbar binding, a text input and a submit button for a form, each set once by a
 * subclass constructor. The toolbar field is a whole binding object rather than a single view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final TextInputEditText inputEditText;
    public final MaterialButton submitButton;


    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbar
            , TextInputEditText inputEditText
            , MaterialButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.inputEditText = inputEditText;
        this.submitButton = submitButton;
    }

}
