package app.util3

import android.content.Context
import app.base.AppGlobals

/** The application context, as set at the app's start in [AppGlobals]. */
object AppContext {
    @JvmStatic
    fun getContext(): Context = AppGlobals.application
}
