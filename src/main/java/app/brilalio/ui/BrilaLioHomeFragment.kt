/*
 * Drives a home screen with a two-column grid of icon/text items and a progress area that is shown
 * as either "optimised" or "not optimised", chosen by the view model's two-hour timestamp check.
 * initViews and onResume both run that check, so coming back after the window ends switches the
 * screen back. A lifecycle-bound BatteryMonitor posts ConnectionConfig values into the view
 * model's configState, and BrilaLioUiObserver renders each one into texts, the Lottie view and the
 * adapter. ProgressAnimatorListener feeds updateProgress while progress animates. Every cast of
 * viewModel to BrilaLioHomeVM relies on createViewModel returning that type.
 */
package app.brilalio.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.battery.monitor.BatteryMonitor
import app.host.activity.VideoSettingsHolder
import app.host.activity.ViewGroupActivityProvider
import app.ui.base3.BaseBindingFragment
import app.databinding.layout.LottieRecyclerBinding
import app.ui.helper.setOnClick
import dialog.BaseViewModel
import com.mykj.mjqlzs.R

class BrilaLioHomeFragment : BaseBindingFragment<LottieRecyclerBinding, BaseViewModel>(R.layout.hhj) {

    /**
     * BrilaLioUiObserver replaces this list on each config, so it must stay reachable from outside
     * the fragment.
     */
    val adapter = TripleItemAdapter()

    override fun initViews() {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(binding.recyclerView.context,2)
            // The qualified this is needed because a bare adapter inside run would refer to the
            // RecyclerView's own property.
            adapter = this@BrilaLioHomeFragment.adapter
        }
        if ((viewModel as BrilaLioHomeVM).isOptimizedRecently()) {
            showOptimized()
        } else {
            showNotOptimized()
        }
        setOnClick(binding.infoLayout, ViewClickHandler(this))
        with(viewModel as BrilaLioHomeVM) {
            // postValue lets the monitor's callback deliver a config from any thread; the observer
            // sees it on the main thread.
            lifecycle.addObserver(BatteryMonitor(binding.root.context) {
                configState.postValue(it)
            })
            configState.observe(this@BrilaLioHomeFragment,BrilaLioUiObserver(this@BrilaLioHomeFragment))
        }
        VideoSettingsHolder.settings?.addVideoItemsV2(
            lifecycle,
             VideoSettingsHolder.videoTitle,
             VideoSettingsHolder.label,
            ViewGroupActivityProvider(binding.frameContainer)
        ) { }
    }

    override fun createViewModel(): BaseViewModel {
        // Returning the concrete BrilaLioHomeVM is what makes the casts elsewhere in the fragment
        // hold.
        return ViewModelProvider(this).get(BrilaLioHomeVM::class.java)
    }

    fun showOptimized() {
        binding.progressIndicator.progress = 100
        binding.subtitleText.gone()
        binding.actionText.gone()
        binding.icon.visible()
        binding.loadingContainer.visible()
        binding.detailText.text = ""
        (viewModel as BrilaLioHomeVM).let {
            // Re-posting the current value makes the observer run again so the time estimate uses
            // the recently-optimised rate; a null value is ignored there.
            it.configState.postValue(it.configState.value)
        }
    }

    /**
     * value is shown as "value%", so it is expected to fall in 0–100, matching the indicator's
     * full mark of 100.
     */
    fun updateProgress(value: Int) {
        binding.progressIndicator.progress = value
        binding.subtitleText.text= "$value%"
        binding.icon.gone()
        binding.actionText.gone()
        binding.subtitleText.visible()
        binding.loadingContainer.visible()
        binding.detailText.text = ""
    }

    /** The optimisation's progress has run to its end: marks it done now and shows it so. */
    fun finishProgress() {
        (viewModel as BrilaLioHomeVM).run {
            setAnimating(false)
            // The timestamp is written before showOptimized, so the observer run that its re-post
            // triggers already reads the state as recently optimised.
            isOptimizedRecently(true)
        }
        showOptimized()
    }

    override fun onResume() {
        super.onResume()
        if ((viewModel as BrilaLioHomeVM).isOptimizedRecently()) {
            showOptimized()
        } else {
            showNotOptimized()
        }
    }
    /**
     * Unlike showOptimized, this hides the loading container and shows the action text, with the
     * indicator still at 100.
     */
    fun showNotOptimized() {
        binding.loadingContainer.gone()
        binding.progressIndicator . progress = 100
        binding.actionText.visible()
        binding.subtitleText.gone()
        binding.icon.gone()
        binding.detailText.text = ""
    }
}
