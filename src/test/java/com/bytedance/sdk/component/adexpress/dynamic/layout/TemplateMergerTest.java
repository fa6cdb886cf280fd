/*
 * Checks that TemplateMerger.mergeJson keeps a node's own values when there is nothing to merge
 * in: an empty second object in one case, and a null second argument with empty sub-objects in the
 * other.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateMergerTest {

    // Hidden strings come back as their keys: "20" is the merged sub-object, "74" its overrides.
    @Test
    public void nodeWithoutOverridesKeepsItsValues() throws Exception {
        JSONObject node = new JSONObject().put("20", new JSONObject().put("a", 1)).put("x", "y");

        // An empty second object must wipe neither the nested value a nor the top-level x.
        JSONObject merged = TemplateMerger.mergeJson(node, new JSONObject());

        assertEquals(1, merged.getJSONObject("20").getInt("a"));
        assertEquals("y", merged.getString("x"));
    }

    @Test
    public void templateWithoutMediaDataIsStillMerged() throws Exception {
        JSONObject node = new JSONObject().put("20", new JSONObject()).put("74", new JSONObject()).put("x", "y");

        // A null second argument must not throw, and the top-level x survives.
        assertEquals("y", TemplateMerger.mergeJson(node, null).getString("x"));
    }
}
