/*
 * Collects a floating window's tag, content view, listener and size into one FloatAdParams, then
 * hands it to the shared TaskManager when start is called.
 */
package ad.floating;

import app.tools.monitor.floating.listener.ViewActionHandler;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

public class ImageRequestBuilder {
    private final Activity activity;


    private final FloatAdParams request = new FloatAdParams();

    public ImageRequestBuilder(Activity activity) {
        this.activity = activity;
    }


    public ImageRequestBuilder setUrl(String url) {
        // The URL is stored as the task tag, so it becomes the key later used to show, hide or
        // cancel this window.
        this.request.tag = url;
        return this;
    }

    public ImageRequestBuilder setView(View view) {
        this.request.view = view;
        return this;
    }

    public ImageRequestBuilder setListener(ViewActionHandler listener) {
        this.request.listener = listener;
        return this;
    }

    public ImageRequestBuilder setSize(int w, int h) {
        this.request.position = new Pair<>(w, h);
        return this;
    }


    public void start() {
        // Without a content view nothing is registered at all.
        if (request.view == null) return;
        // TaskManager.start returns true only when a window with this tag already exists, so only
        // that existing window gets an extra show call.
        if (TaskManager.instance.start(activity, request)) {
            TaskHelper.showTask(this.request.tag);
        }
    }
}
