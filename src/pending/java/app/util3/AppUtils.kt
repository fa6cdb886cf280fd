/*
 * Top-level helpers, each wrapping one short expression: appending literal or decoded text to a
 * caller-owned StringBuilder, concatenating values, creating views and RelativeLayout params,
 * logging through the shared Global logger or other loggers, and reinterpreting array elements as
 * unsigned types. The functions keep no state of their own. The builder variants mutate the
 * builder they are given, and those ending in toString return its whole accumulated text.
 * Parameters declared nullable but dereferenced with !! throw NullPointerException when null. The
 * file-level suppression lets the compiler accept references to members not normally visible from
 * this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media2.exoplayer.external.util.Log
import androidx.media2.session.IMediaController
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdRequest
import app.ads.network.AdNetworkChecker
import app.binding.util.DeviceModeChecks
import app.binding4.DeviceKeys
import app.cache.EventReporter
import app.log.DebugLog
import app.text.codec.TextDecoder
import com.app.strings.codec.StringDecoder
import com.bytedance.sdk.openadsdk.core.device2.sf
import com.bytedance.sdk.openadsdk.kk.qv
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.core.d.c
import com.reyun.solar.engine.Global
import com.reyun.solar.engine.log.Logger
import com.reyun.solar.engine.tracker.TrackEvent
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl
import org.json.JSONException

/**
 * Decodes from start with StringDecoder, appends that text and then v, and returns the builder's
 * full text, not only the appended part. A null v appends "null".
 */
fun buildDecodedObjectText(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Any?): String = builder!!.append(StringDecoder.decode(bs, start)).append(v).toString()

/**
 * verb is a RelativeLayout rule such as BELOW and anchor is the id of the view the rule refers to.
 */
fun createRelativeParams(width: Int, height: Int, verb: Int, anchor: Int): RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(width, height).apply {
            addRule(verb, anchor)
        }

/**
 * Kotlin's nullable string plus renders a null s as "null", so null and 5 give "null5".
 */
fun concatStringLong(s: String?, l: Long): String = s + l

fun appendDecodedInt(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Int) {
            builder!!.append(TextDecoder.decode(bs, start)).append(v)
        }

/**
 * Cancels the channel on behalf of its consumer with the given cause. A null channel throws
 * NullPointerException before anything is cancelled.
 */
fun cancelChannelConsumed(startLabel: Int, channel: ReceiveChannel<*>?, cause: Throwable?, label: Int) {
        channel!!.cancelConsumed(cause)
    }

fun createTextViewWithId(context: Context?, id: Int): TextView = TextView(context).apply {
                this.id = id
            }

/**
 * Example: 3 and "px" give "3px", and a null b gives "3null".
 */
fun concatIntString(a: Int, b: String?): String = a.toString() + b

fun appendFourStrings(builder: StringBuilder?, s: String?, t: String?, u: String?, v: String?) {
            builder!!.append(s).append(t).append(u).append(v)
        }

fun createImageViewWithId(context: Context?, id: Int): ImageView = ImageView(context).apply {
                this.id = id
            }

fun concatStringInt(s: String?, i: Int): String = s + i

/**
 * Always stores a fresh list, replacing any existing value under key, and returns that same
 * instance so the caller fills the list already held by the map.
 */
fun <K, V> putNewArrayList(map: MutableMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
        val value = ArrayList<V>()
        map.put(key, value)
        return value
    }

/**
 * The class is written second, so when intKey equals classKey the class replaces the int.
 */
fun putIntAndClass(value: Int, array: SparseArray<Any?>, intKey: Int, classKey: Int, clazz: Class<*>?) {
        array.put(intKey, value)
        array.put(classKey, clazz)
    }

/**
 * An index outside 0 until sequence.length throws IndexOutOfBoundsException before function runs.
 */
fun <R> invokeCharAt(sequence: CharSequence, index: Int, function: (Char) -> R): R {
        return function(sequence[index])
    }

fun buildDecodedText(bs: ByteArray?, start: Int, builder: StringBuilder?): String = builder!!.append(TextDecoder.decode(bs, start)).toString()

fun concatStrings(a: String?, b: String?): String = a + b

fun newBuilderSandwich(s: String?, v: Int, t: String?): StringBuilder = StringBuilder().append(s).append(v).append(t)

