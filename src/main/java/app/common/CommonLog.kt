/*
 * Gives the shared logger object a tag, set from one decode call.
 */
package app.common

import app.logging.BaseLogger

object CommonLog : BaseLogger() {
    override var tag = app.util.StringDecoder.decode(byteArrayOf(), 226)
}
