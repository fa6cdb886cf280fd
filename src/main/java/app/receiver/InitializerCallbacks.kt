package app.receiver

/** What the app's start hands to the rest: the intent handler and the feature flags in force. */
interface InitializerCallbacks {
    val factory: IntentHandler
    val store: FeatureFlags
}
