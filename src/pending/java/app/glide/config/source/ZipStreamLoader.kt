package app.glide.config.source

import OO0O.o00ooo0o.ooO0O0OO.o00ooo0o_2
import OO0O.o00ooo0o.ooO0O0OO.o0oOOoOo.oo0oOoO0
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o000O000.ooOOOOo_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.o000O000_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.oO0OoooO_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.oo0O0_2
import android.content.res.Resources
import android.util.Log
import app.network.log.AppLog
import app.strings.cipher.StringCipher
import app.strings.concat.StringConcat
import com.text.codec.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipStreamLoader: oO0OoooO_2<TextPair, InputStream> {
    companion object {
        @JvmField
        val loaderTag: String  = StringCipher.decode(byteArrayOf(), 19)
    }

    override fun oo0o000O(model: TextPair, width: Int, height: Int, options: oo0O0_2) =  oO0OoooO_2.ooO0O0OO(oo0oOoO0(model), ZipEntryFetcher(model))

    override fun ooO0O0OO(model: TextPair) = true

    /**
     * 实际从ZIP压缩包中提取指定条目的数据加载实现。
     */
    class ZipEntryFetcher(private val model: TextPair) : ooOOOOo_2<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun ooOOOOo(priority: o00ooo0o_2, callback: ooOOOOo_2.ooO0O0OO<in InputStream>) {
            val zip: ZipFile
            try {
                zip = ZipFile(File(model.first))
            } catch (e: Exception) {
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 221), Log.DEBUG)) {
                    AppLog.error(
                        StringCipher.decode(byteArrayOf(), 28),
                        StringCipher.decode(byteArrayOf(), 23),
                        e
                    )
                }
                callback.OO0O(e)
                return
            }
            zipFile = zip

            val entry: ZipEntry?
            try {
                entry = zip.getEntry(model.second)
            } catch (e: Exception) {
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 165), Log.DEBUG)) {
                    AppLog.error(
                        StringDecoder.decode(byteArrayOf(), 214),
                        StringCipher.decode(byteArrayOf(), 91) + model.second + StringDecoder.decode(byteArrayOf(), 138),
                        e
                    )
                }
                callback.OO0O(e)
                return
            }
            if (entry == null) {
                val msg = StringConcat.appendDecoded(
                    byteArrayOf(),
                    74,
                    StringBuilder().append(StringCipher.decode(byteArrayOf(), 75)).append(model.second)
                )
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 3), Log.DEBUG)) {
                    AppLog.logPair(StringDecoder.decode(byteArrayOf(), 1), msg)
                }
                callback.OO0O(Resources.NotFoundException(msg))
                return
            }

            try {
                stream = zip.getInputStream(entry)
            } catch (e: Exception) {
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 32), Log.DEBUG)) {
                    AppLog.error(
                        StringCipher.decode(byteArrayOf(), 250),
                        StringCipher.decode(byteArrayOf(), 159) + model.second + StringCipher.decode(byteArrayOf(), 157),
                        e
                    )
                }
                callback.OO0O(e)
                return
            }

            callback.ooo00O0(stream)
        }

        override fun cancel() {}

        override fun oo0o000O() {
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        override fun ooO0O0OO(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): OO0O.o00ooo0o.ooO0O0OO.o0oooooO.ooO0O0OO = OO0O.o00ooo0o.ooO0O0OO.o0oooooO.ooO0O0OO.oo0o000O
    }

    class Factory : o000O000_2<TextPair, InputStream> {
        override fun OO0O(multiFactory: OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.oo0oOoO0): oO0OoooO_2<TextPair, InputStream> = ZipStreamLoader()
        override fun ooO0O0OO() {}
    }
}
