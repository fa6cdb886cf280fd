/*
 * Orders PackageInfo objects by firstInstallTime, earliest first; any argument that is not a
 * PackageInfo makes the cast throw ClassCastException.
 */
package app.databinding.mapper.compare;

import android.content.pm.PackageInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FirstInstallComparator<T> implements Comparator {
      @Override
      public final int compare(Object packageInfo, Object other2) {
        return ComparisonsKt.compareValues(((PackageInfo) packageInfo).firstInstallTime,
                ((PackageInfo) other2).firstInstallTime);
      }
    }
