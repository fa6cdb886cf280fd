package app.filter.entry

/**
 * The outcome a request, prompt or ad flow reports. The ad show states come first: callers branch on
 * their ordinals (3 shown, 4 clicked, 6 closed).
 */
enum class ConsentResult {
    RESULT_LOADED,
    RESULT_FAILED,
    RESULT_INVALID,
    RESULT_OPENED,
    RESULT_CLICKED,
    RESULT_BLOCKED,
    RESULT_CLOSED,
    RESULT_GRANTED,
    RESULT_DEFERRED,
    empty,
    NONE,
    ALLOWED,
    BLOCKED,
    CONFIRMED,
    CONSENTED,
    DENIED,
    ERROR,
    LOST,
    PHYSICAL,
    DISMISSED,
    COMPLETED,
    SKIPPED,
    FAILED
}
