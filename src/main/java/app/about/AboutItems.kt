/*
 * Builds a fixed, ordered list of 32 key/value string pairs from a Context. Each key comes from
 * StringDecoder.decode or TextDecoder.decode, called with a byte array and an integer. Each value
 * is a string resource looked up through AppUtils.getStringResource. The one exception is
 * R.string.scr_about_lib_text, which is read directly through context.resources.getString and
 * converted with toString. The object holds no state, so every call decodes and looks up all
 * entries again, and nothing needs to be called beforehand.
 */
package app.about

import android.content.Context
import app.util.codec.TextDecoder
import app.util3.AppUtils
import com.app.strings.codec.StringDecoder
import com.mykj.mjqlzs.R

/**
 * 键值对列表项构建工具
 */
object AboutItems {

    /** 构建列表项：键为解码后的字符串，值为对应的字符串资源 */
    fun buildItems(context: Context): List<Pair<String, String>> {
        // The result is a List rather than a Map, so its order is the order written here and no
        // entry replaces another. StringDecoder is called with 179 in both the first and the ninth
        // entries, and with 166 in both the 27th and the 29th. If those calls give the same key,
        // the matching pairs stay as separate entries. The Context must resolve every listed
        // resource id. For the direct getString entry, a missing id throws
        // Resources.NotFoundException, which makes the whole call fail instead of returning a
        // shorter list.
        return listOf(
            Pair(StringDecoder.decode(byteArrayOf(), 179), AppUtils.getStringResource(context, R.string.nrg)),
            Pair(StringDecoder.decode(byteArrayOf(), 141), AppUtils.getStringResource(context, R.string.l7z)),
            Pair(StringDecoder.decode(byteArrayOf(), 95), AppUtils.getStringResource(context, R.string.uyg)),
            Pair(TextDecoder.decode(byteArrayOf(), 81), AppUtils.getStringResource(context, R.string.k04)),
            Pair(StringDecoder.decode(byteArrayOf(), 210), AppUtils.getStringResource(context, R.string.y83)),
            Pair(StringDecoder.decode(byteArrayOf(), 165), AppUtils.getStringResource(context, R.string.ux4)),
            Pair(StringDecoder.decode(byteArrayOf(), 135), AppUtils.getStringResource(context, R.string.h3f)),
            Pair(TextDecoder.decode(byteArrayOf(), 61), AppUtils.getStringResource(context, R.string.g3_)),
            Pair(StringDecoder.decode(byteArrayOf(), 179), AppUtils.getStringResource(context, R.string.xmt)),
            Pair(TextDecoder.decode(byteArrayOf(), 246), AppUtils.getStringResource(context, R.string.qk9)),
            Pair(StringDecoder.decode(byteArrayOf(), 238), AppUtils.getStringResource(context, R.string.cu3)),
            Pair(StringDecoder.decode(byteArrayOf(), 231), AppUtils.getStringResource(context, R.string.yb8)),
            Pair(TextDecoder.decode(byteArrayOf(), 79), AppUtils.getStringResource(context, R.string.ng8)),
            Pair(StringDecoder.decode(byteArrayOf(), 146), AppUtils.getStringResource(context, R.string.unc)),
            Pair(StringDecoder.decode(byteArrayOf(), 218), AppUtils.getStringResource(context, R.string.q6g)),
            Pair(StringDecoder.decode(byteArrayOf(), 255), AppUtils.getStringResource(context, R.string.o_)),
            Pair(TextDecoder.decode(byteArrayOf(), 118), AppUtils.getStringResource(context, R.string.k3_)),
            Pair(StringDecoder.decode(byteArrayOf(), 251), AppUtils.getStringResource(context, R.string.diw)),
            Pair(StringDecoder.decode(byteArrayOf(), 109), AppUtils.getStringResource(context, R.string.qje)),
            Pair(TextDecoder.decode(byteArrayOf(), 172), context.resources.getString(R.string.scr_about_lib_text).toString()),
            Pair(StringDecoder.decode(byteArrayOf(), 116), AppUtils.getStringResource(context, R.string.och)),
            Pair(StringDecoder.decode(byteArrayOf(), 20), AppUtils.getStringResource(context, R.string.ak6)),
            Pair(TextDecoder.decode(byteArrayOf(), 224), AppUtils.getStringResource(context, R.string.fwo)),
            Pair(TextDecoder.decode(byteArrayOf(), 235), AppUtils.getStringResource(context, R.string.ais)),
            Pair(StringDecoder.decode(byteArrayOf(), 79), AppUtils.getStringResource(context, R.string.i0d)),
            Pair(TextDecoder.decode(byteArrayOf(), 16), AppUtils.getStringResource(context, R.string.jun)),
            Pair(StringDecoder.decode(byteArrayOf(), 166), AppUtils.getStringResource(context, R.string.f8g)),
            Pair(StringDecoder.decode(byteArrayOf(), 80), AppUtils.getStringResource(context, R.string.rtu)),
            Pair(StringDecoder.decode(byteArrayOf(), 166), AppUtils.getStringResource(context, R.string.z3b)),
            Pair(StringDecoder.decode(byteArrayOf(), 104), AppUtils.getStringResource(context, R.string.ye1)),
            Pair(StringDecoder.decode(byteArrayOf(), 13), AppUtils.getStringResource(context, R.string.oqb)),
            Pair(TextDecoder.decode(byteArrayOf(), 173), AppUtils.getStringResource(context, R.string.zs3)),
        )
    }
}
