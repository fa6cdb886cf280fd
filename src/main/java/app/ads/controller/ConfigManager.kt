package app.ads.controller

import androidx.lifecycle.MutableLiveData
import app.codec.StringDecoder
import app.filter.entry.EntryFilter
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.overlay.OverlayLabels
import app.overlay.TaggedValue
import app.state.once.Converter
import app.state.once.Snapshot
import app.state.once.ValueConsumer

/**
 * 配置管理器
 * 单例模式，全局唯一
 */
class ConfigManager private constructor() {

    companion object {
        /** 单例实例 */
        private val lazyInstance = lazy { ConfigManager() }

        /**
         * 获取单例实例
         */
        @JvmStatic
        fun getInstance(): ConfigManager = lazyInstance.value

        // 默认配置常量
        const val DEFAULT_DELAY_MS = 5000L
        const val ONE_MINUTE_MS = 60000L
        
        // 解码得到的常量
        @JvmField
        val decodedString = StringDecoder.decode(byteArrayOf(), 116)
    }

    /** 是否启用 */
    var enabled = false
        private set

    /** 是否开启调试模式（已废弃，请使用 OpeManager.getInstance().debug） */
    @Deprecated("use [OpeManager.getInstance().debug]")
    var debugMode = false
        private set

    /** 当前配置（LiveData） */
    val currentLiveData = MutableLiveData<Snapshot<EntryFilter?>>()
    
    /** 最新配置（LiveData） */
    val configLiveData = MutableLiveData<Snapshot<OverlayLabels?>>()

    /** 字符串列表 A */
    val stringsA = mutableListOf<String>()
    
    /** 字符串列表 B */
    val stringsB = mutableListOf<String>()
    
    /** 字符串列表 C */
    val stringsC = mutableListOf<String>()
    
    /** 是否静音模式 */
    var muted = false
        private set
    
    /** 超时时间映射（key -> 超时毫秒数） */
    private val timeouts = mutableMapOf<String, Long>()
    
    /** 监听器列表 */
    var listeners = mutableListOf<ValueConsumer<TaggedValue<RequestConfig?>?>>()
        private set
    
    /** 过滤器列表 */
    var filters = mutableListOf<Converter<HeaderEntry?, Boolean>>()
        private set

    /**
     * 获取当前配置值
     */
    fun getCurrentConfig() = currentLiveData.value?.value
    
    /**
     * 获取最新配置值
     */
    fun getLatestConfig() = configLiveData.value?.value

    /**
     * 设置是否启用
     * @param enabled true 表示启用，false 表示关闭
     * @return 当前管理器实例（支持链式调用）
     */
    fun setEnabled(enabled: Boolean): ConfigManager {
        this.enabled = enabled
        return this
    }

    /**
     * 设置调试模式
     * @param debug true 表示开启调试，false 表示关闭
     * @deprecated 请使用 OpeManager.getInstance().debug
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebugMode(debug: Boolean): ConfigManager {
        this.debugMode = debug
        return this
    }

    /**
     * 添加过滤器
     * @param filter 过滤器
     * @return 当前管理器实例（支持链式调用）
     */
    fun addFilter(filter: Converter<HeaderEntry?, Boolean>): ConfigManager {
        filters.add(filter)
        return this
    }

    /**
     * 移除过滤器
     * @param filter 要移除的过滤器
     */
    fun removeFilter(filter: Converter<HeaderEntry?, Boolean>) {
        filters.remove(filter)
    }

    /**
     * 添加监听器
     * @param listener 监听器
     * @return 当前管理器实例（支持链式调用）
     */
    fun addListener(listener: ValueConsumer<TaggedValue<RequestConfig?>?>): ConfigManager {
        listeners.add(listener)
        return this
    }

    /**
     * 移除监听器
     * @param listener 要移除的监听器
     */
    fun removeListener(listener: ValueConsumer<TaggedValue<RequestConfig?>?>) {
        listeners.remove(listener)
    }

    /**
     * 查找指定 key 的配置项
     * @param key 配置键
     * @return 配置项，不存在返回 null
     */
    fun findConfig(key: String): HeaderEntry? {
        val config = getCurrentConfig()
        return config?.findEntry(key, 0)
    }

    /**
     * 判断指定 key 的标记
     * @param key 配置键
     * @return 当前配置不存在时返回 false
     */
    fun isFlagSet(key: String): Boolean {
        val config = getCurrentConfig()
        return config?.isSecondKindAt(key, 0) ?: false
    }

    /**
     * 设置指定 key 的超时时间
     * @param key 配置键
     * @param timeoutMs 超时毫秒数
     * @return 当前管理器实例（支持链式调用）
     */
    fun setTimeout(key: String, timeoutMs: Long): ConfigManager {
        timeouts[key] = timeoutMs
        return this
    }

    /**
     * 获取指定 key 的超时时间
     * @param key 配置键
     * @return 超时毫秒数，未设置则返回默认值 5000ms
     */
    fun getTimeout(key: String): Long = timeouts[key] ?: DEFAULT_DELAY_MS

    /**
     * 获取配置项的间隔时间，固定为一分钟
     * @param entry 配置项
     */
    fun getInterval(entry: HeaderEntry): Long = ONE_MINUTE_MS

    /**
     * 添加字符串到列表 A
     * @param item 字符串项
     * @return 当前管理器实例（支持链式调用）
     */
    fun addStringA(item: String): ConfigManager {
        stringsA.add(item)
        return this
    }

    /**
     * 添加字符串到列表 B
     * @param item 字符串项
     * @return 当前管理器实例（支持链式调用）
     */
    fun addStringB(item: String): ConfigManager {
        stringsB.add(item)
        return this
    }

    /**
     * 添加字符串到列表 C
     * @param item 字符串项
     * @return 当前管理器实例（支持链式调用）
     */
    fun addStringC(item: String): ConfigManager {
        stringsC.add(item)
        return this
    }

    /**
     * 设置静音模式
     * @param muted true 表示静音，false 表示取消静音
     * @return 当前管理器实例（支持链式调用）
     */
    fun setMuted(muted: Boolean): ConfigManager {
        this.muted = muted
        return this
    }

}
