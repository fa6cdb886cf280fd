package app.appopen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.log.AppLog

// Opens a page (a policy, a feedback form ...) by its address, under the given title.
object NavigationHelper {
    @JvmStatic
    fun open(context: Context, title: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.getLogger("NavigationHelper").info(title, url)
        }
    }
}
