/*
 * Binds a mixed list of rows through data binding. Items of type 0 are drawn as ConfigItem rows
 * and items of type 1 as ConfigGroup rows, each with its own layout. The check box of a type 0 row
 * reports clicks through the child click listener that initData gets and sets.
 */
package app.ui.multiitem

import adapter.base.item.BaseItemAdapter
import androidx.databinding.DataBindingUtil
import app.feature.settings.model.ConfigGroup
import app.feature.settings.model.ConfigItem
import app.ui.helper.formatBytes
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mykj.mjqlzs.R
import app.lib.adapter.base.multi.entity.LevelProvider
import app.main.files.databinding.FileGroupRowBinding
import app.main.files.databinding.FileEntryRowBinding

/**
 * 多项目适配器
 */
class MultiItemAdapter : BaseItemAdapter<LevelProvider, BaseViewHolder> {
    constructor() : super()

    init {
        // Type 0 rows use this layout, and convert binds it as FileEntryRowBinding, so the two
        // must match.
        viewTypeMap.put(0, R.layout.nxt)
        viewTypeMap.put(1, R.layout.vbn)
        addChildClickViewIds(R.id.vt_, R.id.yue, R.id.f79)
    }

    /** The rows' child click listener, under the name the list page sets it. */
    var initData: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    /** Shows [list] in place of the current rows. */
    fun submitList(list: List<LevelProvider>) = setList(list)

    override fun convert(helper: BaseViewHolder, item: LevelProvider) {
        val data = item
        // Item types other than 0 and 1 are left unbound.
        when(data.getItemType()){
            0 ->{
                // This cast throws if a type 0 item is not a ConfigItem.
                data as ConfigItem
                var mBinding = DataBindingUtil.bind<FileEntryRowBinding>(helper.itemView)
                mBinding?.apply {
                    label.text = data.label
                    // A disabled item shows pld and an enabled one shows v7v.
                    checkBox.setButtonDrawable(if (!data.enabled) R.drawable.pld else R.drawable.v7v)
                    row.setSelected(data.visible)
                    sizeText.text = formatBytes(data.value)
                    // Each bind sets a new listener that holds this item.
                    checkBox.setOnClickListener (ItemClickListener(this@MultiItemAdapter, data))
                }
            }
            1 -> {
                var mBinding = DataBindingUtil.bind<FileGroupRowBinding>(helper.itemView)
                mBinding?.apply {
                    data as ConfigGroup
                    label.text = data.label
                    sizeText.text = formatBytes(data.value)
                    // Group rows use the same drawable rule, but they get no selection state and
                    // no click listener.
                    checkBox.setButtonDrawable(if (!data.enabled) R.drawable.pld else R.drawable.v7v)
                }
            }
        }
    }
}
