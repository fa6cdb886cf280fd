package app.runtime.context.core

import android.content.Context
import app.base.AppGlobals

/** The application context, as set at the app's start in [AppGlobals]. */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = AppGlobals.application
}
