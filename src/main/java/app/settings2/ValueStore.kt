/*
 * Singleton logger that only overrides BaseLogger's tag.
 */
package app.settings2

import app.codec.StringDecoder
import app.logging.BaseLogger

object ValueStore : BaseLogger() {

    override var tag = StringDecoder.decode(byteArrayOf(), 187)
}
