/*
 * Closes the given exit dialog on a click, even after its state was saved.
 */
package app.dialog.exit

import android.view.View

internal class DismissClickListener(private val dialog: ExitDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
