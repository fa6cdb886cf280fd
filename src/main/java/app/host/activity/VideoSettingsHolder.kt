/*
 * Singleton holding a lazily resolved VideoSource and the strings taken from it on first access.
 * Members initialize in textual order, so settingsLazy must stay above every use of settings.
 */
package app.host.activity

import app.inject.core.resolve.ServiceResolver
import app.strings.text.codec.impl.TextDecoder
import com.textguard.runtime.codec.StringDecoder

object VideoSettingsHolder {
    val tag: String = StringDecoder.decode(byteArrayOf(), 113)

    init {
        // The decoded value is not kept.
        TextDecoder.decode(byteArrayOf(), 197)
    }

    val label: String = StringDecoder.decode(byteArrayOf(), 56)

    init {
        TextDecoder.decode(byteArrayOf(), 203)
    }

    /**
     * Resolved once, on the first read of settings; a null result leaves every derived string
     * empty.
     */
    val settingsLazy: Lazy<VideoSource?> = lazy {
        val builder = ServiceResolver.resolve(VideoSource::class.java)
        val qualifier = ""
        // Only a non-empty qualifier is applied to the lookup.
        if (qualifier.isNotEmpty()) {
            builder.options.qualifier = qualifier
        }
        builder.create() as VideoSource?
    }

    init {
        settings?.videoId
    }

    val videoTitle: String = settings?.videoUrl.orEmpty()

    init {
        settings?.videoType
    }

    val videoUrl: String = settings?.videoName.orEmpty()

    /**
     * Reads through settingsLazy on each call, so all callers share one resolved instance.
     */
    val settings: VideoSource? get() = settingsLazy.value
}
