package app.request.options.model

/** Listens to the request settings. */
interface SettingsListener
