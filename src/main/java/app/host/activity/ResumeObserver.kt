/*
 * Lifecycle observer that, on every resume, runs the default handler, checks that lifecycleHost is
 * non-null, then invokes the given action.
 */
package app.host.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Objects

class ResumeObserver(
     val lifecycleHost: ObserverHolder,
     val onResumeAction: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Objects.requireNonNull(lifecycleHost)
        onResumeAction()
    }
}
