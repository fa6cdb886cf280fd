package app.drawable.gradient.core

import android.app.Application

/** The application that the drawable builders read resources from; set on first use. */
object ContextHolder {
    var application: Application? = null
}
