package app.ads.controller

import androidx.lifecycle.MutableLiveData
import app.codec.format.util.FormattedDecoder
import app.codec.strings.impl.core.StringDecoder
import app.filter.entry.EntrySlot
import app.filter.entry.HeaderEntry
import app.settings2.ValueStore
import ads.tasks.StateSyncTask
import app.core.base.ads.logging.logTagged
import app.core.base.ads.logging.logTaggedError
import app.init.task.DelegatingWorker
import com.text.codec.runtime.TextDecoder

/**
 * MessageQueue 管理廣告項目佇列與允許的類型清單。
 */
class MessageQueue private constructor() {

    /**
     * Replaced as a whole by setAllowedTypes, and addItem rejects any entry whose type is not
     * listed here, so an empty list makes every add fail.
     */
    private val allowedTypes = mutableListOf<String>()           // ⚙️ 允許的類型清單
    /**
     * Kept in insertion order: pollEntry takes from the front, while selectTopItem picks by
     * position no matter where an item sits.
     */
    private val items = mutableListOf<EntrySlot>()              // ⚙️ 內部佇列
    private val statusLiveData = MutableLiveData<String>() // ⚙️ 狀態 LiveData

    /**
     * Defaults to 15000 ms, which is 15 seconds; this class only stores and returns the value.
     */
    private var timeoutMillis = 15000L                          // ⚙️ 超時時間（毫秒）

