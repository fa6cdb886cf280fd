/*
 * Forwards each public call one-to-one to a replaceable LifecycleBinder held by a single lazily
 * created instance. Until delegate is reassigned, every call lands in LoggingTaskHandler, which
 * only logs and reports callbacks at once.
 */
package app.tasks.log

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer
import app.ads.controller.slot.AdSlot
import app.events2.LifecycleBinder
import app.events2.LifecycleListener

class TaskFacade {

    companion object {
        /**
         * Both accessors read the same lazy value, so Kotlin and Java callers share one instance,
         * and SYNCHRONIZED ensures concurrent first access builds it only once.
         */
        @get:JvmName("currentInstance")
        val instance: TaskFacade
            get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): TaskFacade = lazyInstance.value

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskFacade() }
    }

    /**
     * Swapping this redirects every later call made through the shared instance, while a call
     * already in progress keeps the binder it read.
     */
    var delegate: LifecycleBinder = LoggingTaskHandler()

    fun register(owner: LifecycleOwner, tag: String, listener: LifecycleListener) {
        delegate.bindObserver(owner, tag, listener)
    }

    fun enqueue(
        owner: LifecycleOwner,
        tag: String,
        request: AdSlot,
        container: AdContainer? = null,
        listener: LifecycleListener
    ) {
        delegate.bindWithFactory(owner, tag, request, container, listener)
    }

    fun cancel(owner: LifecycleOwner, tag: String, request: AdSlot, listener: LifecycleListener) {
        delegate.bindWithPolicy(owner, tag, request, listener)
    }

    fun isEnabled(tag: String): Boolean {
        return delegate.isBound(tag)
    }

    fun dispatch(owner: LifecycleOwner, tag: String, listener: LifecycleListener) {
        delegate.unbindObserver(owner, tag, listener)
    }

    fun log(context: Context, vararg tags: String) {
        delegate.stopAll(context, *tags)
    }
}
