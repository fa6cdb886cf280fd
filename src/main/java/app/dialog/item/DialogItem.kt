/*
 * Mutable row data for DialogItemAdapter; iconRes 0 or empty text hides that view.
 */
package app.dialog.item

data class DialogItem(
    var iconRes: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var showBadge: Boolean = false,
    var caption: String = "", // 小标签文字
    var onClick: () -> Unit = NoOpAction
)
