/*
 * Moves the database from schema version 1 to 2 by running one decoded SQL statement.
 */
package app.keyvalue.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.text.codec.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 252))
    }
}
