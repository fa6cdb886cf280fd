package app.cart.select

import android.view.View

/** Starts the background file scan. */
class LaunchIoClickListener(private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.loadFiles()
    }
}
