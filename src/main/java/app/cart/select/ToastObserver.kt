/*
 * Shows each emitted status string as a short toast, using the application context.
 */
package app.cart.select

import android.widget.Toast
import androidx.lifecycle.Observer
import app.base.FragmentFactory

object ToastObserver : Observer<String> {
    override fun onChanged(message: String) {
        Toast.makeText(FragmentFactory.getApplication(), message, Toast.LENGTH_SHORT).show()
    }
}
