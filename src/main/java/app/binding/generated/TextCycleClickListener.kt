package app.binding.generated

import android.view.View
import app.base.AppGlobals
import app.codec.res.ResourceStringCodec

/** Shows the home page's next title (from the first again after the last) on each click. */
class TextCycleClickListener(private val owner: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (owner.positions.isEmpty()) return
        owner.selectedIndex = (owner.selectedIndex + 1) % owner.positions.size
        owner.binding.titleText.text = ResourceStringCodec.getString(
            byteArrayOf(), 119, AppGlobals.application.resources, owner.positions[owner.selectedIndex]
        )
    }
}
