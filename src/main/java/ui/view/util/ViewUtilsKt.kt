/*
 * Helpers for inspecting Android views: they give a view's resource entry name with a fallback,
 * walk its parent chain, read its click listener by reflection, and flag views with a Boolean tag.
 * observeEvent gates a completion callback on TaskFacade. isViewMarked and markView share the tag
 * key R.id.fgb.
 */
package ui.view.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.strings.codec.StringCodec
import app.tasks.log.TaskFacade
import com.mykj.mjqlzs.R
import com.strings.codec.core.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun getViewIdName(view: View): String {
    val resources = view.context.resources
    // getResourceEntryName throws for an id with no entry, such as View.NO_ID, so the catch
    // returns a fallback name.
    return try {
        resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), 32)
    }
}

fun observeEvent(owner: LifecycleOwner, taskName: String, onComplete: () -> Unit) {
    // An enabled task defers onComplete until the dispatcher reports onDestroy or onClear; each
    // posts it through MainScope to the main thread.
    if (TaskFacade.getInstance().isEnabled(taskName)) {
        TaskFacade.getInstance().dispatch(owner, taskName, object : EventDispatcher() {
            override fun onDestroy(data: RequestConfig) {
                MainScope().launch { onComplete() }
            }

            override fun onClear(error: RequestConfig) {
                MainScope().launch { onComplete() }
            }
        })
    } else {
        // Otherwise the task is registered and onComplete runs before this function returns.
        TaskFacade.getInstance().register(owner, taskName, EventDispatcher())
        onComplete()
    }
}

// Reads the click listener through two private fields reached by reflection.
fun getClickListener(view: View): View.OnClickListener? {
    return try {
        val outerField = View::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), 170))
        outerField.isAccessible = true
        val holder = outerField[view]
        val innerField = holder.javaClass.getDeclaredField(StringCodec.decode(byteArrayOf(), 1))
        innerField.isAccessible = true
        innerField[holder] as? View.OnClickListener
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getAncestorGroups(view: View): List<ViewGroup> {
    val groups = mutableListOf<ViewGroup>()
    // The list runs nearest parent first and stops at the first parent that is not a ViewGroup.
    var currentParent = view.parent as? ViewGroup
    while (currentParent != null) {
        groups.add(currentParent)
        currentParent = currentParent.parent as? ViewGroup
    }
    return groups
}

/**
 * A missing or non-Boolean tag reads as false.
 */
fun View.isViewMarked(): Boolean = getTag(R.id.fgb) as? Boolean ?: false

fun View.markView() = setTag(R.id.fgb, true)
