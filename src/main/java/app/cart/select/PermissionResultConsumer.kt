/*
 * Turns the user's answer about file access into either the refused stage or a trip to the
 * matching system settings screen.
 */
package app.cart.select

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import io.reactivex.rxjava3.functions.Consumer

/** The answer of the access dialog: yes opens the system's file-access settings, no moves to stage 5. */
class PermissionResultConsumer(private val fragment: ListFragment) : Consumer<Boolean> {
    override fun accept(accepted: Boolean) {
        if (!accepted) {
            fragment.viewModel.publishStage(5)
            return
        }
        // Android 11 and later need the all-files access screen, while older versions open the
        // app's details page; both are pointed at this package.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + fragment.requireContext().packageName))
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + fragment.requireContext().packageName))
        fragment.resultLauncher.launch(intent)
    }
}
