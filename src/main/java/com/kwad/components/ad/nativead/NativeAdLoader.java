/*
 * Loads native ads by one of two routes and hands the results to a NativeAdListener, by asking the
 * shared KsAdLoadManager to request ads for a scene, or by parsing an ad response JSON string the
 * caller already holds. Both routes wrap each non-null AdTemplate in a NativeAdImpl and deliver
 * either that list or an error code and message on the UI thread. The scene route also reports
 * request and result counts, marks the scene's ad style and passes the limiter's verdict into the
 * request. It also registers the loaded ads with the load manager before the listener sees them.
 * The string route checks the limiter first and can return without any callback.
 */
package com.kwad.components.ad.nativead;

import app.codec.strings.text.decoder.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.strings.codec.TextDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.animation.AdLoadLimiter;
import com.kwad.components.core.plugin.api.component.AdTemplateComponent;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.actions.SceneReporter;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.SafeRunnable;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * The limiter's answer does not stop the request here; it only travels inside the AdRequest
     * through setLimited.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        SceneReporter.reportAdNum(sceneImpl);
        final boolean limited = AdLoadLimiter.getInstance().isLimited(sceneImpl, StringDecoder.decode(new byte[0], 231));
        // The style is set before ImpInfo is built from the scene, so the request carries it.
        sceneImpl.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).setLimited(limited).setLoadListener(new AdLoadListener() {
            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                // Failures from the load manager are logged with code and message and then passed
                // unchanged to the caller's listener on the UI thread.
                ThreadUtils.runOnUiThread(new SafeRunnable() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringDecoder.decode(new byte[0], 173), TextDecoder.decode(new byte[0], 240) + String.format(StringDecoder.decode(new byte[0], 177), Integer.valueOf(errorCode), errorMsg));
                        nativeAdListener.onError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                // The final alias is captured by the UI runnable; it is the same list that the
                // loop below fills.
                final ArrayList arrayList = new ArrayList();
                final List list = arrayList;
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The count reported is the raw template count, including null entries; with 3
                // templates of which one is null, 3 is reported but the listener receives 2 ads.
                SceneReporter.reportCount(sceneImpl, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Tags each template with the scene this request was made for.
                        adTemplate.mAdScene = sceneImpl;
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                // addAds runs before onNativeAdLoad, so the manager already holds the ads when the
                // app receives them.
                ThreadUtils.runOnUiThread(new SafeRunnable() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.getInstance().addAds(list);
                        nativeAdListener.onNativeAdLoad(list);
                    }
                });
                // Templates are prepared on the current thread after delivery has been queued, and
                // any exception is swallowed, so preparation problems cannot turn a delivered load
                // into an error.
                try {
                    for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                        if (adTemplate != null) {
                            AdTemplateUtils.prepare(adTemplate);
                            try {
                                if (ComponentCenter.get(AdTemplateComponent.class) != null) {
                                    ComponentCenter.get(AdTemplateComponent.class);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).build());
    }

    /**
     * Builds ads from a response string instead of a network request; no counts are reported and
     * no scene is attached.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When the limiter applies and its mode is 1, the call returns with no success or error
        // callback at all.
        if (AdLoadLimiter.getInstance().isLimited(null, StringDecoder.decode(new byte[0], 180)) && AdLoadLimiter.getInstance().getLimitMode() == 1) {
            return;
        }
        // A null or empty string is reported as EMPTY_DATA on the UI thread.
        if (TextUtils.isEmpty(str)) {
            ThreadUtils.runOnUiThread(new SafeRunnable() {
                @Override
                public final void doTask() {
                    Logger2.e(StringDecoder.decode(new byte[0], 190), TextDecoder.decode(new byte[0], 46));
                    KsLoadManager.NativeAdListener listener = nativeAdListener;
                    ErrorCode emptyData = ErrorCode.EMPTY_DATA;
                    listener.onError(emptyData.errorCode, emptyData.msg);
                }
            });
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(jsonObject);
            // Any result other than 1 is forwarded as the listener's error code, together with the
            // parsed error message.
            if (adResultData.result != 1) {
                ThreadUtils.runOnUiThread(new SafeRunnable() {
                    @Override
                    public final void doTask() {
                        Logger2.e(StringDecoder.decode(new byte[0], 126), TextDecoder.decode(new byte[0], 80) + String.format(TextDecoder.decode(new byte[0], 64), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        KsLoadManager.NativeAdListener listener = nativeAdListener;
                        BaseResultData data = adResultData;
                        listener.onError(data.result, data.errorMsg);
                    }
                });
                return;
            }
            // Unlike the scene route, the wrapped ads are not added to KsAdLoadManager and the
            // templates carry no scene.
            if (!adResultData.isAdResultDataEmpty()) {
                final ArrayList arrayList = new ArrayList();
                final List list = arrayList;
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new SafeRunnable() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(list);
                    }
                });
                return;
            }
            // An empty but successful response uses testErrorMsg as the message when it is
            // present, else the default EMPTY_DATA message.
            ThreadUtils.runOnUiThread(new SafeRunnable() {
                @Override
                public final void doTask() {
                    nativeAdListener.onError(ErrorCode.EMPTY_DATA.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.EMPTY_DATA.msg : adResultData.testErrorMsg);
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is reported as PARSE_ERROR directly on the calling thread, not posted
            // to the UI thread.
            Logger2.printStackTrace(e);
            ErrorCode parseError = ErrorCode.PARSE_ERROR;
            nativeAdListener.onError(parseError.errorCode, parseError.msg);
        }
    }
}
