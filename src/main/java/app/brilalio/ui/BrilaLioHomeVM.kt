/*
 * Holds the home screen's state: configState, which the fragment's battery monitor fills and
 * BrilaLioUiObserver reads; an in-memory animating flag; and a last-optimised time kept in
 * DelegatingStore.
 */
package app.brilalio.ui

import androidx.lifecycle.MutableLiveData
import app.net.config.ConnectionConfig
import app.storage.DelegatingStore
import dialog.BaseViewModel
import java.util.concurrent.TimeUnit

class BrilaLioHomeVM : BaseViewModel() {

    val store = DelegatingStore.instance

    val configState = MutableLiveData<ConnectionConfig>()

    private var animating = false

    /** Whether the optimisation's progress animation is running. */
    fun isAnimating(): Boolean = animating

    fun setAnimating(value: Boolean) {
        animating = value
    }

    /**
     * 检查最近两小时内是否已优化；isMarkNow 为 true 时记录当前时间为优化时间
     */
    fun isOptimizedRecently(isMarkNow: Boolean? = null): Boolean {
        val now = System.currentTimeMillis()
        if (isMarkNow == true) {
            store.setLong("bat_save_u8_opt_last_time", now)
            return true
        }
        // With nothing stored, the default 0 gives a huge difference, so this is false; exactly
        // two hours also counts as false.
        return (now - store.getLong("bat_save_u8_opt_last_time", 0L) < TimeUnit.HOURS.toMillis(2))
    }
}
