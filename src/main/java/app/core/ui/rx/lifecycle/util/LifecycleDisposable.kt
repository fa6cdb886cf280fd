package app.core.ui.rx.lifecycle.util

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.codec.text.encoded.decoder.StringDecoder
import app.lifecycle.observer.EventListener
import app.lifecycle.observer.EventListenerObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable constructor() : Disposable {
    private val disposed = AtomicBoolean()
    private val observableDisposed = ObservableBoolean(false)

    constructor(owner: LifecycleOwner) : this() {
        observeOwner(owner)
    }

    private fun observeOwner(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        observeLifecycle(lifecycle)
    }

    private fun observeLifecycle(lifecycle: Lifecycle) {
        val stateObserver = LifecycleStateObserver()
        lifecycle.addObserver(EventListenerObserver(stateObserver))
    }

    fun <T : Any> untilDisposed(): TakeUntilTransformer<T> =
        TakeUntilTransformer<T>(BooleanObservable(observableDisposed))

    /**
     * Returns true if this resource has been disposed.
     *
     * @return true if this resource has been disposed
     */
    override fun isDisposed(): Boolean = disposed.get()

    /**
     * Reset this disposable from a disposed state so that it can receive new events.
     */
    fun reset() {
        if (disposed.compareAndSet(true, false)) {
            observableDisposed.set(false)
        }
    }

    /**
     * Dispose the resource, the operation should be idempotent.
     */
    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            observableDisposed.set(true)
        }
    }


    class TakeUntilTransformer<T : Any>(private val notifier: Observable<*>) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
        /**
         * Mirrors the upstream Observable until the notifier emits, then completes.
         *
         * @param upstream
         * the upstream Observable instance
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.takeUntil(notifier)

        /**
         * Mirrors the upstream Flowable until the notifier emits, then completes.
         * The notifier keeps only its latest item under backpressure.
         *
         * @param upstream
         * the upstream Flowable instance
         */
        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.takeUntil(notifier.toFlowable(BackpressureStrategy.LATEST))

        /**
         * Mirrors the upstream Single until the notifier emits its first item.
         *
         * @param upstream
         * the upstream Single instance
         */
        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.takeUntil(notifier.firstOrError())

        /**
         * Mirrors the upstream Maybe until the notifier emits its first item.
         *
         * @param upstream
         * the upstream Maybe instance
         */
        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream.takeUntil(notifier.firstElement())

        /**
         * Mirrors the upstream Completable, failing with a [CancellationException]
         * if the notifier emits first.
         *
         * @param upstream
         * the upstream Completable instance
         */
        override fun apply(upstream: Completable): CompletableSource =
            Completable.ambArray(upstream, notifier.flatMapCompletable {
                Completable.error(CancellationException())
            })

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || TakeUntilTransformer::class.java != other::class.java) return false
            val that = other as TakeUntilTransformer<*>
            return notifier == that.notifier
        }

        override fun hashCode(): Int {
            return notifier.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 2) + notifier + "}"
        }
    }

    class BooleanObservable(private val source: ObservableBoolean) : Observable<Boolean>() {

        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val s: BooleanSubscription = BooleanSubscription(observer)
            observer.onSubscribe(s)
            s.run();
        }

        inner class BooleanSubscription(val downstream: Observer<in Boolean>) : MainThreadDisposable(),
            Runnable {
                private val callback: OnPropertyChangedCallback = object : OnPropertyChangedCallback() {

                    override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                        val ob: ObservableBoolean? =
                            if (sender is ObservableBoolean) sender else null
                        ob ?: return

                        if (ob.get()) {
                            source.removeOnPropertyChangedCallback(this)
                            if (!isDisposed) {
                                downstream.onNext(true)
                                downstream.onComplete()
                            }
                        }
                    }
                }

            /**
             * Stops listening to the source once this subscription is disposed.
             */
            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            /**
             * Starts listening to the source and emits at once if it is already set.
             */
            override fun run() {
                source.addOnPropertyChangedCallback(callback)
                when {
                    source.get() -> callback.onPropertyChanged(source, 0)
                }
            }
        }
    }

    inner class LifecycleStateObserver : EventListener {
        /**
         * Called when state transition event happens.
         *
         * @param source The source of the event.
         * @param event  The event.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> if (isDisposed) {
                    reset()
                }
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) {
                    dispose()
                }
                else -> {
                }
            }
        }
    }
}
