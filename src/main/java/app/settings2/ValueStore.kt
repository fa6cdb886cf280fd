package app.settings2

import app.codec.StringDecoder
import app.logging.Logger2

object ValueStore : Logger2() {

    override var tag = StringDecoder.decode(byteArrayOf(), 187)
}
