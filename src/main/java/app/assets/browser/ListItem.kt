package app.assets.browser

/** One row of a BaseListFragment: its text is resolved off the main thread, then shown. */
abstract class ListItem {
    abstract suspend fun resolve(): CharSequence?

    /** The row's text, from what resolve() gave. */
    open fun rowText(resolved: CharSequence?): CharSequence = resolved ?: ""
}

/** A row from one text; a prefix, when set, is shown before the resolved text. */
open class BaseTextItem(val text: CharSequence) : ListItem() {
    private var prefix: CharSequence? = null

    fun setPrefix(prefix: CharSequence?) {
        this.prefix = prefix
    }

    fun getRawText(): CharSequence = text

    override suspend fun resolve(): CharSequence? = text

    override fun rowText(resolved: CharSequence?): CharSequence {
        val shown = resolved ?: ""
        val head = prefix
        return if (head.isNullOrEmpty()) shown else "$head  $shown"
    }
}
