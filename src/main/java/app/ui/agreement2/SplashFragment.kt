/*
 * Shows a splash screen that waits for configuration state, then either loads an ad into its
 * container or gives up, and reports the outcome as an integer through the result holder. Starting
 * the view sets a 5000 ms timer and observes the config LiveData. The first state update cancels
 * the timer and then either requests the ad or emits -3 and removes the fragment. Ad events then
 * map to results -1, -2 or -3.
 */
package app.ui.agreement2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ads.controller.AdController
import app.ads.controller.ConfigManager
import app.core.ui.databinding.screens.CkvBinding
import app.cache.EventReporter
import app.dialog.rx.IntResultHolder
import app.network.log.AppLog
import app.overlay.TaggedValue
import app.scheduler.TimeoutScheduler
import app.filter.entry.EntryFilter
import app.state.once.Snapshot
import app.text.codec.TextDecoder
import app.ui.base.BaseBindingFragment
import app.ui.view.removeFromParent
import com.mykj.mjqlzs.R
import com.alvotec.strings.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable

class SplashFragment : BaseBindingFragment<CkvBinding>() {

    /**
     * Cancelled on every config state update, so a timeout can only fire if no state arrives
     * within the 5000 ms.
     */
    private var timeoutTimer: TimeoutScheduler.TimeoutTimer? = null

    private val navigator by lazy { IntResultHolder(this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CkvBinding {
        return DataBindingUtil.inflate(inflater, R.layout.ckv, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.sendMessage(TextDecoder.decode(byteArrayOf(), 112))
        timeoutTimer = TimeoutScheduler(getScope()).start(5000) {
            onTimeout()
        }
        observeAdState()
    }

    /**
     * Replaces whatever fills the activity content area with this fragment and returns the stream
     * that receives the emitted result codes.
     */
    fun showIn(manager: FragmentManager): Observable<Int> =
        navigator.replace(manager, android.R.id.content, StringDecoder.decode(byteArrayOf(), 44), this)

    private fun handleAdEvent(taggedEvent: TaggedValue<*>) {
        AppLog.printWarn("${TextDecoder.decode(byteArrayOf(), 82)}${taggedEvent.source}")
        // branches are keyed by the ordinal of the ad show state
        when (taggedEvent.source.ordinal) {
            3 -> {
                binding.adContainer.background = ColorDrawable(Color.WHITE)
                binding.loading.removeFromParent()
            }
            // Emits -1 but leaves the fragment on screen.
            4 -> {
                navigator.emit(-1)
            }
            6 -> {
                navigator.emit(-3)
                dismiss()
            }
            7 -> {
                AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 71))
                navigator.emit(-2)
                dismiss()
            }
            else -> {
            }
        }
    }

    private fun showAd() {
        val sceneCode = TextDecoder.decode(byteArrayOf(), 90)
        // Ad events arrive through handleAdEvent. The request is bound to the view lifecycle
        // rather than the fragment's.
        AdController.getInstance().requestAdIntoView(sceneCode, binding.adContainer, viewLifecycleOwner) { ev ->
            handleAdEvent(ev)
        }
    }

    private fun dismiss() {
        // parentFragmentManager throws when the fragment is not attached. The catch turns that
        // into null, so removal is skipped instead of crashing.
        try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }?.let { fm ->
            fm.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private fun observeAdState() {
        ConfigManager.getInstance().currentLiveData.observe(viewLifecycleOwner) { state ->
            onAdStateChanged(state)
        }
    }

    private fun onAdStateChanged(state: Snapshot<EntryFilter?>) {
        // Cancelling first stops a late timeout from emitting a second -3 after this decision.
        timeoutTimer?.cancel()
        if (state.message == null) {
            showAd()
        } else {
            navigator.emit(-3)
            dismiss()
        }
    }

    /**
     * Emits -3 but does not dismiss, so the fragment stays until the caller removes it.
     */
    private fun onTimeout() {
        AppLog.printWarn(TextDecoder.decode(byteArrayOf(), 148))
        navigator.emit(-3)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SplashFragment {
            val args = Bundle()
            val fragment = SplashFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
