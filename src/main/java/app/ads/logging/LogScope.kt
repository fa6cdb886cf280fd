package app.ads.logging

import app.logging.BaseLogger

/** The logger of the ad sessions that are bound to a page's lifecycle. */
object LogScope : BaseLogger()
