/*
 * Room DAO for KvRecord rows whose upsert keeps a row's first creation time across rewrites; Room
 * generates the abstract queries.
 */
package app.keyvalue.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvRecordDao {
    @Transaction
    open fun upsert(item: KvRecord): KvRecord {
        val now = System.currentTimeMillis()
        // Zero times are filled in before the lookup: with now at 1000, a new item saves 1000 for
        // both, while an existing row with createdAt 500 keeps 500 and gets updatedAt 1000.
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now

        val existing = findByKey(item.key)
        if (existing != null) {
            item.createdAt = existing.createdAt
            update(item)
        } else {
            insert(item)
        }
        return item
    }

    /**
     * One transaction wraps every upsert; the same list comes back, with its items' times filled
     * in.
     */
    @Transaction
    open fun upsertAll(items: List<KvRecord>): List<KvRecord> {
        items.forEach { upsert(it) }
        return items
    }

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvRecord?

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: KvRecord)

    @Update
    abstract fun update(item: KvRecord)

    @Update
    abstract fun updateAll(items: List<KvRecord>): Int

    @Delete
    abstract fun delete(item: KvRecord): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<KvRecord>)
}
