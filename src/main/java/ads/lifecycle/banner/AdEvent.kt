package ads.lifecycle.banner

/** The ad events that [EventForwarder] hands on, one for each show result of the ad controller, and those [AdLoader] raises itself. */
enum class AdEvent {
    LOADED, OPENED, INVALID, FAILED, CLOSED, CLICKED, adapter, ERROR, EXPIRE, READY, IMPRESSION
}
