/*
 * A list row whose value, enabled and visible fields can change after it is built.
 */
package app.feature.settings.model

import app.lib.adapter.base.multi.entity.LevelProvider

/**
 * 列表项：标签、数值、选中状态与可见状态，level 为该项的类型值。
 */
data class ConfigItem(
    val label: String,
    var value: Long = 0,
    var enabled: Boolean = false,
    var visible: Boolean = true,
    val level: Int = 0,
) : LevelProvider {
    /**
     * Without an explicit level this reports item type 0, unlike ConfigGroup's default of 1.
     */
    override fun getItemType(): Int = level
}
