package app.lifecycle.base

import app.core.ui.rx.lifecycle.util.LifecycleDisposable
import java.io.Closeable

// Closeable adapter that disposes the wrapped disposable when closed.
class DisposingCloseable(private val disposable: LifecycleDisposable):Closeable {

    override fun close(){
        disposable.dispose()
    }
}
