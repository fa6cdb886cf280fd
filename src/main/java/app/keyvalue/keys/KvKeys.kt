package app.keyvalue.keys

/** The keys under which the key-value store keeps the app's access record. */
object KvKeys {
    val accessCountKey = "access_count"
    val accessTimeKey = "access_time"
}
