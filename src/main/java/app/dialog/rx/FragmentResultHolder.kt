/*
 * Turns a fragment or dialog into a source of results. add, replace and show each attach the
 * fragment and return an Observable that later receives the values passed to emit. Only one
 * ResultObservable is pending at a time, and starting a new one disposes the previous subscriber's
 * emitter. If a fragment with the same tag is already in the manager, nothing is attached, a
 * warning is logged, and the caller gets createDefaultResult as a single value. dispose completes
 * the current emitter, and the lifecycle-owner constructor calls it on ON_DESTROY.
 */
package app.dialog.rx

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.codec.StringDecoder
import app.codec.text.DecodedTextBuilder
import app.network.log.AppLog
import app.ui.base.BaseFragment2
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentResultHolder<R : Any> : Disposable, LifecycleObserver {

    /**
     * Latest observable handed out. Its emitter stays null until something subscribes, so emit and
     * dispose do nothing before that.
     */
    private var pending: ResultObservable? = null

    constructor()

    constructor(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }

    override fun dispose() {
        // Completion comes before disposal because complete does nothing once the emitter is
        // disposed.
        pending?.emitter?.let { emitter ->
            emitter.complete()
            emitter.dispose()
        }
        // Logs a warning on every call, even when nothing is pending.
        AppLog.printWarn(StringDecoder.decode(byteArrayOf(), 74))
    }

    override fun isDisposed(): Boolean {
        // Reports true when nothing is pending or nobody has subscribed yet.
        return pending?.emitter?.isDisposed ?: true
    }

    fun emit(result: R) {
        pending?.emitter?.emitValue(result)
    }

    fun add(manager: FragmentManager, tag: String?, fragment: BaseFragment2): Observable<R> {
        val observable = ResultObservable()
        // The previous subscriber is disposed without onComplete, so it simply stops receiving
        // values.
        pending?.emitter?.dispose()
        pending = observable
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            // A fragment with this tag is already attached: report the default result and finish.
            val builder = StringBuilder()
            DecodedTextBuilder.appendWithPrefix(byteArrayOf(), 160, builder, tag)
            val message = DecodedTextBuilder.finishWithSuffix(byteArrayOf(), 224, builder)
            AppLog.printWarn(message)
            // Emits one value and completes; the ResultObservable just stored in pending is not
            // returned on this path.
            return Observable.just(createDefaultResult())
        } else {
            val transaction = manager.beginTransaction()
            transaction.add(fragment, tag)
            transaction.commit()
        }
        return observable
    }

    fun replace(
        manager: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        fragment: BaseFragment2
    ): Observable<R> {
        val observable = ResultObservable()
        pending?.emitter?.dispose()
        pending = observable
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            // A fragment with this tag is already attached: report the default result and finish.
            val builder = StringBuilder()
            DecodedTextBuilder.appendWithPrefix(byteArrayOf(), 83, builder, tag)
            val message = DecodedTextBuilder.finishWithTrailingText(byteArrayOf(), 78, builder)
            AppLog.printWarn(message)
            return Observable.just(createDefaultResult())
        } else {
            val transaction = manager.beginTransaction()
            // Swaps out whatever occupies containerId for the new fragment.
            transaction.replace(containerId, fragment, tag)
            transaction.commit()
        }
        return observable
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()
        pending?.emitter?.dispose()
        pending = observable
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            // A fragment with this tag is already attached: report the default result and finish.
            val builder = StringBuilder()
            DecodedTextBuilder.appendWithLeadingText(byteArrayOf(), 123, builder, tag)
            val message = DecodedTextBuilder.finishWithTrailingText(byteArrayOf(), 20, builder)
            AppLog.printWarn(message)
            return Observable.just(createDefaultResult())
        } else {
            // The dialog fragment commits its own transaction inside show.
            fragment.show(manager, tag)
        }
        return observable
    }

    inner class ResultObservable : Observable<R>() {
        var emitter: ResultEmitter? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            emitter = ResultEmitter(observer)
            // Each subscription overwrites emitter, so only the latest subscriber receives later
            // values.
            observer.onSubscribe(emitter!!)
        }

        inner class ResultEmitter(val observer: Observer<in R>) : MainThreadDisposable() {
            private val completed = AtomicBoolean()

            fun emitValue(result: R) {
                // Values can be emitted any number of times until disposal; nothing here completes
                // the stream.
                if (!isDisposed) observer.onNext(result)
            }

            fun complete() {
                // compareAndSet ensures the observer gets onComplete at most once.
                if (!isDisposed && completed.compareAndSet(false, true)) observer.onComplete()
            }

            /**
             * No cleanup is needed; disposal only sets the isDisposed flag checked above.
             */
            public override fun onDispose() = Unit
        }
    }

    /**
     * Returned to callers when the requested tag is already taken.
     */
    abstract fun createDefaultResult(): R
}
