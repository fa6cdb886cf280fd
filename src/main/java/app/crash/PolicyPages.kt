package app.crash

import app.nav.launch.Navigator
import app.ui.base.ApplicationHolder
import com.mykj.mjqlzs.R

/** Opens the privacy policy ([shareText]) and the user agreement ([shareImage]) in the web page. */
object PolicyPages {
    fun shareText() = open(R.string.scr_privacy, R.string.scr_privacy_url)

    fun shareImage() = open(R.string.scr_agreement, R.string.scr_agreement_url)

    private fun open(title: Int, url: Int) {
        val app = ApplicationHolder.getApplication()
        Navigator.navigate(null, Navigator.NavRequest(app.getString(title), payload = app.getString(url)))
    }
}
