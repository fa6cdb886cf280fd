package app.common

import app.logging.Logger2

object CommonLog : Logger2() {
    override var tag = app.util.StringDecoder.decode(byteArrayOf(), 226)
}
