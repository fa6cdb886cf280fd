/*
 * Dialog fragment built from R.layout.pgp through AdViewHolder bindings, where each of its two
 * bound views calls selectIndex with its own index.
 */
package app.feature.settings.ui

import app.feature.settings.binding.AdViewHolder
import app.ui.base3.BaseBindingDialogFragment
import app.ui.helper.setOnClick
import com.mykj.mjqlzs.R

class SettingsFragment : BaseBindingDialogFragment<AdViewHolder>(R.layout.pgp) {

    companion object {
        /**
         * The second view selects DEFAULT_INDEX + 1, so changing this value shifts both
         * selections.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only hands off to the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initClickListeners() {
        // 两个按钮分别选中第 0 项和第 1 项
        setOnClick(binding().firstView) {
            selectIndex(DEFAULT_INDEX)
        }
        setOnClick(binding().secondView) {
            selectIndex(DEFAULT_INDEX + 1)
        }
    }

}
