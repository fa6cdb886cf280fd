package androidx.lifecycle

import java.io.Closeable

private const val TRIGGER_KEY = "app.lifecycle.base.trigger"

/** Keeps [closeable] with this view model, which closes it when the model is cleared. */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) {
    setTagIfAbsent(TRIGGER_KEY, closeable)
}
