/*
 * Shows one Trainee as four labelled lines of text on a card. setProfile stores the profile, sets
 * dirty bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the lock; if either bit is set, it reads the name, father name, date of
 * birth and batch id and writes each with a fixed prefix. The four text views are found through
 * layout tags in slots 1 to 4, and the card is found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Trainee;
import in.nic.bhopal.koushalam2.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileCardBinding extends ProfileCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card has an id mapping; its slot 5 comes after the four tagged text views in
        // slots 1 to 4.
        sViewsWithIds.put(R.id.card_view, 5);
    }

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView fatherNameText;
    private final TextView dobText;
    // bit 0: bound profile changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;


    public ProfileCardBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 1 becomes the parent's batch-number text; the other tagged texts stay in this
        // class.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fatherNameText = (TextView) bindings[3];
        this.fatherNameText.setTag(null);
        this.dobText = (TextView) bindings[4];
        this.dobText.setTag(null);
        // The batch text's tag is cleared here because the parent constructor only stores the
        // view.
        this.batchNoText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setProfile(Trainee profile) {
        this.profile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock means a setProfile that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A local copy keeps all four reads on the same profile even if setProfile runs meanwhile.
        Trainee profileLocal = profile;
        String profileFatherName = null;
        java.lang.String profileFatherNameConstUseResGetStringTextFatherNameStringProfileFatherNameAndroidStringFathersName1 = null;
        java.lang.String profileBatchIdConstUseResGetStringBatchNoTextBatchNoStringProfileBatchIdAndroidStringBatchNo1 = null;
        java.lang.String profileBatchId = null;
        java.lang.String profileDobConstUseResGetStringTextDobStringProfileDobAndroidStringDOB1 = null;
        String profileDob = null;
        java.lang.String profileCandidateNameConstUseResGetStringTextNameStringProfileCandidateNameAndroidStringName1 = null;
        String profileCandidateName = null;

        // Mask 0x3 covers both bits, so a new profile or a full invalidate recomputes every text;
        // for example, flags 0x1 & 0x3 = 1, so the texts are rebuilt.
        if ((dirtyFlagsLocal & 0x3L) != 0) {


            // With a null profile the locals stay null, and string concatenation gives texts such
            // as "Name- null".
            if (profileLocal != null) {
                // read profile.fatherName
                profileFatherName = profileLocal.getFatherName();
                // read profile.batchId
                profileBatchId = profileLocal.getBatchId();
                // read profile.dob
                profileDob = profileLocal.getDob();
                // read profile.candidateName
                profileCandidateName = profileLocal.getCandidateName();
            }


            // read ("Fathers Name- ") + (profile.fatherName)
            profileFatherNameConstUseResGetStringTextFatherNameStringProfileFatherNameAndroidStringFathersName1 = ("Fathers Name- ") + (profileFatherName);
            // read ("Batch No. ") + (profile.batchId)
            profileBatchIdConstUseResGetStringBatchNoTextBatchNoStringProfileBatchIdAndroidStringBatchNo1 = ("Batch No. ") + (profileBatchId);
            // read ("DOB- ") + (profile.dob)
            profileDobConstUseResGetStringTextDobStringProfileDobAndroidStringDOB1 = ("DOB- ") + (profileDob);
            // read ("Name- ") + (profile.candidateName)
            profileCandidateNameConstUseResGetStringTextNameStringProfileCandidateNameAndroidStringName1 = ("Name- ") + (profileCandidateName);
        }


        // This is the same test as above, so views are written only when the texts were just
        // computed; otherwise the null initial values would blank them.
        if (((dirtyFlagsLocal & 0x3L) != 0)) {

            // The adapter skips the write when the text content is unchanged, which avoids
            // needless layout passes.
            TextViewBindingAdapter.setText(this.nameText, profileCandidateNameConstUseResGetStringTextNameStringProfileCandidateNameAndroidStringName1);
            TextViewBindingAdapter.setText(this.fatherNameText, profileFatherNameConstUseResGetStringTextFatherNameStringProfileFatherNameAndroidStringFathersName1);
            TextViewBindingAdapter.setText(this.dobText, profileDobConstUseResGetStringTextDobStringProfileDobAndroidStringDOB1);
            TextViewBindingAdapter.setText(this.batchNoText, profileBatchIdConstUseResGetStringBatchNoTextBatchNoStringProfileBatchIdAndroidStringBatchNo1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops bit 0, which does no harm because bit 1 alone
            // passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
