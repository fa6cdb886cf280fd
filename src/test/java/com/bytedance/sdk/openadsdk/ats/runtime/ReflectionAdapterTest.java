/*
 * Checks that ReflectionAdapter.getInt calls its stored int getter with the key. It points the
 * private targetClass and intMethod fields at this test class and its static getInt, which returns
 * 7 for "k".
 */
package com.bytedance.sdk.openadsdk.ats.runtime;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReflectionAdapterTest {

    // Stands for the property class, whose name and getters are hidden strings here.
    static int getInt(String key, int def) {
        return "k".equals(key) ? 7 : def;
    }

    @Test
    public void getIntReadsTheProperty() throws Exception {
        ReflectionAdapter adapter = new ReflectionAdapter();
        Field target = ReflectionAdapter.class.getDeclaredField("targetClass");
        target.setAccessible(true);
        // Both fields are filled in by hand before the call, so the adapter works with this class
        // and method rather than ones it would look up itself.
        target.set(adapter, ReflectionAdapterTest.class);
        Field method = ReflectionAdapter.class.getDeclaredField("intMethod");
        method.setAccessible(true);
        method.set(adapter, ReflectionAdapterTest.class.getDeclaredMethod("getInt", String.class, int.class));
        // The result 7 can only come from the stub, because for "k" it ignores whatever default
        // the adapter passes.
        assertEquals(7, adapter.getInt("k"));
    }
}
