package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base with three option rows set at construction. All three parameters are LinearLayout, so only
 * their order decides which view each field gets.
 */
public abstract class AbstractThreeCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout optionOne;
    @NonNull
    public final LinearLayout optionTwo;
    @NonNull
    public final LinearLayout optionThree;

    protected AbstractThreeCardBinding(Object obj, View view, int localFieldCount, @NonNull LinearLayout optionOne, @NonNull LinearLayout optionTwo, @NonNull LinearLayout optionThree) {
        super(obj, view, localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }
}
