/*
 * Answers yes/no checks against the ConfigReader and AppInitializer singletons, comparing config
 * values with text built by decoder calls; isUnavailable joins the debug check with the
 * cached-config check.
 */
package app.ui.appopen.support

import app.common.codec.strings.text.StringDecoder
import app.cache.AppInitializer
import app.config4.ConfigBundle
import app.config4.ConfigReader
import com.shared.strings.codec.TextDecoder

object AdViewHolder {
    // True while in debug mode or while no usable config is cached.
    fun isUnavailable(): Boolean {
        return isDebugMode() || isProcessorInactive()
    }

    fun isConfigMatch(): Boolean {
        // The comparison uses ==, so the stored value must equal the decoded text exactly.
        return ConfigReader.instance.getString(StringDecoder.decode(byteArrayOf(), 41)) == TextDecoder.decode(
            byteArrayOf(), 212
        )
    }

    fun isDebugMode(): Boolean {
        return AppInitializer.instance.checkDebugFlag()
    }

    fun isValueEmptyOrMatch(): Boolean {
        val sequence =
            ConfigReader.instance.getString(TextDecoder.decode(byteArrayOf(), 190))
        // An empty value passes, just like the decoded one.
        return sequence.isEmpty() || sequence == StringDecoder.decode(byteArrayOf(), 252)
    }

    fun isProcessorInactive(): Boolean {
        val processor: ConfigBundle? = ConfigReader.instance.getCachedConfig()
        // A missing cached bundle and a bundle with no config are both treated as inactive.
        return processor == null || !processor.hasAnyConfig()
    }
}
