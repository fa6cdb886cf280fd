package app.ui.base

import app.network.log.AppLog
import io.reactivex.rxjava3.functions.Consumer

/** Logs the errors that RxJava could not deliver, instead of letting them end the process. */
class RxErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.printThrowable(error, "RxJava")
    }
}
