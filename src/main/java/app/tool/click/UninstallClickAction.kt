/*
 * Runs after a confirmation prompt. When it is confirmed, it builds an intent whose data URI ends
 * with the package name at appIndex. It stores that index in the view model and launches the
 * intent, so UninstallResultCallback can check the outcome.
 */
package app.tool.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.guard.strings.runtime.StringDecoder
import app.strings.codec.core.impl.BytesDecoder

class UninstallClickAction(
    private val fragment: UninstallAppsFragment,
    private val view: View,
    private val appIndex: Int
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (!confirmed) return

        val viewModel = fragment.viewModel
        val launcher = fragment.uninstallLauncher
        val context = view.context
        val pkg = viewModel.getPackageName(appIndex)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 54)).apply {
            data = Uri.parse(BytesDecoder.decode(byteArrayOf(), 202) + pkg)
        }

        // When no activity can handle the intent, no index is stored and nothing is launched.
        val resolved = intent.resolveActivity(context.packageManager)
        if (resolved != null) {
            viewModel.selectedIndex = appIndex
            launcher?.launch(intent)
        }
    }
}
