/*
 * Wraps a view that must be a LinearLayout; bind throws a NullPointerException naming rootView on
 * null, and the cast throws ClassCastException for any other view type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding {
    private final LinearLayout root;

    private LinearRootBinding(LinearLayout rootView) {
        this.root = rootView;
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView != null) {
            return new LinearRootBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
