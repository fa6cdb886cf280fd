/*
 * Routes a deep link for one decoded host: it looks up a material key from the link's query in the
 * backup materials of SyncManager's current config and passes the matched action to AppLauncher.
 * With no match, it starts the activity named by another query parameter if that activity is
 * exported, and finishes otherwise. Any other host leaves the activity open with nothing done.
 * getView keeps a lazily filled view cache keyed by id, which clearViews empties.
 */
package com.app.router

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.behavior.model.MenuItem
import app.behavior.model.WallpaperItem
import app.behavior.model.WidgetConfig
import app.codec.StringDecoder
import app.databinding6.SyncManager
import app.intent.handler.AppLauncher
import app.intent.handler.IntentExtrasHandler
import app.network.log.AppLog
import app.router.core.launcher.RouteNavigator
import com.common.text.codec.TextDecoder

class RouteActivity : AppCompatActivity() {

    /**
     * This is a getter, so the logger is fetched from AppLog again on every access.
     */
    private val navigator: AppLog.TaggedLogger
        get() = AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 63))

    private val views: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.infoLine(TextDecoder.decode(byteArrayOf(), 100))

        val data = intent.data
        val host = data?.host ?: ""
        intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 64))
        intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 153))
        if (host == TextDecoder.decode(byteArrayOf(), 96)) {
            val materialKey = data?.getQueryParameter(StringDecoder.decode(byteArrayOf(), 83)).orEmpty()
            var fallbackActivity = data?.getQueryParameter(StringDecoder.decode(byteArrayOf(), 57))

            val config: WidgetConfig? = SyncManager.getInstance().config
            var target: WallpaperItem? = null
            // A null config or a null list leaves target null and goes to the fallback branch.
            val backupMaterials = config?.backupMaterials
            if (backupMaterials != null) {
                var match: MenuItem? = null
                for (menu in backupMaterials) {
                    // The first menu whose id equals the key wins, and the loop stops there.
                    if (menu.id == materialKey) { match = menu; break }
                }
                target = match?.action
            }

            // 未找到对应素材时，按链接参数打开指定的 Activity
            if (target == null) {
                if (!isExportedActivity(fallbackActivity)) {
                    finish()
                    return
                }
                val activityClass = Class.forName(fallbackActivity)
                val intent = Intent(this, activityClass)
                // Copies the extras of the incoming intent onto the new one.
                intent.putExtras(getIntent())
                startActivity(intent)
                finish()
                return
            }

            // Passes the action's type, value and category with three callbacks, and when each
            // runs is up to AppLauncher. Two of them finish this activity.
            AppLauncher.openTarget(
                this,
                target.type,
                target.value,
                target.category,
                {
                    val currentIntent = intent
                    IntentExtrasHandler.handleIntent(currentIntent, "", "", "", materialKey)
                },
                { finish() },
                {
                    RouteNavigator.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 141))
                        .withString(StringDecoder.decode(byteArrayOf(), 123), TextDecoder.decode(byteArrayOf(), 154))
                        .navigation()
                    finish()
                }
            )
        }
    }

    /**
     * The ComponentName is built against this app's package, so only its own activities can pass.
     * A null name or an unknown class returns false.
     */
    private fun isExportedActivity(className: String?): Boolean {
        if (className == null) return false
        return try {
            packageManager.getActivityInfo(ComponentName(this, className), 0).exported
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun onRouteDone() {}

    fun getView(id: Int): View? {
        // Only found views are cached, so a missing id is looked up again on each call.
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            view?.let { views[id] = it }
        }
        return view
    }

    fun clearViews() {
        views.clear()
    }

}
