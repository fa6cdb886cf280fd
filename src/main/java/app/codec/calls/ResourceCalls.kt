package app.codec.calls

import android.content.res.Resources

/** Outlined resource calls of the tab pages. */
object ResourceCalls {
    @JvmStatic
    fun stringOf(bytes: ByteArray, key: Int, resources: Resources, id: Int): String = resources.getString(id)
}
