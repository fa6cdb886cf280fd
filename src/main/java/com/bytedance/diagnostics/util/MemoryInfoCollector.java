/*
 * Gathers process and memory diagnostics for an Android app and writes the memory figures into a
 * JSONObject supplied by the caller. collectMemoryInfo fills three nested objects in turn: one
 * from Debug.MemoryInfo, one from ActivityManager.MemoryInfo, and one from the Java runtime, the
 * native heap and the memory class values. The JSON keys and service names come from the two
 * string decoders. Static fields keep state across calls: the process name, a class resolved once
 * from the package name, and two reflected fields that the read methods look up lazily on that
 * class. Other helpers check whether the app's task is on top, whether this is the main process,
 * and poll for a process in an error state.
 */
package com.bytedance.diagnostics.util;

import encoded.strings.codec.primary.StringDecoder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.encoded.strings.secondary.SecondaryStringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryInfoCollector {
    /**
     * Set after the first attempt to load the target class, whether or not it succeeded, so a
     * failed Class.forName is not repeated on later calls.
     */
    private static boolean lookupDone;
    /**
     * Filled by getProcessName; while it is null or empty, each call repeats the lookup.
     */
    private static String cachedProcessName;
    private static Class<?> targetClass;
    /**
     * Null until getDeclaredField succeeds; a missing field leaves it null, so the lookup runs
     * again on the next call.
     */
    private static Field processNameField;
    private static Field processCodeField;

    /**
     * Returns false for every input; the context is not read.
     */
    public static boolean isSupported(Context context) {
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 134));
            if (activityManager == null) {
                return false;
            }
            // Only the single most recent task is requested. The app counts as foreground only
            // when that task's top activity has the context's package name. Any exception thrown
            // on the way, including a refused permission, ends in the false below.
            final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return false;
            }
            final ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && packageName.equals(topActivity.getPackageName())) {
                return true;
            }
        } catch (final Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads a static String field of the app's target class via reflection; returns "" if unavailable.
     */
    @NonNull
    public static String readStringField(@NonNull final Context context) {
        // The class is resolved at most once, but the field is searched again on every call until
        // it is found.
        final Class<?> cls = loadTargetClass(context);
        if (processNameField == null && cls != null) {
            try {
                processNameField = cls.getDeclaredField(SecondaryStringDecoder.decode(new byte[]{}, 216));
            } catch (final NoSuchFieldException ignored) {
            }
        }
        if (processNameField != null) {
            try {
                // The field is static, so get takes a null receiver. A failing get or a value that
                // is not a String throws ClassCastException, and the catch turns that into "".
                return (String) processNameField.get(null);
            } catch (final Throwable ignored2) {
                return "";
            }
        }
        return "";
    }

    /**
     * Reads a static int field of the app's target class via reflection; returns -1 if unavailable.
     */
    public static int readIntField(@NonNull final Context context) {
        final Class<?> cls = loadTargetClass(context);
        if (processCodeField == null && cls != null) {
            try {
                processCodeField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 72));
            } catch (final NoSuchFieldException ignored) {
            }
        }
        if (processCodeField != null) {
            try {
                // A value that is null or not an Integer throws during the cast or unboxing, and
                // the catch returns -1.
                return (Integer) processCodeField.get(null);
            } catch (final Throwable ignored2) {
                return -1;
            }
        }
        return -1;
    }

    public static void collectMemoryInfo(@NonNull final Context context, @NonNull final JSONObject jsonObject) {
        try {
            // Native figures go first. One try covers all three steps, so an exception part-way
            // leaves the objects already written in jsonObject and skips the rest.
            putNativeMemoryInfo(jsonObject);
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(SecondaryStringDecoder.decode(new byte[]{}, 103));
            if (activityManager != null) {
                putSystemMemoryInfo(jsonObject, activityManager);
            }
            // Runs even when the manager is null; in that case it leaves out only the two memory
            // class values.
            putRuntimeMemoryInfo(jsonObject, activityManager);
        } catch (final Throwable ignored) {
        }
    }

    public static boolean isMainProcess(final Context context) {
        final String processName = getProcessName(context);
        // A name containing the decoded substring is treated as a secondary process before any
        // comparison. Otherwise the name must equal the package name or the application's declared
        // process name.
        if (processName != null && processName.contains(StringDecoder.decode(new byte[]{}, 11))) {
            return false;
        }
        if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        }
        if (processName != null && processName.equals(context.getApplicationInfo().processName)) {
            return true;
        }
        return false;
    }

    @Nullable
    public static String getProcessName(@NonNull final Context context) {
        // The static is read once into a local, so the emptiness check and the returned value
        // agree.
        final String cached = cachedProcessName;
        if (!TextUtils.isEmpty((CharSequence) cached)) {
            return cached;
        }
        try {
            cachedProcessName = ProcessNameUtils.getProcessName(context);
        } catch (final Throwable ignored) {
        }
        // Gives "" instead of null when the lookup returned null. If the lookup threw, the
        // previous cached value is kept.
        return (cachedProcessName != null) ? cachedProcessName : "";
    }

    @Nullable
    public static ActivityManager.ProcessErrorStateInfo waitForErrorState(@NonNull final Context context, final int n) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 51));
        if (activityManager == null) {
            return null;
        }
        // Each of the n rounds sleeps 200 ms before checking. The wait is therefore at most about
        // n × 200 ms: for n = 5 that is one second before null is returned. An n of zero or less
        // returns null at once without sleeping.
        for (int i = 0; i < n; ++i) {
            SystemClock.sleep(200L);
            final List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            if (processesInErrorState != null) {
                for (final ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                    // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING. The first entry in the
                    // list with that condition is returned, and entries with other conditions are
                    // skipped.
                    if (processErrorStateInfo.condition == 2) {
                        return processErrorStateInfo;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private static Class<?> loadTargetClass(@NonNull final Context context) {
        if (targetClass == null && !lookupDone) {
            try {
                // The class name is the package name with a decoded suffix appended. lookupDone is
                // set even when the class is not found.
                targetClass = Class.forName(context.getPackageName() + SecondaryStringDecoder.decode(new byte[]{}, 36));
            } catch (final ClassNotFoundException ignored) {
            }
            lookupDone = true;
        }
        return targetClass;
    }

    private static void putRuntimeMemoryInfo(@NonNull final JSONObject jsonObject, @Nullable final ActivityManager activityManager) throws JSONException {
        final JSONObject jsonObject2 = new JSONObject();
        // The Debug native heap sizes are already in bytes, unlike the kilobyte counts in
        // putNativeMemoryInfo, so they are stored without toBytes.
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 7), Debug.getNativeHeapSize());
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 129), Debug.getNativeHeapAllocatedSize());
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 87), Debug.getNativeHeapFreeSize());
        final Runtime runtime = Runtime.getRuntime();
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 123), runtime.maxMemory());
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 154), runtime.freeMemory());
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 161), runtime.totalMemory());
        if (activityManager != null) {
            // The memory class values are megabyte figures and are stored as returned.
            jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 23), activityManager.getMemoryClass());
            jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 243), activityManager.getLargeMemoryClass());
        }
        jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 92), jsonObject2);
    }

    private static void putSystemMemoryInfo(@NonNull final JSONObject jsonObject, @NonNull final ActivityManager activityManager) throws JSONException {
        final JSONObject jsonObject2 = new JSONObject();
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place. Its availMem and threshold are byte
        // counts, stored unchanged.
        activityManager.getMemoryInfo(memoryInfo);
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 224), memoryInfo.availMem);
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 55), memoryInfo.lowMemory);
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 101), memoryInfo.threshold);
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 135), MemoryInfoFormatter.format(memoryInfo));
        jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 202), jsonObject2);
    }

    private static void putNativeMemoryInfo(@NonNull final JSONObject jsonObject) throws JSONException {
        final Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        // Debug.getMemoryInfo fills the object in place. Its per-category counts are kilobytes,
        // which toBytes converts. The swap and private-other values from DebugMemoryReader are
        // stored as returned, while the graphics value is converted.
        Debug.getMemoryInfo(memoryInfo);
        final JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 227), toBytes(memoryInfo.dalvikPrivateDirty));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 100), toBytes(memoryInfo.dalvikPss));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 231), toBytes(memoryInfo.dalvikSharedDirty));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 11), toBytes(memoryInfo.nativePrivateDirty));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 98), toBytes(memoryInfo.nativePss));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 53), toBytes(memoryInfo.nativeSharedDirty));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 175), toBytes(memoryInfo.otherPrivateDirty));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 114), toBytes(memoryInfo.otherPss));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 99), toBytes(memoryInfo.otherSharedDirty));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 195), DebugMemoryReader.readSwapPss(memoryInfo));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 14), toBytes(memoryInfo.getTotalPrivateDirty()));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 160), toBytes(memoryInfo.getTotalPss()));
        jsonObject2.put(SecondaryStringDecoder.decode(new byte[]{}, 246), DebugMemoryReader.readPrivateOther(memoryInfo));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 139), toBytes(memoryInfo.getTotalSharedDirty()));
        jsonObject2.put(StringDecoder.decode(new byte[]{}, 254), toBytes(DebugMemoryReader.readGraphics(memoryInfo)));
        jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 79), jsonObject2);
    }

    // Converts a kilobyte count to bytes; negative values become 0.
    private static long toBytes(final int n) {
        // Negative counts are clamped, so -1 becomes 0 rather than -1024.
        if (n < 0) {
            return 0L;
        }
        // Multiplying by the long literal 1024L widens before the product. For example, 3,000,000
        // KB gives 3,072,000,000 instead of overflowing an int.
        return n * 1024L;
    }
}
