/*
 * Click handler that moves the host fragment's view model to stage 1.
 */
package app.cart.select

import android.view.View

class ClickListener(private val fragment: ListFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.publishStage(1)
    }
}
