/*
 * Wraps one lazily built Room database behind suspend functions that run each DAO call on the IO
 * dispatcher, so callers need not leave the main thread themselves.
 */
package app.work.db

import androidx.room.Room
import app.ui.base.ApplicationHolder
import com.obranex.worklog.WorkDatabase
import com.strings.codec.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WorkRepository {

    /**
     * Built on first access from the application context; a schema version change without a
     * migration wipes the stored records.
     */
    private val db: WorkDatabase by lazy {
        Room.databaseBuilder(
            ApplicationHolder.getApplication(),
            WorkDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 139)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    suspend fun insert(record: WorkRecord) {
        withContext(Dispatchers.IO) {
            db.workDao().insert(record)
        }
    }

    /**
     * Only the offset depends on pageSize, e.g. page 2 with pageSize 20 passes 40.
     */
    suspend fun getPage(page: Int, pageSize: Int): List<WorkRecord> {
        return withContext(Dispatchers.IO) {
            // the DAO takes the row offset of the requested page
            db.workDao().getRecent(page * pageSize)
        }
    }

    suspend fun getFirst(): WorkRecord {
        return withContext(Dispatchers.IO) {
            db.workDao().getLatest()
        }
    }
}
