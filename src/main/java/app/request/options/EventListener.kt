package app.request.options

/** Callback handed to a [ServiceInterface] through [BridgeDelegate.setCallback] / setProgressCallback. */
interface EventListener
