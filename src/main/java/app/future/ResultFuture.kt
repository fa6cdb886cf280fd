package app.future

import com.google.common.util.concurrent.ListenableFuture

/** A future result that takes listeners, as WorkManager hands them back. */
typealias ResultFuture<V> = ListenableFuture<V>
