/*
 * Gives the BaseLogger singleton a tag decoded once at initialisation, which the tag property
 * reads and can replace.
 */
package app.config.store

import app.codec.StringDecoder
import app.logging.BaseLogger

object ConfigStore : BaseLogger() {

    private var TAG = StringDecoder.decode(byteArrayOf(22, 1, -126, 35, -53, -3, 49, 117, -102, -27, -7, 126, -31, -85, -121, 103), 166)

    override var tag: String
        get() = TAG
        set(tag) {
            TAG = tag
        }
}
