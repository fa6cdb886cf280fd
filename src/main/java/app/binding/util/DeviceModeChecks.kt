package app.binding.util

import android.provider.Settings
import app.common.AppContextHolder

/** Checks of the mode the device runs in, as the device-info readers ask for it. */
object DeviceModeChecks {
    /**
     * Whether the vendor's own build values are read beside the standard ones. They are read on every
     * device: where the vendor property is missing its reading falls back, and the standard value stands.
     */
    @JvmStatic
    fun isExtendedMode(): Boolean = true

    /** Whether the system navigation runs in its mode one (two buttons). */
    @JvmStatic
    fun isModeOne(): Boolean = navigationMode() == 1

    /** Whether the system navigation runs in its mode two (gestures, no buttons). */
    @JvmStatic
    fun isModeTwo(): Boolean = navigationMode() == 2

    /** The system's navigation mode setting; 0 (three buttons) where the device doesn't say. */
    private fun navigationMode(): Int =
        Settings.Secure.getInt(AppContextHolder.getApplication().contentResolver, "navigation_mode", 0)
}
