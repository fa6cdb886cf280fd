package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mykj.mjqlzs.R;

/**
 * Tells the user that a page needs a permission that is not granted: the permission comes in the
 * arguments, under the key that {@code PermissionInstrumentation} writes it with.
 */
public class StatusDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String permission = args == null ? null
                : args.getString(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 188));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.status_dialog_title)
                .setMessage(permission)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
