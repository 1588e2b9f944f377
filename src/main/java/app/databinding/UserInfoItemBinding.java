/*
 * Shows one Tsp as a card. setUserInfo stores it in the inherited userInfo field, sets dirty bit 1
 * and requests a rebind. executeBindings later reads the TSP name, mobile number and contact
 * person name and writes each, with a label prefix, into three text views. The root layout and
 * three text views are found by binding tags in slots 0 to 3, and the CardView by id in slot 4.
 * dirtyFlags, guarded by the object lock, carries change state from the setter to the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Tsp;
import in.nic.bhopal.koushalam2.R;

public class UserInfoItemBinding extends AbstractUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // card_view is the only id-mapped view, placed in slot 4 after the four tagged slots.
        sViewsWithIds.put(R.id.card_view, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvMobile;

    private long dirtyFlags = -1L;

    public UserInfoItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nameView, from slot 1, is the TextView that later shows the TSP name, while tvName in
        // slot 2 shows the contact person.
        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[4],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvMobile = (TextView) bindings[3];
        this.tvMobile.setTag(null);
        // Tags are cleared after every view is captured, and setRootTag and invalidateAll follow,
        // so the first pass runs with all fields set.
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable Tsp userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // ORed in, so a pending full rebind (bit 2) is kept alongside the change.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);

        // Notify Changes
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing together means a setUserInfo call made during this pass leaves
            // its bit for a later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Set Input Values to Local Fields
        String nameText;
        String tspText;
        String mobileText;
        Tsp userInfo = this.userInfo;
        String mobileNo = null;
        String nameOfContactPerson = null;
        String nameOfTsp = null;

        if ((flags & 3L) != 0L) {

            // A null userInfo leaves all three values null, so the views read TSP- null, Mobile-
            // null and Name- null.
            if (userInfo != null) {
                nameOfTsp = userInfo.getNameOfTsp();
                mobileNo = userInfo.getMobileNo();
                nameOfContactPerson = userInfo.getContactPersonName();
            }

            tspText = "TSP- " + nameOfTsp;
            mobileText = "Mobile- " + mobileNo;
            nameText = "Name- " + nameOfContactPerson;

        } else {
            // These nulls only satisfy definite assignment; the write block repeats the bit test,
            // so they never reach the views.
            tspText = null;
            nameText = null;
            mobileText = null;
        }

        // Binding to View
        if ((flags & 3L) != 0L) {
            // Writes happen only when bit 1 or bit 2 was set; for a Tsp whose name is Alpha,
            // nameView shows TSP- Alpha.
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvMobile, mobileText);
            TextViewBindingAdapter.setText(this.nameView, tspText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since the pass treats bits 1 and 2 alike and a full rebind
            // covers any pending change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
