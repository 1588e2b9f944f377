/*
 * A dialog fragment that inflates a two-field form through view binding. When the button is tapped
 * it checks both fields and passes the trimmed values to a Listener before dismissing. The
 * listener is set only in newInstance and kept in an ordinary field. If the system recreates the
 * fragment, the new instance has no listener, and submit then just closes the dialog.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.EnterEmployeeDetailBinding;

/**
 * Asks for a contractual employee's id and date of birth and hands both to the listener.
 */
public class EmployeeDetailsDialog extends DialogFragment {

    public static final String TAG = "EmployeeDetailsDialog";

    public interface Listener {
        void onDetailsEntered(String employeeId, String dob);
    }

    private Listener listener;
    /**
     * Set in onCreateView; submit reads it, so it can only run once the view exists.
     */
    private EnterEmployeeDetailBinding binding;

    /** The listener lives only in this instance, as with ImagePickerSheet. */
    public static EmployeeDetailsDialog newInstance(Listener listener) {
        EmployeeDetailsDialog dialog = new EmployeeDetailsDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EnterEmployeeDetailBinding.inflate(inflater, container, false);
        binding.button.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    /**
     * Both fields are required; the dialog closes once the listener has them.
     */
    private void submit() {
        // A null Editable counts as empty, and trimming makes an all-blank entry fail the check
        // too.
        String employeeId = binding.textField.getText() == null ? "" : binding.textField.getText().toString().trim();
        String dob = binding.dateField.getText() == null ? "" : binding.dateField.getText().toString().trim();
        // Fields are checked in order, and only the first empty one is flagged and focused. The
        // date is not parsed, so any non-blank text passes.
        if (employeeId.isEmpty()) {
            binding.textField.setError("Enter Value");
            binding.textField.requestFocus();
            return;
        }
        if (dob.isEmpty()) {
            binding.dateField.setError("Enter Value");
            binding.dateField.requestFocus();
            return;
        }
        if (listener != null)
            listener.onDetailsEntered(employeeId, dob);
        dismiss();
    }
}
