/*
 * Base for video stats events: subclasses call fillPlayerInfo from their fillJson to append the
 * player's type, version and state, plus two values from the player's extra JSON, to the same
 * report object. The player comes from setPlayer, and with none set nothing is added.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public abstract class BaseVideoStats implements ReportEvent {

    private VideoPlayer player;

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    /**
     * The puts run in order, so if getExtra returns null, the first three keys are already written
     * when optInt throws, and the exception is then dropped without any logging.
     */
    public void fillPlayerInfo(JSONObject object) {
        try {
            if (player == null || object == null) {
                return;
            }

            JSONObject playerInfo = player.getExtra();

            object.put(StringDecoder.decode(new byte[]{}, 180), player.getPlayerType());
            object.put(StringResolver.decode(new byte[]{}, 191), player.getPlayerVersion());
            object.put(StringResolver.decode(new byte[]{}, 202), player.getPlayerState());
            object.put(StringDecoder.decode(new byte[]{}, 183), playerInfo.optInt(StringDecoder.decode(new byte[]{}, 232)));
            object.put(StringResolver.decode(new byte[]{}, 162), playerInfo.optJSONObject(StringResolver.decode(new byte[]{}, 61)));
        } catch (Exception e) {

        }
    }

    // --- members that this class's callers use ---
    public Object optLong(String a0) { return null; }
    // --- end of those members ---
}
