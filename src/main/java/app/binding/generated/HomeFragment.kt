/*
 * Fills the home screen: the title comes from the string resource at selectedIndex in positions,
 * the app name gets a suffix, and a vertical list shows five fixed items. The adapter and items
 * are built lazily, on first use in initViews. Clicks on the app name and on cycleView go to
 * listener objects that get this fragment, so same-module code can reach the internal
 * selectedIndex and positions.
 */
package app.binding.generated

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ItemActions
import app.base.AppGlobals
import app.binding.mapper.BaseViewModel
import app.codec.StringCodec
import app.codec.res.ResourceStringCodec
import app.databinding.home.HomeBinding
import app.dialog.HomeViewModel
import app.dialog.adapter.DialogItemAdapter
import app.dialog.exit.ExitDialogFragment
import app.dialog.item.DialogItem
import app.info.AppDetails
import app.title.TitleSuffixProvider
import app.ui.base3.BaseBindingFragment
import com.mykj.mjqlzs.R
import com.strings.runtime.codec.StringDecoder

/**
 * 显示应用名称、标题和功能列表的Fragment
 */
class HomeFragment : BaseBindingFragment<HomeBinding, BaseViewModel>(R.layout.oly) {
    /**
     * Index into positions of the title in view; initViews sets it back to 0 on each call.
     */
    internal var selectedIndex = 0

    /**
     * Six string resource ids, so the title lookup needs selectedIndex to stay in 0..5.
     */
    internal val positions: ArrayList<Int> by lazy {
        arrayListOf(
            R.string.gc2, R.string.vdl,
            R.string.nkq, R.string.xt8,
            R.string.esn, R.string.w9m
        )
    }

    private val adapter by lazy {
        DialogItemAdapter(R.layout.mus)
    }

    /**
     * Five items in display order; the last leaves out the fourth argument, shows
     * AppDetails.SUMMARY as its text and ignores clicks.
     */
    private val items by lazy {
        arrayListOf(
            DialogItem(
                R.drawable.hm8,
                StringDecoder.decode(byteArrayOf(), 118),
                "",
                true,
                onClick = FirstItemAction
            ),
            DialogItem(
                R.drawable.ubf,
                ResourceStringCodec.getString(byteArrayOf(), 119, AppGlobals.application.resources, R.string.ytj),
                "",
                true,
                onClick = { ItemActions.handleSecondItem() }
            ),
            DialogItem(
                R.drawable.n_k,
                StringDecoder.decode(byteArrayOf(), 92),
                "",
                true,
                onClick = { ItemActions.handleThirdItem() }
            ),
            DialogItem(
                R.drawable.pqg,
                StringCodec.decode(byteArrayOf(), 1), "", true,
                onClick = {
                    val args = Bundle()
                    val dialog = ExitDialogFragment()
                    dialog.arguments = args
                    dialog.show(childFragmentManager, StringCodec.decode(byteArrayOf(), 32))
                }
            ),
            DialogItem(
                R.drawable.ykv,
                StringDecoder.decode(byteArrayOf(), 249), AppDetails.SUMMARY,
                onClick = {}
            )
        )
    }

    override fun initViews() {
        binding as HomeBinding
        // Guards positions[selectedIndex]; the list is fixed at six entries, so the title is
        // always set here.
        if(positions.isNotEmpty()) {
            selectedIndex = 0
            binding.titleText.text = ResourceStringCodec.getString(
                byteArrayOf(), 119, AppGlobals.application.resources, positions[selectedIndex]
            )
        }
        binding.appNameText.text = getString(R.string.app_name)+TitleSuffixProvider.getSuffix()
        binding.appNameText.setOnClickListener(OnFragmentClickListener(this))
        // A LinearLayoutManager with no orientation given lays the list out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(items)
        adapter.holder = DefaultHolder.INSTANCE
        binding.cycleView.setOnClickListener(TextCycleClickListener(this))
    }

    override fun createViewModel(): BaseViewModel {
        // The provider is scoped to this fragment, so the same HomeViewModel comes back after a
        // configuration change; it is returned as its BaseViewModel type.
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

}
