package app.logging.level

import app.logging.BaseLogger

/** The loggers that the ad dispatch writes through, by level. */
object LogLevel {
    @JvmField
    val DEFAULT: BaseLogger = BaseLogger()
}
