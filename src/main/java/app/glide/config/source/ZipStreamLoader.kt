/*
 * Lets Glide load one entry from a ZIP archive on disk as an InputStream. The model is a TextPair
 * whose first value is the archive's file path and whose second value is the entry name. The
 * loader accepts every TextPair, keys the cache on the pair itself and gives each request a new
 * ZipEntryFetcher. The fetcher opens the archive, looks up the entry and sends either the open
 * stream or an error to Glide's callback. It keeps the ZipFile and the stream in fields so cleanup
 * can close them after Glide has read the data.
 */
package app.glide.config.source

import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.Options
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

class ZipStreamLoader: ModelLoader<TextPair, InputStream> {
    companion object {
        @JvmField
        val loaderTag: String  = StringCipher.decode(byteArrayOf(), 19)
    }

    /**
     * Width, height and options are ignored, so the same pair requested at different sizes gets
     * the same source key; that key relies on TextPair's equals and hashCode.
     */
    override fun buildLoadData(model: TextPair, width: Int, height: Int, options: Options) =  ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))

    /**
     * Returning true sends every TextPair here, even one whose path is not an archive, so a bad
     * model only shows up later as a failure in loadData.
     */
    override fun handles(model: TextPair) = true

    /**
     * 实际从ZIP压缩包中提取指定条目的数据加载实现。
     */
    class ZipEntryFetcher(private val model: TextPair) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val zip: ZipFile
            try {
                // A missing file, an unreadable file or a file that is not a ZIP fails the load
                // here, before zipFile is set, so cleanup then has nothing to close.
                zip = ZipFile(File(model.first))
            } catch (e: Exception) {
                // The log call runs only when AppLog reports debug logging for the tag, but the
                // failure still reaches the callback either way.
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 221), Log.DEBUG)) {
                    AppLog.error(
                        StringCipher.decode(byteArrayOf(), 28),
                        StringCipher.decode(byteArrayOf(), 23),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // The archive is stored before the entry steps run, so cleanup still closes it when a
            // later step fails.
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
                callback.onLoadFailed(e)
                return
            }
            // getEntry returns null for a name that is not in the archive, so that case becomes a
            // NotFoundException instead of passing a null stream on.
            if (entry == null) {
                val msg = StringConcat.appendDecoded(
                    byteArrayOf(),
                    74,
                    StringBuilder().append(StringCipher.decode(byteArrayOf(), 75)).append(model.second)
                )
                if (AppLog.isLoggable(StringCipher.decode(byteArrayOf(), 3), Log.DEBUG)) {
                    AppLog.logPair(StringDecoder.decode(byteArrayOf(), 1), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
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
                callback.onLoadFailed(e)
                return
            }

            // The stream is left open for Glide to read, and cleanup closes it afterwards together
            // with the archive.
            callback.onDataReady(stream)
        }

        override fun cancel() {}

        override fun cleanup() {
            // Each close has its own try, so a failure while closing the stream still lets the
            // archive close.
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): com.bumptech.glide.load.DataSource = com.bumptech.glide.load.DataSource.LOCAL
    }

    class Factory : ModelLoaderFactory<TextPair, InputStream> {
        /**
         * Each build returns a new stateless loader, and multiFactory is not used.
         */
        override fun build(multiFactory: com.bumptech.glide.load.model.MultiModelLoaderFactory): ModelLoader<TextPair, InputStream> = ZipStreamLoader()
        override fun teardown() {}
    }
}
