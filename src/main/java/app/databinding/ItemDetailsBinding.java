/*
 * Shows an ItemDetailsData record's category, item, to-name and unique code in four text views,
 * under a toolbar include. Each text is a formatted string resource or NA. setItemDetails stores
 * the record, sets bit 2 and requests a rebind, while invalidateAll sets bit 4 instead.
 * executeBindings copies and clears the flags under the lock. When either bit is set, it reads the
 * four getters, formats them, picks NA for any missing value and writes all four texts. It then
 * flushes the toolbar include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.ItemDetailsData;

public class ItemDetailsBinding extends AbstractItemDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LinearRootBinding toolbarBinding;
    private long mDirtyFlags = -1L;

    public ItemDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 18-slot array: slot 6 is the custome_toolbar include, slots 7 to 17 come from
        // the id map, and slots 0 to 5 are tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding in slot 6 reaches the parent as an AbstractImageBinding; slot 5 is
        // not passed to the parent and is bound separately below.
        super(bindingComponent, root, 1, (ImageView) bindings[11], (LinearLayout) bindings[9], (MaterialButton) bindings[17], (MaterialCardView) bindings[10], (TextInputEditText) bindings[16], (FrameLayout) bindings[14], (ImageView) bindings[13], (ImageView) bindings[15], (TextView) bindings[12], (TextView) bindings[8], (AbstractImageBinding) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        Object element1 = bindings[5];
        // Null when slot 5 has no view in the layout.
        this.toolbarBinding = element1 != null ? LinearRootBinding.bind((View) element1) : null;
        // Attaches the toolbar include as a child so that its bindings run with this one.
        setContainedBinding(this.mToolbarInclude);
        this.mCategoryText.setTag((Object) null);
        this.mItemText.setTag((Object) null);
        this.mToNameText.setTag((Object) null);
        this.mUniqueCodeText.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItemDetails(@Nullable ItemDetailsData itemDetails) {
        this.mItemDetails = itemDetails;
        synchronized (this) {
            // Bit 2 is the record's dirty bit; the OR keeps any pending bit 4 from invalidateAll.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemDetailsData itemDetails = this.mItemDetails;
        // Nonzero when the record changed (bit 2) or everything was invalidated (bit 4).
        long temp_one = dirtyFlags & 6L;
        String categoryName = null;
        String toName = null;
        String uniqueCode = null;
        String item = null;
        boolean categoryIsNull = false;
        boolean toNameIsNull = false;
        boolean uniqueCodeIsNull = false;
        boolean itemIsNull = false;
        if (temp_one != 0L) {
            // A null record leaves all four raw values null, which later yields four NA texts.
            if (itemDetails != null) {
                categoryName = itemDetails.getCategory();
                toName = itemDetails.getTOName();
                uniqueCode = itemDetails.getUniqueCode();
                item = itemDetails.getItem();
            }

            // A null item or a null getter result stays null. Each other value, prefixed with " - ",
            // fills the format argument of its string resource.
            categoryName = categoryName == null ? null : this.mCategoryText.getResources().getString(R.string.category, " - " + categoryName);
            // For example, a to-name of X becomes the argument " - X" to the to_name resource; the
            // final wording comes from that resource.
            toName = toName == null ? null : this.mToNameText.getResources().getString(R.string.to_name, " - " + toName);
            uniqueCode = uniqueCode == null ? null : this.mUniqueCodeText.getResources().getString(R.string.unique_code, " - " + uniqueCode);
            item = item == null ? null : this.mItemText.getResources().getString(R.string.item, " - " + item);
            // getString returns text, so each flag is true exactly when its getter returned null
            // or the record itself was null.
            categoryIsNull = categoryName == null;
            toNameIsNull = toName == null;
            uniqueCodeIsNull = uniqueCode == null;
            itemIsNull = item == null;
            // Records each value's null branch as an extra bit in the local copy only: 1024 or 512
            // for the category, 16 or 8 for the to-name, 256 or 128 for the unique code, 64 or 32
            // for the item. mDirtyFlags is not touched.
            if (temp_one != 0L) {
                if (categoryIsNull) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (toNameIsNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (uniqueCodeIsNull) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (itemIsNull) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        String toNameOut = null;
        String uniqueCodeOut = null;
        String itemOut = null;
        String categoryOut = null;

        // falls back to "NA" when a formatted text is missing
        if ((dirtyFlags & 6L) != 0L) {
            toNameOut = toNameIsNull ? "NA" : toName;
            itemOut = itemIsNull ? "NA" : item;
            uniqueCodeOut = uniqueCodeIsNull ? "NA" : uniqueCode;
            categoryOut = categoryIsNull ? "NA" : categoryName;
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Texts are written under the same mask-6 test as the choices above, so the null
            // defaults of the out variables never reach the views.
            TextViewBindingAdapter.setText(this.mCategoryText, categoryOut);
            TextViewBindingAdapter.setText(this.mItemText, itemOut);
            TextViewBindingAdapter.setText(this.mToNameText, toNameOut);
            TextViewBindingAdapter.setText(this.mUniqueCodeText, uniqueCodeOut);
        }

        // Flushes the toolbar include on every pass, even when the record did not change.
        ViewDataBinding.executeBindingsOn(this.mToolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending toolbar work also counts, since executeBindings here is what flushes it.
        if (this.mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4, which alone satisfies every mask-6 test in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.mToolbarInclude.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Layout index 0 includes custome_toolbar into slot 6, matching the cast in the
        // constructor.
        sIncludes.setIncludes(0, new String[]{"custome_toolbar"}, new int[]{6}, new int[]{R.layout.custome_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.ShowDetails, 9);
        sViewsWithIds.put(R.id.cvCaptureImage, 10);
        sViewsWithIds.put(R.id.CapturePhoto, 11);
        sViewsWithIds.put(R.id.labelCaptureImage, 12);
        sViewsWithIds.put(R.id.imgCancelFrontR_two, 13);
        sViewsWithIds.put(R.id.imageLayout, 14);
        sViewsWithIds.put(R.id.ivCapturedPhoto, 15);
        sViewsWithIds.put(R.id.edtRemark, 16);
        sViewsWithIds.put(R.id.btnSave, 17);
    }
}
