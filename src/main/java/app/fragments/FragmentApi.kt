package app.fragments

import androidx.fragment.app.Fragment
import app.model2.ChatMessage
import app.state.once.Snapshot
import app.state.once.ValueConsumer

/** The tab pages' source: whether it is there, its lists (each handed back as a [Snapshot]) and its fragments. */
interface FragmentApi {
    fun isActive(): Boolean

    fun requestPages(
        loadMoreMessage: ChatMessage,
        contentType: Int,
        contentHolderCallback: ValueConsumer<Snapshot<List<Any>>>
    )

    fun loadList(holderConsumer: ValueConsumer<Snapshot<List<Any>>>)

    fun openFragment(index: Int, errorMessage: String): Fragment?

    fun isAvailable(): Boolean

    fun loadItems(tabIndex: Int, holderConsumer: ValueConsumer<Snapshot<List<Any>>>)

    fun fetchItems(position: Int, holderConsumer: ValueConsumer<Snapshot<List<ChatMessage>>>)

    fun checkPermission(permissionConsumer: ValueConsumer<Boolean>)

    fun createFragment(headline: String, content: String): Fragment?

    fun isReady(): Boolean
}
