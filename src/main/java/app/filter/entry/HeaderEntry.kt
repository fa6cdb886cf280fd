package app.filter.entry

/** One entry that EntryFilter looks up: its key (placement), its type (kind) and its value (slot). */
data class HeaderEntry(val key: String, val type: String, val value: String)
