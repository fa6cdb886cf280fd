/*
 * Disposable whose state lives in an inner Observable: subscribing creates an ObserverDisposable
 * and records it, and dispose completes that observer at most once before disposing it. Before any
 * subscription, the object reports itself disposed and dispose does nothing. Subclasses supply
 * produce.
 */
package app.rx.lifecycle

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleDisposable<R : Any> : Disposable, LifecycleObserver {
    var subscription: LifecycleObservable? = null

    override fun dispose() {
        val disposable = this.subscription?.disposable
        if (disposable != null) {
            // Completes the observer only once before releasing it
            if (!disposable.isDisposed && disposable.completed.compareAndSet(false, true)) {
                disposable.observer.onComplete()
            }
            disposable.dispose()
        }
    }

    override fun isDisposed(): Boolean {
        return this.subscription?.disposable?.isDisposed ?: true
    }

    inner class LifecycleObservable : Observable<R>() {
        var disposable: ObserverDisposable? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            val d = ObserverDisposable(observer)
            // Only the latest subscription is kept; an earlier observer can no longer be reached
            // from dispose.
            disposable = d
            observer.onSubscribe(d)
        }

        inner class ObserverDisposable(
            val observer: Observer<in R>,
        ) : MainThreadDisposable() {
            val completed: AtomicBoolean = AtomicBoolean()
            /**
             * Nothing extra is released here; MainThreadDisposable tracks the disposed state
             * itself.
             */
            public override fun onDispose() {
            }

        }
    }

    abstract fun produce(): R
}