fun newBuilderWithInt(v: Int): StringBuilder = StringBuilder().append(v)

fun appendUrl(url: String?, builder: StringBuilder?): String = builder!!.append(UMLogUtils.makeUrl(url)).toString()

/**
 * Both checks run at the call, so a null argument fails here with an exception naming the given
 * parameter name, rather than when the iterator is first used.
 */
fun <T> iterateChecked(iterable: Iterable<T>?, iterableName: String?, function: Function1<*, *>?, functionName: String?): Iterator<T> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

fun appendTwoAndBuild(builder: StringBuilder?, p1: String?, p2: String?): String = builder!!.append(p1).append(p2).toString()

/**
 * The single-argument addRule sets a rule that takes no anchor, such as ALIGN_PARENT_TOP.
 */
fun createRelativeParamsRule(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(width, height).apply {
            addRule(verb)
        }

/**
 * A relative path is resolved against the process working directory.
 */
fun String.fileExists(): Boolean = File(this).exists()

/**
 * Routes the exception to the logger held by the Global singleton, the same logger used by
 * logErrorMessage, logErrorWithException and logException.
 */
fun JSONException.logJsonError(): Unit = Global.getInstance().logger.logError(this)

/**
 * Both ends are inclusive, so 3 and 5 yield 3, 4, 5. A start above endInclusive gives an iterator
 * whose hasNext is false at once.
 */
fun createIntRangeIterator(start: Int, endInclusive: Int): IntIterator = (start..endInclusive).iterator()

/**
 * v is appended before logging, so the message is the builder's earlier content followed by v, and
 * the builder keeps that text.
 */
fun appendIntAndSend(builder: StringBuilder?, v: Int, tag: String?) {
            builder!!.append(v)
            DebugLog.logDebugChecked(tag, builder.toString())
        }

fun newBuilderThree(s: String?, t: String?, u: String?): StringBuilder = StringBuilder().append(s).append(t).append(u)

fun appendDecodedAndBuild(bs: ByteArray?, start: Int, builder: StringBuilder?): String = builder!!.append(StringDecoder.decode(bs, start)).toString()

/**
 * The bits are reinterpreted, not clamped: -1 becomes 255u and -128 becomes 128u.
 */
fun <R> invokeUByte(array: ByteArray, index: Int, function: (UByte) -> R): R {
        return function(array[index].toUByte())
    }

/**
 * -1 becomes 65535u.
 */
fun <R> invokeUShort(array: ShortArray, index: Int, function: (UShort) -> R): R {
        return function(array[index].toUShort())
    }

fun appendDecodedBoolean(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Boolean) {
            builder!!.append(StringDecoder.decode(bs, start)).append(v)
        }

fun appendIntCharBuild(builder: StringBuilder?, i: Int, c: Char): String = builder!!.append(i).append(c).toString()

fun concatFour(p1: String?, p2: Int, p3: String?, p4: Int): String = p1 + p2 + p3 + p4

fun newBuilderWithString(s: String?): StringBuilder = StringBuilder().append(s)

fun logErrorMessage(message: String?, params: String?) {
            Global.getInstance().logger.logError(message, params)
        }

/**
 * length only sets the initial capacity: longer content still fits because the builder grows,
 * while a negative length throws NegativeArraySizeException.
 */
fun buildSized(length: Int, p1: String?, v: Int): String = StringBuilder(length).append(p1).append(v).toString()

fun appendLongAndBuild(builder: StringBuilder?, l: Long, suffix: String?): String = builder!!.append(l).append(suffix).toString()

/**
 * Color.parseColor throws IllegalArgumentException for text it cannot parse, and then sf.m is
 * never reached. Otherwise the result of sf.m for context and dp is returned unchanged.
 */
fun appendDecodedColor(bs: ByteArray?, start: Int, drawable: GradientDrawable?, context: Context?, dp: Float): Int {
            drawable!!.setColor(Color.parseColor(StringDecoder.decode(bs, start)))
            return sf.m(context, dp)
        }

fun concatStringStringInt(p1: String?, p2: String?, p3: Int): String = p1 + p2 + p3

fun appendDecodedLong(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Long) {
            builder!!.append(StringDecoder.decode(bs, start)).append(v)
        }

/**
 * -1 becomes 4294967295u.
 */
fun <R> invokeUInt(array: IntArray, index: Int, function: (UInt) -> R): R {
        return function(array[index].toUInt())
    }

fun appendDecodedIntVoid(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Int) {
            builder!!.append(StringDecoder.decode(bs, start)).append(v)
        }

fun logErrorWithException(message: String?, params: String?, ex: Exception?) {
            Global.getInstance().logger.logError(message, params, ex)
        }

/**
 * Logs the toString of the event's trackEventData under tag.
 */
fun logTrackEvent(event: TrackEvent?, logger: Logger?, tag: String?) {
            logger!!.logDebug(tag, event!!.trackEventData.toString())
        }

fun appendBoolCharBuild(builder: StringBuilder?, v: Boolean, c: Char): String = builder!!.append(v).append(c).toString()

/**
 * Keys are written in order, so a repeated key keeps its last value; for example, firstKey equal
 * to fourthKey leaves fourthValue.
 */
fun putFourEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String, thirdValue: Int, thirdKey: String, fourthValue: Int, fourthKey: String) {
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
        map.put(thirdKey, thirdValue)
        map.put(fourthKey, fourthValue)
    }

