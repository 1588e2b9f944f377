package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

import in.nic.bhopal.koushalam2.R;

/**
 * LessonDiaryBinding is a class that represents the binding of a LinearLayout view to a data binding class.
 */
public final class LessonDiaryBinding {

    // The root LinearLayout view.
    private final LinearLayout root;

    // The "Next" Button view.
    public final Button btnNext;

    // The "Refresh Diary" Button view.
    public final Button btnRefreshDiary;

    // The "Absent Students" EditText view.
    public final EditText etAbsentStu;

    // The "Present Students" EditText view.
    public final EditText etPresentStu;

    // The "Topic Description" EditText view.
    public final EditText etTopicDescription;

    // The "Activity" Spinner view.
    public final Spinner spinActivity;

    // The "Period From" Spinner view.
    public final Spinner spinPeriodFrom;

    // The "Period To" Spinner view.
    public final Spinner spinPeriodTo;

    // The "Subject" Spinner view.
    public final Spinner spinSubject;

    // The "Trade" Spinner view.
    public final Spinner spinTrade;

    // The "Trade Unit" Spinner view.
    public final Spinner spinTradeUnit;

    // The "Trade Year" Spinner view.
    public final Spinner spinTradeYear;

    /**
     * Constructs a new LessonDiaryBinding object with the given LinearLayout and views.
     *
     * @param root The root LinearLayout view.
     * @param btnNext The "Next" Button view.
     * @param btnRefreshDiary The "Refresh Diary" Button view.
     * @param etAbsentStu The "Absent Students" EditText view.
     * @param etPresentStu The "Present Students" EditText view.
     * @param etTopicDescription The "Topic Description" EditText view.
     * @param spinActivity The "Activity" Spinner view.
     * @param spinPeriodFrom The "Period From" Spinner view.
     * @param spinPeriodTo The "Period To" Spinner view.
     * @param spinSubject The "Subject" Spinner view.
     * @param spinTrade The "Trade" Spinner view.
     * @param spinTradeUnit The "Trade Unit" Spinner view.
     * @param spinTradeYear The "Trade Year" Spinner view.
     */
    private LessonDiaryBinding(LinearLayout root, Button btnNext, Button btnRefreshDiary, EditText etAbsentStu,
                               EditText etPresentStu, EditText etTopicDescription, Spinner spinActivity,
                               Spinner spinPeriodFrom, Spinner spinPeriodTo,
                               Spinner spinSubject, Spinner spinTrade, Spinner spinTradeUnit,
                               Spinner spinTradeYear) {
        // root is returned by nothing shown here, but it keeps the view passed to bind.
        this.root = root;
        this.btnNext = btnNext;
        this.btnRefreshDiary = btnRefreshDiary;
        this.etAbsentStu = etAbsentStu;
        this.etPresentStu = etPresentStu;
        this.etTopicDescription = etTopicDescription;
        this.spinActivity = spinActivity;
        this.spinPeriodFrom = spinPeriodFrom;
        this.spinPeriodTo = spinPeriodTo;
        this.spinSubject = spinSubject;
        this.spinTrade = spinTrade;
        this.spinTradeUnit = spinTradeUnit;
        this.spinTradeYear = spinTradeYear;
    }

    /**
     * Binds the views of the given view to a new LessonDiaryBinding object.
     *
     * @param view The view to bind the LessonDiaryBinding to.
     * @return The new LessonDiaryBinding object.
     * @throws NullPointerException If any of the views are missing.
     */
    public static LessonDiaryBinding bind(View view) {

        // The ID of the view currently being looked up, reported if it is missing.
        int id;

        // id always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        id = R.id.btnNext;

        // Returns null when no child with this ID exists, which ends the chain.
        Button btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
        // Each lookup runs only after the previous one succeeded, so at most one missing view is
        // reported.
        if (btnNext != null) {

            id = R.id.btnRefreshDiary;

            Button btnRefreshDiary = ViewBindings.findChildViewById(view, id);

            if (btnRefreshDiary != null) {

                id = R.id.etAbsentStu;

                EditText etAbsentStu = ViewBindings.findChildViewById(view, id);

                if (etAbsentStu != null) {

                    id = R.id.etPresentStu;

                    EditText etPresentStu = ViewBindings.findChildViewById(view, id);

                    if (etPresentStu != null) {

                        id = R.id.etTopicDescription;

                        // editText5 is the topic description field and is passed in that position
                        // to the constructor.
                        EditText editText5 = ViewBindings.findChildViewById(view, id);

                        if (editText5 != null) {

                            id = R.id.spinActivity;

                            Spinner spinActivity = ViewBindings.findChildViewById(view, id);

                            if (spinActivity != null) {

                                id = R.id.spinPeriodFrom;

                                Spinner spinPeriodFrom = ViewBindings.findChildViewById(view, id);

                                if (spinPeriodFrom != null) {

                                    id = R.id.spinPeriodTo;

                                    Spinner spinPeriodTo = ViewBindings.findChildViewById(view, id);

                                    if (spinPeriodTo != null) {

                                        id = R.id.spinSubject;

                                        Spinner spinSubject = ViewBindings.findChildViewById(view, id);

                                        if (spinSubject != null) {

                                            id = R.id.spinTrade;

                                            Spinner spinTrade = ViewBindings.findChildViewById(view, id);

                                            if (spinTrade != null) {

                                                id = R.id.spinTradeUnit;

                                                Spinner spinTradeUnit = ViewBindings.findChildViewById(view, id);

                                                if (spinTradeUnit != null) {

                                                    id = R.id.spinTradeYear;

                                                    Spinner spinTradeYear =  ViewBindings.findChildViewById(view, id);

                                                    // The root must be a LinearLayout, or the cast
                                                    // throws ClassCastException after every lookup has
                                                    // succeeded.
                                                    if (spinTradeYear != null) return new LessonDiaryBinding(
                                                            (LinearLayout) view, btnNext, btnRefreshDiary, etAbsentStu,
                                                            etPresentStu, editText5, spinActivity, spinPeriodFrom,
                                                            spinPeriodTo, spinSubject, spinTrade, spinTradeUnit, spinTradeYear
                                                    );

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then holds that view's ID, and
        // getResourceName turns it into a readable resource name.
        String missingId = view.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
