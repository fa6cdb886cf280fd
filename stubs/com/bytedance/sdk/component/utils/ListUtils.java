// Stands in for the ad SDK class com.bytedance.sdk.component.utils.ListUtils, which this repository does not hold: reads a list of strings kept in the app's preferences under a key; only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

public class ListUtils {
    public static ArrayList<String> getStringList(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        if (context == null || key == null) return list;
        Set<String> values = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getStringSet(key, null);
        if (values != null) list.addAll(values);
        return list;
    }
}
