// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.cy.qv.vf, which this repository lacks: the store of cached ad material that core.cy.qv.m implements (only the members m overrides).
package com.bytedance.sdk.openadsdk.core.cy.qv;

import java.util.List;

public interface vf {
    void s(String key);
    void vf(String key, cy.s entry, boolean enabled, long time, cy.vf rules);
    cy.s vf(String key, cy.vf rules, long minTs);
    cy.s vf(String key, cy.vf rules, long minTs, List<String> skipTags);
    void vf(String key);
    void vf(cy.vf rules);
    void vf(String key, cy.vf rules);
    void vf(String key, String tag);
    void vf(String key, String tag, boolean enabled);
}
