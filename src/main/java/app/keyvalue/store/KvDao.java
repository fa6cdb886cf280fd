package app.keyvalue.store;

import java.util.ArrayList;
import java.util.List;

/** Access to the key-value table; the generated CacheEntryDaoImpl runs the queries. */
public abstract class KvDao {
    public abstract int delete(KvEntry entry);

    public abstract void update(KvEntry entry);

    public abstract int updateAll(List<KvEntry> entries);

    public abstract void insertAll(List<KvEntry> entries);

    public abstract void insert(KvEntry entry);

    public abstract KvEntry findByKey(String key);

    public abstract int count();

    /** Updates the row of the entry's key, keeping its creation time, or inserts it when there is none. */
    public KvEntry upsert(KvEntry entry) {
        KvEntry old = findByKey(entry.getKey());
        if (old == null) {
            insert(entry);
        } else {
            entry.setCreatedAt(old.getCreatedAt());
            update(entry);
        }
        return entry;
    }

    public List<KvEntry> upsertAll(List<KvEntry> entries) {
        List<KvEntry> result = new ArrayList<>();
        for (KvEntry entry : entries) {
            result.add(upsert(entry));
        }
        return result;
    }
}
