/*
 * Walks a context's wrapper chain to find its hosting Activity, and exposes it as a lifecycle
 * owner only when it is a FragmentActivity.
 */
package app.lifecycle.binding.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        val activity = findActivity(context)

        // A plain Activity is not returned as an owner.
        if (activity is FragmentActivity) {
            return activity
        }

        return null
    }

    fun findActivity(context: Context): Activity? {
        var currentContext: Context? = context

        while (true) {
            // Application and Service contexts end the search with null.
            if (currentContext is Application || currentContext is Service) {
                currentContext = null
            }

            if (currentContext !is Activity) {
                // Wrappers are unwrapped via baseContext; any other non-Activity context yields
                // null.
                if (currentContext is ContextWrapper) {
                    currentContext = currentContext.baseContext
                    continue
                }

                currentContext = null
            }

            return currentContext as? Activity
        }
    }
}
