/*
 * Top-level helpers exported to Java as ViewHelper: they wire click listeners, format byte sizes
 * and navigate through Router with results sent to the log.
 */
@file:JvmName("ViewHelper")

package app.ui.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.codec.ByteStringDecoder
import app.codec.StringDecoder
import app.lifecycle.core.Router
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/** 给 View 设置点击监听，点击时把该 View 传给回调 */
@SuppressLint("CheckResult")
fun setOnClick(view: View, action: (View) -> Unit) {
    // The listener passes the View given here to action, not the View that the click reports.
    view.setOnClickListener(ViewClickListener(action, view))
}

/** 字节数按 1024 进制换算后格式化显示 */
fun formatBytes(size: Long): String {
    // Zero and negative sizes return early, before log10 is reached.
    if (size <= 0L) return StringDecoder.decode(byteArrayOf(), 176)
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // Gives the power of 1024 to divide by: for 1536 the log ratio is about 1.06, so 1, and 1536 /
    // 1024 = 1.5 is printed with KB.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat(ByteStringDecoder.decode(byteArrayOf(), 237)).format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + units[digitGroups]
}

/** 通过 Router 启动一个 Activity，结果回调由 LoggingListener 记入日志。 */
fun startActivity(context: Context, uri: String) {
    Router.build(uri).navigate(context, LoggingListener)
}
