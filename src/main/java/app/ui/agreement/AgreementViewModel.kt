/*
 * Builds three pieces of clickable, styled text for an agreement screen and publishes each through
 * its own LiveData. loadAll runs loadAgreement, loadPrivacy and loadKsn in turn. The agreement
 * text gets one colored link over the app name. The two resource texts go through buildLinkText,
 * which marks two decoded phrases as underlined links that report an event through EventReporter
 * and then open a PolicyPages screen. Because each loader sets LiveData.value, the loaders must be
 * called on the main thread.
 */
package app.ui.agreement

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.cache.AppValues
import app.cache.EventReporter
import app.codec.StringDecoder
import app.crash.PolicyPages
import app.lifecycle.base.BaseViewModel
import app.network.cache.ThemeUtils
import app.ui.base.ApplicationHolder
import com.mykj.mjqlzs.R
import com.shield.text.codec.TextDecoder

class AgreementViewModel : BaseViewModel() {
    val agreementText = MutableLiveData<CharSequence>()
    val privacyText = MutableLiveData<CharSequence>()
    val ksnText = MutableLiveData<CharSequence>()

    fun loadAgreement() {
        val loader = AppValues
        // The app name is appended after the decoded prefix, so the search below always finds it;
        // if the prefix also contains the name, the earlier copy gets the span instead.
        val fullText = StringDecoder.decode(ByteArray(0), 177) + loader.appNameValue
        val sb = SpannableStringBuilder(fullText)
        val linkText = loader.appNameValue.toString()
        // EmptyAction gives the name link styling without any click behaviour.
        addColoredLink(sb, linkText, EmptyAction)
        agreementText.value = sb
    }

    fun loadPrivacy() {
        val fullText = ApplicationHolder.getResourceText(R.string.tzk)
        privacyText.value = buildLinkText(fullText)
    }

    fun loadAll() {
        loadAgreement()
        loadPrivacy()
        loadKsn()
    }

    fun release() {}

    private fun addColoredLink(
        sb: SpannableStringBuilder,
        containsString: String,
        action: () -> Unit
    ) {
        // Only the first match is linked; for example, in "ab ab" with "ab" the span covers
        // indices 0 to 2. If there is no match, the text stays unstyled.
        val start = sb.indexOf(containsString)
        if (start == -1) return
        val end = start + containsString.length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the link.
        sb.setSpan(ColoredLinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addUnderlineLink(
        sb: SpannableStringBuilder,
        containsString: String,
        action: () -> Unit
    ) {
        val start = sb.indexOf(containsString)
        if (start == -1) return
        val end = start + containsString.length
        sb.setSpan(UnderlineLinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun loadKsn() {
        val fullText = ApplicationHolder.getResourceText(R.string.ksn)
        ksnText.value = buildLinkText(fullText)
    }

    /**
     * Each call wraps the input in a new builder. If one phrase is absent, only that link is
     * skipped.
     */
    fun buildLinkText(full: CharSequence): SpannableStringBuilder {
        val sb = SpannableStringBuilder(full)
        addUnderlineLink(sb, TextDecoder.decode(
            ByteArray(0),
            87
        ), OpenPrivacyAction)
        addUnderlineLink(sb, StringDecoder.decode(
            ByteArray(0),
            223
        ), OpenAgreementAction)
        return sb
    }

    object OpenPrivacyAction : () -> Unit {
        override fun invoke() {
            EventReporter.sendMessage(StringDecoder.decode(
                ByteArray(0),
                245
            ))
            PolicyPages.openPrivacyPolicy()
        }
    }

    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    object OpenAgreementAction : () -> Unit {
        override fun invoke() {
            EventReporter.sendMessage(StringDecoder.decode(
                ByteArray(0),
                115
            ))
            PolicyPages.openUserAgreement()
        }
    }

    class ColoredLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()
        override fun updateDrawState(ds: TextPaint) {
            // super sets the default link colour and underline, and the assignments after it
            // override them.
            super.updateDrawState(ds)
            ds.color = Color.parseColor(TextDecoder.decode(
                ByteArray(0),
                141
            ))
            ds.isUnderlineText = true
        }
    }

    class UnderlineLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clearing the highlight colour stops the TextView from tinting the tapped link before
            // the action runs.
            if (widget is TextView) widget.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is looked up again on every draw rather than fixed when the span is
            // created.
            ds.color = ThemeUtils.getThemeColor(ApplicationHolder.getApplication())
            ds.isUnderlineText = true
        }
    }
}
