/*
 * Defines a Room entity for one work log entry, whose fields are also named for Gson through the
 * aliased SerializedName.
 */
package app.work.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as ConfigKey
import com.strings.codec.util.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class WorkRecord {

    @ConfigKey("wid")
    @PrimaryKey(autoGenerate = true)
    var wid = 0

    @ConfigKey("name")
    @ColumnInfo(name = "name")
    var name: String = ""

    /**
     * The timestamp is taken when the object is constructed, not when it is inserted.
     */
    @ConfigKey("time")
    @ColumnInfo(name = "time")
    var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 140)).format(Date())
}
