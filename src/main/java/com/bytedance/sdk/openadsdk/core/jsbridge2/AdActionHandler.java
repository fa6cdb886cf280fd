/*
 * Bridge handlers that drive an AdSession from JavaScript requests. register binds three instances
 * to one session, each with its own action string. handle dispatches on that action to report a
 * click, report the end, or set a skip point. The session is held only weakly, so once it has been
 * collected every call returns an empty JSONObject. clampIndex bounds a requested skip index by
 * the model's skip time, and forces it to zero when AdConfig.isSkipEnabled holds.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.runtime.text.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActionHandler extends ResourceLoader<JSONObject, JSONObject> {

    private final WeakReference<AdSession> adRef;

    private final String action;

    public AdActionHandler(AdSession adSession, String action) {
        adRef = new WeakReference<>(adSession);
        this.action = action;
    }


    public static void register(ConfigLoader mConfigLoader, AdSession adSession) {
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},131), new AdActionHandler(adSession, StringDecoder.decode(new byte[]{},31)));
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},211), new AdActionHandler(adSession, StringDecoder.decode(new byte[]{},24)));
        mConfigLoader.addCallback(StringDecoder.decode(new byte[]{},140), new AdActionHandler(adSession, StringDecoder.decode(new byte[]{},198)));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, RequestContext requestContext) throws Exception {
        JSONObject params = new JSONObject();

        if(adRef.get()==null){
            return params;
        }

        AdSession adSession = adRef.get();
        AdModel adInfo = adSession.getAdModel();

        if (this.action.equals(TextDecoder.decode(new byte[]{},111))) {
                adSession.onAdClick();

        } else if (this.action.equals(TextDecoder.decode(new byte[]{},10))) {
                adSession.onAdEnd();

        } else if (this.action.equals(TextDecoder.decode(new byte[]{},212))) {
                try {
                    // A missing show flag defaults to 1, so requests that omit it count as
                    // showing. A missing time defaults to -1, which clampIndex then replaces with
                    // the skip time.
                    boolean isShow = jsonObject.optInt(TextDecoder.decode(new byte[]{},244), 1) == 1;
					int minTime = jsonObject.optInt(TextDecoder.decode(new byte[]{},190), -1);

					minTime = clampIndex(adInfo, minTime);

					// code stays -1 when isShow is false, so the reply carries -1 and the clamped
					// time, and skipAt is not called.
					int code = -1;
                    if (isShow) {
						adSession.skipAt(minTime);
						code = 0;
                    }
                    params.put(StringDecoder.decode(new byte[]{},49), code);
                    params.put(StringDecoder.decode(new byte[]{},104),minTime);
                } catch (JSONException e) {
                    LogUtils2.logException(e);
                }
        }
        return params;
    }

	/**
	 * Worked cases: idx 10 with skip time 5 gives 5; idx -1 with skip time 5 gives 5; idx -1 with
	 * skip time -2 gives 0; idx 3 with skip time -2 keeps 3. A null model gives a limit of 0, so
	 * any idx becomes 0 before the skip check.
	 */
	public static int clampIndex(AdModel adInfo, int idx){
		int limit = 0;
		if (adInfo != null) {
			limit = adInfo.getSkipTime();
		}
		if(idx >= 0 && limit >= 0){//都是大于0，取小

			idx = Math.min(idx, limit);
		}else if(idx < 0){//idx小于0,取大于0的值
			if(limit >= 0){
				idx = limit;
			}else{
				idx = 0;
			}
		}
		// This override runs last, so whenever skipping is enabled the result is 0, whatever idx
		// and the skip time were.
		if(AdConfig.isSkipEnabled(adInfo)){
			idx = 0;
		}

		return idx;
	}




}
