// Stand-in for the live SDK's com.bytedance.android.metrics.EnterMethod, which this repository lacks: the entry methods its callers name.
package com.bytedance.android.metrics;

public enum EnterMethod {
    LIVE_CELL, LIVE_CARD, NO_VALUE;

    public String lowerName() { return name().toLowerCase(java.util.Locale.US); }
}
