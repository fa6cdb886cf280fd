/*
 * On a child-view click, opens a ClickableTextFragment dialog in the owner's child fragment
 * manager and subscribes an UninstallClickAction to its result.
 */
package app.tool.click

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import androidx.fragment.app.FragmentManager
import app.installed.sortui.ClickableTextFragment
import app.ui.base3.BaseBindingDialogFragment
import app.ui.binding2.TextTripleBinding

/**
 * 处理子项点击事件
 */
class ToolClickHandler(val owner: UninstallAppsFragment) :
    OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Captures the clicked view and position now, so the later result can be applied to that
        // item.
        val action = UninstallClickAction(owner, view, position)
        val dialog: BaseBindingDialogFragment<TextTripleBinding> = ClickableTextFragment()
        val childFragmentManager: FragmentManager = owner.childFragmentManager
        // Shown with an empty tag; each value the dialog emits goes to the action.
        dialog.showForResult(childFragmentManager, "").subscribe(action)
    }
}
