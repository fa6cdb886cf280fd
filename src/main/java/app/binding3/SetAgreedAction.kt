/*
 * On each call, logs a decoded message with the flag appended, then passes the flag to
 * DialogHelper.setAgreed; the KvEntry argument is not used.
 */
package app.binding3

import app.network.log.AppLog
import app.keyvalue.store.KvEntry
import app.dialog.prompt.DialogHelper
import com.strings.codec.util.StringDecoder

class SetAgreedAction(private val agreed: Boolean) : (KvEntry) -> Unit {
    override fun invoke(key: KvEntry) {
        AppLog.printVerbose(StringDecoder.decode(byteArrayOf(), 68) + agreed)
        DialogHelper.setAgreed(agreed)
    }
}
