/*
 * Publishes one dynamic launcher shortcut that opens SplashActivity, with its id, label and intent
 * action decoded at call time and an icon taken from a drawable resource.
 */
package app.binding2

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.codec.text.decode.impl.TextDecoder
import com.garlaTix.OOo.splash.SplashActivity
import com.mykj.mjqlzs.R
import com.strings.codec.util.StringDecoder

object ShortcutHelper {
    /**
     * 添加应用启动快捷方式
     * 
     * 功能：在Android 7.1+系统上创建动态快捷方式
     * 特点：支持系统版本检查，使用ShortcutManagerCompat兼容性处理
     * 
     * @param context Android上下文，用于创建快捷方式
     */
    @JvmStatic
    fun addLaunchShortcut(context: Context) {
        // Dynamic shortcuts need API 25 (N_MR1), so older systems return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }
        val shortInfoCompat = ShortcutInfoCompat
            .Builder(context, StringDecoder.decode(byteArrayOf(), 244))
            .setShortLabel(StringDecoder.decode(byteArrayOf(), 239))
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut))
            .setIntent(
                Intent(
                    TextDecoder.decode(byteArrayOf(), 161),
                    null,
                    context,
                    SplashActivity::class.java
                )
            )
            .build()
        val shortcuts = mutableListOf(shortInfoCompat)
        // Adding a shortcut whose id is already published updates that shortcut instead of
        // creating a second one.
        ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
    }
}
