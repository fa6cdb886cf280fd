package app.logging.level

import app.logging.Logger2

/** The loggers that the ad dispatch writes through, by level. */
object LogLevel {
    @JvmField
    val DEFAULT: Logger2 = Logger2()
}
