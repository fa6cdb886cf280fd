/*
 * Replaces Debug.getMemoryInfo with a shadow that fills two fields. It then checks the memory
 * section that MemoryInfoCollector writes under "79". The collector must turn those kilobyte
 * figures into bytes by multiplying by 1024.
 */
package com.bytedance.diagnostics.util;

import static org.junit.Assert.assertEquals;

import android.os.Debug;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDebug;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = MemoryInfoCollectorTest.FixedDebug.class)
public class MemoryInfoCollectorTest {

    @Implements(Debug.class)
    public static class FixedDebug extends ShadowDebug {
        @Implementation
        protected static void getMemoryInfo(Debug.MemoryInfo info) {
            // Every other MemoryInfo field stays at zero, so each value checked below can only
            // come from these two.
            info.otherSharedDirty = 2;
            info.otherPrivateDirty = 3;
        }
    }

    @Test
    public void sharedAndPrivateDirtySizesAreReportedInBytes() throws Exception {
        JSONObject report = new JSONObject();

        MemoryInfoCollector.collectMemoryInfo(RuntimeEnvironment.getApplication(), report);

        JSONObject memory = report.getJSONObject("79");
        // otherPrivateDirty is 3, so 3 × 1024 = 3072 is expected under "175" and "14".
        // otherSharedDirty is 2, so 2048 is expected under "99".
        assertEquals(3 * 1024L, memory.getLong("175"));
        assertEquals(2 * 1024L, memory.getLong("99"));
        assertEquals(3 * 1024L, memory.getLong("14"));
    }
}