    private var keepAlive = false                               // ⚙️ keepAlive 旗標
    private var persistent = false                              // ⚙️ persistent 旗標

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 10)

        /**
         * Created on the first getInstance call, and Kotlin's default lazy mode synchronizes that
         * first creation.
         */
        private val sharedInstance: MessageQueue by lazy { MessageQueue() }  // ⚙️ 單例模式

        @JvmStatic
        fun getInstance(): MessageQueue = sharedInstance
    }

    // 移除到期檢查回傳 true 的項目
    private fun purgeExpired() {
        // An explicit iterator lets items be removed while walking the list without a
        // concurrent-modification failure.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Because of the safe call, an item with no ready check is kept; only an explicit true
            // from apply removes it.
            if (item.ready?.apply() == true) {
                ValueStore.logTagged(
                    TextDecoder.decode(byteArrayOf(), 150),
                    TextDecoder.decode(byteArrayOf(), 84) + item.index
                            + StringDecoder.decode(byteArrayOf(), 172) + item.position
                )
                iterator.remove()
            }
        }
    }

    fun getAllowedTypes(): List<String> = allowedTypes          // 🔍 取得允許的類型清單

    fun getTimeoutMillis(): Long = timeoutMillis                // 🔍 取得超時時間

    fun getKeepAlive(): Boolean = keepAlive                     // 🔍 取得 keepAlive 旗標

    fun getPersistent(): Boolean = persistent                   // 🔍 取得 persistent 旗標

    /**
     * Purges first, then returns the internal list itself rather than a copy, so later adds and
     * removals show through it.
     */
    fun getItems(): List<EntrySlot> {
        purgeExpired()                                          // 🧹 清除過期項目
        return items                                            // 🔍 回傳當前佇列內容
    }

    fun getStatusLiveData() =
        statusLiveData

    fun setAllowedTypes(
        goods: List<String>,
    ): MessageQueue {
        this.allowedTypes.clear()                               // 🔄 清空原有允許類型
        this.allowedTypes.addAll(goods)                         // 🔄 添加新的允許類型
        return this
    }

    fun setTimeoutMillis(goods: Long): MessageQueue {
        this.timeoutMillis = goods                              // 🔄 設定超時時間
        return this
    }

    fun setKeepAlive(goods: Boolean): MessageQueue {
        this.keepAlive = goods                                  // 🔄 設定 keepAlive 旗標
        return this
    }

    fun setPersistent(goods: Boolean): MessageQueue {
        this.persistent = goods                                 // 🔄 設定 persistent 旗標
        return this
    }

    // Takes the first queued item out, or null when the queue is empty
    fun pollEntry(): EntrySlot? = if (items.isEmpty()) null else items.removeAt(0)

    // Whether an item for the entry value (the id that SessionManager looks entries up by) is queued
    fun contains(value: String): Boolean = getItems().any { it.entry.value == value }

    /**
     * Checks the current config's suffix-filtered entries, not the queue; it returns false when
     * there is no config or no entry qualifies.
     */
    fun hasPendingItems(): Boolean {
        val su = getUniqueItems()
        return !(su == null || su.isEmpty())
    }

    /**
     * Every attempt is logged, but only allowed types are accepted, and each accepted item
     * schedules a StateSyncTask run.
     */
    fun addItem(goods: EntrySlot) : Boolean {
        ValueStore.logTagged(
            TextDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 27)
                    + goods
        )
        val type = goods.entry.type
        var accepted : Boolean
        if (allowedTypes.contains(type)) {
            items.add(goods)                                    // ➕ 將項目加入佇列
            DelegatingWorker.schedule(StateSyncTask::class.java)
            accepted = true
        } else {
            ValueStore.logTagged(
                StringDecoder.decode(byteArrayOf(), 137),
                TextDecoder.decode(byteArrayOf(), 139) + type + "]"
            )
            accepted = false
        }

        return accepted
    }

    // 選擇 position 最大的項目（相同時取第一個）
    fun selectTopItem(
        vararg filter: String,
    ): EntrySlot? {
        purgeExpired()

        // With no filter arguments the whole purged queue is searched; otherwise only items whose
        // type matches one of the arguments are searched.
        val filtered = if (filter.isEmpty()) items
        else items.filter { item ->
            item.entry.type in filter
        }

        // maxByOrNull keeps the first maximum, so positions 3, 7, 7 yield the first 7, and an
        // empty list yields null.
        return filtered.maxByOrNull { it.position }
    }

    fun removeItemById(
        extraId: Int,
    ): Boolean {
        ValueStore.logTagged(
            StringDecoder.decode(byteArrayOf(), 99),
            FormattedDecoder.decodeAppend(byteArrayOf(), 155, StringBuilder(), extraId)
        )
        // Only the first item with this index is removed, so others with the same index stay
        // queued.
        val item = items.find { it.index == extraId }
        item?.let {
            items.remove(it)
        }
        // Returns true whether or not a matching item was found.
        return true
    }

    fun findItemsByType(filter: String) : List<EntrySlot> {
        purgeExpired()
        return items.filter {
            it.entry.type == filter
        }
    }

    // 搜尋不重複的項目，以 value 為鍵去重
    fun getUniqueItems(): List<HeaderEntry>? {
        // Without a current config, an error is logged and null is returned, and findItemByType
        // passes that null on.
        val config = ConfigManager.getInstance().getCurrentConfig()
        if (config==null) {
            ValueStore.logTaggedError(
                TextDecoder.decode(byteArrayOf(), 225),
                TextDecoder.decode(byteArrayOf(), 125)
            )
            return null
        }
        val uniqueMap = HashMap<String, HeaderEntry>()

        for (item in config.listItems()) {
            val value = item.value
            if (hasValidSuffix(value)) {
                // The first entry seen for a value wins: values a, a, b give two results, the
                // first a and b.
                if (!uniqueMap.containsKey(value)) {
                    uniqueMap[value] = item
                }
            }
        }
        // A HashMap keeps no ordering, so the returned list need not follow the config's order.
        return uniqueMap.values.toList()
    }

    fun hasValidSuffix(
        str: String,
    ): Boolean {
        return str.endsWith(
            StringDecoder.decode(byteArrayOf(), 98)
        )
    }

    /**
     * Searches only the deduplicated, suffix-filtered config entries and returns the first one of
     * the given type, or null.
     */
    fun findItemByType(filter: String) : HeaderEntry? {
        return getUniqueItems()?.find {
            it.type == filter
        }
    }


}
