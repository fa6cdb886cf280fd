/*
 * A dialog that can't be cancelled asks the user to accept an agreement. Agreeing needs the check
 * box ticked, then records the time, tells the bridge and closes with result -1; disagreeing
 * closes with -2. Both choices send an event, and opening the content sends another report. The
 * binding is made in createBinding before onActivityCreated hands it the shared view model.
 */
package app.ui.agreement

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding3.databinding.AgreementDialogBinding
import app.cache.EventReporter
import app.cache.TimestampStore
import app.dialog.rx.BaseDialogFragment
import app.prefs2.SettingsStore
import app.request.options.BridgeDelegate
import app.ui.base.ApplicationHolder
import app.ui.base.ScreenUtil
import app.util3.AppUtils
import com.mykj.mjqlzs.R
import com.encrypt.strings.decoder.StringDecoder
import kotlin.math.roundToInt

class FollowUpAgreementDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get the same model instance.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }
    private lateinit var binding: AgreementDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): FollowUpAgreementDialog {
            val bundle = Bundle()
            val dialog = FollowUpAgreementDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The timestamp is read once and given to both stores, so both hold the same value.
     */
    private fun agree() {
        EventReporter.sendEvent(app.codec.StringDecoder.decode(byteArrayOf(), 6), mapOf(StringDecoder.decode(byteArrayOf(), 225) to app.codec.StringDecoder.decode(byteArrayOf(), 226)))
        setResultCode(-1) //同意
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.getInstance().setAgreementAcceptedTime(currentTimeMillis)
        TimestampStore.saveTimestamp(currentTimeMillis)
        BridgeDelegate.onAgreementAccepted()
        dismissAllowingStateLoss()
    }

    private fun onAgreeClicked() {
        // Unticked, only a toast is shown and the dialog stays open; nothing is recorded.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), ApplicationHolder.getText(R.string.oso), Toast.LENGTH_SHORT).show()
        } else {
            agree()
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = AgreementDialogBinding.inflate(inflater, group, false)
        binding.agreeButton.setOnClickListener{ onAgreeClicked() }
        binding.disagreeButton.setOnClickListener {
            EventReporter.sendEvent(app.codec.StringDecoder.decode(byteArrayOf(), 231), mapOf(app.codec.StringDecoder.decode(byteArrayOf(), 173) to StringDecoder.decode(byteArrayOf(), 117)))
            setResultCode(-2) //不同意
            dismissAllowingStateLoss()
        }
        return binding
    }

    /**
     * Height follows the screen width, not its height: a 1080-pixel-wide screen gives 1080 × 0.86
     * = 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int {
        return (ScreenUtil.screenWidth * 0.86f).roundToInt()
    }

    /**
     * Needs binding from createBinding to have been set, or the lateinit access throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.loadAll()
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.linksText.movementMethod = LinkMovementMethod.getInstance()
        val codecValue = app.codec.StringDecoder.decode(byteArrayOf(), 146)
        val otherValue = StringDecoder.decode(byteArrayOf(), 98)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 126,  otherValue, codecValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches won't close it, so the user leaves through the buttons.
        setCancelable(false)
    }
}
