/*
 * FragmentController is a singleton that implements FragmentApi by passing each call, with its
 * arguments unchanged, to the object returned by getOrCreate() from ValueHolder. createValue
 * supplies that delegate as a TabNavigator. Callers reach the controller through getInstance(),
 * which is backed by a lazy value. loadList and createFragment also write a log entry through
 * SessionConfig before delegating.
 */
package app.fragments

import androidx.fragment.app.Fragment
import app.config5.SessionConfig
import app.init.ValueHolder
import app.model2.ChatMessage
import app.state.once.Snapshot
import app.state.once.ValueConsumer as ValueCallback
import app.text.TextDecoder
import com.strings.codec.util.StringDecoder

/**
 * Singleton that forwards every FragmentApi call to the delegate built by [createDelegate].
 */
class FragmentController private constructor() : ValueHolder<FragmentApi>(),
    FragmentApi {
    
    override fun isReady(): Boolean
        = getOrCreate().isReady()

    override fun requestPages(
        message: ChatMessage,
        page: Int,
        callback: ValueCallback<Snapshot<List<Any>>>
    ) = getOrCreate().requestPages(message, page, callback)

    override fun loadList(callback: ValueCallback<Snapshot<List<Any>>>) {
        // The log call runs before getOrCreate(), so the entry is written even if building or
        // calling the delegate fails.
        SessionConfig.log(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 14))
        getOrCreate().loadList(callback)
    }

    override fun openFragment(
        page: Int,
        category: String
    ): Fragment? = getOrCreate().openFragment(page, category)

    
    /**
     * Builds the delegate that every forwarding method receives through getOrCreate(),
     * constructing a new TabNavigator each time it runs.
     */
    override fun createValue(): FragmentApi {
        return TabNavigator()
    }
    
    override fun isAvailable(): Boolean
        = getOrCreate().isAvailable()
    
    override fun isActive(): Boolean
        = getOrCreate().isActive()
    
    override fun loadItems(page: Int, callback: ValueCallback<Snapshot<List<Any>>>) = getOrCreate().loadItems(page, callback)

    override fun fetchItems(page: Int, callback: ValueCallback<Snapshot<List<ChatMessage>>>) = getOrCreate().fetchItems(page, callback)

    override fun checkPermission(callback: ValueCallback<Boolean>) {
        getOrCreate().checkPermission(callback)
    }

    override fun createFragment(name: String, logger: String): Fragment? {
        SessionConfig.log(StringDecoder.decode(byteArrayOf(), 87), TextDecoder.decode(byteArrayOf(), 158))
        return getOrCreate().createFragment(name, logger)
    }
    
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers of getInstance()
         * share one controller.
         */
        private val instanceLazy: Lazy<FragmentController> = lazy { FragmentController() }
        
        @JvmField
        val tag: String = TextDecoder.decode(byteArrayOf(), 254)

        @JvmStatic
        fun getInstance(): FragmentController = get()

        private fun get(): FragmentController {
            return instanceLazy.value
        }
    }
}
