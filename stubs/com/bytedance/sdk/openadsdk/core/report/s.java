// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.report.s (the event names always sampled in), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class s {
    public static final Set<String> vf = Collections.synchronizedSet(new HashSet<String>());
}
