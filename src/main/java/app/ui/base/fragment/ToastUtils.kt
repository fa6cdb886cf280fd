/*
 * Shows short toasts from fragments and contexts, using the nearest AppCompatActivity that
 * findActivity finds and falling back to the application context. The fragment variants do nothing
 * when the fragment has no activity, and the context variants start the search at the receiver.
 */
package app.ui.base.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.codec.StringDecoder
import app.databinding.Logger

fun Fragment.showToastText(text: CharSequence) {
    // A fragment that is not attached has no activity, so no toast is shown.
    val activity = activity ?: return
    val targetContext = activity.findActivity(activity) ?: activity.applicationContext
    Toast.makeText(targetContext, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(@StringRes resId: Int) {
    val activity = activity ?: return
    val targetContext = activity.findActivity(activity) ?: activity.applicationContext
    Toast.makeText(targetContext, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToastText(text: CharSequence) {
    val targetContext = findActivity() ?: this.applicationContext
    Toast.makeText(targetContext, text, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(@StringRes resId: Int) {
    val targetContext = findActivity() ?: this.applicationContext
    Toast.makeText(targetContext, resId, Toast.LENGTH_SHORT).show()
}

// Walks the ContextWrapper chain, starting from source if given, until an AppCompatActivity is found
fun Context.findActivity(source: Context? = null): AppCompatActivity? {
    var context: Context? = source ?: this
    while (context !is AppCompatActivity) {
        // Application and Service end the walk early, which leaves context as a non-activity for
        // the cast below.
        if (context is Application || context is Service) {
            break
        }
        if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            // A context that is neither an activity nor a wrapper ends the search, and its class
            // name is logged.
            Logger.AppLog.printDebug("${StringDecoder.decode(byteArrayOf(), 251)}${context?.javaClass?.simpleName}")
            return null
        }

        if (context == null) {
            return null
        }
    }
    // The cast gives null when the loop was left through the Application or Service break.
    return context as? AppCompatActivity
}
