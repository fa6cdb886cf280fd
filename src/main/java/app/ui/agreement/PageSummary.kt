/*
 * Immutable value holding only a page's index and title, compared field by field.
 */
package app.ui.agreement

data class PageSummary(
    val index: Int,
    val title: String,
)
