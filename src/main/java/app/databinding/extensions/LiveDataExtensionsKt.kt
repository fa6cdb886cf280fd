/*
 * Extensions that dispose an RxJava Disposable only while it is still active, and attach LiveData
 * observers that detach once a predicate returns true.
 */
package app.databinding.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) {
        dispose()
    }
}


fun <T> LiveData<T>.observeUntil(
    owner: LifecycleOwner,
    predicate: (T) -> Boolean
) {
    observe(owner) {
        if (predicate(it)) {
            // removeObservers(owner) drops every observer this owner has on the LiveData, not just
            // this one.
            removeObservers(owner)
        }
    }
}

fun <T> LiveData<T>.observeForeverUntil(
    predicate: (T) -> Boolean
) {
    observeForever(object : Observer<T> {

        override fun onChanged(value: T) {
            if (predicate(value)) {
                removeObserver(this)
            }
        }

    })
}
