/*
 * Room DAO over WorkLogEntity that inserts rows and reads back the newest row or the newest N
 * rows, ordered by wid descending.
 */
package app.work.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {
    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    WorkRecord getLatest();

    /**
     * The limit is bound into SQLite's LIMIT clause, where a negative value means no limit.
     */
    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<WorkRecord> getRecent(int limit);

    @Insert
    void insert(WorkRecord entity);
}
