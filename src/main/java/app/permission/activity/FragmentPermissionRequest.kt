/*
 * Requests permissions for a Fragment through PermissionGate inside runWithLifecycle and suspends
 * until the second consumer is called. The first consumer ignores its input, and isSatisfied then
 * returns success(true).
 */
package app.permission.activity

import androidx.fragment.app.Fragment
import app.appopen.PermissionGate
import app.state.once.ValueConsumer
import com.stringcodec.core.decode.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FragmentPermissionRequest(fragment: Fragment) :
    ActivityPermissionBase<Fragment>(fragment) {
    override suspend fun isSatisfied(): Result<Boolean> {
        val fragment = target
        runWithLifecycle(fragment) {
            // The value this suspension resumes with is discarded; only the fact that it resumed
            // matters before returning.
            suspendCancellableCoroutine {
                PermissionGate.requestPermissions(
                    fragment,
                    NoOpPermissionCallback,
                    PermissionResultCallback(it),
                )
            }
        }
        return Result.success(true)
    }

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 173)

    private class PermissionResultCallback(
        private val continuation: CancellableContinuation<Boolean>,
    ) :
        ValueConsumer<Boolean> {
        override fun accept(granted: Boolean) {
            // Resumes with true whatever granted holds, and only the first call may resume the
            // continuation.
            continuation.resume(true)
        }
    }

    /**
     * Ignores its input; it is passed as the first consumer to PermissionGate.
     */
    private object NoOpPermissionCallback : ValueConsumer<Boolean> {
        override fun accept(granted: Boolean) {
        }
    }
}
