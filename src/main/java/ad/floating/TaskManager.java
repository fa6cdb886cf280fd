/*
 * Process-wide registry of floating windows keyed by tag and held in a ConcurrentHashMap. start
 * creates and registers a window once per tag. show, hide and cancel look it up by tag and either
 * change its visibility or stop it and drop it from the map.
 */
package ad.floating;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.tools.monitor.floating.FloatWindow;
import app.tools.monitor.floating.util.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public class TaskManager {
    public static final TaskManager instance = new TaskManager();
    private final ConcurrentHashMap<String, FloatWindow> tasks = new ConcurrentHashMap<>();

    private TaskManager() {
    }

    public FloatWindow getTask(String tag) {
        // Lookups pass the tag through AppUtils.orDefault, so a null tag still maps to a usable
        // key.
        return tasks.get(AppUtils.orDefault(tag));
    }

    public void show(String tag) {
        if (getTask(tag) != null) {
            getTask(tag).setVisibility(View.VISIBLE);
        }
    }

    public void cancel(String tag) {
        if (getTask(tag) != null) {
            getTask(tag).stop();
        }
        // Removal runs even when no window was found, so cancelling an unknown tag only performs
        // an empty remove.
        removeTask(tag);
    }

    // Returns true when a task with this tag already exists; otherwise creates and registers a new one.
    public boolean start(Context c, @NonNull FloatAdParams request) {
        if (tasks.containsKey(request.tag)) return true;

        FloatWindow task = new FloatWindow(c, request);
        // The window is initialised before it goes into the map, so an exception from init leaves
        // no entry for the tag.
        task.init();
        tasks.put(request.tag, task);

        return false;
    }

    public void hide(String tag) {
        if (getTask(tag) != null) {
            getTask(tag).setVisibility(View.GONE);
        }
    }

    public void removeTask(String tag) {
        tasks.remove(AppUtils.orDefault(tag));
    }
}
