/*
 * Ends a failed load by storing an AnimationConfig built from code, message and cause as the
 * request's result, then calling onFailed on listeners. Requests waiting on the same task key sit
 * in the manager's task-holder map. When an entry exists, every waiting request is notified, then
 * the list is cleared and its key removed while holding the list's lock. Otherwise only this
 * request's listener is told.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.core.AnimationConfig;
import com.bytedance.sdk.component.image.core.ImageRequest;
import com.text.codec.secure.TextDecoder;

import java.util.List;
import java.util.Map;

public class ErrorResult extends ResponseRouter {
    private int code;
    private String message;
    private Throwable cause;

    public ErrorResult(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    private void notifyListener(ImageRequest request) {
        ImageLoadListener loadListener = request.getListener();
        // Requests with no listener are skipped silently.
        if (loadListener != null) {
            loadListener.onFailed(code, message, cause);
        }
    }

    @Override
    public void route(ImageRequest request) {
        AnimationConfig result = new AnimationConfig(code, message, cause);
        request.setResult(result);
        String imageKey = request.getTaskKey();
        Map<String, List<ImageRequest>> taskHolders = request.getManager().getTaskHolders();
        List<ImageRequest> tasks = taskHolders.get(imageKey);
        if (tasks == null) {
            notifyListener(request);
        } else {
            // The lock is held while draining the list, so other code that synchronizes on the
            // list cannot change it mid-loop; removing the key leaves no mapping to the drained
            // waiters.
            synchronized (tasks) {
                for (ImageRequest task : tasks) {
                    notifyListener(task);
                }
                tasks.clear();
                taskHolders.remove(imageKey);
            }
        }
    }

    @Override
    public String getTypeName() {
        return TextDecoder.decode(new byte[]{}, 242);
    }
}
