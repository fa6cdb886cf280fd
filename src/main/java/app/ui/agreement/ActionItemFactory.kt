/*
 * Maps a key string to a PageLink holding an icon resource, a title and a summary, all read from
 * the application's resources through ApplicationHolder. An unmatched key yields a PageLink with
 * empty texts and resource id 0, still carrying the key.
 */
package app.ui.agreement

import app.ui.base.ApplicationHolder
import com.mykj.mjqlzs.R
import com.encrypt.strings.decoder.StringDecoder

object ActionItemFactory {
    @JvmField
    val instance = this

    fun getItemByKey(key: String): PageLink {
        val application = ApplicationHolder.application
        var title = ""
        var summary = ""
        val resId: Int
        when (key) {
            // Branch keys are decoded again on every call, and the when takes the first branch
            // whose decoded value equals key.
            app.codec.StringDecoder.decode(byteArrayOf(), 147) -> {
                title = application.getString(R.string.pc5)
                summary = application.getString(R.string.ypw)
                resId = R.mipmap.o17
            }
            StringDecoder.decode(byteArrayOf(), 74) -> {
                title = application.getString(R.string.wqd)
                summary = application.getString(R.string.ljg)
                resId = R.drawable.h5
            }
           app.codec.StringDecoder.decode(byteArrayOf(), 80) -> {
                title = application.getString(R.string.ggi)
                summary = application.getString(R.string.hhy)
                resId = R.drawable.sf5
            }
            else -> {
                title = ""
                summary = ""
                resId = 0
            }
        }
        return PageLink(resId, title, summary, key)
    }
}
