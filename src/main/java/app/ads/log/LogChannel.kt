package app.ads.log

/** The log channels of the ad flows; each message goes out under its channel's name. */
enum class LogChannel {
    MAIN
}
