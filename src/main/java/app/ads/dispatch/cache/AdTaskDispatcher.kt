package app.ads.dispatch.cache

import app.ads.session.AdSource

/** Hands each ad source to the dispatch queue ([AdLoader]) of its placement, one queue a placement. */
class AdTaskDispatcher private constructor() {
    private val loaders = HashMap<String, AdLoader>()

    private fun loaderFor(source: AdSource): AdLoader =
        synchronized(loaders) { loaders.getOrPut(source.adData.key) { AdLoader(source.adData.key) } }

    fun enqueue(source: AdSource) = loaderFor(source).enqueueAd(source)

    /** Takes the source out of its placement's queue. */
    fun remove(source: AdSource) = loaderFor(source).removeAd(source)

    fun contains(source: AdSource): Boolean = loaderFor(source).containsAd(source)

    companion object {
        private val sharedInstance by lazy { AdTaskDispatcher() }

        @JvmStatic
        fun getInstance(): AdTaskDispatcher = sharedInstance
    }
}
