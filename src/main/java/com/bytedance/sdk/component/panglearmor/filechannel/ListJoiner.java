/*
 * Builds one string from a list of strings. The entries are first sorted and deduplicated through
 * a TreeSet. Entries that start or end with any non-empty string in an exclusion array are then
 * dropped, and at most the first 100 remaining entries are joined with a decoded separator. A null
 * or empty list gives an empty string.
 */
package com.bytedance.sdk.component.panglearmor.filechannel;

import app.codec.StringDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class ListJoiner {

    private static List<String> removeExcluded(List<String> str) {

        if (str != null && !str.isEmpty()) {
            String[] sn = {};
            Iterator<String> it = str.iterator();
            while (it.hasNext()) {
                String x = it.next();
                for (int i = 0; i < 37; i++) {

                    String e = sn[i];
                    if (!TextUtils.isEmpty(e)) {
                        if (x.startsWith(e) || x.endsWith(e)) {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException, and break stops after the first
                            // matching pattern.
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }

        return str;
    }

    public static String join(List<String> str) {

        if (str != null && !str.isEmpty()) {
            TreeSet<String> treeSet = new TreeSet<>(str);
            ArrayList<String> dedupedStrs = new ArrayList<>(treeSet);

            List<String> filteredStrs = removeExcluded(dedupedStrs);

            // The subList is a view of the filtered list, kept in sorted order.
            List<String> sn = filteredStrs.subList(0, Math.min(filteredStrs.size(), 100));

            String v = StringDecoder.decode(new byte[]{}, 23);

            return String.join(v, sn);
        }
        return "";
    }
}
