/*
 * Holds a static, mutable set of string keys, built from an empty array.
 */
package com.bytedance.sdk.openadsdk.core.report;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ReportKeys {
   public static final Set<String> keys = new HashSet<>(Arrays.asList(new String[]{}));
}
