/*
 * Records the application's activity lifecycle into an in-memory snapshot that report collectors
 * serialize. The constructor registers an anonymous ActivityLifecycleCallbacks on the Application.
 * Each callback overwrites a latest name and timestamp pair for its stage. The created and
 * destroyed callbacks also maintain parallel lists of live and destroyed activities, and resume
 * and pause adjust a counter behind the foreground flag. toJson and getRunningTasksJson turn this
 * state and the system task list into org.json structures, while the static accessors read or
 * overwrite single fields of a given tracker.
 */
package com.bytedance.activity.tracker;

import app.codec.text.strings.runtime.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.cache.ActivityNameResolver;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.shield.text.runtime.StringCodec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {
    /**
     * Set only when the constructor receives an Application; without it no callbacks are
     * registered and every tracked field keeps its default: null names, zero times and empty
     * lists.
     */
    private Application application;
    private Context context;
    
    // 页面信息跟踪
    private String createdName;
    private String startedName;
    private String resumedName;
    private String pausedName;
    private String stoppedName;
    
    // 时间戳跟踪
    private long createdTime;
    private long startedTime;
    private long resumedTime;
    private long pausedTime;
    private long stoppedTime;
    
    // Activity列表跟踪
    private List<String> createdNames = new ArrayList<>();
    /**
     * createdNames and createdTimes are parallel lists, so entry i of one belongs with entry i of
     * the other and every add or remove must touch both at the same index; destroyedNames and
     * destroyedTimes pair up the same way.
     */
    private List<Long> createdTimes = new ArrayList<>();
    private List<String> destroyedNames = new ArrayList<>();
    private List<Long> destroyedTimes = new ArrayList<>();
    
    // 统计信息
    private int activityCount = 0;
    /**
     * True after any resume, and false again only once pauses bring activityCount to zero or
     * below.
     */
    private boolean isForeground = false;
    
    // 页面名称解析器
    private static ActivityNameResolver pageResolver;
    
    // 生命周期回调
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Uses the resolver's name when a resolver is installed, otherwise the fully qualified
            // class name; every callback derives the name this way, so destroy can find a created
            // entry only if both calls yield the same name.
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            createdName = name;
            createdTime = System.currentTimeMillis();
            
            // Appended in creation order; the entry stays until a destroy with the same name
            // removes it.
            createdNames.add(createdName);
            createdTimes.add(createdTime);
        }
        
        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            // indexOf finds the first equal name, so with two live instances of one activity, e.g.
            // [A, B, A], destroying either A removes index 0 and leaves [B, A] carrying the second
            // A's timestamp.
            int index = createdNames.indexOf(name);
            if (index >= 0 && index < createdNames.size()) {
                createdNames.remove(index);
                // The int argument selects List.remove(int), so this removes by position rather
                // than by Long value and keeps the two lists aligned.
                createdTimes.remove(index);
            }
            
            // Appended even when no created entry matched; nothing in this class removes destroyed
            // entries, so this history grows for the life of the tracker.
            destroyedNames.add(name);
            destroyedTimes.add(System.currentTimeMillis());
        }
        
        @Override
        public void onActivityPaused(Activity activity) {
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            pausedName = name;
            pausedTime = System.currentTimeMillis();
            // Each pause undoes one resume: A resumed gives 1, opening B pauses A to 0 (flag
            // false), then B resumed gives 1 (flag true), so the flag reads false briefly during a
            // switch.
            --activityCount;
            if (activityCount <= 0) {
                isForeground = false;
            }
        }
        
        @Override
        public void onActivityResumed(Activity activity) {
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            resumedName = name;
            resumedTime = System.currentTimeMillis();
            isForeground = true;
            
            ++activityCount;
        }
        
        @Override
        public void onActivityStarted(Activity activity) {
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            startedName = name;
            startedTime = System.currentTimeMillis();
        }
        
        @Override
        public void onActivityStopped(Activity activity) {
            String name = pageResolver == null ? activity.getClass().getName() : pageResolver.resolveName(activity);
            stoppedName = name;
            stoppedTime = System.currentTimeMillis();
        }
        
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // 不需要处理
        }
    };
    
    /**
     * Registration happens here, so only activities created after construction are seen; passing a
     * non-Application context such as an Activity leaves application null and registers nothing.
     */
    public ActivityTracker(@NonNull Context context) {
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        registerLifecycleCallbacks();
    }
    
    private void registerLifecycleCallbacks() {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
    
    public boolean isForeground() {
        return isForeground;
    }
    
    /**
     * 获取运行中的任务列表
     */
    public JSONArray getRunningTasksJson() {
        final JSONArray result = new JSONArray();
        
        try {
            // The service name and the JSON keys in this method are produced at runtime from byte
            // arrays and a numeric argument.
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 155));
            if (activityManager == null) {
                return result;
            }
            
            // Asks for at most 5 tasks; recent Android versions limit what this returns, typically
            // to the caller's own tasks.
            final List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(5);
            if (runningTasks == null) {
                return result;
            }
            
            for (final ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                // Skips tasks without a base activity, since the package name and base component
                // are read from it.
                if (taskInfo == null || taskInfo.baseActivity == null) {
                    continue;
                }
                
                // A JSONException drops only this task; any other exception reaches the outer
                // catch, ending the loop and returning the tasks added so far.
                try {
                    JSONObject taskJson = new JSONObject();
                    taskJson.put(StringCodec.decode(new byte[]{}, 149), taskInfo.id);
                    taskJson.put(StringCodec.decode(new byte[]{(byte) 46, (byte) 79, (byte) 46, (byte) 72, (byte) 33, (byte) 120, (byte) 15, (byte) 251, (byte) 181, (byte) 184, (byte) 231, (byte) 27}, 143), taskInfo.baseActivity.getPackageName());
                    taskJson.put(StringCodec.decode(new byte[]{(byte) 2, (byte) 103, (byte) 22, (byte) 120, (byte) 2, (byte) 85, (byte) 55, (byte) 232, (byte) 161, (byte) 162, (byte) 254}, 11), taskInfo.description);
                    taskJson.put(StringDecoder.decode(new byte[]{(byte) 108, (byte) 79, (byte) 71, (byte) 79, (byte) 52, (byte) 89, (byte) 122, (byte) 65, (byte) 106, (byte) 85, (byte) 107, (byte) 80, (byte) 80, (byte) 71, (byte) 43, (byte) 86, (byte) 113, (byte) 89, (byte) 113, (byte) 101, (byte) 89, (byte) 74, (byte) 82, (byte) 108, (byte) 111, (byte) 114, (byte) 81, (byte) 61, (byte) 10}, 133), taskInfo.numActivities);
                    taskJson.put(StringDecoder.decode(new byte[]{(byte) 43, (byte) 73, (byte) 51, (byte) 105, (byte) 106, (byte) 101, (byte) 67, (byte) 115, (byte) 52, (byte) 83, (byte) 86, (byte) 106, (byte) 85, (byte) 66, (byte) 68, (byte) 56, (byte) 50, (byte) 118, (byte) 55, (byte) 49, (byte) 68, (byte) 79, (byte) 115, (byte) 115, (byte) 55, (byte) 43, (byte) 108, (byte) 86, (byte) 75, (byte) 113, (byte) 52, (byte) 69, (byte) 85, (byte) 76, (byte) 50, (byte) 75, (byte) 105, (byte) 65, (byte) 61, (byte) 61, (byte) 10}, 19), taskInfo.numRunning);
                    taskJson.put(StringCodec.decode(new byte[]{(byte) 42, (byte) 69, (byte) 55, (byte) 123, (byte) 16, (byte) 90, (byte) 33, (byte) 252, (byte) 181, (byte) 173, (byte) 230}, 143), taskInfo.topActivity.toString());
                    taskJson.put(StringCodec.decode(new byte[]{(byte) 36, (byte) 69, (byte) 52, (byte) 92, (byte) 21, (byte) 72, (byte) 46, (byte) 236, (byte) 186, (byte) 191, (byte) 249, (byte) 25}, 219), taskInfo.baseActivity.toString());
                    result.put(taskJson);
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        
        return result;
    }
    
    /**
     * 构建单个Activity的JSON对象
     */
    private JSONObject buildActivityJson(String name, long time) {
        // Returns an object with a name key and a time key; for a stage never reached, the name is
        // null, which org.json treats as removing that key, and the time is 0.
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, 179), name);
            json.put(StringDecoder.decode(new byte[]{}, 199), time);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return json;
    }
    
    /**
     * 构建创建的Activity列表JSON
     */
    private JSONArray buildCreatedActivitiesJson() {
        JSONArray json = new JSONArray();
        if (createdNames == null || createdNames.isEmpty()) {
            return json;
        }
        
        for (int i = 0; i < createdNames.size(); i++) {
            // A Throwable, e.g. from createdTimes being shorter than createdNames, stops the loop
            // and returns the entries built so far.
            try {
                JSONObject activityJson = buildActivityJson(createdNames.get(i), createdTimes.get(i));
                json.put(activityJson);
            } catch (Throwable ignored) {
                return json;
            }
        }
        return json;
    }
    
    /**
     * 构建销毁的Activity列表JSON
     */
    private JSONArray buildDestroyedActivitiesJson() {
        JSONArray json = new JSONArray();
        if (destroyedNames == null || destroyedNames.isEmpty()) {
            return json;
        }
        
        for (int i = 0; i < destroyedNames.size(); i++) {
            try {
                JSONObject activityJson = buildActivityJson(destroyedNames.get(i), destroyedTimes.get(i));
                json.put(activityJson);
            } catch (Throwable ignored) {
                return json;
            }
        }
        return json;
    }
    
    /**
     * Holds five latest-stage snapshots plus the live created list and the destroyed history; a
     * JSONException skips the remaining keys but still returns what was already put.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, 253), buildActivityJson(createdName, createdTime));
            json.put(StringCodec.decode(new byte[]{}, 109), buildActivityJson(startedName, startedTime));
            json.put(StringCodec.decode(new byte[]{}, 15), buildActivityJson(resumedName, resumedTime));
            json.put(StringCodec.decode(new byte[]{}, 160), buildActivityJson(pausedName, pausedTime));
            json.put(StringDecoder.decode(new byte[]{}, 99), buildActivityJson(stoppedName, stoppedTime));
            json.put(StringCodec.decode(new byte[]{}, 127), buildCreatedActivitiesJson());
            json.put(StringDecoder.decode(new byte[]{}, 136), buildDestroyedActivitiesJson());
            
        } catch (JSONException ignored) {
        }
        return json;
    }
    
    // Static getter for the page name resolver
    public static ActivityNameResolver getPageResolver() {
        return pageResolver;
    }
    
    // Static accessors for the tracking fields
    public static String setCreatedName(ActivityTracker tracker, String createdName) {
        tracker.createdName = createdName;
        return createdName;
    }
    
    public static String setStartedName(ActivityTracker tracker, String startedName) {
        tracker.startedName = startedName;
        return startedName;
    }
    
    public static String setResumedName(ActivityTracker tracker, String resumedName) {
        tracker.resumedName = resumedName;
        return resumedName;
    }
    
    public static String setPausedName(ActivityTracker tracker, String pausedName) {
        tracker.pausedName = pausedName;
        return pausedName;
    }
    
    public static String setStoppedName(ActivityTracker tracker, String stoppedName) {
        tracker.stoppedName = stoppedName;
        return stoppedName;
    }
    
    public static long setCreatedTime(ActivityTracker tracker, long createdTime) {
        tracker.createdTime = createdTime;
        return createdTime;
    }
    
    public static long setStartedTime(ActivityTracker tracker, long startedTime) {
        tracker.startedTime = startedTime;
        return startedTime;
    }
    
    public static long getCreatedTime(ActivityTracker tracker) {
        return tracker.createdTime;
    }
    
    public static long setResumedTime(ActivityTracker tracker, long resumedTime) {
        tracker.resumedTime = resumedTime;
        return resumedTime;
    }
    
    public static long setPausedTime(ActivityTracker tracker, long pausedTime) {
        tracker.pausedTime = pausedTime;
        return pausedTime;
    }
    
    public static long setStoppedTime(ActivityTracker tracker, long stoppedTime) {
        tracker.stoppedTime = stoppedTime;
        return stoppedTime;
    }
    
    public static int incrementActivityCount(ActivityTracker tracker) {
        // Post-increment returns the count before adding one, e.g. 2 returns 2 and leaves 3;
        // isForeground is not touched.
        return tracker.activityCount++;
    }
    
    public static int decrementActivityCount(ActivityTracker tracker) {
        // Returns the count before subtracting one; unlike onActivityPaused, this does not clear
        // isForeground at zero.
        return tracker.activityCount--;
    }
    
    public static boolean setForeground(ActivityTracker tracker, boolean foreground) {
        tracker.isForeground = foreground;
        return foreground;
    }
    
    /**
     * Returns the live raw-typed list, so changes made through it show up in toJson, and adding to
     * only one list of a parallel pair shifts the name and time pairing.
     */
    public static List getCreatedNames(ActivityTracker tracker) {
        return tracker.createdNames;
    }
    
    public static List getDestroyedNames(ActivityTracker tracker) {
        return tracker.destroyedNames;
    }
    
    public static List getCreatedTimes(ActivityTracker tracker) {
        return tracker.createdTimes;
    }
    
    public static List getDestroyedTimes(ActivityTracker tracker) {
        return tracker.destroyedTimes;
    }
    
    public static int getActivityCount(ActivityTracker tracker) {
        return tracker.activityCount;
    }
    
    public static String getCreatedName(ActivityTracker tracker) {
        return tracker.createdName;
    }
    
}
