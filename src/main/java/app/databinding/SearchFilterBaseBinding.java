/*
 * Holds a search button and two spinners, one for a filter and one for a year, as public final
 * fields fixed by a subclass constructor; SearchFilterBinding in this document supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SearchFilterBaseBinding extends ViewDataBinding {

    public final MaterialButton searchButton;
    public final Spinner filterSpinner;
    public final Spinner yearSpinner;


    protected SearchFilterBaseBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton searchButton
            , Spinner filterSpinner
            , Spinner yearSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.filterSpinner = filterSpinner;
        this.yearSpinner = yearSpinner;
    }

}
