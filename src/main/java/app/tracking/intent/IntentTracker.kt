/*
 * Builds analytics parameter maps from launch intent extras or from caller arguments and passes
 * them to EventReporter.sendEvent, or in one case to AnalyticsManager as common parameters.
 * collectParams is the shared step: it reads eight extras, writes each under one of two key sets
 * chosen by onlyCommon, then adds a wallpaper entry. The intent-based event methods call it with
 * onlyCommon false and drop null values before sending, while registerCommonParameters calls it
 * with true. The remaining methods build fixed maps from their arguments, several adding a value
 * chosen by whether the app is the current wallpaper.
 */
package app.tracking.intent

import android.content.Intent
import app.activity.AppManager
import app.analytics.core.AnalyticsManager
import app.cache.EventReporter
import app.databinding.impl.state.EmptyState
import app.databinding.impl.state.applyIf
import app.databinding.impl.state.ValueHolder
import app.security.strings.codec.decoder.TextDecoder
import app.util.device.DeviceState
import com.strings.codec.runtime.StringDecoder

/**
 * Sends analytics events and common parameters built from intent extras.
 */
object IntentTracker {

    /**
     * Decoded once, when the object is first initialized.
     */
    private val logTag: String = StringDecoder.decode(byteArrayOf(), 101)

