/*
 * Keeps app-wide state in a companion object: the Application, a stack of live activities and a
 * foreground flag held as LiveData. init must run first, since it stores the Application that
 * every system-service lookup reads and registers the two nested observers.
 * ActivityLifecycleLogger pushes each activity when it is created and removes it when it is
 * destroyed, and AppLifecycleObserver writes the foreground flag from process start and stop
 * events. The query and finish helpers read that stack, and the finish helpers loop over a copy so
 * the stack may change meanwhile. The remaining helpers wrap system services, the router and
 * fragment transactions for navigation, keyboard hiding and reflective resource lookup.
 */
package app.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.text.decode.impl.StringDecoder
import app.network.log.AppLog
import app.router.core.launcher.RouteNavigator
import com.mykj.mjqlzs.R
import com.text.cipher.core.StringCipher
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * 应用状态管理
 **/
class AppManager {

    /**
     * All state lives here and is shared by every caller and by the nested observer classes, which
     * write to activityStack and foregroundState directly; nothing is reset, so calling init twice
     * registers a second set of callbacks and each activity would then be pushed twice.
     */
    companion object {

        // 应用上下文
        private lateinit var application: Application

        // 标签
        private val tag = StringCipher.decrypt(byteArrayOf(), 0x9A)

        // 初始化时传入的开关，同时用于防篡改
        private var integrityEnabled = false

        // Activity栈
        private var activityStack: Stack<Activity> = Stack<Activity>()

        // 是否在前台
        private val foregroundState = MutableLiveData<Boolean>()

        /**
         * Read-only view of foregroundState handed out through foreground, so only code in this
         * class can change the value.
         */
        private val foregroundLive: LiveData<Boolean> = foregroundState

        /**
         * 初始化
         */
        fun init(fG: Boolean, app: Application) {
            // Assigned before the foreground check below, which reads it through
            // requireApplication; reading it before init throws
            // UninitializedPropertyAccessException.
            application = app
            integrityEnabled = fG
            // 初始化防篡改，根据传入的开关设置开启与否
            IntegrityChecker.setEnabled(fG)
            // Seeds the flag from process importance so observers have a value before the first
            // ON_START or ON_STOP arrives; LiveData.setValue must be called on the main thread, so
            // init must be too.
            foregroundState.value = isAppInForeground()
            // 注册Activity生命周期
            app.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
            // 注册应用生命周期
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        }


        /**
         * 判断某个Activity 界面是否在前台
         * @param activity Activity
         * @return true 是 false 否
         */
        fun isTopActivity(activity: Activity): Boolean {
            // Compares class names, not instances, so a different instance of the same class on
            // top also yields true; an empty stack yields false.
            return topActivity?.let {
                activity.javaClass.name == it.javaClass.name
            } ?: false
        }

        /***
         * 关闭所有Activity
         */
        fun finishAllActivities() {
            // Iterates a copy so the stack may change during the loop; finish() only requests
            // destruction, and each entry leaves the stack later through onActivityDestroyed.
            for (activity in activityStack.clone() as Stack<Activity>) {
                AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 120), StringCipher.decrypt(byteArrayOf(), 120) + activity.javaClass.name + "]")
                activity.finish()
            }
        }

        /**
         * 获取顶部的Activity
         * @return 顶部Activity
         */
        val topActivity get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

        /**
         * 判断是否存在指定Activity
         * @param activityName:传入类名即类对象的simpleName(类名)
         * @return true 是 false 否
         */
        fun isExistActivity(vararg activityName: String): Boolean {
            // True when any tracked activity's fully qualified class name contains any given
            // string, case-sensitively, so a simple name or a package part both match; with no
            // arguments the filter is always empty and the result is false.
            return activityStack.any {
                activityName
                    .filter { s -> it.javaClass.name.contains(s, false) }
                    .isNotEmpty()
            }
        }

        /**
         * 通过类名启动Activity
         * @param clazz 类对象
         */
        fun startActivityByClass(clazz: Class<*>) {
            // Does nothing when no activity is tracked; NEW_TASK with CLEAR_TASK ends the existing
            // task so the started activity becomes the only one in it.
            topActivity?.let {
                it.startActivity(Intent(it, clazz).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }

        /**
         * 除了 activity界面外 都关闭
         * @param activity Activity
         */
        fun finishOtherActivities(activity: Activity) {
            // Every tracked activity except the given one is finished, other instances of its
            // class included; a copy is filtered so later removals do not disturb the loop.
            for (act in (activityStack.clone() as Stack<Activity>).filter { it != activity }) {
                AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 37) + act.javaClass.name + "]")
                act.finish()
            }
        }

        /**
         * 获取当前的Application
         * @return Application
         */
        fun getContext(): Context = application

        /**
         * Same object as getContext but typed as Application; throws if init has not run.
         */
        fun requireApplication(): Application {
            return application
        }

        /**
         * @return true 是 false 否
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isIntegrityValid(): Boolean {
            // Result and exceptions come from IntegrityChecker, whose check init switched on or
            // off.
            return IntegrityChecker.isIntegrityValid()
        }

        /**
         * Observers receive true after process ON_START and false after ON_STOP, starting from the
         * value seeded by init.
         */
        val foreground get() = foregroundLive

        /**
         * 判断app是否在前台
         * @return true in foreground, false in background
         */
        fun isAppInForeground(): Boolean {
            // The safe cast and the elvis return make a missing service or a null process list
            // count as not in the foreground.
            val manager = (requireApplication().getSystemService(StringCipher.decrypt(byteArrayOf(), 12))) as? ActivityManager
            val packageName = requireApplication().packageName
            // 获取运行的应用进程
            val runningTaskInfo = manager?.runningAppProcesses ?: return false
            runningTaskInfo.takeIf { !it.isEmpty() }?.forEach {
                // Only the process named exactly like the package counts, so secondary processes
                // are ignored; importance must be FOREGROUND, so a merely VISIBLE process gives
                // false here.
                if (it.processName.equals(packageName) &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * 判断应用是否退到后台
         * @return true 是后台 false 是前台
         */
        fun isAppInBackground(): Boolean {
            val manager = requireApplication().getSystemService(StringDecoder.decode(byteArrayOf(), 76)) as ActivityManager
            val packageName = requireApplication().packageName
            // 获取运行的应用进程
            val runningTaskInfo = manager.runningAppProcesses
            // Starts as background; each process named like the package overwrites it, so the last
            // such entry decides, and none found leaves true.
            var result = true
            // Unlike isAppInForeground, VISIBLE counts as foreground here; the return also reports
            // background when the lifecycle flag is false, so importance FOREGROUND with the flag
            // false gives true, while a null flag does not count.
            for (running in runningTaskInfo) {
                // 判断是否是同一个应用
                if (running.processName == packageName) {
                    // 判断是不是在前台
                    result = !(running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                }
            }
            // 获取应用前后台状态
            return result || foregroundState.value == false
        }

        /**
         * 是否为主进程
         * @param app Application
         * @return Boolean
         */
        private fun isMainProcess(app: Application): Boolean {
            // Finds the entry whose pid matches this process and compares its name with the
            // package name; no matching entry yields false.
            val pid = Process.myPid()
            val manager = app.getSystemService(StringCipher.decrypt(byteArrayOf(), 75)) as ActivityManager
            val runningAppProcesses = manager.runningAppProcesses
            runningAppProcesses.forEach {
                if (it.pid == pid) {
                    return app.packageName == it.processName
                }
            }
            return false
        }


        /**
         * 关闭指定类名的Activity
         * @param activity 类对象
         */
        fun finishActivities(activity: List<Class<*>>) {
            // Finishes each tracked activity that is an instance of any listed class, subclasses
            // included; an empty list finishes nothing, though every activity is still logged.
            for (act in activityStack.clone() as Stack<Activity>) {
                AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 210), StringCipher.decrypt(byteArrayOf(), 127) + act.javaClass.name + "]")
                activity.find { it.isInstance(act) }?.run {
                    AppLog.warnLine(StringCipher.decrypt(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 103))
                    act.finish()
                }
            }
        }

        /**
         * 退出应用
         */
        fun exitApp() {
            // killProcess ends this process at once, so no lifecycle callbacks or code after the
            // call run.
            Runtime.getRuntime().gc() //回收释放内存
            Process.killProcess(Process.myPid())
        }

        /**
         * 隐藏软键盘
         * @param activity Activity
         */
        fun hideSoftInput(activity: Activity?) {
            activity?.let {
                // Nothing happens for a null activity or when no view has focus, since the focused
                // view's window token is needed.
                if (activity.currentFocus != null) {
                    if (activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                        val imm =
                            activity.getSystemService(StringCipher.decrypt(byteArrayOf(), 3)) as InputMethodManager
                        // HIDE_NOT_ALWAYS leaves a keyboard on screen if it was shown with
                        // SHOW_FORCED.
                        imm.hideSoftInputFromWindow(
                            activity.currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }

        /**
         * 包含跳转携带数据
         * @param path String
         * @param bundle Bundle?
         */
        fun navigate(
            path: String,
            bundle: Bundle? = null,
        ) {
            // A null bundle is passed to with() as is; which screen opens depends on what the
            // router has registered for path.
            RouteNavigator.getInstance().build(path).with(bundle).navigation()
        }

        /**
         * 动态添加fragment
         * @param activity FragmentActivity
         * @param fragment Fragment
         * @param arguments Bundle?
         * @param addToBackStack Boolean
         */
        fun addFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            arguments: Bundle? = null,
            addToBackStack: Boolean = false,
        ) {
            // 判断是否已经这个fragment
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
            // The simple class name serves as the tag, so at most one fragment per class is added
            // here and a repeat call returns early.
            activity.supportFragmentManager.beginTransaction().apply {
                // Only enter and pop-exit animations are set; exit and pop-enter use 0, meaning
                // none.
                setCustomAnimations(
                    R.anim.fragment_enter,
                    0,
                    0,
                    R.anim.fragment_pop_exit
                )
                // Arguments are set before add so the fragment has them when created; null keeps
                // any arguments it already had.
                arguments?.let { fragment.arguments = it }
                // Placed in android.R.id.content, over the activity's own layout rather than
                // inside a chosen container.
                add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                if (addToBackStack) addToBackStack(null)
                // commit() schedules the transaction, so the fragment is not yet attached when
                // this returns.
                commit()
            }
        }

        /**
         * 动态跳转fragment
         * @param activity FragmentActivity
         * @param path String
         * @param arguments Bundle?
         * @param addToBackStack Boolean
         */
        fun navigateToFragment(
            activity: FragmentActivity,
            path: String,
            arguments: Bundle? = null,
            addToBackStack: Boolean = true,
        ) {
            try {
                // The cast throws if the route yields null or a non-Fragment; that and any failure
                // in addFragment are caught and logged, leaving the screen unchanged. Unlike
                // addFragment, the default here adds to the back stack.
                val fragment = RouteNavigator.getInstance().build(path).navigation() as Fragment
                // 添加动态加载的Fragment
                addFragment(
                    activity,
                    fragment,
                    arguments,
                    addToBackStack
                )
            } catch (e: Exception) {
                AppLog.warnPair(StringCipher.decrypt(byteArrayOf(), 0xF3), e.message.toString())
            }
        }

        /**
         * 动态获取资源id
         * @param context Context
         * @param name String
         * @param field String
         * @return Int
         */
        fun getResourceId(
            context: Context,
            name: String,
            field: String,
        ): Int {
            val pkg = context.packageName
            var id = 0
            try {
                // Loads a class whose name starts with the package name; if it is absent the
                // exception is caught and 0 is returned.
                val cls = Class.forName(pkg + StringDecoder.decode(byteArrayOf(), 0x39))
                cls.classes.find {
                    // Each nested class name is split and its second part compared with name; a
                    // name with fewer than two parts throws an index error, which ends the search
                    // and yields 0.
                    val classParts = it.name.split(StringCipher.decrypt(byteArrayOf(), 0xAB).toRegex())
                        .dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    // 找到对应文件名的类
                    classParts[1] == name
                }?.run {
                    // Reads the public static int field named field; the receiver argument is
                    // ignored for a static field, and a missing field also ends in 0.
                    id = this.getField(field).getInt(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 0 means not found or failed, as every error path leaves id untouched.
            return id
        }

    }


    /**
     * Activity生命周期观察者
     */
    class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        /**
         * Pushing on creation rather than on resume means topActivity follows creation order, not
         * which activity the user sees.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
            AppLog.warnLine(
                StringDecoder.decode(byteArrayOf(), 0xC3),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            0xD5
                        )
                    ).toString()
            )
        }

        /**
         * Started, resumed, paused, stopped and save-state callbacks only log the activity's
         * simple name in brackets and leave the stack alone.
         */
        override fun onActivityStarted(activity: Activity) {
            AppLog.warnLine(
                StringCipher.decrypt(byteArrayOf(), 0xFE),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            0x21
                        )
                    ).toString()
            )
        }

        override fun onActivityResumed(activity: Activity) {
            AppLog.warnLine(
                StringCipher.decrypt(byteArrayOf(), 0xC9),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            0xEA
                        )
                    ).toString()
            )
        }

        override fun onActivityPaused(activity: Activity) {
            AppLog.warnLine(
                StringDecoder.decode(byteArrayOf(), 0x2A),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            0xB0
                        )
                    ).toString()
            )
        }

        override fun onActivityStopped(activity: Activity) {
            AppLog.warnLine(
                StringDecoder.decode(byteArrayOf(), 0x1B),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringDecoder.decode(
                            byteArrayOf(),
                            0x8B
                        )
                    ).toString()
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLog.warnLine(
                StringCipher.decrypt(byteArrayOf(), 0x7E),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringDecoder.decode(
                            byteArrayOf(),
                            0xD9
                        )
                    ).toString()
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removal here is what drops an activity after finish(); without it the stack would
            // keep finished activities and topActivity could return one.
            activityStack.remove(activity)
            AppLog.warnLine(
                StringCipher.decrypt(
                    byteArrayOf(),
                    0xE
                ),
                StringBuilder().append('[').append(activity.javaClass.simpleName)
                    .append(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            0xDD
                        )
                    ).toString()
            )
        }
    }


    /**
     * 应用前后台状态观察者
     */
    class AppLifecycleObserver : LifecycleObserver {
        /**
         * ProcessLifecycleOwner sends ON_STOP once no activity of the process is started, after a
         * short delay, so quick configuration changes do not flip the flag.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            // 应用进入后台
            foregroundState.value = false
        }

        /**
         * ON_START arrives when the first activity starts; both handlers use setValue, which is
         * allowed because these events are dispatched on the main thread.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundState.value = true
        }
    }

}
