package app.activity.tracker

/** Whether the app's process shows an activity. */
enum class ProcessState {
    FOREGROUND,
    BACKGROUND
}
