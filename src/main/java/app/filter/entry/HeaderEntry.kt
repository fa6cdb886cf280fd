package app.filter.entry

/** One entry that EntryFilter looks up: its key (placement), its type (kind) and its value (slot). */
data class HeaderEntry(val key: String, val type: String, val value: String) {
    /** The entry's name (EntryFilter's KEY_NAME field), as the config filters read it. */
    fun getEventName(): String = key
}
