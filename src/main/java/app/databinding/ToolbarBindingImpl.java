/*
 * Finds the toolbar layout's views by id into a four-slot array, with the LinearLayout root in
 * slot 0. It passes the Toolbar, title and button to the parent. Nothing is bound, so the single
 * dirty bit only records that a refresh pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.nic.bhopal.koushalam2.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 3 follow layout order. The constructor casts slot 3 to Button, slot 1 to
        // Toolbar and slot 2 to TextView, so any change here must be mirrored there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.btnLogin, 3);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout root;

    public ToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the sole flag. Bindings that include this layout call this method from their
            // own invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings that include this one also query it, so a pending pass here shows as
            // pending for them too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the mask. It runs after requestRebind, or when an including binding
        // calls executeBindingsOn.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
