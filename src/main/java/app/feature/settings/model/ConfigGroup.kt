/*
 * Pairs a FileEntry with a label, a numeric value and a mutable enabled flag.
 */
package app.feature.settings.model

import app.lib.adapter.base.multi.entity.LevelProvider
import app.cleanup.FileEntry

data class ConfigGroup(
    val label: String,
    val value: Long,
    var enabled: Boolean = false,
    val config: FileEntry,
    val level: Int = 1,
) : LevelProvider {
    /**
     * Reports level as the item type, so a group built without a level reports 1.
     */
    override fun getItemType(): Int = level
}
