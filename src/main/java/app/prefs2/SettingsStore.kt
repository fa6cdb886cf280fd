/*
 * Keeps the settings pages' switches and timestamps as members over PrefsStore, each under its own
 * fixed key with a default used until it is first written: true for the two switches, false for
 * show-detail and enabled, 0 for every time. One lazily built instance is reachable under three
 * accessor names, and the companion's static helpers go through it.
 */
package app.prefs2

import app.prefs.PrefsStore

// The settings pages' switches, kept in the app's preference store.
class SettingsStore private constructor() {
    /**
     * A getter rather than a stored field, so each read and write asks PrefsStore.getInstance()
     * afresh.
     */
    private val prefs get() = PrefsStore.getInstance()

    /**
     * Defaults to true, so the switch reads on until it is first written false.
     */
    var cardEnabled: Boolean
        get() = prefs.getBoolean(KEY_CARD, true)
        set(value) = prefs.putBoolean(KEY_CARD, value)

    var lcsEnabled: Boolean
        get() = prefs.getBoolean(KEY_LCS, true)
        set(value) = prefs.putBoolean(KEY_LCS, value)

    /**
     * 0 means no time has been stored yet, so callers comparing against now see any elapsed span
     * as already passed.
     */
    var lastAppOpenTime: Long
        get() = prefs.getLong(KEY_APP_OPEN, 0L)
        set(value) = prefs.putLong(KEY_APP_OPEN, value)

    fun getValueOne(): Long = prefs.getLong(KEY_ONE, 0L)

    fun setValueOne(time: Long) = prefs.putLong(KEY_ONE, time)

    fun getValueThree(): Long = prefs.getLong(KEY_THREE, 0L)

    fun setValueThree(time: Long) = prefs.putLong(KEY_THREE, time)

    fun getAgreementAcceptedTime(): Long = prefs.getLong(KEY_AGREEMENT_TIME, 0L)

    fun setAgreementAcceptedTime(time: Long) = prefs.putLong(KEY_AGREEMENT_TIME, time)

    /** When the app-open gate last went on. */
    fun getTimestamp(): Long = prefs.getLong(KEY_TIMESTAMP, 0L)

    fun putTimestamp(time: Long) = prefs.putLong(KEY_TIMESTAMP, time)

    companion object {
        private const val KEY_CARD = "settings_card_enabled"
        private const val KEY_LCS = "settings_lcs_enabled"
        private const val KEY_ONE = "settings_value_one"
        private const val KEY_THREE = "settings_value_three"
        // The agreement time is stored under the key named value_four; changing any key string
        // makes values already stored under it unreadable.
        private const val KEY_AGREEMENT_TIME = "settings_value_four"
        private const val KEY_TIMESTAMP = "settings_open_timestamp"
        private const val KEY_SHOW_DETAIL = "settings_show_detail"
        private const val KEY_ENABLED = "settings_enabled"
        private const val KEY_APP_OPEN = "settings_last_app_open_time"

        private val holder: SettingsStore by lazy { SettingsStore() }

        // @JvmName gives Java lazyInstance(), since the default getter name getLazyInstance would
        // clash with the explicit function below.
        val lazyInstance: SettingsStore
            @JvmName("lazyInstance") get() = holder

        @JvmStatic
        fun getLazyInstance(): SettingsStore = holder

        @JvmStatic
        fun getInstance(): SettingsStore = holder

        // These read through holder, so callers need not fetch the instance first.
        @JvmStatic
        fun isShowDetail(): Boolean = holder.prefs.getBoolean(KEY_SHOW_DETAIL, false)

        @JvmStatic
        fun setShowDetail(show: Boolean) = holder.prefs.putBoolean(KEY_SHOW_DETAIL, show)

        @JvmStatic
        fun isEnabled(): Boolean = holder.prefs.getBoolean(KEY_ENABLED, false)

        @JvmStatic
        fun setEnabled(enabled: Boolean) = holder.prefs.putBoolean(KEY_ENABLED, enabled)
    }
}
