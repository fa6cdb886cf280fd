/*
 * Gathers stateless helpers for the ad request code. They fill a RequestConfig's tag and priority
 * from a loader or network request and copy the config's headers back onto it as params. They also
 * build readable descriptions of loaders, reports and type codes, check names against the filter
 * config, and dispatch actions to a loader. The filter checks read ConfigManager's current config
 * on every call, so they follow whichever config is live and return false when none is loaded.
 */
package app.sync.tasks

import android.view.View
import android.view.ViewGroup
import app.ads.config.AdLoader
import app.ads.config.AdRequest
import app.ads.controller.ConfigManager
import app.ads.log.LogChannel
import app.filter.entry.EntryFilter
import app.filter.entry.RequestConfig
import app.logging.log
import app.trace.report.AdAction
import app.ui.widget.AspectFrameLayout
import com.support.strings.StringDecoder
import lib.builder.core.TextBuilders
import lib.cipher.core.TextCipher
import java.util.Locale

object RequestHelper {

    @JvmField
    val TAG: String = TextCipher.decode(byteArrayOf(), 49)

    /**
     * The config takes the loader's lowercased name as its tag, or an empty string when the name
     * is null, so a name of "Banner" gives the tag "banner". Priority is copied the same way, then
     * every config header is pushed onto the loader as a param. A null loader leaves the config
     * untouched.
     */
    fun applyConfig(loader: AdLoader?, config: RequestConfig) {
        if (loader == null) return
        config.setTag(loader.getName()?.lowercase(Locale.getDefault()) ?: "")
        config.setPriority(loader.getPriority())

        // 添加请求头
        config.getHeaders()?.let { headers ->
            for (entry in headers.entries) {
                loader.putParam(entry.key, entry.value)
            }
        }
    }

    /** Does for a network's ad request what [applyConfig] does for a loader. */
    fun fillDetails(request: AdRequest?, config: RequestConfig) {
        if (request == null) return
        config.setTag(request.key?.lowercase(Locale.getDefault()) ?: "")
        config.setPriority(request.priority)
        // When the config has no headers map, no params are added and only tag and priority
        // change.
        config.getHeaders()?.let { headers ->
            for (entry in headers.entries) {
                request.putParam(entry.key, entry.value)
            }
        }
    }

    /**
     * Joins id, type, slot, lowercased name, status and priority in that order, each after its own
     * decoded label. A null loader yields a single decoded text instead.
     */
    fun describe(loader: AdLoader?): String {
        if (loader == null) return StringDecoder.decode(byteArrayOf(), 238)
        return "${StringDecoder.decode(byteArrayOf(), 140)}${loader.getId()}${StringDecoder.decode(byteArrayOf(), 255)}" +
                "${loader.getType()}${StringDecoder.decode(byteArrayOf(), 12)}" +
                "${loader.getSlot()}${StringDecoder.decode(byteArrayOf(), 224)}" +
                "${loader.getName().lowercase(Locale.getDefault())}${StringDecoder.decode(byteArrayOf(), 230)}${loader.getStatus()}${StringDecoder.decode(byteArrayOf(), 247)}" +
                "${loader.getPriority()}"
    }

    fun removeAspectFrames(group: ViewGroup) {
        // Children are gathered first and removed in a second pass, because removing inside the
        // index loop would shift later children down and skip the one after each removal. Only
        // AspectFrameLayout children are removed; any other child stays.
        val toRemove = mutableListOf<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is AspectFrameLayout) {
                toRemove.add(child)
            }
        }
        for (view in toRemove) {
            group.removeView(view)
        }
    }

    /**
     * Each of these three checks asks the current config for an entry under a different
     * EntryFilter key. It returns false when no config is loaded or no entry matches.
     */
    fun hasFilterEntry(name: String): Boolean {
        return ConfigManager.getInstance().getCurrentConfig()?.findEntry(name, EntryFilter.KEY_VALUE) != null
    }

    fun hasFilterKey(name: String): Boolean {
        return ConfigManager.getInstance().getCurrentConfig()?.findEntry(name, EntryFilter.KEY_NAME) != null
    }

    fun hasFilterTag(name: String): Boolean {
        return ConfigManager.getInstance().getCurrentConfig()?.findEntry(name, EntryFilter.KEY_TYPE) != null
    }

    /** Whether ads of this render type play muted: the sound is off and the config lists the type. */
    fun isMuted(type: String): Boolean {
        // The && short-circuits, so the config is searched only when the muted flag is on.
        return ConfigManager.getInstance().muted && hasFilterTag(type)
    }

    fun handleAction(loader: AdLoader, action: AdAction) {
        LogChannel.MAIN.log(TextCipher.decode(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 24) + action)
        // 按枚举序号分派
        when (action.ordinal) {
            3 -> loader.onClick()
            5 -> loader.onClose()
            8 -> loader.onPay()
        }
    }

    /**
     * Returns an empty string unless type is TYPE_2 and the loader has report data. Title, url,
     * category and content are each appended only when non-empty, between decoded separators, and
     * the builder is then handed to TextBuilders.appendDecoded for the final text.
     */
    fun describeReport(loader: AdLoader?, type: Int): String {
        if (type != AdLoader.TYPE_2) return ""
        val report = loader?.getReportData() ?: return ""
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 108))
        if (!report.title.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 35))
            builder.append(report.title)
            builder.append(StringDecoder.decode(byteArrayOf(), 26))
        }
        if (!report.url.isNullOrEmpty()) {
            builder.append(TextCipher.decode(byteArrayOf(), 172))
            builder.append(report.url)
            builder.append(StringDecoder.decode(byteArrayOf(), 242))
        }
        if (!report.category.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 169))
            builder.append(report.category)
            builder.append(StringDecoder.decode(byteArrayOf(), 40))
        }
        if (!report.content.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 10))
            builder.append(report.content)
        }
        return TextBuilders.appendDecoded(byteArrayOf(), 193, builder)
    }

    /**
     * The raw code is always appended in brackets, so an unknown code such as 42 gives "[42]",
     * while a known code gives its decoded name followed by its bracketed number.
     */
    fun typeName(type: Int): String {
        return when (type) {
            AdLoader.TYPE_1 -> StringDecoder.decode(byteArrayOf(), 90)
            AdLoader.TYPE_2 -> StringDecoder.decode(byteArrayOf(), 13)
            AdLoader.TYPE_3 -> TextCipher.decode(byteArrayOf(), 88)
            AdLoader.TYPE_4 -> StringDecoder.decode(byteArrayOf(), 251)
            AdLoader.TYPE_5 -> StringDecoder.decode(byteArrayOf(), 115)
            AdLoader.TYPE_6 -> TextCipher.decode(byteArrayOf(), 49)
            AdLoader.TYPE_7 -> StringDecoder.decode(byteArrayOf(), 22)
            AdLoader.TYPE_8 -> TextCipher.decode(byteArrayOf(), 244)
            else -> ""
        } + "[$type]"
    }
}
