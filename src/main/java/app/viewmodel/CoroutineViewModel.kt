/*
 * Starts coroutines in viewModelScope that catch any Throwable from the block and print it, so a
 * failure ends only that coroutine.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel : ViewModel() {

    // 启动协程，异常时打印并回调error
    fun <T> launchCatching(block: suspend () -> T, error: (Throwable) -> Unit): Job =
        viewModelScope.launch {
            try {
                block.invoke()
            } catch (e: Throwable) {
                e.printStackTrace()
                // error runs in the same coroutine after printing; anything it throws is not
                // caught here.
                error.invoke(e)
            }
        }

    // 启动协程，异常时仅打印
    fun <T> launch(block: suspend () -> T): Job =
        viewModelScope.launch {
            try {
                block.invoke()
            } catch (e: Throwable) {
                // Failures are only logged, so the caller gets no signal beyond the returned Job.
                e.printStackTrace()
            }
        }

}
