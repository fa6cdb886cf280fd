/*
 * Immutable value pairing a page index and title with a URL and label.
 */
package app.ui.agreement

data class PageLink(
    val index: Int,
    val title: String,
    val url: String,
    val label: String,
)
