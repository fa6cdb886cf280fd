package app.tool.click

import adapter.base.item.BaseItemAdapter2
import adapter.base.item.listener.ChildClickListener
import android.view.View
import androidx.fragment.app.FragmentManager
import app.installed.sortui.ClickableTextFragment
import app.ui.base3.BaseBindingDialog
import app.ui.binding2.TextTripleBinding

/**
 * 处理子项点击事件
 */
class ToolClickHandler(val owner: UninstallAppsFragment) :
    ChildClickListener {

    override fun onItemChildClick(adapter: BaseItemAdapter2, view: View, position: Int) {
        val action = UninstallClickAction(owner, view, position)
        val dialog: BaseBindingDialog<TextTripleBinding> = ClickableTextFragment()
        val childFragmentManager: FragmentManager = owner.childFragmentManager
        dialog.showForResult(childFragmentManager, "").subscribe(action)
    }
}
