package app.binding.generated

/** Action of the home page's first list item; no file names a page for it, so a click on it opens none. */
object FirstItemAction : () -> Unit {
    override fun invoke() {}
}
