/*
 * Supplies ActivityProvider callers the same Activity passed at construction.
 */
package app.host.activity

import android.app.Activity

class ActivityHolder(
     @JvmField val activity: Activity,
) : ActivityProvider {
    override fun getActivity(): Activity {
        return activity
    }
}
