package app.behavior.model

/**
 * The remote config's shortcut settings in [WidgetConfig] ("shortcut_config"); Gson fills it
 * from the config's JSON. No caller reads its fields yet.
 */
class LaunchSlotConfig
