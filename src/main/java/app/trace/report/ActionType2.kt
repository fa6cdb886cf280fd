package app.trace.report

/** What happened to an ad, in the order of app.ads.nativead2.ActionType2's codes (ordinal = code). */
enum class ActionType2 {
    PRELOADED, LOADED, STARTED, SHOW, CLOSE, CLOSED, FAIL, FAILED, ERROR, EXPIRED
}
