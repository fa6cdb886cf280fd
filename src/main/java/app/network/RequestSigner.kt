/*
 * Builds signed request parameter strings from key/value pairs. Each signing method sorts the
 * caller's list in place by key, joins the non-empty pairs, hashes that text with a decoded suffix
 * and the SDK version using MD5, then either returns the hex hash or appends it and returns the
 * Base64-URL form of the rejoined list. The commonParams and basicParams methods build fresh
 * starting lists from the app info, and every method throws if AppInitializer.getAppInfo() returns
 * null.
 */
package app.network

import app.cache.AppInitializer
import app.text.codec.TextDecoder
import app.util3.AppUtils
import com.strings.runtime.codec.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {
    /** The signer itself, as callers that take it for a singleton name it. */
    val instance: RequestSigner get() = this

    /**
     * Orders by key only; Kotlin's sortWith is stable, so pairs with equal keys keep their
     * relative order.
     */
    private val keyComparator = Comparator<Pair<String, String>> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped, so ("a","1"),("c","") joins to just "a=1"; an
     * empty list gives "".
     */
    private fun joinParams(pairs: List<Pair<String, String>>): String {
        return pairs.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(TextDecoder.decode(byteArrayOf(), 35)) { "${it.first}=${it.second}" }
    }

    /**
     * Sorting before hashing makes the hash independent of insertion order, e.g.
     * [("b","2"),("a","1")] is hashed as "a=1", separator, "b=2". The caller's list is changed,
     * and the signature entry lands last because it is added after the sort.
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val info = AppInitializer.getAppInfo()!!
        val queryString = joinParams(params)
        val key = AppUtils.newBuilderWithString(queryString)
            .append(TextDecoder.decode(byteArrayOf(), 87))
            .append(info.getSdkVersion())
            .toString()
        val sk = key.encodeUtf8().md5().hex()
        params.add(StringDecoder.decode(byteArrayOf(), 252) to sk)
        return joinParams(params).encodeUtf8().base64Url()
    }

    /**
     * Returns a new list on each call, with the timestamp taken at call time; any empty info value
     * is later dropped by joinParams.
     */
    fun commonParams(): MutableList<Pair<String, String>> {
        val info = AppInitializer.getAppInfo()!!
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 236) to info.getUserToken(),
            StringDecoder.decode(byteArrayOf(), 168) to info.getSdkName(),
            TextDecoder.decode(byteArrayOf(), 190) to info.getAppId(),
            TextDecoder.decode(byteArrayOf(), 214) to info.getUserId(),
            TextDecoder.decode(byteArrayOf(), 80) to StringDecoder.decode(byteArrayOf(), 60),
            StringDecoder.decode(byteArrayOf(), 148) to System.currentTimeMillis().toString(),
            TextDecoder.decode(byteArrayOf(), 7) to info.getChannel(),
            StringDecoder.decode(byteArrayOf(), 228) to info.getDeviceId(),
            StringDecoder.decode(byteArrayOf(), 196) to info.getOaid(),
            TextDecoder.decode(byteArrayOf(), 131) to info.getSessionToken(),
            StringDecoder.decode(byteArrayOf(), 230) to info.getAvatarUrl()
        )
    }

    fun basicParams(): MutableList<Pair<String, String>> {
        val info = AppInitializer.getAppInfo()!!
        return arrayListOf(
            TextDecoder.decode(byteArrayOf(), 132) to info.getAppId(),
            TextDecoder.decode(byteArrayOf(), 191) to info.getUserId(),
            StringDecoder.decode(byteArrayOf(), 147) to StringDecoder.decode(byteArrayOf(), 137),
            TextDecoder.decode(byteArrayOf(), 243) to info.getChannel()
        )
    }

    // Appends the signature and a flag-dependent entry before encoding.
    fun signWithFlag(flag: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val info = AppInitializer.getAppInfo()!!
        val queryString = joinParams(params)
        val key = AppUtils.newBuilderWithString(queryString)
            .append(StringDecoder.decode(byteArrayOf(), 8))
            .append(info.getSdkVersion())
            .toString()
        val sk = key.encodeUtf8().md5().hex()
        // Both entries are added after hashing, so the flag entry is not covered by the signature.
        params.add(TextDecoder.decode(byteArrayOf(), 105) to sk)
        params.add(
            StringDecoder.decode(byteArrayOf(), 80) to
                if (flag) TextDecoder.decode(byteArrayOf(), 188) else StringDecoder.decode(byteArrayOf(), 192)
        )
        return joinParams(params).encodeUtf8().base64Url()
    }

    /**
     * Only the hex hash is returned and nothing is appended, but the list is still left sorted.
     */
    fun md5Sign(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val info = AppInitializer.getAppInfo()!!
        val queryString = joinParams(params)
        val key = AppUtils.newBuilderWithString(queryString)
            .append(StringDecoder.decode(byteArrayOf(), 109))
            .append(info.getSdkVersion())
            .toString()
        return key.encodeUtf8().md5().hex()
    }
}
