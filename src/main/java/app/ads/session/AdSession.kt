/*
 * Implements an ad session that a dispatcher queues and that reports results through a BiCallback.
 * showAd schedules a reconnect with a timeout and enqueues the session. setAction receives state
 * changes. LOADED and PRELOADED go through prepareFromCache, which attaches a slot from AdCache
 * when none is attached, reports LOADED or FAILED, and then cancels the reconnect. CLOSED and
 * FAILED first close the session, which removes it from the dispatcher and releases the slot, and
 * then forward the action. Any other action is forwarded unchanged.
 */
package app.ads.session

import app.ads.controller.ConfigManager
import app.ads.dispatch.cache.AdTaskDispatcher
import ad.cache.AdCache
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.logging.log
import app.settings2.ValueStore
import app.state.once.BiCallback
import app.strings.builder.DecodedBuilder
import app.strings.codec.TextDecoder
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import com.guard.text.codec.StringDecoder

/**
 * 广告会话具体实现
 */
class AdSession(
    private val config2: RequestConfig,
    private val adRecord2: HeaderEntry,
    private val callback: BiCallback<AdAction, String>
) : AbstractAdSession(config2, adRecord2) {

    /**
     * The label is built once at construction from the record key and is used as the log tag for
     * all of this session's entries.
     */
    private val label: String = StringDecoder.decode(byteArrayOf(), 62) + getAdRecord().key + "]"

    /**
     * 准备缓存中的广告，未命中时通知失败（非 PRELOADED 动作时附带错误信息）
     */
    private fun prepareFromCache(action: AdAction) {
        var errorMsg = ""
        var ready = true
        // When a slot is already attached, the cache is skipped and ready stays true, so a
        // repeated LOADED reports success without preparing again.
        if (getListener() == null) {
            val prepared = AdCache.instance.prepareItem(getAdRecord())
            if (prepared == null) {
                // For PRELOADED the message stays empty, so a cache miss reports FAILED with an
                // empty message.
                if (action != AdAction.PRELOADED) {
                    errorMsg = DecodedBuilder.finish(
                        byteArrayOf(), 1,
                        StringBuilder().append(TextDecoder.decode(byteArrayOf(), 252)).append(getAdRecord().key)
                    )
                }
                ready = false
            } else {
                // The overridden setListener stores the prepared slot, fills its details and mutes
                // it.
                setListener(prepared)
            }
        }
        val builder = StringBuilder()
        DecodedBuilder.appendFlag(byteArrayOf(), 15, builder, ready)
        ValueStore.log(label, DecodedBuilder.finishWithText(byteArrayOf(), 25, builder, errorMsg))

        if (ready) {
            callback.accept(AdAction.LOADED, errorMsg)
        } else {
            callback.accept(AdAction.FAILED, errorMsg)
        }
    }

    override fun close() {
       super.close()
        AdTaskDispatcher.getInstance().remove(this)
        getListener()?.release()
    }

    override fun getPriority(): Int = getConfig().getPriority()
    /**
     * These values come straight from the config: max attempts for getStatus and retry count for
     * getErrorCode.
     */
    override fun getStatus(): Int = getConfig().getMaxAttempts()
    override fun getErrorCode(): Int = getConfig().getRetryCount()

    override fun setAction(action: AdAction, message: String) {
        ValueStore.log(
            label,
            DecodedBuilder.finishWithMessage(
                byteArrayOf(), 62,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 81)).append(action), message
            )
        )
        if (action == AdAction.LOADED || action == AdAction.PRELOADED) {
            prepareFromCache(action)
            // Whether the cache hit or missed, the reconnect scheduled by showAd is cancelled once
            // a load result arrives.
            cancelReconnect()
        } else {
            if (action == AdAction.CLOSED || action == AdAction.FAILED) {
                // Closing happens before the callback, so a listener receiving CLOSED or FAILED
                // sees a session that is already dequeued and whose slot is released.
                close()
            }
            callback.accept(action, message)
        }
    }

    override fun setListener(slot: MediaSlot?) {
        super.setListener(slot)
        // Every non-null slot attached here is muted, including slots taken from the cache.
        slot?.setMuted(true)
    }

    override fun getAdRecord(): HeaderEntry {
        return adRecord2
    }

    override fun getConfig(): RequestConfig {
        return config2
    }
    /**
     * 公共展示入口：计算超时并加入调度队列
     */
    override fun showAd() {
        val configured = getConfig().getTimeoutMillis()
        // A configured timeout of 0 falls back to the per-type value from ConfigManager. For
        // example, a configured 5000 gives 5000, while 0 with a type default of 3000 gives 3000.
        val timeout = if (configured == 0L)
            ConfigManager.getInstance().getTimeout(getAdRecord().type)
        else configured
        scheduleReconnect(timeout)
        AdTaskDispatcher.getInstance().enqueue(this)
    }
}
