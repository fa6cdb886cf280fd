/*
 * Checks that a LoadAction whose "146" parameter names a target that no widget under an empty
 * LayoutContainer holds runs without throwing and leaves the root with no children.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import static org.junit.Assert.assertTrue;

import com.bytedance.adsdk.ugeno.layout.LayoutContainer;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadActionTest {

    @Test
    public void aTargetThatNoWidgetHoldsEndsTheActionQuietly() {
        LayoutContainer root = new LayoutContainer(RuntimeEnvironment.getApplication());
        LoadAction action = new LoadAction(root, "tag", null);
        // params is assigned directly, replacing whatever the constructor set, so this one entry
        // is the only parameter.
        action.params = new HashMap<>();
        action.params.put("146", "missing");

        action.execute();

        assertTrue(root.children.isEmpty());
    }
}
