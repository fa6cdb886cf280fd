package app.sdk.core.ads.controller.render

/** Renders a loaded native ad into the container that a request hands in. */
interface AdContainer
