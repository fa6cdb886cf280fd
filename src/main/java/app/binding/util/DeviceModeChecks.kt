package app.binding.util

/** Checks of the mode the device runs in, as the device-info readers ask for it. */
object DeviceModeChecks {
    /**
     * Whether the vendor's own build values are read beside the standard ones. They are read on every
     * device: where the vendor property is missing its reading falls back, and the standard value stands.
     */
    @JvmStatic
    fun isExtendedMode(): Boolean = true
}
