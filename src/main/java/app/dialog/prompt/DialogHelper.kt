/*
 * Shows the prompt dialog and passes ad lookups on to the AdController singleton. Each public show
 * method builds a PromptDialogFragment.DialogOptions from a tag and flags. It then calls
 * showDialog, which wraps a ConsentResult consumer in a CallbackAdapter, or showDialogInternal,
 * which hands a TaggedValue consumer to the fragment as is. Both show the fragment under a decoded
 * prefix followed by options.name. showDialogIfNeeded shows no dialog and reports ALLOWED at once
 * when DeviceIntegrityChecker reports a valid session.
 */
package app.dialog.prompt

import androidx.fragment.app.FragmentManager
import app.codec.text.strings.decode.StringDecoder
import app.ads.controller.AdController
import app.overlay.TaggedValue
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.state.once.ValueConsumer
import app.security.devicecheck.DeviceIntegrityChecker
import com.guard.text.codec.TextDecoder

object DialogHelper {

    @JvmField
    val DIALOG_TAG = StringDecoder.decode(byteArrayOf(), 197)

    /**
     * Starts false on each process start; within this object only setAgreed changes it, and
     * nothing here saves it.
     */
    private var agreed = false

    fun isAgreed(): Boolean {
        return agreed
    }

    fun setAgreed(value: Boolean) {
        agreed = value
    }

    /**
     * Only asks the AdController singleton whether it holds an ad for tag; no state in this object
     * is read.
     */
    fun hasRecord(tag: String): Boolean = AdController.getInstance().hasAd(tag)


    fun bindCallback(
        tag: String,
        callback: ValueConsumer<TaggedValue<RequestConfig>>? = null,
    ) {
        // With a consumer, displayAd sends the result through it; with null, showDefaultAd is used
        // and the caller gets no result.
        if (callback != null) {
            AdController.getInstance().displayAd(tag, callback)
        } else {
            (AdController.getInstance().showDefaultAd(tag))
        }
    }

    fun showDialogWithCallback(
        tag: String,
        manager: FragmentManager,
        showIcon: Boolean = true,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ) {
        // The same showIcon value fills the second and fourth option slots, so hiding the icon
        // also turns off that last flag; the third slot is always false here.
        showDialogInternal(
            PromptDialogFragment.DialogOptions(
                tag,
                showIcon,
                false,
                showIcon
            ),
            manager,
            callback
        )
    }

    fun showDialogFor(
        tag: String,
        manager: FragmentManager,
        showIcon: Boolean = true,
        callback: ValueConsumer<ConsentResult>
    ) {
        // Same options as showDialogWithCallback, but for a ConsentResult consumer, so it goes
        // through showDialog and its adapter.
        showDialog(
            PromptDialogFragment.DialogOptions(
                tag,
                showIcon,
                false,
                showIcon
            ),
            manager,
            callback
        )
    }


    fun showDialog(
        options: PromptDialogFragment.DialogOptions,
        manager: FragmentManager,
        callback: ValueConsumer<ConsentResult>
    ) {
        // Wraps the ConsentResult consumer before it reaches the fragment, unlike
        // showDialogInternal, which passes its consumer directly.
        val callbackAdapter = PromptDialogFragment.CallbackAdapter(callback)
        val create = PromptDialogFragment.createWithOptions(options, callbackAdapter)
        // The tag ends in options.name, so dialogs with different names get different tags in the
        // manager.
        create.show(manager, TextDecoder.decode(byteArrayOf(), 254) + options.name)
    }

    fun showDialogOrSkip(
        tag: String,
        manager: FragmentManager,
        showIcon: Boolean = true,
        dismissible: Boolean = true,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ) {
        // Unlike the other wrappers, the fourth slot takes dismissible on its own, not showIcon.
        showDialogInternal(
            PromptDialogFragment.DialogOptions(
                tag,
                showIcon,
                false,
                dismissible
            ),
            manager,
            callback
        )
    }

    fun showDialogInternal(
        options: PromptDialogFragment.DialogOptions,
        manager: FragmentManager,
        callback: ValueConsumer<TaggedValue<RequestConfig>>
    ) {
        val create = PromptDialogFragment.createWithOptions(options, callback)
        create.show(manager, TextDecoder.decode(byteArrayOf(), 44) + options.name)
    }

    fun showDialogIfNeeded(
        tag: String,
        manager: FragmentManager,
        showIcon: Boolean = true,
        callback: ValueConsumer<ConsentResult>
    ) {
        // Example: isSessionValid() returns true, needsDialog is false, and the callback receives
        // ALLOWED synchronously with no dialog shown.
        val needsDialog =
            !DeviceIntegrityChecker.isSessionValid()
        if (!needsDialog) {
            callback.accept(ConsentResult.ALLOWED)
        } else {
            showDialogFor(tag, manager, showIcon, callback)
        }
    }
}
