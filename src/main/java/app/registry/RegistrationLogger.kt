/*
 * Callback that logs a trace built from the key, the tag and the attached instance, then stores
 * that instance in the caller's holder, as ResultCapture does but with debug output.
 */
package app.registry

import app.base.DebugLog
import app.codec.text.StringAppender
import app.lifecycle.session.InvokeResult
import app.lifecycle.session.ResultCallback
import com.app.res.strings.TextDecoder
import kotlin.jvm.internal.Ref

class RegistrationLogger : ResultCallback{
    val key: Any
    val tag: String
    val result: Ref.ObjectRef<Any?>

    constructor(
        key: Any,
        tag: String,
        result: Ref.ObjectRef<Any?>
    ) {
        this.key = key
        this.tag = tag
        this.result = result
    }

    override fun onAttach(invokeResult: InvokeResult) {
        val TAG = TextDecoder.decode(byteArrayOf(), 219)
        // The trace is built in order: decoded prefix, then key, then StringAppender's part given
        // tag, then a decoded separator, then the instance.
        val trace = StringBuilder()
        trace.append(TextDecoder.decode(byteArrayOf(), 117))
        trace.append(key)
        StringAppender.appendDecoded(byteArrayOf(), 103, trace, tag)
        DebugLog.logDebug(
            TAG,
            trace.append(TextDecoder.decode(byteArrayOf(), 137))
                .append(invokeResult.instance).toString()
        )
        // Logging only prints while debug is enabled, but the holder is filled every time.
        result.element = invokeResult.instance
    }
}
