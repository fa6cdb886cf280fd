/*
 * Click handler that makes the host fragment select index 0.
 */
package app.installed.sortui

import android.view.View

class SortModeZeroListener(private val host: ClickableTextFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        host.selectIndex(0)
    }
}