/**
 * Appends b, then passes the builder's entire text with tag to c.d, and the builder keeps that
 * text.
 */
fun logBoolAppend(builder: StringBuilder?, b: Boolean, tag: String?) {
            builder!!.append(b)
            c.d(tag, builder.toString())
        }

/**
 * An unknown id throws Resources.NotFoundException.
 */
fun Context.getStringResource(p: Int): String = this.resources.getString(p).toString()

fun RecyclerView.appendExceptionLabel(builder: StringBuilder?): String = builder!!.append(this.exceptionLabel()).toString()

fun concatTwo(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

/**
 * other!! is evaluated before decoding, so a null argument throws without reaching DeviceKeys.
 * Otherwise the result is exact, case-sensitive String equality.
 */
fun isDecodedNameEqual(other: String?): Boolean = other!! == DeviceKeys.decoder.decode(DeviceKeys.model())

/**
 * Declared Nothing, so it never returns normally and can stand where a value of any type is
 * expected.
 */
fun throwNoImpl(): Nothing = noImpl()

fun appendDecodedBoolBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Boolean): String = builder!!.append(StringDecoder.decode(bs, start)).append(v).toString()

fun createSplashInfo(status: Int): SplashMonitorInfo = SplashMonitorInfo().setStatus(status)

/**
 * The map holds one entry whose key is valueOther and whose value is the decoded text, and
 * keyOther is the first argument of sendEvent.
 */
fun reportDecodedMap(bs: ByteArray?, start: Int, valueOther: String?, keyOther: String?) {
            EventReporter.sendEvent(keyOther, mapOf(valueOther to StringDecoder.decode(bs, start)))
        }

fun newBuilderChar(c: Char): StringBuilder = StringBuilder().append(c)

fun appendThreeStrings(builder: StringBuilder?, a: String?, b: String?, c: String?) {
            builder!!.append(a).append(b).append(c)
        }

fun logIntAppend(builder: StringBuilder?, v: Int, tag: String?) {
            builder!!.append(v)
            c.d(tag, builder.toString())
        }

fun appendEventName(request: AdRequest?, builder: StringBuilder?): String = builder!!.append(request!!.eventName()).toString()

fun appendLongCharBuild(builder: StringBuilder?, l: Long, suffix: Char): String = builder!!.append(l).append(suffix).toString()

/**
 * Re-putting a key already in the LinkedHashMap keeps its original position, while a new key goes
 * to the end.
 */
fun <K, V> putNewArrayListLinked(map: LinkedHashMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
        val value = ArrayList<V>()
        map.put(key, value)
        return value
    }

/**
 * A null base becomes "null", so null and 2 give 6, and "abc" and 1 give 4.
 */
fun lengthPlus(base: String?, offset: Int): Int = base.toString().length + offset

fun appendStrCharStr(builder: StringBuilder?, s1: String?, separator: Char, s2: String?) {
            builder!!.append(s1).append(separator).append(s2)
        }

fun logException(e: Exception): Unit = Global.getInstance().logger.logError(e)

/**
 * Example: "ab".hashCode() is 97 * 31 + 98 = 3105, so value 5 and factor 2 give (3105 + 5) * 2 =
 * 6220. Int overflow wraps without error.
 */
