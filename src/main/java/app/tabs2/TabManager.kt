/*
 * Singleton helpers shared by the tabs. filterEnabled drops items that are not selectable.
 * attachFragments creates a fragment ahead of time and stores it on each selectable item. A
 * LiveData passes the current tab position to observers. When attachFragments runs before the
 * adapter asks for pages, TabPagerAdapter reuses those stored fragments.
 */
package app.tabs2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.codec.StringDecoder
import app.databinding.Logger
import app.ui.tab.base.PageItem
import com.alvotec.text.util.TextDecoder

object TabManager {

    private val tag = StringDecoder.decode(byteArrayOf(), 72)

    private val positionLiveData = MutableLiveData<Int>()

    /**
     * Works on a copy, so the caller's list is left unchanged. An empty input gives an empty
     * result.
     */
    fun filterEnabled(list: List<PageItem>): List<PageItem> {


        val temp = list.toMutableList()
        val iterator = temp.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isSelectable.not()) {
                iterator.remove()
            }
        }

        return temp

    }

    fun attachFragments(list: List<PageItem>) {

        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 19))

        list.forEach {

            // A non-selectable item is logged and skipped, so its fragment field keeps its earlier
            // value.
            if (it.isSelectable.not()) {
                Logger.warnLine(
                    StringDecoder.decode(byteArrayOf(), 49),
                    StringDecoder.decode(byteArrayOf(), 126) + it.title + TextDecoder.decode(byteArrayOf(), 62)
                )
                return@forEach
            }

            // A failing createFragment is printed and stored as null. The loop goes on, and the
            // adapter tries to create that fragment again later.
            it.fragment = runCatching {
                it.createFragment()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()

        }
        Logger.warnLine(TextDecoder.decode(byteArrayOf(), 81), TextDecoder.decode(byteArrayOf(), 112))

    }

    fun getPositionLiveData(): LiveData<Int> = positionLiveData

    /**
     * Setting value must happen on the main thread. Observers receive only the latest position.
     */
    fun setPosition(position: Int) {
        positionLiveData.value = position
    }
}
