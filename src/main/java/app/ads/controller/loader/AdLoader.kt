package app.ads.controller.loader

/** The handle of an ad load started through [app.ads.controller.AdService.startLoad]. */
interface AdLoader
