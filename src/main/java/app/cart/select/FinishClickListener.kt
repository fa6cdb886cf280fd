/*
 * Tap handler for the list fragment; a detached fragment has no activity, so nothing closes.
 */
package app.cart.select

import android.view.View

/** Closes the page's activity. */
class FinishClickListener(private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }
}
