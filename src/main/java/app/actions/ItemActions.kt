package app.actions

import app.crash.ShareActions

/** Actions of the home page's list: its second item opens the privacy policy, its third the user agreement. */
object ItemActions {
    fun handleSecondItem() = ShareActions.shareText()

    fun handleThirdItem() = ShareActions.shareImage()
}
