package app.trace.report

import app.filter.entry.ConsentResult

/** What happened to an ad, in the order of app.ads.nativead2.NativeAdHandle's codes (ordinal = code). */
enum class AdAction {
    PRELOADED, LOADED, STARTED, SHOW, CLOSE, CLOSED, FAIL, FAILED, ERROR, EXPIRED, CLICKED, REWARDED;

    /** The result that a caller of the ad controller gets for this action; null for the runtime's own steps. */
    val result: ConsentResult?
        get() = when (this) {
            LOADED -> ConsentResult.RESULT_LOADED
            SHOW -> ConsentResult.RESULT_OPENED
            CLICKED -> ConsentResult.RESULT_CLICKED
            CLOSED -> ConsentResult.RESULT_CLOSED
            FAILED, ERROR -> ConsentResult.RESULT_FAILED
            EXPIRED -> ConsentResult.RESULT_INVALID
            REWARDED -> ConsentResult.RESULT_GRANTED
            else -> null
        }
}
