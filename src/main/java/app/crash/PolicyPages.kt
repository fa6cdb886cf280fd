package app.crash

import app.nav.launch.Navigator
import app.ui.base.ApplicationHolder
import com.mykj.mjqlzs.R

/** Opens the privacy policy ([openPrivacyPolicy]) and the user agreement ([openUserAgreement]) in the web page. */
object PolicyPages {
    fun openPrivacyPolicy() = open(R.string.scr_privacy, R.string.scr_privacy_url)

    fun openUserAgreement() = open(R.string.scr_agreement, R.string.scr_agreement_url)

    private fun open(title: Int, url: Int) {
        val app = ApplicationHolder.getApplication()
        Navigator.navigate(null, Navigator.NavRequest(app.getString(title), payload = app.getString(url)))
    }
}
