/*
 * Tries to open a live room for an ad and falls back to another LinkInterceptor when that does not
 * succeed. intercept returns true and forwards the stored event info to a video tracker when
 * LiveManager answers 1 or 2; any other answer defers to fallback. The asynchronous
 * LiveResultCallback also consults fallback, and when fallback is missing or returns false it
 * passes extras to listener.onFallback.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.download.callback.FallbackListener;
import com.bytedance.sdk.openadsdk.core.interaction.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.callback.LiveResultCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.visibility.ComponentHolder;
import com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Map;

public class LiveEventHandler implements LinkInterceptor {

    private LinkInterceptor fallback;

    private AdModel ad;

    private Map<String, Object> extras;

    private FallbackListener listener;

    private String slotId;

    public LiveEventHandler(LinkInterceptor fallback, AdModel ad, FallbackListener listener, Map<String, Object> extras, String slotId) {
        this.ad = ad;
        this.fallback = fallback;
        this.listener = listener;
        this.extras = extras;
        this.slotId = slotId;
    }

    /**
     * Hands the stored event info to the viewer's video event tracker.
     */
    private void dispatchEvent() {
        // The viewer must be a ComponentHolder that holds a VideoEventTracker, or nothing is sent.
        // Event info that is absent or not a Map becomes an empty HashMap, so process always
        // receives a non-null map.
        if (extras != null) {
            Object obj_viewer = extras.get(StringDecoder.decode(new byte[]{}, 224));
            Object event_info = extras.get(TextDecoder.decode(new byte[]{}, 158));
            if (obj_viewer != null && obj_viewer instanceof ComponentHolder) {
                ComponentHolder viewer = (ComponentHolder) obj_viewer;
                VideoEventTracker videoEventTracker = viewer.getComponent(VideoEventTracker.class);
                if (videoEventTracker != null) {
                    Map<String, Object> extraData = new HashMap<>();
                    if (event_info != null && event_info instanceof Map) {
                        extraData = (Map<String, Object>) event_info;
                    }
                    videoEventTracker.process(extraData, viewer);
                }
            }
        }
    }


    @Override
    public boolean intercept(Map<String, Object> stringObjectMap) {
        int processResult = LiveManager.getInstance().openLiveRoom(ad, new LiveResultCallback(){

            @Override
            public void onResult(int processResult) {
                // The processResult argument is ignored here; the outcome depends only on
                // fallback.
                boolean needWebFallback = false;
                if (fallback != null) {
                    needWebFallback = fallback.intercept(stringObjectMap);
                }
                if (!needWebFallback) {
                    listener.onFallback(extras);
                }
            }
        },slotId);
        if (processResult == 1 || processResult == 2) {
            dispatchEvent();
            return true;
        }
        // With no fallback this returns false, which leaves the click unhandled.
        boolean needWebFallback = false;
        if (fallback != null) {
            needWebFallback = fallback.intercept(stringObjectMap);
        }
        return needWebFallback;
    }

}
