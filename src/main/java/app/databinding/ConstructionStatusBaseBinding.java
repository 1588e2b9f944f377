package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the five section layouts of the construction status screen.
 */
public abstract class ConstructionStatusBaseBinding extends ViewDataBinding {

    public final LinearLayout layout3;
    public final LinearLayout constructLayout;
    public final LinearLayout constructWorkPhotoLayout;
    public final LinearLayout constructWorkStatusLayout;
    public final LinearLayout notStartedWorkLayout;

    /**
     * Base binding for ConstructionStatus
     *
     * @param component the binding component
     * @param view the view
     * @param r the number of local observable fields
     * @param linearLayout the layout3
     * @param linearLayout2 the llConstruct
     * @param linearLayout3 the llConstructWorkPhoto
     * @param linearLayout4 the llConstructWorkStatus
     * @param linearLayout5 the llNotStartedWork
     */
    protected ConstructionStatusBaseBinding(Object component, View view, int r, LinearLayout linearLayout,
                                            LinearLayout linearLayout2, LinearLayout linearLayout3,
                                            LinearLayout linearLayout4, LinearLayout linearLayout5) {
        // r is passed on as the count of local observable fields.
        super(component, view, r);

        // All five parameters are LinearLayouts, so a swapped argument still compiles. The
        // subclass's argument order is the only thing that matches each field to its view.
        this.layout3 = linearLayout;
        this.constructLayout = linearLayout2;
        this.constructWorkPhotoLayout = linearLayout3;
        this.constructWorkStatusLayout = linearLayout4;
        this.notStartedWorkLayout = linearLayout5;

    }

}
