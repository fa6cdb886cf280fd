/*
 * Builds a frame-layout widget whose view is a UGFrameLayout tied back to this widget, and reveals
 * other widgets when a playback clock reaches times listed in a JSON event node. createView hands
 * off to dispatchInitEvent, so the layout and its link to this widget are always created together.
 * dispatchTimedEvents is called from outside with the current and total positions, and it finds
 * its targets from the root widget, so it can reach any widget in the same tree.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.frame;

import app.codec.strings.text.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.framed.FrameWidget;
import com.textcodec.decode.util.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameComponent extends FrameWidget {

    public FrameComponent(Context context) {
        super(context);
    }

    /**
     * Passes this widget to the new layout before returning it, so the view carries its owning
     * widget from creation.
     */
    public UGFrameLayout dispatchInitEvent() {
        UGFrameLayout layout = new UGFrameLayout(context);
        layout.setWidget(this);
        return layout;
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public View createView() {
        return dispatchInitEvent();
    }

    // Shows the child named by a timed event once the playback position reaches the event's time.
    public void dispatchTimedEvents(long currentPosition, long totalDuration) {
        // Property 12 must hold a TreeNode whose JSON has an array of event entries; a missing
        // node, null JSON or empty array ends the call with no effect.
        if (hasProperty(12)) {
            TreeNode eventNode = (TreeNode) propertyMap.get(12);
            if (eventNode == null) {
                return;
            }
            JSONObject json = eventNode.getJson();
            if (json == null) {
                return;
            }
            json.optString(TextDecoder.decode(new byte[]{}, 79));
            JSONArray optJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 233));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, 94));
                        // The entry's time is multiplied by 1000 and capped at totalDuration: a
                        // time of 5 with a total of 3000 gives 5000, which is cut to 3000, so a
                        // late event fires on the final position.
                        int optInt = optJSONObject.optInt(TextDecoder.decode(new byte[]{}, 231)) * 1000;
                        if (optInt > totalDuration) {
                            optInt = (int) totalDuration;
                        }
                        // Fires only when currentPosition equals the scaled time exactly and the
                        // entry's type matches the decoded string; a position that jumps past the
                        // time does not fire.
                        if (currentPosition == optInt && TextUtils.equals(optString2,
                                TextDecoder.decode(new byte[]{}, 86))) {
                            BaseWidget rootWidget = findRootWidget(this);
                            String optString3 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
                            if (rootWidget != null) {
                                // 0 is View.VISIBLE; the target is looked up by name from the
                                // root, not among this frame's own children.
                                rootWidget.findWidget(optString3).setVisibility(0);
                            }
                        }
                    }
                }
            }
        }
    }
}
