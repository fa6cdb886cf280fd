package app.feature.settings.model

import OO0O.oo00Oo0O.ooO0O0OO.oo0o000O.ooO0O0OO.o0o00O00.ooO0O0OO
import app.cleanup.FileEntry

data class ConfigGroup(
    val label: String,
    val value: Long,
    var enabled: Boolean = false,
    val config: FileEntry,
    val level: Int = 1,
) : ooO0O0OO {
    override fun ooO0O0OO(): Int = level
}
