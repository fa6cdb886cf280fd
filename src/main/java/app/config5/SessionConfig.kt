package app.config5

import app.logging.BaseLogger
import com.stringguard.runtime.core.StringDecoder

object SessionConfig : BaseLogger() {
    /** The config itself, as callers that take it for a singleton name it. */
    val instance: SessionConfig get() = this

    override var tag: String = StringDecoder.decode(byteArrayOf(), 238)

}
