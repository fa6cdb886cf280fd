package app.config6

import app.base.DebugLog
import app.core.service.ServiceRegistry
import com.strings.runtime.codec.StringDecoder

/**
 * 配置加载器：聚合所有ConfigProvider的配置
 * 通过ProviderLoader加载配置提供者
 */
object ConfigLoader {
    // 存储合并后的所有配置（键值对形式）
    val config = HashMap<String, Any>()

    init {
        // 加载所有配置提供者并合并配置
        ServiceRegistry.providersOf(ConfigProvider::class.java).all.forEach { loader ->
            // 将每个Provider的配置添加到总配置中，后加载的会覆盖先加载的相同key
            config.putAll(loader.getConfig())
        }
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 194) + config)
    }

    /** The merged value under [key], or null where none is set or it is of another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> byKey(key: String): T? = config[key] as? T
}
