/*
 * On click, closes the exit dialog, then finishes each activity in ActivityTracker, skipping null
 * entries.
 */
package app.dialog.exit

import android.view.View
import app.binding.list.ActivityTracker

internal class FinishAllClickListener(private val dialog: ExitDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
        ActivityTracker.startedActivities.forEach { it?.finish() }
    }
}
