/*
 * A lazily created single instance scans the installed widget providers, keeps those whose package
 * is this app's, and sends each one an explicit update broadcast listing its widget ids.
 */
package app.launch

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Starts the app's home-screen widgets: each widget provider of this package is asked to update its widgets. */
class WidgetUpdater private constructor() {

    fun updateWidgets(context: Context) {
        // Without a widget manager, the call ends with nothing sent.
        val manager = AppWidgetManager.getInstance(context) ?: return
        manager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .forEach { info -> requestUpdate(context, manager, info.provider) }
    }

    private fun requestUpdate(context: Context, manager: AppWidgetManager, provider: ComponentName) {
        val ids = manager.getAppWidgetIds(provider)
        // A provider with no placed widgets gets no broadcast.
        if (ids.isEmpty()) return
        // setComponent makes the intent reach only that provider.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }

    companion object {
        private val shared by lazy { WidgetUpdater() }

        @JvmStatic
        fun getInstance(): WidgetUpdater = shared
    }
}
