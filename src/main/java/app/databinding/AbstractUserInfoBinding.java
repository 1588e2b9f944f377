/*
 * Base binding for one user-info card: setUserInfo stores a Tsp in userInfo, and the concrete
 * subclass reads that field during its binding pass to fill nameView and its other views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Tsp;

public abstract class AbstractUserInfoBinding extends ViewDataBinding  {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView nameView;

    /**
     * Set by the subclass's setUserInfo and read back in its executeBindings; null is allowed.
     */
    @Nullable
    protected Tsp userInfo;

    protected AbstractUserInfoBinding(Object obj, View view, int localFieldCount, @NonNull CardView cardView, @NonNull TextView nameView) {
        super(obj, view, localFieldCount);
        this.cardView=cardView;
        this.nameView = nameView;
    }

    public abstract void setUserInfo(@Nullable Tsp userInfo);
}
