package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Receives each lifecycle event of the owner it is added to (through [EventListenerObserver]). */
interface EventListener {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
