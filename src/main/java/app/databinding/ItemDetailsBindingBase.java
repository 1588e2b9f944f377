package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of an item details layout as public final fields, set once by the subclass
 * constructor. This includes a toolbar include and a batch item include.
 */
public abstract class ItemDetailsBindingBase extends ViewDataBinding {

    public final MaterialButton btnFirst;
    public final MaterialButton btnSecond;
    public final MaterialButton btnThird;
    public final MaterialButton btnLast;
    public final ToolbarBinding toolbar;
    public final BatchItemBinding includedLayout;
    public final CardView cardFirst;
    public final ImageView imgFirst;
    public final TextView txtFirst;
    public final TextView txtSecond;
    public final ImageView imgSecond;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final ImageView imgThird;
    public final TextInputEditText edtFirst;
    public final TextInputEditText edtSecond;
    public final TextInputEditText edtThird;
    public final ImageButton btnIconFirst;
    public final ImageButton btnIconSecond;
    public final ImageButton btnIconThird;


    /**
     * btnLast is the final parameter even though it is declared among the buttons, so callers must
     * pass it after btnIconThird. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemDetailsBindingBase(Object bindingComponent, @NonNull View root, int localFieldCount,
                                     MaterialButton btnFirst, MaterialButton btnSecond, MaterialButton btnThird, ToolbarBinding toolbar, BatchItemBinding includedLayout, CardView cardFirst, ImageView imgFirst, TextView txtFirst, TextView txtSecond, ImageView imgSecond, CardView cardSecond, CardView cardThird, ImageView imgThird, TextInputEditText edtFirst, TextInputEditText edtSecond, TextInputEditText edtThird, ImageButton btnIconFirst, ImageButton btnIconSecond, ImageButton btnIconThird, MaterialButton btnLast) {
        super(bindingComponent, root, localFieldCount);

        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnLast = btnLast;

        this.toolbar = toolbar;
        this.includedLayout = includedLayout;

        this.cardFirst = cardFirst;
        this.imgFirst = imgFirst;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
        this.imgSecond = imgSecond;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.imgThird = imgThird;

        this.edtFirst = edtFirst;
        this.edtSecond = edtSecond;
        this.edtThird = edtThird;

        this.btnIconFirst = btnIconFirst;
        this.btnIconSecond = btnIconSecond;
        this.btnIconThird = btnIconThird;

    }
}
