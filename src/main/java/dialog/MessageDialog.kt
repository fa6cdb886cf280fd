/*
 * Builds an alert-style dialog whose title, message and up to two buttons are filled in from a
 * fluent Builder. The Builder collects texts, color resource ids, listeners and flags. create()
 * builds the MessageDialog, stores it back on the Builder and applies the cancel settings. The
 * init block then fills the views that createContentView() inflated, and button clicks go to
 * companion helpers that dismiss through the Builder's stored dialog reference.
 */
package dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.mykj.mjqlzs.R

class MessageDialog(builder: Builder) : ScaledDialog(builder.context) {
    // lateinit: set by createContentView() while ScaledDialog's constructor runs, before this class's initializers
    private lateinit var cancelButton: Button
    private lateinit var contentView: View
    private lateinit var confirmButton: Button
    private lateinit var messageView: TextView
    private lateinit var titleView: TextView

    // The views are bound by createContentView().
    init {
        // Any view that is still unset when read here throws UninitializedPropertyAccessException.
        // Null or empty message text hides the message view instead of leaving a blank gap.
        if (!TextUtils.isEmpty(builder.messageText)) {
            this.messageView!!.text = builder.messageText
        } else {
            this.messageView!!.visibility = View.GONE
        }
        // -1 is the Builder's "not set" value for the three color fields. Any other value is
        // treated as a color resource id and resolved through Resources, not used as a packed ARGB
        // color.
        if (builder.titleColor != -1) {
            this.titleView!!.setTextColor(context.resources.getColor(builder.titleColor))
        }
        if (builder.messageColor != -1) {
            this.messageView!!.setTextColor(context.resources.getColor(builder.messageColor))
        }
        if (builder.confirmColor != -1) {
            this.confirmButton!!.setTextColor(context.resources.getColor(builder.confirmColor))
        }
        // If confirm was never configured, the button keeps whatever text the layout gives it and
        // gets no click listener here.
        if (builder.confirmEnabled) {
            this.confirmButton!!.text = builder.confirmText
            this.confirmButton!!.setOnClickListener { view ->
                handleConfirmClick(builder, view)
            }
        }
        if (builder.cancelEnabled) {
            this.cancelButton!!.text = builder.cancelText
            this.cancelButton!!.setOnClickListener { view: View ->
                handleCancelClick(builder, view)
            }
        } else {
            // With the cancel button gone, the confirm button stands alone, and its background is
            // swapped for a different drawable.
            this.cancelButton!!.visibility = View.GONE
            this.confirmButton!!.setBackgroundResource(R.drawable.jsv)
        }
        if (!TextUtils.isEmpty(builder.titleText)) {
            this.titleView!!.text = builder.titleText
        } else {
            this.titleView!!.visibility = View.GONE
        }
        // Only positive values are applied, and only to the title. The default of 0 leaves the
        // layout's own gravity in place.
        if (builder.gravity > 0) {
            this.titleView!!.gravity = builder.gravity
        }
    }

    /**
     * Inflates the layout with no parent, binds the four views by id and returns the root as the
     * dialog's content. The init block depends on these bindings being done first.
     */
    public override fun createContentView(): View? {
        this.contentView = getInflater().inflate(R.layout.vs, null)
        this.messageView = this.contentView!!.findViewById<View>(R.id.e7n) as TextView
        this.confirmButton = this.contentView!!.findViewById<View>(R.id.rkm) as Button
        this.cancelButton = this.contentView!!.findViewById<View>(R.id.noj) as Button
        this.titleView = this.contentView!!.findViewById<View>(R.id.ani) as TextView
        return this.contentView
    }

