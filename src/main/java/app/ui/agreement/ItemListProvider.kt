/*
 * Builds a new two-entry list on every call, each PageSummary pairing a drawable with a string
 * from the application's resources; getSections returns the same content.
 */
package app.ui.agreement

import app.ui.base.ApplicationHolder
import com.mykj.mjqlzs.R

object ItemListProvider {
    fun getItems(): List<PageSummary> {
        val application = ApplicationHolder.application
        return arrayListOf(
                PageSummary(R.drawable.tzj, application.getString(R.string.ano)),
                PageSummary(R.drawable.sew, application.getString(R.string.szq))
        )
    }

    fun getSections(): List<PageSummary> = getItems()
}
