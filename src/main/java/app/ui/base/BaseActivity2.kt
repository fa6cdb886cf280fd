/*
 * Provides a base activity whose onCreate runs onBeforeCreate, then asks shouldInitialize and
 * either calls abortLaunch or builds the screen through setupContent, storing that decision in
 * ready for isReady. Cleanup runs at most once: from onPause when the activity is finishing, or
 * otherwise from onDestroy, with cleanupDone blocking the second call. It also caches looked-up
 * views by id and holds a replaceable AtomicReference for results.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity2 : AppCompatActivity(), IBase {
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * 缓存视图
     */
    open fun findCachedView(id: Int): View? {
        // Only non-null lookups are cached, so a missing id is searched again on every call, and a
        // cached view stays until clearViewCache even if the layout changes.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getScreenName(): String = ""

    val activityScope: CoroutineScope get() = lifecycleScope

    /**
     * 结果持有器
     */
    private var resultHolder = AtomicReference<Any>()

    fun getResultHolder(): AtomicReference<Any> = resultHolder

    fun setResultHolder(holder: AtomicReference<Any>) {
        resultHolder = holder
    }

    private var cleanupDone = false

    private fun cleanupOnce() {
        if (!cleanupDone) {
            // The flag is set before onCleanup runs, so onDestroy after a finishing onPause skips
            // it.
            cleanupDone = true
            onCleanup()
        }
    }

    open fun onCleanup() {}


    open fun shouldInitialize(): Boolean {
        return true
    }

    open fun onBeforeCreate(savedInstanceState: Bundle?) {}

    abstract fun setupContent()

    /**
     * Starts true, so isReady reports true before onCreate has decided.
     */
    private var ready = true

    fun isReady() = ready

    open fun abortLaunch() {
        finish()
    }

    open fun finishSilently() {
        finish()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeCreate(savedInstanceState)
        // When this is false, setupContent is never called for this instance.
        ready = shouldInitialize()
        if (!ready) {
            abortLaunch()
            return
        }

        setupContent()
    }

    public override fun onDestroy() {
        super.onDestroy()
        cleanupOnce()
    }

    public override fun onPause() {
        super.onPause()
        // Cleaning up here when finishing runs onCleanup earlier than onDestroy would.
        if (isFinishing) {
            cleanupOnce()
        }
    }
}
