/*
 * Checks that JsonGroupFunction returns an empty JSONArray when given a two-element array with a
 * group size of "0". The timeout turns an endless grouping loop into a failure.
 */
package com.bytedance.adsdk.formula;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonGroupFunctionTest {

    @Test(timeout = 10000)
    public void aGroupSizeOfZeroEndsWithNoGroups() {
        Object groups = new JsonGroupFunction().evaluate(null, new Object[]{"[{\"a\":1},{\"a\":2}]", "0"});
        assertEquals(0, ((JSONArray) groups).length());
    }
}
