package app.ads.logging

import app.logging.Logger2

/** The logger of the ad sessions that are bound to a page's lifecycle. */
object LogScope : Logger2()
