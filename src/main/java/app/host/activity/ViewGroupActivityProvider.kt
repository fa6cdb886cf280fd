/*
 * Finds the Activity hosting a ViewGroup from its context, returning null when none is reachable.
 */
package app.host.activity

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewGroupActivityProvider(
     val container: ViewGroup,
) : ActivityProvider {
     override fun getActivity(): Activity? {
         val context = container.context
         // Looks through one ContextWrapper level for the hosting Activity.
         fun findActivity() = when{
             context is Activity -> context
             // A wrapper around another wrapper yields null, since only baseContext is checked.
             context is ContextWrapper -> context.baseContext as? Activity
             else -> null
         }  
        
         return findActivity()
    }
}
