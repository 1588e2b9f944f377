package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.nic.bhopal.koushalam2.R;

/**
 * Capture image binding 2.
 */
public final class CaptureImageBinding2 {

    /**
     * The inflated root; this binding holds no other views.
     */
    private final ConstraintLayout rootView;

    /**
     * Constructor for CaptureImageBinding2.
     *
     * @param rootView The ConstraintLayout rootView.
     */
    private CaptureImageBinding2(ConstraintLayout rootView) {

        this.rootView = rootView;

    }

    /**
     * Binds a view to a {@link CaptureImageBinding2}.
     *
     * @param rootView The {@link View} to bind.
     * @return A new {@link CaptureImageBinding2}.
     * @throws NullPointerException If the {@code rootView} is null.
     */
    public static CaptureImageBinding2 bind(View rootView) {

        // A null view throws NullPointerException naming the parameter. A non-null view that is
        // not a ConstraintLayout throws ClassCastException in the cast.
        if (rootView != null) {

            return new CaptureImageBinding2((ConstraintLayout) rootView);

        }

        throw new NullPointerException("rootView");

    }

    /**
     * Inflates the layout for the CaptureImageBinding2 class.
     *
     * @param layoutInflater The layout inflater to use to inflate the layout.
     * @param parent The parent view that the layout will be inflated into.
     * @param attachToParent True if the inflated layout should be attached to the parent,
     * false otherwise.
     * @return The inflated CaptureImageBinding2 object.
     */
    public static CaptureImageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {

        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent, so bind always receives the layout's own root.
        View view = layoutInflater.inflate(R.layout.fragment_capture_image_with_lable, parent, false);

        if (attachToParent) {

            // The view is attached manually here. With attachToParent true, parent must not be
            // null.
            parent.addView(view);

        }

        return bind(view);

    }

    /**
     * Get the root view of the CaptureImageBinding2.
     *
     * @return the root view of the CaptureImageBinding2
     */
    public ConstraintLayout getRoot() {

        return this.rootView;

    }

}
