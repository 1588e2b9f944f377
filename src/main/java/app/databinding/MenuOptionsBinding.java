/*
 * Binds a static menu layout. The constructor maps six slots from the view tree, hands the card
 * and four option rows to the superclass and clears the root tag. The layout has no bound
 * variables, so dirtyFlags is the only state. invalidateAll sets it, executeBindings just clears
 * it, and hasPendingBindings reports whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

/**
 * @see AbstractMenuOptionsBinding
 */
public class MenuOptionsBinding extends AbstractMenuOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps a view to a slot in the six-slot array; slot 0 is the root, found by its
        // binding tag.
        sViewsWithIds.put(R.id.llInstitutes, 1);
        sViewsWithIds.put(R.id.llUploadPhoto, 2);
        sViewsWithIds.put(R.id.llInstituteNearMe, 3);
        sViewsWithIds.put(R.id.cvTeacher, 4);
        sViewsWithIds.put(R.id.llTrades, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags;

    public MenuOptionsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuOptionsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Views are paired with fields by slot. cardView takes slot 4 (id cvTeacher), and the
        // option fields take slots 3, 1, 5 and 2 in constructor order, so editing an id above
        // changes which view a field holds.
        super(
                component,
                root,
                0,
                (CardView) objects[4],
                (LinearLayout) objects[3],
                (LinearLayout) objects[1],
                (LinearLayout) objects[5],
                (LinearLayout) objects[2]
        );
        // The field has no initializer and is 0 until this line; invalidateAll below then replaces
        // -1 with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Only bit 1 is used, since there is no variable that needs a bit of its own.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
