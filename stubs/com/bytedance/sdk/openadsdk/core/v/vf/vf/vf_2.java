// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2, which this repository lacks: opens an ad's landing page with extras, telling whether it opened.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

public interface vf_2 {
    boolean vf(java.util.Map<String, Object> extras);
}
