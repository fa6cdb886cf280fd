package app.cart.select

import android.view.View
import app.feature.settings.model.ConfigItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mykj.mjqlzs.R

/** A tap on a group row's child views changes the selection: the row toggles its files' visibility, the rest toggle the group. */
class SelectionChangedListener(private val fragment: ListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? ConfigItem ?: return
        if (view.id == R.id.f79) {
            item.visible = !item.visible
            fragment.viewModel.rebuildItems()
        } else {
            fragment.viewModel.updateGroup(item)
        }
    }
}