    /**
     * Each with* method sets fields and returns the same Builder for chaining. The *Res variants
     * resolve the string from the context at call time.
     */
    class Builder(val context: Context) {
        var messageText: CharSequence? = null
        var confirmText: CharSequence? = null
        var titleText: CharSequence? = null
        var cancelText: CharSequence? = null
        var confirmColor: Int = 0
        var gravity: Int = 0
        var cancelEnabled: Boolean = false
        var autoDismiss: Boolean = false
        var confirmEnabled: Boolean = false
        var titleColor: Int = 0
        var messageColor: Int = 0
        var cancelListener: ClickCallback? = null
        var confirmListener: ClickAction? = null
        var dialog: MessageDialog? = null
        private var canceledOnTouchOutside: Boolean = false
        private var cancelable: Boolean = false

        /**
         * Colors start at -1 (unset) rather than 0. Both cancel flags start true, so the dialog
         * can be cancelled by default.
         */
        init {
            this.titleColor = -1
            this.messageColor = -1
            this.confirmColor = -1
            this.canceledOnTouchOutside = true
            this.cancelable = true
        }

        private fun getString(id: Int): String {
            return this.context.resources.getString(id)
        }

        fun withTitleRes(id: Int): Builder {
            this.titleText = getString(id)
            return this
        }

        fun withTitleColor(color: Int): Builder {
            this.titleColor = color
            return this
        }

        /**
         * Setting cancel text, whether from a resource or directly, is what enables the cancel
         * button. The callback may be null, in which case a click goes straight to the dismiss
         * step.
         */
        fun withCancelRes(id: Int, clickCallback: ClickCallback?): Builder {
            this.cancelText = getString(id)
            this.cancelListener = clickCallback
            this.cancelEnabled = true
            return this
        }

        fun withCancelText(text: CharSequence?, clickCallback: ClickCallback?): Builder {
            this.cancelText = text
            this.cancelListener = clickCallback
            this.cancelEnabled = true
            return this
        }

        fun withConfirmRes(id: Int, clickAction: ClickAction?): Builder {
            this.confirmText = getString(id)
            this.confirmListener = clickAction
            this.confirmEnabled = true
            return this
        }

        fun withConfirm(text: CharSequence?, clickAction: ClickAction?): Builder {
            this.confirmText = text
            this.confirmListener = clickAction
            this.confirmEnabled = true
            return this
        }

        fun withMessageColor(color: Int): Builder {
            this.messageColor = color
            return this
        }

        fun withMessageRes(id: Int): Builder {
            this.messageText = getString(id)
            return this
        }

        fun withMessage(message: CharSequence?): Builder {
            this.messageText = message
            return this
        }

        fun withConfirmColor(color: Int): Builder {
            this.confirmColor = color
            return this
        }

        fun withAutoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun withTitleText(title: CharSequence?): Builder {
            this.titleText = title
            return this
        }

        fun withGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        /**
         * The new dialog is stored on the Builder because the click helpers dismiss through
         * builder.dialog. Each call replaces that reference, so clicks on an earlier dialog built
         * from the same Builder act on the latest one.
         */
        fun create(): ScaledDialog {
            val messageDialog = MessageDialog(this)
            this.dialog = messageDialog
            messageDialog.setCancelable(false)
            messageDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            messageDialog.setCancelable(cancelable)
            return messageDialog
        }
    }

    companion object {
        /**
         * Runs the confirm listener if one is set, then checks autoDismiss before dismissing.
         * builder.dialog is null unless create() built the dialog, and in that case this line
         * throws.
         */
        private fun handleConfirmClick(builder: Builder, view: View) {
            if (builder.confirmListener != null) {
                builder.confirmListener!!.onClick()
            }
            if (!builder.autoDismiss) {
                builder.dialog!!.dismiss()
            }
        }

        /**
         * Same steps as handleConfirmClick, but for the cancel button and cancelListener.
         */
        private fun handleCancelClick(builder: Builder, view: View) {
            if (builder.cancelListener != null) {
                builder.cancelListener!!.onClick()
            }
            if (!builder.autoDismiss) {
                builder.dialog!!.dismiss()
            }
        }
    }
}
