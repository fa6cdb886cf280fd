package app.behavior.model

/**
 * The remote config's settings for one trigger (timer, unlock, home, power, widget events) in
 * [WidgetConfig]; Gson fills it from the config's JSON. No caller reads its fields yet.
 */
class BehaviorConfig
