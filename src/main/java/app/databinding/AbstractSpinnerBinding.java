package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout built around one Spinner, kept in the public spinner field; when
 * nested in another binding it is reached as outer.spinner.spinner.
 */
public abstract class AbstractSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final Spinner spinner;

    protected AbstractSpinnerBinding(Object obj, View view, int localFieldCount, @NonNull Spinner spinner) {
        super(obj, view, localFieldCount);
        this.spinner = spinner;
    }
}
