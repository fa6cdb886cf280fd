/*
 * Click callback that recolors the fragment's buttons, passing true only when subtitleText was
 * clicked.
 */
package app.tool.click

import android.view.View
import app.ui.binding2.ListPanelBinding

class FragmentClickAction(val fragment: UninstallAppsFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.updateButtonColors(it.context, (fragment.binding as ListPanelBinding).subtitleText == it)
    }
}
