// Stands in for the ad SDK interface com.bytedance.sdk.component.ei.vf.x (an event-log database description), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.ei.vf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface x {
    String vf();
    String m();
    String s();
    String cy();
    String qv();
    String x();
    SQLiteDatabase vf(Context context);
}
