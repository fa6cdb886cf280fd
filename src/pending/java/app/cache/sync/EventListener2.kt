package app.cache.sync

import app.util.strings.codec.internal.impl.ByteDecoder
import com.common.text.decoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class EventListener2 {

    private suspend fun CoroutineScope.parallelFetch(): Map<String, String> {
        val configDef = async(Dispatchers.IO) { fetchConfig() }
        val eventsDef = async(Dispatchers.IO) { FetchEventsAction() }
        val accountDef = async(Dispatchers.IO) { fetchAccount() }
        val profileDef = async(Dispatchers.IO) { fetchProfile() }
        val categoriesDef = async(Dispatchers.IO) { FetchCategoriesAction() }
        val flagsDef = async(Dispatchers.IO) { fetchFlags() }
        val pricingDef = async(Dispatchers.IO) { fetchPricing() }
        val stockDef = async(Dispatchers.IO) { fetchStock() }
        val wishlistDef = async { fetchWishlist() }
        val couponsDef = async { fetchCoupons() }
        val cartDef = async { JsonSerializer() }
        val reviewsDef = async { fetchReviews() }
        val historyDef = async { fetchHistory() }
        val searchDef = async { fetchSearch() }
        val catalogDef = lazyHelper?.locale ?: ""
        val metaDef = async { fetchMeta() }
        val assetsDef = async { fetchAssets() }
        // Started alongside the others, but its result is never awaited.
        val doaaDef = async { fetchDoaa() }

        val configKey = StringDecoder.decode(byteArrayOf(), 2)

        return mapOf(
            configKey       to configDef.await(),
            ByteDecoder.decode(byteArrayOf(), 228) to pricingDef.await(),
            StringDecoder.decode(byteArrayOf(), 152) to categoriesDef.await(),
            StringDecoder.decode(byteArrayOf(), 82) to profileDef.await(),
            StringDecoder.decode(byteArrayOf(), 219) to accountDef.await(),
            ByteDecoder.decode(byteArrayOf(), 64) to eventsDef.await(),
            ByteDecoder.decode(byteArrayOf(), 50) to flagsDef.await(),
            ByteDecoder.decode(byteArrayOf(), 3) to stockDef.await(),
            StringDecoder.decode(byteArrayOf(), 153) to reviewsDef.await(),
            ByteDecoder.decode(byteArrayOf(), 27) to searchDef.await(),
            StringDecoder.decode(byteArrayOf(), 194) to historyDef.await(),
            StringDecoder.decode(byteArrayOf(), 60) to cartDef.await(),
            StringDecoder.decode(byteArrayOf(), 57) to wishlistDef.await(),
            StringDecoder.decode(byteArrayOf(), 61) to couponsDef.await(),
            ByteDecoder.decode(byteArrayOf(), 83) to assetsDef.await(),
            StringDecoder.decode(byteArrayOf(), 29) to catalogDef,
            StringDecoder.decode(byteArrayOf(), 207) to metaDef.await(),
        )
    }
}
