package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Batch;
import in.nic.bhopal.koushalam2.R;

/**
 * Candidate item binding.
 */
public class CandidateItemBinding extends CandidateBinding {

    /**
     * Starts with every bit set, so a new instance reports pending bindings until its first pass.
     */
    private long dirtyFlags = -1;

    /**
     * Constructor that delegates to the private constructor.
     *
     * @param component The binding component.
     * @param view The root view.
     */
    public CandidateItemBinding(DataBindingComponent component, View view) {
        // Eight slots are mapped: slot 0 is the root, slots 1 to 6 are the text views found
        // through layout tags, and slot 7 is card_view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }

    /**
     * Private constructor.
     *
     * @param component The binding component.
     * @param view The root view.
     * @param views The binding views.
     */
    private CandidateItemBinding(DataBindingComponent component, View view, Object[] views) {

        // Slot order differs from parameter order: views[2] is candidateText, views[7] the card
        // and views[1] batchText.
        super(component, view, 0, (TextView) views[2], (CardView) views[7], (TextView) views[1]);

        // Clears the binding tags the layout placed on the bound views so that only the root tag
        // set below remains.
        this.candidateText.setTag(null);
        // These fields belong to this class, so they are assigned only after the superclass
        // constructor returns.
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.sectorText = (TextView) views[3];
        this.sectorText.setTag(null);
        this.jobRoleText = (TextView) views[4];
        this.jobRoleText.setTag(null);
        this.startDateText = (TextView) views[5];
        this.startDateText.setTag(null);
        this.endDateText = (TextView) views[6];
        this.endDateText.setTag(null);
        this.batchText.setTag(null);

        setRootTag(view);

        invalidateAll();

    }

    /**
     * Sets the data for this CandidateItemBinding.
     *
     * @param data The Batch data to be set.
     */
    @Override
    public void setData(Batch data) {

        this.data = data;

        synchronized (this) {

            // Bit 0x1 marks a data change. OR-ing keeps any other pending bit, such as the
            // invalidateAll bit.
            this.dirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(3);

        // Schedules a pass that reads the new data and updates the text views.
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        long j;
        int candidateCount = 0;
        String candidateString = null;
        String formattedJobRole = null;
        String sector = null;
        String batchId = null;
        String jobRole = null;
        String endDate = null;
        String startDate = null;
        String formattedEndDate = null;
        String formattedSector = null;
        String formattedStartDate = null;
        String formattedBatchId = null;
        Batch data;

        synchronized (this) {

            // Reads and clears the flags under the lock, so a change made during the pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        data = this.data;
        // Mask 0x3 covers the data bit 0x1 and the invalidateAll bit 0x2; either one refreshes
        // every text.
        j = dirtyFlags & 0x3L;

        if (j != 0L) {

            // With null data the count stays 0 and the strings stay null. String concatenation
            // then prints them as null, for example "Candidate- 0" and "Sector- null".
            if (data != null) {

                candidateCount = data.getCandidateCount();
                startDate = data.getBatchStartDate();
                jobRole = data.getJobProfile();
                endDate = data.getBatchEndDate();
                sector = data.getSector();
                batchId = data.getBatchId();

            }

            // For example, a count of 12 gives "Candidate- 12" and a batch id of 305 gives "Batch
            // No. 305".
            candidateString = "Candidate- " + candidateCount;
            // The newline puts the date on its own line under the label.
            formattedStartDate = "Start Date\n" + startDate;
            formattedJobRole = "Job Role- " + jobRole;
            formattedEndDate = "End Date\n" + endDate;
            formattedSector = "Sector- " + sector;
            formattedBatchId = "Batch No. " + batchId;

        }

        // The texts are written only when a relevant bit was dirty, so a pass with nothing pending
        // leaves the views untouched.
        if (j != 0L) {

            TextViewBindingAdapter.setText(candidateText, candidateString);
            TextViewBindingAdapter.setText(sectorText, formattedSector);
            TextViewBindingAdapter.setText(jobRoleText, formattedJobRole);
            TextViewBindingAdapter.setText(startDateText, formattedStartDate);
            TextViewBindingAdapter.setText(endDateText, formattedEndDate);
            TextViewBindingAdapter.setText(batchText, formattedBatchId);

        }

    }

    /**
     * Returns true if there are any pending bindings to be executed.
     *
     * @return true if there are any pending bindings, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    /**
     * Invalidates all bindings for this view so that they are re-evaluated on the next rebind.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the invalidateAll bit inside the 0x3 mask, so the next pass rewrites every
            // text.
            this.dirtyFlags = 0x2L;

        }

        requestRebind();

    }

    // The includes of this binding class.
    private static final IncludedLayouts includes;

    // The views with ids of this binding class.
    private static final SparseIntArray viewsWithIds;

    // The root layout of this binding class.
    private final LinearLayout rootLayout;

    // The sector text of this binding class.
    private final TextView sectorText;

    // The job role text of this binding class.
    private final TextView jobRoleText;

    // The start date text of this binding class.
    private final TextView startDateText;

    // The end date text of this binding class.
    private final TextView endDateText;

    // Static initializer for this binding class.
    static {

        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the card is looked up by ID; the other views are mapped through the layout's
        // binding tags.
        viewsWithIds.put(R.id.card_view, 7);

    }

}
