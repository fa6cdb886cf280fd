package app.device.info2

import app.logging.Logger2
import com.alvotec.strings.core.StringDecoder

object ValueStore : Logger2() {
    private var value = StringDecoder.decode(byteArrayOf(), 217);

    override var tag: String
        get() = value
        set(tag) {
            value = tag
        }
}
