/*
 * A single logger object whose tag starts as a decoded string and can be reassigned later.
 */
package app.device.info2

import app.logging.BaseLogger
import com.alvotec.strings.core.StringDecoder

object DeviceInfoLogger : BaseLogger() {
    private var value = StringDecoder.decode(byteArrayOf(), 217);

    override var tag: String
        get() = value
        set(tag) {
            value = tag
        }
}
