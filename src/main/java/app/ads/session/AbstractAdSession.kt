/*
 * Provides the shared base for an ad session: it holds the request config and ad record given at
 * construction, plus the media slot currently attached. setListener logs the slot id, stores the
 * slot and, for a non-null slot, fills the slot's ad item from the config. close cancels any
 * pending reconnect, and loadAd hands its action and message to postAction. Subclasses supply
 * priority, status, error code and showAd.
 */
package app.ads.session

import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.lifecycle.mainthread.TaggedLogger
import app.logging.log
import app.settings2.ValueStore
import app.sync.tasks.RequestHelper
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import com.guard.text.codec.StringDecoder

/**
 * 广告运行时标准基类
 */
abstract class AbstractAdSession(
    private val config: RequestConfig,
    private val adRecord: HeaderEntry
) : TaggedLogger(adRecord.key), AdSource {

    /**
     * This is the current slot. It is null until setListener receives a slot, and
     * setListener(null) clears it again.
     */
    private var handle: MediaSlot? = null

    override fun close() {
        cancelReconnect()
    }

    /**
     * 获取广告数据
     */
    override fun getAdData(): HeaderEntry {
        return getAdRecord()
    }

    override fun loadAd(action: AdAction, message: String) {
        postAction(action, message)
    }


    /**
     * 设置监听器
     */
    override fun setListener(slot: MediaSlot?) {
        ValueStore.log(
            StringDecoder.decode(byteArrayOf(), 115),
            "${StringDecoder.decode(byteArrayOf(), 112)}${slot?.slotId}"
        )
        handle = slot
        // The config comes through getConfig() rather than the field, so a subclass that overrides
        // getConfig decides which config fills the slot.
        if(null != slot) RequestHelper.fillDetails(slot.adItem, getConfig())
    }

    open fun getConfig(): RequestConfig = config
    /**
     * 获取广告数据实体
     */
    open fun getAdRecord(): HeaderEntry {
        return adRecord
    }

    /**
     * 获取当前监听器
     */
    override fun getListener(): MediaSlot? {
        return handle
    }

    abstract override fun getPriority(): Int
    abstract override fun getStatus(): Int
    abstract override fun getErrorCode(): Int

    abstract override fun showAd()

    companion object {
        @JvmField
        val TAG2 = StringDecoder.decode(byteArrayOf(), 141)
    }
}
