package app.cart.select

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.cart.select.databinding.PanelBaseBinding

/** Whether the app may read the device's files (all-files access from Android 11 on). */
fun hasFileAccess(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
    else ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Follows the page's stage: 0 shows the start row; 1 asks for file access (or scans once it is granted,
 * or shows the found files once the scan is done, as the scan ends on stage 1); 2 shows the found files;
 * 5 (access refused) shows the closing row.
 */
class PermissionStateObserver(
    private val binding: PanelBaseBinding,
    private val fragment: ListFragment
) : Observer<Int> {
    override fun onChanged(stage: Int) {
        binding.itemBinding.root.visibility = if (stage == 0) View.VISIBLE else View.GONE
        val scanned = fragment.viewModel.itemsLiveData.value != null
        binding.listBinding.root.visibility = if (stage == 2 || stage == 1 && scanned) View.VISIBLE else View.GONE
        binding.counterBinding.root.visibility = if (stage == 5) View.VISIBLE else View.GONE
        if (stage == 1) {
            if (!hasFileAccess(fragment.requireContext())) fragment.subscribeToSelection()
            else if (!scanned) fragment.viewModel.loadFiles()
        }
    }
}
