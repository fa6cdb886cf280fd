package app.ui.helper

import android.view.View

/** setOnClick 把传入的 click lambda 包成一个 OnClickListener。 */
class ViewClickListener(private val action: (View) -> Unit, private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(view)
    }
}
