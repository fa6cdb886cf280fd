// Stands in for the ad SDK interface com.bytedance.sdk.component.track.api.DatabaseConfig (an event-log database description), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.track.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface DatabaseConfig {
    String getTableName();

    SQLiteDatabase getDatabase(Context context);

    String getViewName();

    String getIndexName();

    String getTriggerName();

    String getExtraName();

    String getOptionalName();
}
