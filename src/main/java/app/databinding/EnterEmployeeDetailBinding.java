/*
 * Gives typed access to a layout made of a text field, a date field and a MaterialButton inside a
 * LinearLayout. It also inflates that layout through the library's default component. inflate
 * delegates to inflateWithComponent, which asks inflateInternal to build
 * fragment_enter_employee_detail and casts the result to this type. No bindable variables are
 * declared; the class only carries view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.msa.dateedittext.DateEditText;

import in.nic.bhopal.koushalam2.R;

public abstract class EnterEmployeeDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final DateEditText dateField;
    @NonNull
    public final TextInputEditText textField;

    protected EnterEmployeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, MaterialButton button, DateEditText dateField, TextInputEditText textField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.button = button;
        this.dateField = dateField;
        this.textField = textField;
    }

    @NonNull
    public static EnterEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static EnterEmployeeDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because inflateInternal returns the binding registered for
        // fragment_enter_employee_detail, which must be this type or a subclass of it.
        return (EnterEmployeeDetailBinding) inflateInternal(inflater, R.layout.fragment_enter_employee_detail, root, attachToRoot, component);
    }
}
