package com.obranex.worklog

import androidx.room.RoomDatabase
import app.keyvalue.store.KvDao

// The key-value database (version 2, see the 1-to-2 migration), reached through its DAO.
abstract class AppDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
