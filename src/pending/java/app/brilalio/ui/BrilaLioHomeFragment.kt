package app.brilalio.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.battery.monitor.BatteryMonitor
import app.host.activity.VideoSettingsHolder
import app.host.activity.ViewGroupActivityProvider
import app.ui.base3.BaseBindingFragment
import app.ui.helper.ViewHelper
import app.ui.viewmodel.BaseViewModel
import com.mykj.mjqlzs.R

class BrilaLioHomeFragment : BaseBindingFragment(R.layout.hhj) {

    val adapter = TripleItemAdapter()

    override fun initViews() {
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(mBinding.recyclerView.context,2)
            adapter = this@BrilaLioHomeFragment.adapter
        }
        if ((viewModel as BrilaLioHomeVM).isOptimizedRecently()) {
            showOptimized()
        } else {
            showNotOptimized()
        }
        ViewHelper.setOnClick(mBinding.layoutOpt) {

        }
        with(viewModel as BrilaLioHomeVM) {
            lifecycle.addObserver(BatteryMonitor(mBinding.root.context) {
                configState.postValue(it)
            })
            configState.observe(this@BrilaLioHomeFragment,BrilaLioUiObserver(this@BrilaLioHomeFragment))
        }
        VideoSettingsHolder.instance.addVideoItemsV2(
            lifecycle,
             VideoSettingsHolder.videoTitle,
             VideoSettingsHolder.label,
            ViewGroupActivityProvider(mBinding.adRoot)
        ) { }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BrilaLioHomeVM::class.java)
    }

    fun showOptimized() {
        mBinding.progressIndicator.progress = 100
        mBinding.tvOptProgress.gone()
        mBinding.tvOptTip.gone()
        mBinding.ivCheck.visible()
        mBinding.layoutProgress.visible()
        mBinding.detailText.text = ""
        (viewModel as BrilaLioHomeVM).let {
            it.configState.postValue(it.configState.value)
        }
    }

    fun updateProgress(value: Int) {
        mBinding.progressIndicator.progress = value
        mBinding.tvOptProgress.text= "$value%"
        mBinding.ivCheck.gone()
        mBinding.tvOptTip.gone()
        mBinding.tvOptProgress.visible()
        mBinding.layoutProgress.visible()
        mBinding.detailText.text = ""
    }

    override fun onResume() {
        super.onResume()
        if ((viewModel as BrilaLioHomeVM).isOptimizedRecently()) {
            showOptimized()
        } else {
            showNotOptimized()
        }
    }
    fun showNotOptimized() {
        mBinding.layoutProgress.gone()
        mBinding.progressIndicator . progress = 100
        mBinding.tvOptTip.visible()
        mBinding.tvOptProgress.gone()
        mBinding.ivCheck.gone()
        mBinding.detailText.text = ""
    }
}