    /**
     * Returns a fresh mutable map each call, so callers may add overrides to it without affecting
     * other calls; with onlyCommon false every value goes under its event key, with true under its
     * common key.
     */
    private fun collectParams(intent: Intent, onlyCommon: Boolean = false): MutableMap<String, String?> {
        val map = mutableMapOf<String, String?>()

        // getStringExtra yields null for a missing extra, so these four values may be null and
        // stay null in the map until a caller filters them out.
        val adGroupName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 152))
        val source = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 198))
        val utmCampaign = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 76))
        val utmMedium = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 47))
        // These four fall back to an empty string when the extra is missing, so they are never
        // null and survive the null filtering done by callers.
        val adName = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 134)) ?: ""
        val adCreative = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 52)) ?: ""
        val utmContent = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 197)) ?: ""
        val utmSource = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 213)) ?: ""

        // Each value goes under one key for events and under another key for common parameters
        val adCreativeResult = if (onlyCommon) EmptyState else {
            map[TextDecoder.decode(byteArrayOf(), 53)] = adCreative
            ValueHolder(Unit)
        }
        // The ValueHolder branch only reads the wrapped Unit; the write under the second key
        // happens only in the EmptyState branch, so each value is written once per call.
        when (adCreativeResult) {
            is ValueHolder<*> -> adCreativeResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 93)] = adCreative
        }

        val adNameResult = if (onlyCommon) EmptyState else {
            map[StringDecoder.decode(byteArrayOf(), 52)] = adName
            ValueHolder(Unit)
        }
        when (adNameResult) {
            is ValueHolder<*> -> adNameResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 100)] = adName
        }

        val utmSourceResult = if (onlyCommon) EmptyState else {
            map[TextDecoder.decode(byteArrayOf(), 40)] = utmSource
            ValueHolder(Unit)
        }
        when (utmSourceResult) {
            is ValueHolder<*> -> utmSourceResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 243)] = utmSource
        }

        val adGroupNameResult = if (onlyCommon) EmptyState else {
            map[TextDecoder.decode(byteArrayOf(), 252)] = adGroupName
            ValueHolder(Unit)
        }
        when (adGroupNameResult) {
            is ValueHolder<*> -> adGroupNameResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 232)] = adGroupName
        }

        val sourceResult = if (onlyCommon) EmptyState else {
            map[StringDecoder.decode(byteArrayOf(), 205)] = source
            ValueHolder(Unit)
        }
        when (sourceResult) {
            is ValueHolder<*> -> sourceResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 161)] = source
        }

        val utmCampaignResult = if (onlyCommon) EmptyState else {
            map[StringDecoder.decode(byteArrayOf(), 126)] = utmCampaign
            ValueHolder(Unit)
        }
        when (utmCampaignResult) {
            is ValueHolder<*> -> utmCampaignResult.value
            EmptyState -> map[TextDecoder.decode(byteArrayOf(), 221)] = utmCampaign
        }

        val utmMediumResult = if (onlyCommon) EmptyState else {
            map[TextDecoder.decode(byteArrayOf(), 137)] = utmMedium
            ValueHolder(Unit)
        }
        when (utmMediumResult) {
            is ValueHolder<*> -> utmMediumResult.value
            EmptyState -> map[TextDecoder.decode(byteArrayOf(), 86)] = utmMedium
        }

        val utmContentResult = if (onlyCommon) EmptyState else {
            map[TextDecoder.decode(byteArrayOf(), 137)] = utmContent
            ValueHolder(Unit)
        }
        when (utmContentResult) {
            is ValueHolder<*> -> utmContentResult.value
            EmptyState -> map[StringDecoder.decode(byteArrayOf(), 71)] = utmContent
        }

        // This step is chosen by DeviceState instead of onlyCommon, and both branches write an
        // entry, so the returned map always holds at least this entry.
        val wallpaperResult = if (DeviceState.isCurrentWallpaper(AppManager.getContext())) {
            map[TextDecoder.decode(byteArrayOf(), 18)] = TextDecoder.decode(byteArrayOf(), 102)
            ValueHolder(Unit)
        } else {
            EmptyState
        }
        when (wallpaperResult) {
            is ValueHolder<*> -> wallpaperResult.value
            EmptyState -> map[TextDecoder.decode(byteArrayOf(), 6)] = StringDecoder.decode(byteArrayOf(), 168)
        }

        return map
    }

    /**
     * Sends a fixed-key map whose last value is one of two decoded strings picked by whether the
     * app is the current wallpaper at the time of the call.
     */
    fun trackAction(category: String, action: String) {
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), 183) to category,
            TextDecoder.decode(byteArrayOf(), 57) to TextDecoder.decode(byteArrayOf(), 204),
            StringDecoder.decode(byteArrayOf(), 49) to action,
            TextDecoder.decode(byteArrayOf(), 4) to (if (DeviceState.isCurrentWallpaper(AppManager.getContext())) {
                TextDecoder.decode(byteArrayOf(), 195)
            }
            else {
                StringDecoder.decode(byteArrayOf(), 154)
            })
        )

        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 19), params)
    }

    /**
     * The duration is sent as its decimal string, for example 1500 becomes "1500", and name is
     * placed under two different keys.
     */
    fun trackDuration(category: String, name: String, duration: Long) {
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 159) to category,
            StringDecoder.decode(byteArrayOf(), 16) to name,
            TextDecoder.decode(byteArrayOf(), 158) to duration.toString(),
            StringDecoder.decode(byteArrayOf(), 248) to name
        )

        EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(), 143), params)
    }

    /**
     * Skips tracking entirely when the referrer extra is present and non-empty; otherwise sends
     * collected extras with any non-empty dynamic argument written over the collected value.
     */
    fun trackIntentLaunch(
        intent: Intent,
        dynamicSource: String,
        dynamicUtmMedium: String,
        dynamicCampaign: String,
        dynamicContent: String
    ) {
        val referrer = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 69))
        // isNullOrEmpty treats both a missing extra and an empty string as no referrer, so only a
        // real value stops the event.
        if (!referrer.isNullOrEmpty()) {
            return
        }
        val params = collectParams(intent, false)
        // Each override below is guarded by a predicate requiring a non-empty string, so passing
        // "" leaves the value read from the intent in place.
        if (params.isNotEmpty()) {
            // Override with dynamic values
            dynamicSource.applyIf({ it.length > 0 }) { params[TextDecoder.decode(byteArrayOf(), 93)] = dynamicSource }
            dynamicUtmMedium.applyIf({ it.length > 0 }) { params[TextDecoder.decode(byteArrayOf(), 222)] = dynamicUtmMedium }
            dynamicContent.applyIf({ it.length > 0 }) { params[StringDecoder.decode(byteArrayOf(), 255)] = dynamicContent }
            dynamicCampaign.applyIf({ it.length > 0 }) { params[TextDecoder.decode(byteArrayOf(), 103)] = dynamicCampaign }
            // Filtering runs after the overrides, so an extra that was null but is overridden by a
            // non-empty dynamic value is still sent.
            val filteredParams = params.filter { it.value != null }
            EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 77), filteredParams)
            ValueHolder(Unit)
        } else {
            EmptyState
        }
    }

    fun trackPairEvent(name: String, state: String) {
        val params = mapOf(
            TextDecoder.decode(byteArrayOf(), 70) to name,
            TextDecoder.decode(byteArrayOf(), 212) to state
        )
        EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(), 180), params)
    }

    /**
     * Builds the map inline; the fourth value is decoded from one of two single-byte arrays
     * depending on the current wallpaper check.
     */
    fun trackDeviceEvent(category: String, action: String, type: String) {
        EventReporter.sendEvent(
            StringDecoder.decode(byteArrayOf(), 142), mapOf(
                TextDecoder.decode(byteArrayOf(), 119) to category,
                TextDecoder.decode(byteArrayOf(), 176) to action,
                TextDecoder.decode(byteArrayOf(), 14) to type,
                TextDecoder.decode(byteArrayOf(), 243) to (if (DeviceState.isCurrentWallpaper(AppManager.getContext())) {
                    StringDecoder.decode(byteArrayOf(-41), 75)
                }
                else {
                    StringDecoder.decode(byteArrayOf(48), 160)
                }
                )
            )
        )
    }

    /**
     * Unlike the event methods, this path hands the map to AnalyticsManager without removing
     * entries whose value is null.
     */
    fun registerCommonParameters(intent: Intent) {
        // Collect parameters (common only)
        val params = collectParams(intent, true)
        if (params.isNotEmpty()) {
            AnalyticsManager.getInstance().trackCommonParameter(params as Map<String, String>)
            ValueHolder(Unit)
        } else {
            EmptyState
        }
    }

    fun sendEvent(params: Map<String, String>) {
        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 247), params)
    }

    /**
     * The middle entry is a fixed decoded pair, so only name and description vary between calls.
     */
    fun trackError(name: String, description: String) {
        val errorParams = mapOf(
            StringDecoder.decode(byteArrayOf(), 212) to name,
            TextDecoder.decode(byteArrayOf(), 148) to TextDecoder.decode(byteArrayOf(), 159),
            StringDecoder.decode(byteArrayOf(), 174) to description
        )

        EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(), 60), errorParams)
    }

    /**
     * Same flow as trackLinkEvent, differing only in the event name passed to EventReporter.
     */
    fun trackIntentEvent(intent: Intent) {
        // Collect parameters
        val params = collectParams(intent, false)
        if (params.isNotEmpty()) {
            val filteredParams = params.filter { it.value != null }
            EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 255), filteredParams)
            ValueHolder(Unit)
        } else {
            EmptyState
        }
    }

    /**
     * Uses the same event name as trackAction, with parameters taken from the intent instead of
     * arguments.
     */
    fun trackLinkEvent(intent: Intent) {
        // Collect parameters
        val params = collectParams(intent, false)
        if (params.isNotEmpty()) {
            val filteredParams = params.filter { it.value != null }
            EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 19), filteredParams)
            ValueHolder(Unit)
        } else {
            EmptyState
        }
    }

    /**
     * Passing an empty state means the state key is never added, because trackEventWithValue only
     * adds it for non-empty strings.
     */
    fun trackSimpleEvent(name: String) {
        this.trackEventWithValue(name, "")
    }

    /**
     * The map is mutable because the optional state entry is added after construction.
     */
    fun trackEventWithValue(name: String, state: String) {
        // Define parameters
        val params = mutableMapOf(
            TextDecoder.decode(byteArrayOf(), 221) to name,
            StringDecoder.decode(byteArrayOf(), 169) to (if (DeviceState.isCurrentWallpaper(AppManager.getContext())) {
                TextDecoder.decode(byteArrayOf(), 77)
            }
            else { StringDecoder.decode(byteArrayOf(), 3) })
        )

        // The block reads the string as this, so the stored value is state itself, added only when
        // its length is above zero.
        state.applyIf({ it.length > 0 }) {
            params[StringDecoder.decode(byteArrayOf(), 132)] = this
        }
        EventReporter.sendEvent(TextDecoder.decode(byteArrayOf(), 173), params)
    }

    /**
     * Empty dynamic values mean no overrides apply, so only the intent's own extras are sent,
     * still subject to the referrer check.
     */
    fun trackIntent(intent: Intent) {
        trackIntentLaunch(intent, "", "", "", "")
    }
}
