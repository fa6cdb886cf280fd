/*
 * A singleton that stores an application context, relays widget lifecycle events to registered
 * listeners, and asks the launcher to pin a widget provider to the home screen. init must run
 * before getContext, and a compare-and-set on started lets only the first call take effect.
 * pinWidgetWithIntent checks whether the provider already has instances and whether the API level
 * and launcher support pinning. It then sends a preview bundle and an optional callback
 * PendingIntent, whose request codes come from an incrementing counter.
 */
package app.widget

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.common.codec.TextDecoder
import app.launch.WidgetUpdater
import app.network.log.AppLog
import app.widget.provider.BaseWidgetProvider
import com.ooo.ooOo.O.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 桌面小组件固定辅助类
 */
class WidgetPinManager {

    // 初始化上下文
    private var context: Context? = null

    // 启动状态
    private val started = AtomicBoolean(false)

    /**
     * nextRequestCode hands out 10086, then 10087, and so on, so each callback PendingIntent is
     * distinct and FLAG_UPDATE_CURRENT does not replace an earlier one.
     */
    private var requestCode = 10086;
    /**
     * Shared by addListener, removeListener, the dispatcher and pinWidgetWithIntent; duplicates
     * are kept, so a listener added twice is called twice, and remove drops only the first match.
     */
    private val listeners = ArrayList<WidgetPinListener>();
    private val broadcaster = ListenerDispatcher();
    /**
     * Being inner, it reads the outer listeners list; getBroadcaster exposes this single instance.
     */
    open inner class ListenerDispatcher : WidgetPinListener {
        override fun onUpdate(widgetName: String) {
            for (listener in listeners) {
                listener.onUpdate(widgetName);
            }
            // The log line runs only after every listener returns, so an exception from a listener
            // skips it.
            AppLog.error(
                StringDecoder.decode(byteArrayOf(), 248),
                TextDecoder.decode(byteArrayOf(), 11) + widgetName + "]"
            );
        }

        override fun onEnabled(widgetName: String) {
            for (listener in listeners) {
                listener.onEnabled(widgetName);
            }
            AppLog.error(
                TextDecoder.decode(byteArrayOf(), 125),
                TextDecoder.decode(byteArrayOf(), 230) + widgetName + "]"
            );
        }

        override fun onDisabled(widgetName: String) {
            for (listener in listeners) {
                listener.onDisabled(widgetName);
            }
            AppLog.error(
                StringDecoder.decode(byteArrayOf(), 225),
                TextDecoder.decode(byteArrayOf(), 208) + widgetName + "]"
            );
        }

        override fun onDeleted(widgetName: String) {
            for (listener in listeners) {
                listener.onDeleted(widgetName);
            }
            AppLog.error(
                TextDecoder.decode(byteArrayOf(), 128),
                TextDecoder.decode(byteArrayOf(), 189) + widgetName + "]"
            );
        }
    }

    /**
     * The !! throws NullPointerException until init has stored a context.
     */
    fun getContext(): Context {
        return this.context!!;
    }

    fun addListener(listener: WidgetPinListener) {
        listeners.add(listener);
    }

    fun removeListener(listener: WidgetPinListener) {
        listeners.remove(listener);
    }

    fun getBroadcaster(): ListenerDispatcher {
        return this.broadcaster;
    }

    /**
     * 启动管理器
     */
    fun init(context: Context) {
        // Only the first caller across all threads gets past this; later calls log a warning and
        // leave the stored context unchanged.
        if (!started.compareAndSet(false, true)) {
            AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 67));
            return;
        }

        val appContext = context;
        // Stores the Application itself or its application context, so the singleton does not keep
        // an Activity or Service alive.
        this.context = if (appContext is Application) {
            appContext
        } else {
            context.getApplicationContext()
        };
        // Widgets are refreshed once at startup with the context the caller passed in.
        WidgetUpdater.getInstance().updateWidgets(appContext);
    }

    /**
     * 请求将微件固定到桌面
     * @return true: 请求已发送到系统 false: 请求未发送（不支持或失败）
     */
    fun pinWidget(context: Context, widget: BaseWidgetProvider): Boolean {
        // Same as pinWidgetWithIntent with no success callback.
        return pinWidgetWithIntent(context, widget, null);
    }

    interface WidgetPinListener {
        fun onUpdate(widgetName: String);

        fun onEnabled(widgetName: String);

        fun onDisabled(widgetName: String);

        fun onDeleted(widgetName: String);
    }

    companion object {
        private val instance = WidgetPinManager();
        private val TAG = TextDecoder.decode(byteArrayOf(), 7)

        @JvmStatic
        fun getInstance(): WidgetPinManager {
            return WidgetPinManager.instance;
        }
    }

    /**
     * 请求将微件固定到桌面
     * @param context 组件提供者上下文 (例如Activity, Service, BroadcastReceiver)
     * @param intent 微件固定成功后回调的Activity Intent，可为null
     * @return true: 请求已发送到系统 false: 请求未发送（不支持或失败）
     */
    fun pinWidgetWithIntent(context: Context, widget: BaseWidgetProvider, intent: Intent?): Boolean {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context);
            val provider = ComponentName(context, widget.javaClass)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)
            // If the provider already has placed instances, each listener gets onDeleted with the
            // widget name and no pin request is made.
            if (appWidgetIds.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onDeleted(widget.getWidgetName());
                }
                AppLog.notice(
                    TextDecoder.decode(byteArrayOf(), 8),
                    StringDecoder.decode(byteArrayOf(), 154)
                );
                return false;
            }
            // 检查设备是否支持自动添加到桌面功能
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // requestPinAppWidget exists only from API 26; before that, or when the launcher
                // lacks support, the method returns false.
                if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                    AppLog.notice(TextDecoder.decode(byteArrayOf(), 16), TextDecoder.decode(byteArrayOf(), 181))
                    return false
                }
            } else {
                return false;
            }

            // 构建请求参数
            val bundle = Bundle();
            // 设置初始预览视图（用户在请求界面看到的样子）
            val widgetPreview = widget.createViews(context);
            // The provider's own RemoteViews serve as the preview shown in the launcher's
            // confirmation dialog.
            bundle.putParcelable(StringDecoder.decode(byteArrayOf(), 26), widgetPreview);
            context.packageManager;

            // 构建桌面微件成功固定后的回调Intent
            var successCallback: PendingIntent? = null;
            if (intent != null) {
                // FLAG_IMMUTABLE is needed because apps targeting Android 12 or later must declare
                // PendingIntent mutability.
                successCallback = PendingIntent.getActivity(
                    context,
                    nextRequestCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                );
            }
            // The launcher's result is only logged; the method returns true whenever this call
            // completes without throwing.
            val success = appWidgetManager.requestPinAppWidget(
                provider, bundle, successCallback
            )
            AppLog.error(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 1) + success)
            return true;
        } catch (e: Throwable) {
            // Any Throwable, including a failure inside createViews, is logged with its message
            // and reported as false.
            AppLog.notice(
                StringDecoder.decode(byteArrayOf(), 135),
                TextDecoder.decode(byteArrayOf(), 84) + e.message + "]"
            )
            return false;
        }
    }

    fun nextRequestCode(): Int {
        // Post-increment returns the current value before advancing, so the first call yields
        // 10086.
        return requestCode++;
    }
}
