// Stand-in for the live SDK's com.bytedance.android.metrics.ActionType, which this repository lacks: the action kinds its callers name.
package com.bytedance.android.metrics;

public enum ActionType {
    CLICK
}
