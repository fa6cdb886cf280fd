/*
 * Routes clicks on child views of adapter rows to the FileCategoryViewModel behind the presenter,
 * choosing the action by view id. One id passes a ConfigItem to updateGroup. Another flips a
 * ConfigGroup's enabled flag in whichever of the photo, video and audio lists holds it and
 * recomputes that list's parent group. A third flips a ConfigItem's visible flag. The last two
 * finish with rebuildItems.
 */
package app.cart.select

import android.view.View
import app.feature.settings.model.ConfigGroup
import app.feature.settings.model.ConfigItem
import app.files.viewmodel.FileCategoryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mykj.mjqlzs.R

class CartItemClickListener(val presenter: ListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.vt_ -> {
                // Both casts throw ClassCastException unless the presenter's viewModel and the
                // clicked row have the types expected for this view id.
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val item = adapter.data[position] as ConfigItem
                viewModel.updateGroup(item)
            }

            R.id.yue -> {
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val group = adapter.data[position] as ConfigGroup

                viewModel.apply {
                    val photoIndex = photoFiles.indexOf(group)
                    if (photoFiles.contains(group)) {
                        photoFiles[photoIndex].enabled = !group.enabled
                        // The parent counts as enabled only when every child is enabled, and its
                        // value sums the enabled children: children worth 3, 5 and 2 with the 5
                        // switched off give value 5 and enabled false.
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

                    // Runs once, after all three lists are updated, so the rebuilt items reflect
                    // the new totals.
                    rebuildItems()
                }
            }

            R.id.f79 -> {
                val viewModel = presenter.viewModel as FileCategoryViewModel
                val item = adapter.data[position] as ConfigItem

                // Toggle visible flag
                item.visible = !item.visible

                // The flag is changed in place on the row object, so rebuildItems picks up the new
                // visibility.
                viewModel.rebuildItems()
            }


        }
    }

}
