package app.fragments

import androidx.fragment.app.Fragment
import app.config5.SessionConfig
import app.init.ValueHolder
import app.model2.ChatMessage
import app.state.once.Snapshot
import app.state.once.ValueCallback
import app.text.TextDecoder
import com.strings.codec.util.StringDecoder

/**
 * Singleton that forwards every FragmentApi call to the delegate built by [createDelegate].
 */
class FragmentController private constructor() : ValueHolder<FragmentApi>(),
    FragmentApi {
    
    override val isReady: Boolean
        get() = delegate().isReady

    override fun fetchItems(
        message: ChatMessage,
        page: Int,
        callback: ValueCallback<Snapshot<MutableList<Any>?>>
    ) = delegate().fetchItems(message, page, callback)

    override fun refreshItems(callback: ValueCallback<Snapshot<MutableList<Any>?>>) {
        SessionConfig.log(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 14))
        delegate().refreshItems(callback)
    }

    override fun createFragment(
        page: Int,
        category: String
    ): Fragment = delegate().createFragment(page, category)

    
    override fun createDelegate(): FragmentApi {
        return TabNavigator()
    }
    
    override val hasNext: Boolean
        get() = delegate().hasNext
    
    override val isLoading: Boolean
        get() = delegate().isLoading
    
    override fun requestPage(page: Int, callback: ValueCallback<Snapshot<MutableList<Any>?>>) = delegate().requestPage(page, callback)

    override fun fetchPage(page: Int, callback: ValueCallback<Snapshot<MutableList<ChatMessage>?>>) = delegate().fetchPage(page, callback)

    override fun observeLoading(callback: ValueCallback<Boolean>) {
        delegate().observeLoading(callback)
    }

    override fun createFragmentFor(name: String, logger: String): Fragment {
        SessionConfig.log(StringDecoder.decode(byteArrayOf(), 87), TextDecoder.decode(byteArrayOf(), 158))
        return delegate().createFragmentFor(name, logger)
    }
    
    companion object {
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
