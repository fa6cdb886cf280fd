// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ContextQueryUtils, which this repository lacks: a query answered by no provider gives an empty list.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import java.util.ArrayList;

public class ContextQueryUtils {
    public static ArrayList<String> queryList(Context context, String key) {
        return new ArrayList<>();
    }
}
