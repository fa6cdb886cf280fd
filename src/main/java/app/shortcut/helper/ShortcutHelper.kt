/*
 * Holds app-wide state for home-screen shortcuts: a one-time receiver registration, a request-code
 * counter, and helpers that query, pin and update shortcuts through ShortcutManager.
 * requestPinWithCallback builds a broadcast PendingIntent that carries the shortcut id and passes
 * it down through createAndRequestPin to requestPin, so the system can report a finished pin.
 * Every method that uses ShortcutManager checks the SDK first and returns false, true, an empty
 * list or nothing below Android O.
 */
package app.shortcut.helper

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.common.util.text.codec.StringDecoder
import com.app.broadcast.CallbackReceiver
import com.common.strings.codec.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

object ShortcutHelper {

    /**
     * Once this is set, later init calls return without registering the receiver a second time.
     */
    private val initialized = AtomicBoolean(false)

    private var application: Application? = null

    /**
     * The receiver is only created when init first registers it.
     */
    private val lazyReceiver = lazy { CallbackReceiver() }
    private val receiver by lazyReceiver

    /**
     * Each nextRequestCode call returns the current value and then increments it, so the first
     * call gives 10010 and the next gives 10011.
     */
    private var requestCodeCounter = 10010

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun init(application: Application) {
        if (initialized.get()) return
        initialized.set(true)
        this.application = application

        application.registerReceiver(receiver, IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 241))
        })
    }

    fun nextRequestCode(): Int = requestCodeCounter++

    fun getPinnedShortcuts(context: Context): List<ShortcutInfo> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return emptyList()
        val sm = context.getSystemService(ShortcutManager::class.java) ?: return emptyList()
        // Keeps only this package's shortcuts, and a null list from the manager becomes empty.
        return sm.pinnedShortcuts?.filter { it.`package` == context.packageName } ?: emptyList()
    }

    // Always true below Android O.
    fun isShortcutPinned(context: Context, id: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            getPinnedShortcuts(context).any { it.id == id }

    // Always true below Android O.
    fun isPinRequestSupported(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            context.getSystemService(ShortcutManager::class.java)
                ?.isRequestPinShortcutSupported == true

    fun requestPin(
        context: Context,
        shortcutInfo: ShortcutInfo,
        pendingIntent: PendingIntent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val sm = context.getSystemService(ShortcutManager::class.java)
        // The PendingIntent's IntentSender is what the system fires after a successful pin. The
        // result is false when no ShortcutManager is available.
        return sm?.requestPinShortcut(shortcutInfo, pendingIntent.intentSender) ?: false
    }

    fun requestPinWithCallback(
        context: Context,
        id: String,
        icon: Icon,
        shortLabel: String,
        launchIntent: Intent
    ): Boolean {
        // A fresh request code keeps this PendingIntent distinct from earlier ones. That way
        // FLAG_UPDATE_CURRENT does not overwrite the id extra of a pending callback for another
        // shortcut.
        val requestCode = nextRequestCode()

        val callbackIntent = Intent().apply {
            action = TextDecoder.decode(byteArrayOf(), 132)
            putExtra(StringDecoder.decode(byteArrayOf(), 126), id)
        }

        val callbackPI = PendingIntent.getBroadcast(
            context, requestCode, callbackIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return createAndRequestPin(context, id, icon, shortLabel, launchIntent, callbackPI)
    }

    fun removeAndRequestPin(
        context: Context,
        shortcutInfo: ShortcutInfo,
        request: PendingIntent
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val sm = context.getSystemService(ShortcutManager::class.java)

        // The old shortcut is removed by id before the pin is requested again, and the result of
        // requestPin is discarded.
        sm?.removeLongLivedShortcuts(listOf(shortcutInfo.id))
        requestPin(context, shortcutInfo, request)
    }

    fun createAndRequestPin(
        context: Context,
        id: String,
        icon: Icon,
        shortLabel: String,
        launchIntent: Intent,
        callbackPI: PendingIntent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        // An empty label is replaced by a decoded fallback because the builder rejects an empty
        // short label.
        val shortcutInfo = ShortcutInfo.Builder(context, id)
            .setShortLabel(shortLabel.ifEmpty { TextDecoder.decode(byteArrayOf(), 241) })
            .setIcon(icon)
            .setIntent(launchIntent)
            .build()
        return requestPin(context, shortcutInfo, callbackPI)
    }

    fun updateShortcuts(
        context: Context,
        id: String,
        shortLabel: String,
        icon: Icon,
        intent: Intent
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val sm = context.getSystemService(ShortcutManager::class.java) ?: return false
        // Keeps only a pinned shortcut with the same id. For example, pinned ids a and b with id b
        // give [b], while an unpinned id gives an empty list, so nothing is updated.
        val existingIds = getPinnedShortcuts(context)
            .filter { it.id == id }
            .map { it.id }
        val updated = existingIds.map { existingId ->
            ShortcutInfo.Builder(context, existingId)
                .setShortLabel(shortLabel)
                .setIcon(icon)
                .setIntent(intent)
                .build()
        }
        // Returns the manager's own result for the update call.
        return sm.updateShortcuts(updated)
    }
}
