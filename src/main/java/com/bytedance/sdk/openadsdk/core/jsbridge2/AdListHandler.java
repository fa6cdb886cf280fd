/*
 * Loads ads for a JavaScript request and replies asynchronously through an AdLoadListener.
 * register adds a CallFactory that creates a fresh handler per call, bound to the same session and
 * AdModel. run2 lets PlayableManager serve a preload when the request asks for one and tryPreload
 * accepts it; otherwise it falls back to AdSession.loadAds. Both paths report to the same
 * listener, which delivers the result.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.text.decode.base.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.loader.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.runtime.text.TextDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListHandler extends AbstractCall<JSONObject,JSONObject> {

    private WeakReference<AdSession> adRef;

    private AdModel material;

    public AdListHandler(AdSession adSession, AdModel material) {
        adRef = new WeakReference<>(adSession);
        this.material = material;
    }

    public static void register(ConfigLoader mConfigLoader, AdSession adSession, AdModel material) {
        mConfigLoader.addTaskCallback(StringDecoder.decode(new byte[]{},10), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
            @Override
            public AbstractCall create() {
                return new AdListHandler(adSession,material);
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

		// Captured before loading starts, so the listener can subtract PlayableManager's preload
		// time from it.
		final long startTime = System.currentTimeMillis();
		// The listener is stored in a field, so the handler keeps a strong reference to it for as
		// long as the handler itself lives.
		listener = new AdLoadListener() {
			@Override
			public void onResult(boolean success, List<AdModel> list, boolean hasMore) {
			    try{
                    JSONObject content = new JSONObject();

                    // On failure an empty JSONObject is still delivered, so the caller still gets
                    // a reply. onAdsLoaded runs after either branch.
                    if(success){
                        JSONArray array = AdSession.toJsonArray(list);
                        content.put(TextDecoder.decode(new byte[]{},62), array);
                        content.put(TextDecoder.decode(new byte[]{},43), hasMore);
                        if(hasMore){
                            // This extra value is added only when hasMore is true. It is startTime
                            // minus the preload time for this material; for example, 5000 minus
                            // 3000 gives 2000.
                            long loadTime = startTime- PlayableManager.getInstance().getPreloadTime(material);
                            content.put(TextDecoder.decode(new byte[]{},66),loadTime);
                        }
                        deliverResult(content);
                    }else {
                        deliverResult(content);
                    }
                    AdSdkManager.getInstance().onAdsLoaded();
                }catch (Throwable t){
			        // Errors from building or delivering the reply, or from onAdsLoaded, are
			        // logged here and not rethrown.
			        LogUtils2.error(TextDecoder.decode(new byte[]{},228), TextDecoder.decode(new byte[]{},224),t);

                }
			}
		};

		boolean isPreload = false;
        // A null params or a missing flag skips the preload attempt.
        if(params != null && params.optBoolean(TextDecoder.decode(new byte[]{},202),false)){
			isPreload = PlayableManager.getInstance().tryPreload(material, listener);
		}

        // When tryPreload returns false the normal load runs, so each request takes exactly one of
        // the two paths.
        if(!isPreload){
            adSession.loadAds(params, listener);
        }

	}

	private AdLoadListener listener;

	@Override
	public void onCancel() {
	}

}