fun hashTimes(seed: String, value: Int, factor: Int): Int = (seed.hashCode() + value) * factor

fun concatType(a: String?, b: Type?): String = a + b

/**
 * The simple name appears twice: String::class.java with prefix " vs " and suffix "!" appends
 * "String vs String!".
 */
fun buildClassNames(clazz: Class<*>, builder: StringBuilder?, prefix: String?, suffix: String?): String = builder!!
            .append(clazz.simpleName)
            .append(prefix)
            .append(clazz.simpleName)
            .append(suffix)
            .toString()

/**
 * Builds the message in its own builder sized by capacity, so no caller builder is touched.
 */
fun logWarn(capacity: Int, message: String?, extra: Int, tag: String?) {
            Log.w(tag, StringBuilder(capacity).append(message).append(extra).toString())
        }

fun createLinearLayoutWithId(context: Context?, id: Int): LinearLayout = LinearLayout(context).apply {
                this.id = id
            }

fun appendDecodedLongBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Long): String = builder!!.append(TextDecoder.decode(bs, start)).append(v).toString()

fun appendDecodedLongVoid(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Long) {
            builder!!.append(TextDecoder.decode(bs, start)).append(v)
        }

/**
 * StringDecoder.decode runs on every call, even when resources is non-null, because the message
 * argument is evaluated before the check.
 */
fun getResourceStringChecked(bs: ByteArray?, start: Int, resources: Resources?, id: Int): String {
            // 资源为空时以解码后的表达式名抛出异常
            Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(bs, start))
            // After the check above, resources is known to be non-null, but an unknown id still
            // throws Resources.NotFoundException.
            return resources!!.getString(id)
        }

fun appendStrCharBuild(builder: StringBuilder?, s: String?, c: Char): String = builder!!.append(s).append(c).toString()

fun appendDecodedStrVoid(bs: ByteArray?, start: Int, builder: StringBuilder?, s: String?) {
            builder!!.append(TextDecoder.decode(bs, start)).append(s)
        }

fun isOtherDecodedNameEqual(other: String?): Boolean = other!! == DeviceModeChecks.prefs.decode(DeviceModeChecks.resultOpened())

/**
 * Each single call is synchronized on the wrapper, but iterating it or its key, value or entry
 * views needs an explicit synchronized block on the returned map.
 */
fun <K, V> newSynchronizedMap(): MutableMap<K, V> =
        Collections.synchronizedMap<K, V>(HashMap<K, V>())

fun appendStrTwoChars(builder: StringBuilder?, s: String?, c1: Char, c2: Char): String = builder!!.append(s).append(c1).append(c2).toString()

fun createQvWithClass(type: Int, clazz: Class<*>?): qv = qv.vf()
            .vf(type)
            .vf(clazz)

fun concatThree(p1: String?, p2: String?, p3: String?): String = p1 + p2 + p3

/**
 * Undoes every save made after the one that returned saveCount, bringing back the matrix and clip
 * in effect at that point.
 */
fun restoreCanvas(startLabel: Int, canvas: Canvas, saveCount: Int, label: Int) {
            canvas.restoreToCount(saveCount)
        }

/**
 * enforceInterface must come first because it reads the interface token at the parcel's current
 * position and throws SecurityException on a mismatch. Only then is the binder read, and a null
 * binder yields null.
 */
fun asMediaController(parcel: Parcel, descriptor: String?): IMediaController? {
            parcel.enforceInterface(descriptor)
            return IMediaController.Stub.asInterface(parcel.readStrongBinder())
        }

fun createRelativeLayoutWithId(context: Context?, id: Int): RelativeLayout = RelativeLayout(context).apply {
                this.id = id
            }

fun newBuilderFour(capacity: Int, p1: String?, p2: String?, p3: String?, p4: String?): StringBuilder = StringBuilder(capacity).append(p1).append(p2).append(p3).append(p4)

fun appendDecodedStrBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, s: String?): String = builder!!.append(TextDecoder.decode(bs, start)).append(s).toString()

fun appendDecodedStringBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, v: String?): String = builder!!.append(StringDecoder.decode(bs, start)).append(v).toString()

