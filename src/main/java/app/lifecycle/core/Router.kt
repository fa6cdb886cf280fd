package app.lifecycle.core

import android.content.Context
import android.os.Bundle
import app.lifecycle.session.InvokeResult
import app.lifecycle.session.ResultCallback
import app.router.core.launcher.RouteNavigator

/** Resolves a route path through the app's route navigator and hands the result to a callback. */
object Router {
    fun build(path: String): Request = Request(path)

    class Request(private val path: String) {
        /** Arguments handed on to the target page. */
        val extras = Bundle()

        fun navigate(context: Context, callback: ResultCallback) {
            val instance = RouteNavigator.getInstance().build(path).with(extras).navigation(context)
            callback.onAttach(InvokeResult(path, instance))
        }
    }
}
