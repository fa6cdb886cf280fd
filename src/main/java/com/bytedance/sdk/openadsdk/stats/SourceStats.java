/*
 * Describes a video source: a URL and timestamp fixed at construction, plus, when a player is
 * attached, a long read from the player's extra JSON and the shared player details from
 * BaseVideoStats.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public class SourceStats extends BaseVideoStats {
    private String url;
    private long timestamp;

    public SourceStats(String url, long timestamp) {
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringResolver.decode(new byte[]{}, 25), url);
            obj.put(StringDecoder.decode(new byte[]{}, 244), timestamp);

            // If getExtra returns null, optLong throws, the error is logged and fillPlayerInfo is
            // skipped, leaving only url and timestamp. A missing key makes optLong yield 0.
            com.bykv.vk.openvk.component.video.api.player.VideoPlayer player = getPlayer();
            if (player != null) {
                obj.put(StringDecoder.decode(new byte[]{}, 60), player.getExtra().optLong(StringDecoder.decode(new byte[]{}, 108)));
            }

            fillPlayerInfo(obj);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }
}
