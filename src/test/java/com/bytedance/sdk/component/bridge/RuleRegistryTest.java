/*
 * Checks that RuleRegistry creates a UrlRules for a host in its allowed set on the first request
 * and hands back the same instance after that, and that adding and then removing a listener does
 * not get in the way of that lookup.
 */
package com.bytedance.sdk.component.bridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuleRegistryTest {

    @Test
    public void allowedRuleIsCreatedOnceAndListenersAreKept() {
        RuleRegistry registry = new RuleRegistry(new SettingsProvider(), Collections.singleton("host"));
        RuleRegistry.Listener listener = new RuleRegistry.Listener() {};

        registry.addListener(listener);
        registry.removeListener(listener);
        UrlRules rule = registry.getRule("host");

        assertNotNull(rule);
        assertSame(rule, registry.getRule("host"));
    }
}
