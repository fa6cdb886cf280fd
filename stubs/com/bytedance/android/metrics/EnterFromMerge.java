// Stand-in for the live SDK's com.bytedance.android.metrics.EnterFromMerge, which this repository lacks: the entry sources its callers name.
package com.bytedance.android.metrics;

public enum EnterFromMerge {
    AD_UNION_EXCITATION, AD_UNION_INSERT, AD_UNION_FEED, AD_UNION_DRAW, NO_VALUE;

    public String lowerName() { return name().toLowerCase(java.util.Locale.US); }
}
