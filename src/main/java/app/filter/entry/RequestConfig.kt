package app.filter.entry

import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer

/** The request that an ad or prompt flow runs for, keyed by its url / placement text. */
class RequestConfig @JvmOverloads constructor(
    val urlString: String,
    var owner: LifecycleOwner? = null, // 生命周期宿主
    var container: AdContainer? = null // 广告容器
) {
    var timeoutMillis: Long = 0
    var maxAttempts = 0
    var retryCount = 0

    private var tag: String = ""
    private var priority = 0
    private val headers = HashMap<String, String>()

    fun setTag(tag: String) {
        this.tag = tag
    }

    /** The priority, as the ad sessions read it. */
    val level: Int get() = priority

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun setBody(body: AdContainer) {
        container = body
    }

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun getHeaders(): Map<String, String>? = headers

    override fun toString(): String = urlString
}
