/*
 * Base dialog that sizes its window as a fraction of the default display. The subclass supplies
 * the content view during construction. show() opens the dialog at three quarters of the display
 * width and keeps its own height.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.text.codec.core.impl.TextDecoder
import com.mykj.mjqlzs.R
import com.strings.decoder.core.StringDecoder

abstract class ScaledDialog(context: Context) : Dialog(context, R.style.q5x) {

    private val windowManager: WindowManager = (context.getSystemService(StringDecoder.decode(byteArrayOf(), 172))
        ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 174))) as WindowManager

    private val display: Display = windowManager.defaultDisplay

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // This runs before subclass properties are initialized, so createContentView must not rely
        // on them, but the inflater is already set. A null view throws.
        setContentView(createContentView()!!)
    }

    abstract fun createContentView(): View?

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

    fun getInflater(): LayoutInflater = inflater

    /** A height fraction of 0 keeps the window's own height. */
    fun showScaled(heightFraction: Float, widthFraction: Float) {
        // Calls super.show() because show() below calls this method, which avoids recursion.
        super.show()
        val params = window!!.attributes
        // For example, a 1080-pixel-wide display with a fraction of 0.75 gives 810.
        params.width = (display.width * widthFraction).toInt()
        if (heightFraction != 0f) {
            params.height = (display.height * heightFraction).toInt()
        }
        window!!.attributes = params
    }

    override fun show() {
        showScaled(DEFAULT_HEIGHT_FRACTION, DEFAULT_WIDTH_FRACTION)
    }

    companion object {
        private const val DEFAULT_WIDTH_FRACTION = 0.75f
        private const val DEFAULT_HEIGHT_FRACTION = 0f
    }
}
