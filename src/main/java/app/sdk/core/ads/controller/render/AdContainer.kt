package app.sdk.core.ads.controller.render

/** The renderer that an ad binding shows its ad through; the native renderers implement it. */
interface AdContainer
