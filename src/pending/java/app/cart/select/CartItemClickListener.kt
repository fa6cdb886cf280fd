package app.cart.select

import android.view.View
import app.adapter.base.item.core.BaseItemAdapter
import app.adapter.base.item.core.listener.ChildClickListener
import app.feature.settings.model.ConfigGroup
import app.feature.settings.model.ConfigItem
import app.files.viewmodel.FileCategoryViewModel
import com.mykj.mjqlzs.R

class CartItemClickListener(val presenter: ActionTarget) : ChildClickListener {
    override fun onItemChildClick(adapter: BaseItemAdapter, view: View, position: Int) {
        when (view.id) {
            R.id.vt_ -> {
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val item = adapter.items[position] as ConfigItem
                viewModel.onGroupClick(item)
            }

            R.id.yue -> {
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val group = adapter.items[position] as ConfigGroup

                viewModel.apply {
                    val photoIndex = photoFiles.indexOf(group)
                    if (photoFiles.contains(group)) {
                        photoFiles[photoIndex].enabled = !group.enabled
                        photoGroup.enabled = photoFiles.all { it.enabled }
                        photoGroup.value = photoFiles
                            .filter { it.enabled }
                            .sumOf { it.value }
                    }

                    // Toggle for Videos
                    val videoIndex = videoFiles.indexOf(group)
                    if (videoFiles.any { it.label == group.label && it.value == group.value }) {
                        videoFiles[videoIndex].enabled = !group.enabled
                        videoGroup.enabled = videoFiles.all { it.enabled }
                        videoGroup.value = videoFiles
                            .filter { it.enabled }
                            .sumOf { it.value }
                    }

                    // Toggle for Audios
                    val audioIndex = audioFiles.indexOf(group)
                    if (audioFiles.any { it.label == group.label && it.value == group.value }) {
                        audioFiles[audioIndex].enabled = !group.enabled
                        audioGroup.enabled = audioFiles.all { it.enabled }
                        audioGroup.value = audioFiles
                            .filter { it.enabled }
                            .sumOf { it.value }
                    }

                    rebuildItems()
                }
            }

            R.id.f79 -> {
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val item = adapter.items[position] as ConfigItem

                // Toggle visible flag
                item.visible = !item.visible

                viewModel.rebuildItems()
            }


        }
    }

}
