package app.user.session.attribution.model

/** The attribution answer for this device, as the session caches it: the account it was attributed to. */
class UserInfo(val accountOf: Account? = null) {
    class Account(val accountType: String? = null)
}
