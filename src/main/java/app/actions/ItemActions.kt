package app.actions

import app.crash.PolicyPages

/** Actions of the home page's list: its second item opens the privacy policy, its third the user agreement. */
object ItemActions {
    fun handleSecondItem() = PolicyPages.openPrivacyPolicy()

    fun handleThirdItem() = PolicyPages.openUserAgreement()
}
