// Stand-in for the SDK class com.kwad.components.core.cache.DbEntity, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.cache;

public class DbEntity {
    public DbEntity() {
    }
    public android.content.ContentValues toContentValues() { return null; }
}
