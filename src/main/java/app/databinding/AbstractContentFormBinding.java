/*
 * Declares the views of a form layout so that a concrete data-binding class can fill them in. The
 * views are three cards, a remark input, two capture and two cancel image views, an update button
 * and five text labels, plus two nested bindings for a spinner and an image. A subclass pulls each
 * view from its mapped array and passes it to the constructor. The constructor stores each one
 * once in a public final field for callers to read. The class has no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractContentFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnUpdate;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialCardView cardView11;
    @NonNull
    public final MaterialCardView cardView12;
    @NonNull
    public final TextInputEditText edtRemark;
    @NonNull
    public final ImageView imgCancel1;
    @NonNull
    public final ImageView imgCancel2;
    @NonNull
    public final ImageView imgCapture1;
    @NonNull
    public final ImageView imgCapture2;
    /**
     * Nested binding for an included spinner layout, not a Spinner itself; the Spinner is reached
     * as spinner.spinner.
     */
    @NonNull
    public final AbstractSpinnerBinding spinner;
    /**
     * Nested binding for an included image layout; its ImageView is image.imageView.
     */
    @NonNull
    public final AbstractImageBinding image;
    @NonNull
    public final TextView txtScheme;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtWorkDetails;
    @NonNull
    public final TextView txtWorkIdaa;
    @NonNull
    public final TextView txtWorkType;

    /**
     * Every parameter is annotated non-null, but the constructor stores the arguments without
     * checking them, so a null passed here reaches every caller of that field.
     */
    protected AbstractContentFormBinding(Object obj, View view, int localFieldCount,
                                       @NonNull MaterialButton btnUpdate,
                                       @NonNull MaterialCardView cardView,
                                       @NonNull MaterialCardView cardView11,
                                       @NonNull MaterialCardView cardView12,
                                       @NonNull TextInputEditText edtRemark,
                                       @NonNull ImageView imgCancel1,
                                       @NonNull ImageView imgCancel2,
                                       @NonNull ImageView imgCapture1,
                                       @NonNull ImageView imgCapture2,
                                       @NonNull AbstractSpinnerBinding spinner,
                                       @NonNull AbstractImageBinding image,
                                       @NonNull TextView txtScheme,
                                       @NonNull TextView txtStatus,
                                       @NonNull TextView txtWorkDetails,
                                       @NonNull TextView txtWorkIdaa,
                                       @NonNull TextView txtWorkType) {
        // The superclass receives the root view and local field count before any field is set.
        // Because the fields are final, this is the only place they are assigned.
        super(obj, view, localFieldCount);
        this.btnUpdate = btnUpdate;
        this.cardView = cardView;
        this.cardView11 = cardView11;
        this.cardView12 = cardView12;
        this.edtRemark = edtRemark;
        this.imgCancel1 = imgCancel1;
        this.imgCancel2 = imgCancel2;
        this.imgCapture1 = imgCapture1;
        this.imgCapture2 = imgCapture2;
        this.spinner = spinner;
        this.image = image;
        this.txtScheme = txtScheme;
        this.txtStatus = txtStatus;
        this.txtWorkDetails = txtWorkDetails;
        this.txtWorkIdaa = txtWorkIdaa;
        this.txtWorkType = txtWorkType;
    }
}
