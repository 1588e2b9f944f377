/*
 * Renders a TradeEmpData into four text views: item name, unique code, trade name and item
 * category. They sit under a RelativeLayout root and are found without an id map. setTradeEmp
 * stores the object, raises a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and reads the four strings. It replaces any missing one with the
 * N/A resource and formats each through its own string resource before setting the text.
 * invalidateAll forces the same path without a new object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TradeEmpBindingImpl extends AbstractTradeEmpBinding {

    /**
     * Both tables are null: there are no includes, and the four text views are found by the tags
     * mapBindings reads rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mRootLayout;
    private final TextView mItemNameText;
    private final TextView mUniqueCodeText;
    private final TextView mTradeNameText;
    private final TextView mItemCategoryText;
    private long mDirtyFlags = -1L;

    public TradeEmpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 4 are item name, unique code, trade name and category. localFieldCount is 0, so
     * TradeEmpData is read once per pass and not observed for changes.
     */
    private TradeEmpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mItemNameText = (TextView) bindings[1];
        this.mItemNameText.setTag(null);
        this.mUniqueCodeText = (TextView) bindings[2];
        this.mUniqueCodeText.setTag(null);
        this.mTradeNameText = (TextView) bindings[3];
        this.mTradeNameText.setTag(null);
        this.mItemCategoryText = (TextView) bindings[4];
        this.mItemCategoryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTradeEmp(@Nullable TradeEmpData tradeEmp) {
        // Passing null is allowed: every getter is then skipped, all four values stay null, and
        // each line shows the N/A fallback.
        this.mTradeEmp = tradeEmp;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Bits are read and reset together under the lock. A setTradeEmp arriving during this pass
        // raises its bit again and leads to another pass instead of being lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once into a local, so all four strings come from the same object even if the field
        // is replaced during the pass.
        TradeEmpData tradeEmp = this.mTradeEmp;
        boolean needsTradeName = false;
        boolean needsItemCategory = false;
        String tradeName = null;
        String uniqueCode = null;
        String itemName = null;
        boolean needsUniqueCode = false;
        String itemCategory = null;
        boolean needsItemName = false;

        // Bit 1 marks a new tradeEmp, bit 2 a full invalidation.
        if ((dirty & 3L) != 0L) {
            if (tradeEmp != null) {
                tradeName = tradeEmp.getTradeName();
                itemCategory = tradeEmp.getItemCategory();
                uniqueCode = tradeEmp.getUniqueCode();
                itemName = tradeEmp.getItemName();
            }
            // The category is tested before any prefix is added.
            needsItemCategory = itemCategory == null;
            String dash = " - ";
            // A null value stays null and gets no prefix, so it reaches the N/A fallback below.
            itemName = itemName == null ? null : dash + itemName;
            if ((dirty & 3L) != 0L) {
                dirty |= needsItemCategory ? 512L : 256L;
            }
            // Example: a trade name of Welding becomes " - Welding" and needsTradeName stays
            // false. A null trade name stays null, sets needsTradeName, and later shows the N/A
            // text.
            tradeName = tradeName == null ? null : dash + tradeName;
            uniqueCode = uniqueCode == null ? null : dash + uniqueCode;
            needsItemName = itemName == null;
            if ((dirty & 3L) != 0L) {
                dirty |= needsItemName ? 128L : 64L;
            }
            needsTradeName = tradeName == null;
            needsUniqueCode = uniqueCode == null;
            if ((dirty & 3L) != 0L) {
                dirty |= needsTradeName ? 32L : 16L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= needsUniqueCode ? 8L : 4L;
            }
        }

        String tradeNameToSet = null;
        String itemNameToSet = null;
        String uniqueCodeToSet = null;
        String itemCategoryToSet = null;

        if ((dirty & 3L) != 0L) {
            // Each fallback is looked up from the resources of the view it will fill. A present
            // value keeps the dash prefix added above.
            String displayUniqueCode = needsUniqueCode
                    ? mUniqueCodeText.getResources().getString(R.string.na)
                    : uniqueCode;
            String displayTradeName = needsTradeName
                    ? mTradeNameText.getResources().getString(R.string.na)
                    : tradeName;
            String displayItemName = needsItemName
                    ? mItemNameText.getResources().getString(R.string.na)
                    : itemName;
            String displayItemCategory = needsItemCategory
                    ? mItemCategoryText.getResources().getString(R.string.na)
                    : itemCategory;

            // Each display value is passed as the format argument of a per-line string resource,
            // so the resource decides the label and where the value goes.
            uniqueCodeToSet = mUniqueCodeText.getResources().getString(R.string.unique_code, displayUniqueCode);
            tradeNameToSet = mTradeNameText.getResources().getString(R.string.trade, displayTradeName);
            itemNameToSet = mItemNameText.getResources().getString(R.string.item_name, displayItemName);
            // Unlike the other three, the category gets its dash here, after the fallback. A
            // category of Tools becomes " - Tools", and a missing one becomes the dash followed by
            // the N/A text.
            String itemCategorySuffix = " - " + displayItemCategory;
            itemCategoryToSet = mItemCategoryText.getResources().getString(R.string.item_category, itemCategorySuffix);
        }

        if ((dirty & 3L) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // rerunning with the same data does not reset the views.
            TextViewBindingAdapter.setText(mItemNameText, itemNameToSet);
            TextViewBindingAdapter.setText(mUniqueCodeText, uniqueCodeToSet);
            TextViewBindingAdapter.setText(mTradeNameText, tradeNameToSet);
            TextViewBindingAdapter.setText(mItemCategoryText, itemCategoryToSet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which executeBindings treats the same as a new tradeEmp. All four
            // lines are then recomputed from whatever mTradeEmp holds.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
