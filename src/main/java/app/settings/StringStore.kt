package app.settings

import app.logging.BaseLogger
import com.strings.codec.util.StringDecoder

/**
 * Holds a tag string that can be replaced at runtime.
 */
object StringStore : BaseLogger() {
    
    private var value: String = StringDecoder.decode(byteArrayOf(), 30)
    
    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }
}
