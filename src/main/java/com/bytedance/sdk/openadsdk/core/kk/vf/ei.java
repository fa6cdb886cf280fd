/*
 * Bridge handler that serves and reconciles a card's interaction areas. The static vf registers
 * two instances that share one interaction info and session, each bound to its own action string.
 * On each call vf looks up the card's v from the session. Depending on the action, it either
 * returns the estimated area JSON or merges an incoming easy-play area with the estimated one,
 * passing an outcome-specific string to s.vf.
 */
package com.bytedance.sdk.openadsdk.core.kk.vf;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.bridge.cy;
import com.bytedance.sdk.component.bridge.kk;
import com.bytedance.sdk.component.bridge.x;
import com.bytedance.sdk.openadsdk.core.settings.q;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.k_2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.v;
import com.ooo.ooOo.O.OO;

import org.json.JSONArray;
import org.json.JSONObject;

public class ei extends cy<JSONObject, JSONObject> {

    private yr vf;
    private k_2 s;
    /**
     * Action string chosen at registration. vf compares it against two constants to pick a branch,
     * and any other value leaves the method returning null.
     */
    private String m;

    public ei(yr interactionInfo, k_2 adSession, String action) {
        this.vf = interactionInfo;
        this.s = adSession;
        this.m = action;
    }

    /**
     * Registers two handlers on the loader under different names; each is bound to a different
     * action string.
     */
    public static void vf(kk configLoader, yr interactionInfo, k_2 adSession) {
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 147),
                new ei(interactionInfo, adSession, OO.ooO0O0OO(new byte[]{}, 136)));
        configLoader.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 164),
                new ei(interactionInfo, adSession, OO.ooO0O0OO(new byte[]{}, 234)));
    }

    @Nullable
    @Override
    public JSONObject vf(@NonNull JSONObject jsonObject, @NonNull x requestContext) throws Exception {
        // Looked up on every call rather than cached, so a v created after registration is still
        // seen; it may be null.
        v estimatedInfo = s.m();
        String action = this.m;
        if (action.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 38))) {
            if (estimatedInfo != null) {
                return estimatedInfo.getEstimatedInteractionAreaInfo();
            }
        } else if (action.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 222))) {
            // Only the first element of the array is used. A missing or empty array leaves both
            // areas null and falls into the first branch below.
            JSONArray areaArray = jsonObject.optJSONArray(ooO0O0OO.ooO0O0OO(new byte[]{}, 36));
            q newAreaInfo = null;
            q oldAreaInfo = null;
            if (areaArray != null && areaArray.length() > 0) {
                JSONObject jsonObject1 = areaArray.getJSONObject(0);
                if (jsonObject1 != null) {
                    newAreaInfo = q.vf(jsonObject1);

                    // oldAreaInfo is assigned only inside this block, so every later branch with a
                    // non-null oldAreaInfo also has a non-null estimatedInfo.
                    if (estimatedInfo != null) {
                        estimatedInfo.setEasyPlayInteractionAreaInfo(newAreaInfo);

                        JSONObject estimatedAreaJson = estimatedInfo.getEstimatedInteractionAreaInfo();
                        // Parsed after the new easy-play area has been stored, from the estimated
                        // area JSON that the v returns.
                        oldAreaInfo = q.vf(estimatedAreaJson);
                    }
                }
            }
            // With no estimated area to compare against, the union of nothing and the new area is
            // stored with ratio 1.0.
            if (oldAreaInfo == null) {
                if (estimatedInfo != null) {
                    q unionArea = q.s(null, newAreaInfo);

                    estimatedInfo.vf(unionArea, 1.0);
                    s.vf(OO.ooO0O0OO(new byte[]{}, 231), null);
                }
            } else if (newAreaInfo == null) {
                estimatedInfo.vf(null, -1.0);
                estimatedInfo.m();
                s.vf(OO.ooO0O0OO(new byte[]{}, 79), null);
            } else {
                double oldIntersectArea = q.vf(oldAreaInfo, newAreaInfo);
                // Each area is the product of the m and qv fields of its q.
                double easyPlayArea = newAreaInfo.m * newAreaInfo.qv;
                double oldArea = oldAreaInfo.m * oldAreaInfo.qv;

                // A zero estimated area would make the ratio below divide by zero, so the union is
                // stored with ratio 1.0 instead.
                if (oldArea == 0) {
                    q unionArea = q.s(oldAreaInfo, newAreaInfo);
                    estimatedInfo.vf(unionArea, 1.0);
                    s.vf(OO.ooO0O0OO(new byte[]{}, 103), null);
                } else if (easyPlayArea == 0) {
                    estimatedInfo.vf(null, -1.0);
                    estimatedInfo.m();
                    s.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 190), null);

                } else {
                    // Example: an overlap of 1800 over an easy-play area of 2000 gives 0.9, which
                    // passes; an overlap of 1500 gives 0.75, which fails.
                    double intersectionPercent = oldIntersectArea / easyPlayArea;
                    // at least 80% of the easy-play area has to lie inside the estimated area
                    boolean isInstersect =  (intersectionPercent) >= 0.80;

                    n.vf(OO.ooO0O0OO(new byte[]{}, 64), new StringBuilder(OO.ooO0O0OO(new byte[]{}, 227)).append(oldArea).append(ooO0O0OO.ooO0O0OO(new byte[]{}, 27))
                            .append(easyPlayArea).append(ooO0O0OO.ooO0O0OO(new byte[]{}, 28)).append(oldIntersectArea)
                            .append(ooO0O0OO.ooO0O0OO(new byte[]{}, 124)).append(intersectionPercent).toString());

                    // Below the threshold the stored area is cleared with -1.0 and m() is called,
                    // the same as when no new area arrives.
                    if (!isInstersect) {
                        estimatedInfo.vf(null, -1.0);
                        estimatedInfo.m();
                        s.vf(OO.ooO0O0OO(new byte[]{}, 128), null);
                    } else {
                        q unionArea = q.s(oldAreaInfo, newAreaInfo);
                        // The ratio is the relative change from the estimated area to the overlap.
                        // With oldArea 10000 and an overlap of 1800 it is (1800-10000)/10000 =
                        // -0.82.
                        estimatedInfo.vf(unionArea, (oldIntersectArea - oldArea) / oldArea);
                        s.vf(ooO0O0OO.ooO0O0OO(new byte[]{}, 64), null);
                    }
                }
            }
        }


        // The update action always ends here, so its caller gets null. The read action also ends
        // here when no v is available.
        return null;
    }
}
