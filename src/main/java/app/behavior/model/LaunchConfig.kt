package app.behavior.model

/**
 * The remote config's wallpaper-widget settings in [WidgetConfig] ("wallpaper_widget_config");
 * Gson fills it from the config's JSON. No caller reads its fields yet.
 */
class LaunchConfig
