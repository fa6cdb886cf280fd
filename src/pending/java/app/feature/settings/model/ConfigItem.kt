package app.feature.settings.model

import OO0O.oo00Oo0O.ooO0O0OO.oo0o000O.ooO0O0OO.o0o00O00.ooO0O0OO

/**
 * 列表项：标签、数值、选中状态与可见状态，level 为该项的类型值。
 */
data class ConfigItem(
    val label: String,
    var value: Long = 0,
    var enabled: Boolean = false,
    var visible: Boolean = true,
    val level: Int = 0,
) : ooO0O0OO {
    override fun ooO0O0OO(): Int = level
}
