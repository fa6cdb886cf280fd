package app.keyvalue.store

// One row of the key-value table: a key with its text, number and flag values and its times.
class KvEntry @JvmOverloads constructor(
    var key: String,
    var text: String? = null,
    var intValue: Int = 0,
    var longValue: Long = 0L,
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var flag: Boolean = false
)
