/*
 * Opens URIs in external activities from a stored context and hands links it cannot open to the
 * listener given at construction. The context starts as the application, and openLink can replace
 * it with a caller's context that later launches also use. launchInPackage checks the package on
 * the IO dispatcher and then starts its intent on the main dispatcher, while openLink runs
 * entirely on the caller's thread.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.log.AppLog
import app.ui.base.ApplicationHolder
import app.util3.AppUtils
import com.app.text.codec.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkLauncher(private val listener: Consumer<Uri>) {

    /**
     * Shared by launchInPackage and openLink; while it is null, neither of them starts anything.
     */
    var context: Context? = ApplicationHolder.getApplication()

    val logger: AppLog.TaggedLogger
        get() = AppLog.getLogger(app.codec.StringDecoder.decode(byteArrayOf(), 4))

    /**
     * getPackageInfo throws for a package that is not found, so the catch turns that into false; a
     * null context also gives false.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val pm = context?.packageManager
        return try {
            pm?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    suspend fun launchInPackage(packageName: String, path: String): Boolean {
        val installed = withContext(Dispatchers.IO) { isPackageInstalled(packageName) }
        // Returns before any intent is built when the package check fails.
        if (!installed) return false

        var launched = false
        val url = AppUtils.appendDecodedStringBuild(byteArrayOf(), 226, StringBuilder(), path)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 137)).apply {
            setPackage(packageName)
            data = Uri.parse(url)
        }
        // launched is set inside this block and read after withContext returns, so it stays false
        // if startActivity threw or the context was null.
        withContext(Dispatchers.Main) {
            context?.also { ctx ->
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    ctx.startActivity(intent)
                    launched = true
                } catch (ignored: Exception) {
                }
            }
        }
        return launched
    }

    fun hasMatchingScheme(uri: Uri?): Boolean {
        if (uri == null) return false
        // Both comparisons ignore case.
        return uri.scheme.equals(app.codec.StringDecoder.decode(byteArrayOf(), 114), true)
            || uri.scheme.equals(app.codec.StringDecoder.decode(byteArrayOf(), 237), true)
    }

    // Returns 0 when an activity was started, 1 when nothing was opened and 2 when
    // starting the activity failed; on a non-zero result the listener receives the uri.
    fun openLink(url: String, context: Context? = null): Int {
        // Returns without calling the listener, because no uri exists yet.
        if (url.length == 0) return CODE_ONE
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            logger.infoPlain(StringDecoder.decode(byteArrayOf(), 22) + url)
            return CODE_ONE
        }
        logger.infoLine(app.codec.StringDecoder.decode(byteArrayOf(), 71) + url)

        var resultCode = CODE_ONE

        // A uri whose scheme matches either value skips the launch, so resultCode stays CODE_ONE
        // and the listener receives it.
        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 221), true)
            && !uri.scheme.equals(app.codec.StringDecoder.decode(byteArrayOf(), 141), true)) {
            // A passed context replaces the stored one, so later calls without a context use it
            // too.
            if (context != null) this.context = WeakReference(context).get()
            this.context?.let { referenceContext ->
                val intent = Intent(app.codec.StringDecoder.decode(byteArrayOf(), 57)).apply {
                    if (referenceContext !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addCategory(StringDecoder.decode(byteArrayOf(), 56))
                    addCategory(app.codec.StringDecoder.decode(byteArrayOf(), 103))
                    data = uri
                }
                try {
                    referenceContext.startActivity(intent)
                    resultCode = CODE_ZERO
                } catch (e: Exception) {
                    logger.wtfLine(app.codec.StringDecoder.decode(byteArrayOf(), 196) + url)
                    resultCode = CODE_TWO
                }
            }
        }

        // For example, a skipped scheme gives 1 and a failed start gives 2, and both reach the
        // listener, while a successful start gives 0 and does not.
        if (resultCode != CODE_ZERO) listener.accept(uri)
        return resultCode
    }

    companion object {
        const val CODE_ZERO = 0
        const val CODE_ONE = 1
        const val CODE_TWO = 2
    }
}
