/*
 * Helpers that write to a MutableStateFlow, launch coroutines in a freshly built scope, and start
 * collectors that stop themselves once a predicate matches.
 */
package app.databinding.extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> MutableStateFlow<T>.emitValue(value: T) {
    this.value = value
}

/**
 * Creates a new scope from context and launches in it. The returned Job is the only handle,
 * because the scope itself is not returned.
 */
fun launchCoroutine(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start, block)

// Collects until the predicate returns true, then cancels the scope.
fun <T> MutableStateFlow<T>.collectUntil(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
) {
    scope.launch {
        collect {
            // The predicate returns Any?, so only a result equal to true stops collection; null or
            // any other value keeps it running. Cancelling the scope also cancels every other
            // coroutine launched in it, including any in a scope the caller passed in.
            if (predicate(it) == true) {
                scope.cancel()
            }
        }
    }
}

fun <T> MutableStateFlow<T>.collectLatestUntil(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
) {
    scope.launch {
        collectLatest {
            if (predicate(it) == true) {
                scope.cancel()
            }
        }
    }
}
