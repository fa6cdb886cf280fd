/*
 * A full-screen, transparent dialog fragment that asks AdController to fill its container for a
 * key and reports each state change to a caller's consumer. The factory puts DialogOptions in the
 * arguments and sets the callback. onViewCreated then either calls requestContent or dismisses at
 * once. requestContent passes two lambdas: handleLoadResult sets up the request body and header,
 * and handleStateChange forwards every tagged value and updates the view. onDismiss sends one
 * final PHYSICAL result to any callback still set.
 */
package app.dialog.prompt

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import app.ads.controller.AdController
import app.codec.StringDecoder
import app.common.AppConstants
import app.crash.AppLogger
import app.crash.WindowUtils
import app.databinding.DialogPromptBinding
import app.dialog.rx.BaseDialogFragment
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.foreground.ForegroundScreen
import app.host.ViewGroupHost
import app.overlay.TaggedValue
import app.state.once.ValueConsumer
import app.text.BuilderHelper
import com.alvotec.strings.core.TextDecoder
import com.mykj.mjqlzs.R

class PromptDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogPromptBinding
    /**
     * Read again from the arguments on every access, so options needs createWithOptions (or
     * create) to have set the arguments first.
     */
    private val options: DialogOptions
        get() = requireArguments().getSerializable(OPTIONS_KEY) as DialogOptions
    /**
     * Kept only as a plain field on this instance, not in the arguments, so it is null whenever
     * the fragment was not built by the factory.
     */
    private var resultCallback: ValueConsumer<TaggedValue<RequestConfig>>? = null

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getTheme(): Int = R.style.bvi
    override fun getBackgroundDrawable(): Drawable {
        val resId = android.R.color.transparent
        return ResourcesCompat.getDrawable(resources, resId, null)!!
    }
    fun getLayoutResId(): Int = 49

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogPromptBinding.inflate(inflater, container, false)
        // When created through create, dismissible equals forceShow, so the loading view shows
        // only for forced prompts until a LOST state hides it.
        if (options.dismissible) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a callback still set here gets the PHYSICAL result; the DENIED and ERROR branches
        // clear it first, so they produce no second result.
        resultCallback?.let { callback ->
            val reason = if (options.loaded) TextDecoder.decode(byteArrayOf(), 112) else StringDecoder.decode(byteArrayOf(), 248)
            callback.accept(
                TaggedValue(
                    RequestConfig(options.name),
                    ConsentResult.PHYSICAL,
                    reason
                )
            )
        }
        // Cleared so a later dismiss cannot deliver the result twice.
        resultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { WindowUtils.setLightImmersive(it) }
        val key = options.name
        val isFull = options.enabled
        val builder = StringBuilder()
        BuilderHelper.appendDecoded(byteArrayOf(), 235, builder, key)
        AppLogger.warn(
            StringDecoder.decode(byteArrayOf(), 134),
            builder.append(StringDecoder.decode(byteArrayOf(), 104)).append(isFull).toString()
        )
        // Example: an empty key logs and dismisses. A non-empty key with enabled true always
        // loads. A non-empty key with enabled false and no ad from hasAd shows the default ad and
        // dismisses with -2.
        var shouldLoad = false
        if (key.isNotEmpty()) {
            shouldLoad = true
            if (!isFull) {
                val mm = AdController.getInstance()
                if (!mm.hasAd(key)) {
                    AppLogger.warn(TextDecoder.decode(byteArrayOf(), 220), TextDecoder.decode(byteArrayOf(), 105))
                    mm.showDefaultAd(key)
                    shouldLoad = false
                }
            }
        } else {
            AppLogger.warn(StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 159))
        }

        if (shouldLoad) {
            requestContent(key)
        } else {
            // Reached when loading is skipped; the fragment closes right away.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun requestContent(name: String) {
        val controller = AdController.getInstance()
        val host = ViewGroupHost(binding.adContainer)
        controller.configureRequest(
            name,
            host,
            this,
            { handleLoadResult(it) },
            { handleStateChange(it) }
        )
    }

    private fun handleLoadResult(config: RequestConfig) {
        config.setBody(app.ui.adholder.AdViewHolder())
        val subtitle = options.subtitle
        val message = options.message
        // The header is added only when both texts are non-empty; one missing value skips it
        // entirely.
        if (!subtitle.isNullOrEmpty() && !message.isNullOrEmpty()) {
            config.addHeader(subtitle, message)
        }
    }

    private fun handleStateChange(tagged: TaggedValue<RequestConfig>) {
        AppLogger.warn(
            StringDecoder.decode(byteArrayOf(), 153),
            AppConstants.logPrefix() + TextDecoder.decode(byteArrayOf(), 197) + tagged
        )
        // With the host activity going away, the value is not forwarded and the dialog just
        // closes.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dismissAllowingStateLoss()
            return
        }
        // Every state is forwarded before the switch, including those the switch ignores.
        resultCallback?.accept(tagged)
        val activity = activity
        when (tagged.source) {
            ConsentResult.LOST -> {
                binding.loadingView.visibility = View.GONE
                // Makes onDismiss pick the first reason string instead of the second.
                options.loaded = true
                // The close button gets its listener only after a LOST state.
                bindClickListener()
            }
            ConsentResult.CONSENTED -> {
                (activity as? ForegroundScreen)?.setForeground(false)
            }
            ConsentResult.DENIED, ConsentResult.ERROR -> {
                resultCallback = null
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    private fun bindClickListener() {
        binding.closeButton.setOnClickListener { it: View ->
            AppLogger.warn(StringDecoder.decode(byteArrayOf(), 56), TextDecoder.decode(byteArrayOf(), 238))
            // Options from create always have visible false, so there the close button does
            // nothing.
            if (!options.visible) return@setOnClickListener
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serializable so it can sit in the arguments Bundle. The three vars in the body are left out
     * of the generated equals, hashCode and copy.
     */
    data class DialogOptions(
        val name: String,
        val enabled: Boolean,
        val visible: Boolean,
        val dismissible: Boolean
    ) : java.io.Serializable {
        var subtitle: String? = null
        var message: String? = null
        var loaded: Boolean = false
    }

    // Forwards only the result part of each tagged value to the delegate.
    class CallbackAdapter(
        private val delegate: ValueConsumer<ConsentResult>
    ) : ValueConsumer<TaggedValue<RequestConfig>> {
        override fun accept(value: TaggedValue<RequestConfig>) {
            delegate.accept(value.source)
        }
    }

    companion object Factory {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 150)
        private const val OPTIONS_KEY = "options"

        @JvmStatic
        fun create(key: String, forceShow: Boolean = true, callback: ValueConsumer<ConsentResult>): PromptDialogFragment {
            // forceShow sets both enabled and dismissible, and visible is always false.
            val opts = DialogOptions(key, forceShow, false, forceShow)
            return createWithOptions(opts, CallbackAdapter(callback))
        }

        @JvmStatic
        fun createWithOptions(options: DialogOptions, callback: ValueConsumer<TaggedValue<RequestConfig>>): PromptDialogFragment {
            return PromptDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(OPTIONS_KEY, options) }
                this.resultCallback = callback
            }
        }
    }
}
