package dialog

/** Click on a [MessageDialog]'s cancel button. */
fun interface ClickCallback {
    fun onClick()
}
