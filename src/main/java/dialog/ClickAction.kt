package dialog

/** Click on a [MessageDialog]'s confirm button. */
fun interface ClickAction {
    fun onClick()
}
