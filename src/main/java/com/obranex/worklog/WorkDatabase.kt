package com.obranex.worklog

import androidx.room.Database
import androidx.room.RoomDatabase
import app.work.db.WorkLogDao
import app.work.db.WorkRecord

// The work log database: one table of work records, reached through its DAO.
@Database(entities = [WorkRecord::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao
}
