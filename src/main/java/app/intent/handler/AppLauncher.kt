/*
 * Opens a target chosen by a type string from an activity. One type navigates to a fixed route.
 * Two types first pass through requestPermission gates and then launch either a package's launch
 * intent or an intent with target as its action and optional categories. Any other type, or a
 * thrown exception, runs the error path. Every path runs inside the activity's lifecycleScope and
 * calls the optional before hook first; where a launch happens, the after hook runs once
 * startActivity has returned.
 */
package app.intent.handler

import app.router.core.launcher.RouteNavigator
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.controller.AdController
import app.codec.StringDecoder
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.intent.lifecycle.runOnLifecycle
import app.logging.LogFactory
import app.network.log.AppLog
import app.tasks.log.TaskFacade
import com.app.text.codec.StringCipher
import kotlinx.coroutines.launch

object AppLauncher {

    /**
     * The getter means the logger is looked up again on each access rather than stored once.
     */
    private val routerInstance get() = LogFactory.getLogger(StringCipher.decrypt(byteArrayOf(), 240))

    /**
     * Builds an implicit intent whose action is target, starts it in a new task that clears
     * activities above it, and does all of this in one coroutine between before and after, so
     * after runs only once startActivity has returned.
     */
    private fun launchActivityWithCategories(
        activity: AppCompatActivity,
        before: (suspend () -> Unit)?,
        target: String,
        after: (suspend () -> Unit)?,
        categories: String?,
        granted: Boolean?
    ) {
        activity.lifecycleScope.launch {
            before?.invoke()
            val intent = Intent(target).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (categories != null) {
                    // Only non-empty pieces become intent categories, and a null categories adds
                    // none.
                    categories.split(*arrayOf<String>()).filter { !it.isEmpty() }.forEach {
                        addCategory(it)
                    }
                }
            }
            activity.startActivity(intent)
            after?.invoke()
        }
    }

    /**
     * The intent is resolved before the coroutine is launched; the flags are added inside it, just
     * before startActivity.
     */
    private fun launchPackage(
        activity: AppCompatActivity,
        target: String,
        before: (suspend () -> Unit)?,
        after: (suspend () -> Unit)?,
        granted: Boolean?
    ) {
        // Falls back to an explicit component in this app when the target is not an installed package.
        val intent = activity.packageManager.getLaunchIntentForPackage(target) ?: Intent().apply {
            // The explicit component pairs this app's package name with target as the class name.
            setClassName(activity.packageName, target)
        }
        activity.lifecycleScope.launch {
            before?.invoke()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            after?.invoke()
        }
    }

    /**
     * When AdController reports no ad for target, a log line is written first. After that, inside
     * runOnLifecycle, TaskFacade dispatches target with a listener. Both onDestroy and onClear
     * accept true, so this gate never passes false to callback, while onAttach only logs.
     */
    private fun requestPermission(target: String, activity: LifecycleOwner, callback: Consumer<Boolean>) {
        if (!AdController.getInstance().hasAd(target)) {
            val tag = StringDecoder.decode(byteArrayOf(), 50)
            val builder = StringBuilder()
            val message = AppLog.buildMessage(byteArrayOf(), 55, builder, target)
            AppLog.log(byteArrayOf(), 110, message, tag)
        }
        activity.lifecycleScope.launch {
            activity.runOnLifecycle {
                TaskFacade.getInstance().dispatch(activity, target, object : EventDispatcher() {
                    override fun onDestroy(config: RequestConfig) {
                        callback.accept(true)
                    }

                    override fun onAttach(config: RequestConfig) {
                        val tag = StringDecoder.decode(byteArrayOf(), 87)
                        val message = StringCipher.decrypt(byteArrayOf(), 189) + target
                        AppLog.log(byteArrayOf(), 253, message, tag)
                    }

                    override fun onClear(config: RequestConfig) {
                        callback.accept(true)
                    }
                })
            }
        }
    }

    /**
     * Adds one more permission request in front of launchActivityWithCategories and forwards the
     * callback's value as granted.
     */
    private fun requestPermissionThenLaunch(
        activity: AppCompatActivity,
        before: (suspend () -> Unit)?,
        target: String,
        after: (suspend () -> Unit)?,
        categories: String?,
        granted: Boolean?
    ) {
        requestPermission(StringCipher.decrypt(byteArrayOf(), 169), activity) {
            launchActivityWithCategories(activity, before, target, after, categories, it)
        }
    }

    /**
     * Adds one more permission request in front of launchPackage and forwards the callback's value
     * as granted.
     */
    private fun requestPermissionThenLaunchPackage(
        activity: AppCompatActivity,
        target: String,
        before: (suspend () -> Unit)?,
        after: (suspend () -> Unit)?,
        granted: Boolean?
    ) {
        requestPermission(StringDecoder.decode(byteArrayOf(), 157), activity) {
            launchPackage(activity, target, before, after, it)
        }
    }

    fun openTarget(
        activity: AppCompatActivity,
        type: String,
        target: String,
        categories: String?,
        before: (suspend () -> Unit)? = null,
        after: (suspend () -> Unit)? = null,
        error: (suspend () -> Unit)? = null
    ) {
        try {
            when (type) {
                // The route type navigates to a fixed route with one string extra, with no
                // permission gate, between before and after.
                StringDecoder.decode(byteArrayOf(), 50) -> {
                    activity.lifecycleScope.launch {
                        before?.invoke()
                        val routePath = StringCipher.decrypt(byteArrayOf(), 93)
                        val extraKey = StringDecoder.decode(byteArrayOf(), 121)
                        RouteNavigator.getInstance().build(routePath).withString(
                            extraKey,
                            StringCipher.decrypt(byteArrayOf(), 129)
                        ).navigation()
                        after?.invoke()
                    }
                }

                // The package type chains two gates: this requestPermission call, then the request
                // inside requestPermissionThenLaunchPackage, and only after both does
                // launchPackage run.
                StringDecoder.decode(byteArrayOf(), 85) -> {
                    requestPermission(StringDecoder.decode(byteArrayOf(), 206), activity) {
                        requestPermissionThenLaunchPackage(activity, target, before, after, it)
                    }
                }

                // The action type likewise chains two gates before launchActivityWithCategories
                // receives target and categories.
                StringDecoder.decode(byteArrayOf(), 212) -> {
                    requestPermission(StringCipher.decrypt(byteArrayOf(), 225), activity) {
                        requestPermissionThenLaunch(activity, before, target, after, categories, it)
                    }
                }

                else -> {
                    // For an unrecognised type, before still runs ahead of error and nothing is
                    // launched.
                    activity.lifecycleScope.launch {
                        before?.invoke()
                        error?.invoke()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown synchronously while matching the type or starting a gate is
            // logged, then turned into the same before-then-error sequence used for an unknown
            // type.
            routerInstance.error(StringCipher.decrypt(byteArrayOf(), 120) + e)
            activity.lifecycleScope.launch {
                before?.invoke()
                error?.invoke()
            }
        }
    }
}
