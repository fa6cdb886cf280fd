/*
 * Ignores the result code and checks whether the package at the stored index is still installed.
 * If it is gone, it is removed from the list, the list is posted again and the index is reset.
 */
package app.tool.click

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class UninstallResultCallback(
    private val fragment: UninstallAppsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.viewModel
        val context = fragment.requireActivity()
        val pos = viewModel.selectedIndex

        // Rejects the reset value -1 and any index outside the current list.
        if (pos < 0 || pos >= viewModel.appList.size) return

        val packageName = viewModel.getPackageName(pos)
        val pm = context.packageManager
        val installed = pm.getInstalledPackages(0).any {
            it.packageName.equals(packageName, true)
        }

        if (!installed) {
            viewModel.appList.removeAt(pos)
            viewModel.mutableApps.postValue(viewModel.appList)
            viewModel.selectedIndex = -1
        }
    }

}
