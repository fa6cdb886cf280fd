package app.ui.agreement

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding3.databinding.AnimatedDialogBinding
import app.cache.EventReporter
import app.cache.TimestampStore
import app.dialog.rx.BaseDialogFragment
import app.prefs2.SettingsStore
import app.request.options.BridgeDelegate
import app.ui.base.ScreenUtil
import app.util3.AppUtils
import app.util3.text.codec.TextDecoder
import com.app.strings.decoder.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen-width agreement dialog; agreeing plays an animation before recording acceptance,
 * while disagreeing reports an event and closes at once with a negative result.
 */
class AnimatedDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to the host activity, so the same AgreementViewModel instance is shared with that
     * activity; lazy creation defers it until first use in onActivityCreated.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; onActivityCreated and the animation coroutine read it, so they
     * rely on the view having been created first.
     */
    private lateinit var binding: AnimatedDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): AnimatedDialogFragment {
            val args = Bundle()
            val fragment = AnimatedDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun startAnimation() {
        // The animation starts on the main thread, then the 500 ms delay gives it time to play
        // before the dialog records acceptance and closes.
        dialogScope().launch(Dispatchers.Main) { // 使用 Dispatchers.Main
            // 首先播放动画
            binding.animationView.playAnimation()
            // 延迟半秒
            delay(500)
            // 结束逻辑
            dismissWithEvent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = AnimatedDialogBinding.inflate(inflater, container, false)

        binding.btnAgree.setOnClickListener {
            startAnimation()
        }

        // Refusal skips the animation and stores no acceptance time; it only reports an event and
        // returns BUTTON_NEGATIVE.
        binding.btnDisagree.setOnClickListener {
            EventReporter.addEvent(
                TextDecoder.decode(
                    byteArrayOf(),
                    197
                ), mapOf(
                    StringDecoder.decode(
                        byteArrayOf(), 143
                    ) to TextDecoder.decode(byteArrayOf(), 201)
                )
            )

            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            // Allowing state loss lets the dialog close even after the host has saved its instance
            // state.
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogHeight(): Int {
        // Height is scaled from screen width, not height: a 1080 px wide screen gives 0.86 × 1080
        // = 928.8, rounded to 929.
        return (0.86F * ScreenUtil.screenWidth).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        // The view model is bound before loading so data-binding observes whatever loadAll
        // produces.
        viewModel.loadAll()
        // LinkMovementMethod makes links in both text views respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // 在这里执行需要的事件报告逻辑
        AppUtils.reportDecodedMap(
            byteArrayOf(),
            27,
            StringDecoder.decode(byteArrayOf(), 185),
            TextDecoder.decode(byteArrayOf(), 75)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dismissWithEvent() {
        EventReporter.addEvent(
            StringDecoder.decode(
                byteArrayOf(),
                21
            ), mapOf(
                TextDecoder.decode(
                    byteArrayOf(), 177
                ) to StringDecoder.decode(byteArrayOf(), 7)
            )
        )
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One timestamp is taken so both stores record the same acceptance time.
        val currentTime = System.currentTimeMillis()
        SettingsStore.getLazyInstance().setAgreementAcceptedTime(currentTime)
        // 保存时间戳
        TimestampStore.saveTimestamp(currentTime)
        // The bridge is initialized only after acceptance has been stored, and before the dialog
        // closes.
        BridgeDelegate.initialize()
        dismissAllowingStateLoss()
    }
}
