/*
 * Binds the login screen. The root linear layout holds an included toolbar layout, whose binding
 * is created during mapping and kept in toolbar, plus the form views passed to
 * LoginFormBaseBinding. Each lifecycle call is forwarded to the toolbar: invalidateAll invalidates
 * it, executeBindings runs it, and hasPendingBindings reports its pending state along with this
 * binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.nic.bhopal.koushalam2.R;

public class LoginScreenBinding extends LoginFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 holds an include tagged toolbar, and its binding is placed in slot 2 of the
        // eight-slot array, which matches the size 8 passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUserName, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.cbRemember, 5);
        sViewsWithIds.put(R.id.btnLoginMain, 6);
        sViewsWithIds.put(R.id.textPrivacy, 7);
    }

    private final ToolbarBinding toolbar;
    private final LinearRootBinding includedLayout;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;


    public LoginScreenBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (CheckBox) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[7]
        );
        this.toolbar = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a child so it follows this binding's lifecycle owner.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object includedLayoutTemp = bindings[1];
        // Slot 1 is wrapped in a LinearRootBinding only when mapBindings found a view there;
        // otherwise the field stays null.
        this.includedLayout = (includedLayoutTemp != null) ? LinearRootBinding.bind((View) includedLayoutTemp) : null;
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings after this flag is cleared, so the included layout
        // is updated in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before the rebind request, so both are marked dirty when the
        // pass runs.
        this.toolbar.invalidateAll();
        requestRebind();
    }

}
