/*
 * Checks that ConfigManager.parseConfig replaces both the level and the flag with the values from
 * the config it is given. A fresh instance is built through the private no-argument constructor by
 * reflection. The new level is the starting level plus 4, so it differs from whatever the default
 * is.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigManagerTest {

    @Test
    public void newConfigReplacesTheReadLevelAndFlag() throws Exception {
        Constructor<ConfigManager> constructor = ConfigManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ConfigManager manager = constructor.newInstance(); // not the shared one, which other tests read
        int before = manager.getLevel();
        manager.isFlag();
        // Hidden keys read as their numbers: "100" holds the config, "200" its level, "19" its flag.
        manager.parseConfig(new JSONObject().put("100", new JSONObject().put("200", before + 4).put("19", true)));
        // A level of before + 4 can only come from the parsed config, whatever the default was.
        assertEquals(before + 4, manager.getLevel());
        assertTrue(manager.isFlag());
    }
}
