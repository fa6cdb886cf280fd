/*
 * Implements FragmentApi with fixed answers: each override first writes a debug log through
 * BaseLogger, passing SessionConfig.instance and two decoded strings, and then answers at once.
 * The boolean queries always report false, the two fragment factories always return null, and each
 * loading call hands its consumer exactly one Snapshot built from a message alone before the
 * method returns. No state is kept between calls, so the order of calls does not matter.
 */
package app.fragments

import androidx.fragment.app.Fragment
import app.config5.SessionConfig
import app.logging.BaseLogger
import app.model2.ChatMessage
import app.protect.strings.StringDecryptor
import app.state.once.Snapshot
import app.state.once.ValueConsumer
import com.protect.strings.codec.StringDecoder

/**
 * Holds no instance fields; TAG in the companion is the only value shared across instances.
 */
class TabNavigator : FragmentApi {

    override fun isActive(): Boolean {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecryptor.decrypt(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 108)
        )
        return false
    }

    /**
     * Neither loadMoreMessage nor contentType is read, so every request yields the same
     * message-only Snapshot.
     */
    override fun requestPages(
        loadMoreMessage: ChatMessage,
        contentType: Int,
        contentHolderCallback: ValueConsumer<Snapshot<List<Any>>>
    ) {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 28),
            StringDecryptor.decrypt(byteArrayOf(), 102)
        )
        contentHolderCallback.accept(
            Snapshot.FACTORY.create(message = StringDecryptor.decrypt(byteArrayOf(), 170))
        )
    }

    /**
     * Like requestPages, this delivers a single message-only Snapshot to the consumer and makes no
     * further calls to it.
     */
    override fun loadList(holderConsumer: ValueConsumer<Snapshot<List<Any>>>) {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 49)
        )
        holderConsumer.accept(
            Snapshot.FACTORY.create(message = StringDecryptor.decrypt(byteArrayOf(), 112))
        )
    }

    /**
     * Neither index nor errorMessage is read, so callers must handle the null result.
     */
    override fun openFragment(index: Int, errorMessage: String): Fragment? {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecryptor.decrypt(byteArrayOf(), 24),
            StringDecryptor.decrypt(byteArrayOf(), 1)
        )
        return null
    }

    override fun isAvailable(): Boolean {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecryptor.decrypt(byteArrayOf(), 191),
            StringDecryptor.decrypt(byteArrayOf(), 49)
        )
        return false
    }

    override fun loadItems(tabIndex: Int, holderConsumer: ValueConsumer<Snapshot<List<Any>>>) {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 137),
            StringDecryptor.decrypt(byteArrayOf(), 219)
        )
        holderConsumer.accept(
            Snapshot.FACTORY.create(message = StringDecryptor.decrypt(byteArrayOf(), 229))
        )
    }

    /**
     * Differs from the other loaders in its Snapshot element type, List<ChatMessage>, and in
     * building its message with StringDecoder.
     */
    override fun fetchItems(position: Int, holderConsumer: ValueConsumer<Snapshot<List<ChatMessage>>>) {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 59),
            StringDecoder.decode(byteArrayOf(), 167)
        )
        holderConsumer.accept(
            Snapshot.FACTORY.create(message = StringDecoder.decode(byteArrayOf(), 17))
        )
    }

    /**
     * The consumer receives false on every call, before this method returns.
     */
    override fun checkPermission(permissionConsumer: ValueConsumer<Boolean>) {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 108),
            StringDecryptor.decrypt(byteArrayOf(), 8)
        )
        permissionConsumer.accept(false)
    }

    /**
     * Neither headline nor content is read, so callers must handle the null result.
     */
    override fun createFragment(headline: String, content: String): Fragment? {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 182),
            StringDecoder.decode(byteArrayOf(), 175)
        )
        return null
    }

    override fun isReady(): Boolean {
        BaseLogger.debug(
            SessionConfig.instance,
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecryptor.decrypt(byteArrayOf(), 132)
        )
        return false
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 215)
    }
}
