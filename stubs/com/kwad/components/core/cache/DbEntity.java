// Stand-in for the SDK class com.kwad.components.core.cache.DbEntity, which this repository lacks: a row that the ad cache stores; only the members its callers use.
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface DbEntity {
    ContentValues toContentValues();
}
