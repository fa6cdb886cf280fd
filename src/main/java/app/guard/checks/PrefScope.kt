package app.guard.checks

/** Which preference [PreferenceUtils.readPreference] reads: the active config's, or only the default. */
enum class PrefScope {
    ACTIVE,
    DEFAULT
}
