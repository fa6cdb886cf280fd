package app.overlay

/** The host that an [OverlayPresenter] is bound to. */
interface OverlayHost
