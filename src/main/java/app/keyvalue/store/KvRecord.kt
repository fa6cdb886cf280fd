/*
 * Room entity for the kvlite table, keyed by the string column keys, with its property names
 * mapped to differently named columns.
 */
package app.keyvalue.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util3.AppUtils
import app.util3.text.TextDecoder
import com.app.text.codec.StringDecoder

@Entity(tableName = "kvlite")
data class KvRecord(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0
) {
    /**
     * The flag has no column of its own but shares intValue, so setFlag(true) sets intValue to 1,
     * and any nonzero intValue, say 5, reads back as true.
     */
    fun setFlag(value: Boolean) {
        intValue = if (value) 1 else 0
    }

    fun isFlag(): Boolean = intValue != 0

    override fun toString(): String {
        // Joins each field behind a decoded label and passes the builder, updatedAt and ')' to
        // AppUtils.appendLongCharBuild for the final text.
        return AppUtils.appendLongCharBuild(
            StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 235)).append(key)
                .append(StringDecoder.decode(byteArrayOf(), 154)).append(text)
                .append(StringDecoder.decode(byteArrayOf(), 159)).append(intValue)
                .append(TextDecoder.decode(byteArrayOf(), 181)).append(longValue)
                .append(StringDecoder.decode(byteArrayOf(), 142)).append(createdAt)
                .append(StringDecoder.decode(byteArrayOf(), 233)),
            updatedAt, ')'
        )
    }
}
