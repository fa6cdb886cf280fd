/*
 * Mutable settings for one request: the url is fixed at construction, and every other value has a
 * plain getter and setter. Being a data class, only url, owner, body, timeoutMillis and level take
 * part in equals, hashCode and copy. Headers, listener, the three extra containers, priority, tag
 * and the retry counts do not, so a copy starts them at their defaults.
 */
package app.filter.entry

import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer
import app.overlay.GalleryItem
import app.util.codec.text.internal.TextDecoder
import app.util.strings.builder.BuilderUtils
import com.guard.strings.codec.StringDecoder

/**
 * 模块加载参数
 */
data class RequestConfig(
    private val url: String,
    private var owner: LifecycleOwner? = null, // 生命周期宿主
    private var body: AdContainer? = null, // 广告容器
    private var timeoutMillis : Long = 0, // 超时
    private var level : Int = 0 // 等级
) {
    /**
     * Null until setHeaders or addHeader runs, so getHeaders may return null.
     */
    private var headers: HashMap<String, String>? = null
    private var listener: GalleryItem? = null
    private var header: AdContainer? = null
    private var secondaryHeader: AdContainer? = null
    private var fallbackHeader : AdContainer? = null
    private var priority = 0
    private var tag = ""
    private var retryCount = 0
    private var maxAttempts = 0

    fun setListener(listener: GalleryItem?) {
        this.listener = listener
    }
    fun getHeaders(): HashMap<String, String>? {
        return headers
    }
    fun setTag(tag: String) {
        this.tag = tag
    }
    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    /**
     * Returns the single header container slot, not the headers map.
     */
    fun getHeader() = header

    fun setBody(body: AdContainer?) {
        this.body = body
    }

    fun getSecondaryHeader(): AdContainer? {
        return secondaryHeader
    }

    fun getUrlString(): String = url
    fun getTimeoutMillis(): Long {
        return timeoutMillis
    }

    /**
     * Owner, body, timeoutMillis and level are constructor values, so their setters change what
     * equals and hashCode report.
     */
    fun setOwner(owner: LifecycleOwner?) {
        this.owner = owner
    }

    fun setFallbackHeader(fallbackHeader: AdContainer?) {
        this.fallbackHeader = fallbackHeader
    }

    fun getFallbackHeader() = fallbackHeader
    fun setTimeoutMillis(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
    }

    fun getListener(): GalleryItem? {
        return listener
    }

    fun setSecondaryHeader(secondaryHeader: AdContainer?) {
        this.secondaryHeader = secondaryHeader
    }

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    // Stores both values under two fixed keys, creating the map on first use
    fun addHeader(s: String, toString: String) {
        // Each call overwrites the same two keys, so only the latest pair is kept; a map handed in
        // through setHeaders is written into as well.
        if (headers == null) headers = HashMap()
        headers?.put(TextDecoder.decode(byteArrayOf(), 33), s)
        headers?.put(TextDecoder.decode(byteArrayOf(), 87), toString)
    }

    fun setHeader(ad: AdContainer?) {
        this.header = ad
    }

    /**
     * Keeps the caller's map itself, so later addHeader calls change it.
     */
    fun setHeaders(headers: HashMap<String, String>?) {
        this.headers = headers
    }

    fun getTag(): String {
        return tag
    }

    fun getMaxAttempts(): Int {
        return maxAttempts
    }

    fun getPriority(): Int {
        return priority
    }

    fun getOwner(): LifecycleOwner? {
        return owner
    }

    fun getLevel(): Int {
        return level
    }

    fun setMaxAttempts(maxAttempts: Int) {
        this.maxAttempts = maxAttempts
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun getBodyValue(): AdContainer? {
        return body
    }

    fun getRetryCount(): Int {
        return retryCount
    }

    // Owner and body are only reported as present or absent
    override fun toString(): String {
        // Lists url, timeout, level, tag and priority after decoded labels; headers, listener, the
        // extra containers and retry counts are left out. The builder, priority and ')' all go to
        // BuilderUtils.appendAndBuild, which gives the result.
        return BuilderUtils.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 85))
                .append(url)
                .append(TextDecoder.decode(byteArrayOf(), 246))
                .append(owner != null)
                .append(TextDecoder.decode(byteArrayOf(), 176)).append(body != null)
                .append(StringDecoder.decode(byteArrayOf(), 6)).append(timeoutMillis)
                .append(TextDecoder.decode(byteArrayOf(), 99)).append(level)
                .append(TextDecoder.decode(byteArrayOf(), 132)).append(tag)
                .append(TextDecoder.decode(byteArrayOf(), 100)), priority, ')'
        )
    }

}