fun checkedLength(sequence: CharSequence?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Int {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }

/**
 * The throwable contributes only its toString, so prefix "fail: " with IOException("x") logs
 * "fail: java.io.IOException: x" and no stack trace.
 */
fun logErrorThrowable(prefix: String?, t: Throwable?, tag: String?) {
            android.util.Log.e(tag, prefix + t)
        }

/**
 * -1L becomes 18446744073709551615u.
 */
fun <R> invokeULong(array: LongArray, index: Int, function: (ULong) -> R): R {
        return function(array[index].toULong())
    }

fun appendDecodedIntBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Int): String = builder!!.append(StringDecoder.decode(bs, start)).append(v).toString()

fun concatStrIntStr(a: String?, b: Int, c: String?): String = a + b + c

/**
 * Example: value 5, inMin 2, scale 0.5 and outMin 10 give (5 - 2) * 0.5 + 10 = 11.5.
 */
fun mapFloatRange(value: Float, inMin: Float, scale: Float, outMin: Float): Float {
        return (value - inMin) * scale + outMin
    }

/**
 * toHexString treats value as unsigned without leading zeros: 255 appends "ff" and -1 appends
 * "ffffffff".
 */
fun logHex(value: Int, builder: StringBuilder?, tag: String?) {
            builder!!.append(Integer.toHexString(value))
            c.d(tag, builder.toString())
        }

/**
 * The runtime class is named, so a boxed Int appends java.lang.Integer.
 */
fun appendClassName(data: Number?, builder: StringBuilder?): Unit = builder!!
            .append(data!!.javaClass.name)
            .let { Unit }

fun appendDecodedString(bs: ByteArray?, start: Int, builder: StringBuilder?, v: String?) {
            builder!!.append(StringDecoder.decode(bs, start)).append(v)
        }

fun appendIntStrBuild(builder: StringBuilder?, i: Int, s: String?): String = builder!!
            .append(i)
            .append(s)
            .toString()

/**
 * Only the id is applied to the view. The returned params are not attached, so the caller passes
 * them when adding the view.
 */
fun setIdAndLinearParams(view: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
            view.id = id
            return LinearLayout.LayoutParams(width, height)
        }

fun appendDecodedLongBuild2(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Long): String = builder!!.append(StringDecoder.decode(bs, start)).append(v).toString()

fun appendAndLog(builder: StringBuilder?, p1: String?, p2: String?) {
            builder!!.append(p1)
            c.d(p2, builder.toString())
        }

fun appendDecodedBoolVoid(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Boolean) {
            builder!!.append(TextDecoder.decode(bs, start)).append(v)
        }

/**
 * A null fragment is rendered as "null", and a non-null one through its toString.
 */
fun concatFragment(a: String?, frag: Fragment?, b: String?): String = a + frag + b

fun logExceptionWithTag(prefix: String?, e: Exception?, tag: String?) {
            android.util.Log.e(tag, prefix + e)
        }

/**
 * Same shape as reportDecodedMap, but decodes with TextDecoder.
 */
fun reportDecodedMapAlt(bs: ByteArray?, start: Int, valueOther: String?, keyOther: String?) {
            EventReporter.sendEvent(keyOther, mapOf(valueOther to TextDecoder.decode(bs, start)))
        }

fun appendDecodedObjectBuild(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Any?): String = builder!!.append(TextDecoder.decode(bs, start)).append(v).toString()

/**
 * As in iterateChecked, both null checks run at the call.
 */
fun <T> iterateSequence(sequence: Sequence<T>?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Iterator<T> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

/**
 * As in isDecodedNameEqual, a null other throws before AdNetworkChecker is consulted.
 */
fun isDecodedNameThree(other: String?): Boolean = other!! == AdNetworkChecker.ConstantKeys.decode(AdNetworkChecker.key())

/**
 * A negative base wraps: 1u plus (-1).toUInt(), which is 4294967295u, gives 0u.
 */
fun addUInt(offset: UInt, base: Int): UInt = offset + base.toUInt()

fun appendDecodedBoolBuildAlt(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Boolean): String = builder!!.append(TextDecoder.decode(bs, start)).append(v).toString()

fun appendDecodedIntBuildAlt(bs: ByteArray?, start: Int, builder: StringBuilder?, v: Int): String = builder!!.append(TextDecoder.decode(bs, start)).append(v).toString()
