/*
 * Reads a preference string and falls back to a decoded default whenever the scope is not ACTIVE.
 */
package app.guard.checks

import app.databinding.impl.state.EmptyState
import app.databinding.impl.state.applyIf
import app.databinding.impl.state.ValueHolder
import app.databinding6.SyncManager
import com.text.codec.util.StringDecoder

object PreferenceUtils {

    @JvmStatic
    fun readPreference(scope: PrefScope): String {
        var result = StringDecoder.decode(byteArrayOf(), 201)
        val state = if (scope == PrefScope.ACTIVE) {
            val config = SyncManager.getInstance().config
            // Only non-empty values replace the default
            config?.midAdPos.applyIf({ it.isNotEmpty() }) {
                result = this
            }
            ValueHolder(Unit)
        } else {
            EmptyState
        }
        return result
    }
}
