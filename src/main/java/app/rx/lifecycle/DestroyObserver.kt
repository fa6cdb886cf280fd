/*
 * Lifecycle observer that disposes its target once the owner reaches ON_DESTROY; every other
 * lifecycle event is ignored.
 */
package app.rx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DestroyObserver(
    val target: LifecycleDisposable<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_DESTROY){
            target.dispose()
        }
    }

}
