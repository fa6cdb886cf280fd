package ads.lifecycle.banner

/** The ad events that [EventForwarder] hands on, one for each show result of the ad controller. */
enum class AdReporter {
    LOADED, OPENED, INVALID, FAILED, CLOSED, CLICKED, adapter
}
