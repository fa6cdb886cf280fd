package app.databinding.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Skips the first value it receives and forwards every later one.
class OnceObserver<T>(
    private val observer: Observer<T>
) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false))
            observer.onChanged(value)
    }

}
