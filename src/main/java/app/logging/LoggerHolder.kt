package app.logging

import java.util.concurrent.atomic.AtomicReference

// The app's logger entry: hands out tagged Logger2s and forwards their lines to the sink holder.
class LoggerHolder private constructor() {
    companion object {
        @JvmField
        val holder: AtomicReference<AdInteractionListener> = AtomicReference(AdInteractionListener.getInstance())

        @JvmStatic
        val instance: LoggerHolder by lazy { LoggerHolder() }
    }

    fun setTag(tag: String) {
        holder.get().setTagPrefix(tag)
    }

    fun getLogger(tag: String): Logger2 = holder.get().createTagState(tag)

    fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        holder.get().log(level, tag, msg, throwable)
    }
}
