/*
 * Holds a package list and a refresh interval read from config fields marked with ConfigKey, and
 * parses the interval text lazily into a cached number of seconds.
 */
package ad.popup.model

import ad.popup.model.ActionTarget as ConfigKey

class PakConfig {

    @ConfigKey("wkPakList")
    var pakList: List<String>? = null

    @ConfigKey("wkInterval")
    var intervalText: String = ""

    @Transient
    private var cachedIntervalSeconds: Long = -1L

    // Parsed from intervalText on first read; missing or non-positive values become 300.
    val intervalSeconds: Long
        get() {
            // -1 means not yet parsed; for example, "abc" parses to 0 and then becomes 300.
            if (cachedIntervalSeconds < 0L) {
                cachedIntervalSeconds = intervalText.toLongOrNull() ?: 0L
            }
            if (cachedIntervalSeconds <= 0L) {
                cachedIntervalSeconds = 300L
            }
            return cachedIntervalSeconds
        }

    /**
     * A value of zero or less set here becomes 300 on the next read, and a negative one makes the
     * getter parse intervalText again.
     */
    fun setIntervalSeconds(seconds: Long) {
        cachedIntervalSeconds = seconds
    }
}
