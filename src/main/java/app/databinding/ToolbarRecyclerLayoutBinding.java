/*
 * Binds a layout with an included toolbar and a RecyclerView. The toolbar include lands in slot 1
 * and the list, found by id, in slot 2 of a three-slot array. The toolbar is observed as local
 * field 0 and registered as a contained binding, so its changes and invalidations flow through
 * this one. executeBindings forwards each pass to the toolbar. Nothing else is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.nic.bhopal.koushalam2.R;

public class ToolbarRecyclerLayoutBinding extends TradeRecyclerBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Declares one include on the root view in slot 0, using the toolbar layout and binding
        // slot 1. IncludedLayouts(3) sizes the table for all three slots.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout root;

    public ToolbarRecyclerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ToolbarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes room to observe the toolbar binding. The superclass receives
        // the toolbar and the list.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.toolbar);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, because its mask is separate from this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return toolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private boolean toolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any property of the included binding
            case 0: {
                synchronized(this) {
                        // Records a toolbar change. Returning true makes the library request a
                        // rebind of this binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pass after this mask is cleared, on every pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
