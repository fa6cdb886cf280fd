package app.intent.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

/** Runs [block] once the owner is at least started, as the start steps' runWithLifecycle does. */
suspend fun <T> LifecycleOwner.runOnLifecycle(block: suspend CoroutineScope.() -> T): T =
    lifecycle.whenStarted(block)
