/*
 * Forwards a JavaScript message's params to an AdSession through onJsMessage. register adds a
 * CallFactory under one name, and the factory builds a new AdInfoHandler4 bound to the same
 * session for each call. The session is held weakly; once it is gone, run2 calls deliverEmpty
 * instead of forwarding.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdInfoHandler4 extends AbstractCall<JSONObject,JSONObject> {

    private WeakReference<AdSession> adRef;

    public AdInfoHandler4(AdSession adSession) {
        adRef = new WeakReference<>(adSession);
    }

    public static void register(ConfigLoader mConfigLoader, AdSession adSession) {
        mConfigLoader.addTaskCallback(StringDecoder.decode(new byte[]{},197), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new AdInfoHandler4(adSession);
            }
        });
    }

	@Override
	public void run2(JSONObject params, RequestContext requestContext) throws Exception {

        AdSession adSession = adRef.get();
        if(adSession==null){
            deliverEmpty();
            return;
        }
        // Nothing is delivered in this path; run2 returns as soon as params has been handed to the
        // session.
        adSession.onJsMessage(params);

	}

	@Override
	public void onCancel() {
		
	}

}
