/*
 * Issues preload ad requests for two fixed ad styles and delivers the results to a caller's
 * callback on the UI thread. Each public entry point passes the given scene to requestAds, which
 * clones it, sets the style and count on the clone, and hands it to sendRequest. sendRequest
 * builds a request manager whose requests are marked preload. Server results come back through a
 * RequestListener that turns empty data into an error. They then reach an AdLoadListener, which
 * posts onRequestResult and onTemplatesLoaded as two separate UI tasks, or onError as one. Load
 * duration is measured on the elapsed-realtime clock and reported for the first template.
 */
package com.kwad.components.core.prefetch;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.loader.AdRequestManager;
import com.kwad.components.core.monitor.AdMonitor;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.app.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class AdPrefetcher {
    private static int MAX_SHOW_COUNT_PLACEHOLDER = 12;
    /**
     * Ad count asked for by each aggregation prefetch. It is static and non-final, so one value is
     * shared by all callers.
     */
    private static int aggregationAdNum = 4;
    private static int omAdNum = 1;

    public interface PrefetchCallback {
        void onError(int errorCode, String errorMsg);

        void onRequestResult(int count);

        void onTemplatesLoaded(@Nullable List<TemplateWrapper> list);
    }

    public static void prefetchAggregation(@NonNull SceneImpl sceneImpl, PrefetchCallback prefetchCallback) {
        // Style 15 with the aggregation count. The source tag is copied onto each returned
        // template wrapper.
        requestAds(15, aggregationAdNum, sceneImpl, PrefetchSource.AGGREGATION, prefetchCallback);
    }

    public static void prefetchOm(@NonNull SceneImpl sceneImpl, PrefetchCallback prefetchCallback) {
        // Style 17 with the single-ad count and the single source tag.
        requestAds(17, omAdNum, sceneImpl, PrefetchSource.SINGLE, prefetchCallback);
    }

    private static List<TemplateWrapper> buildTemplateWrappers(List<AdTemplate> list, int sourceType) {
        // Keeps template order. An empty list yields an empty result.
        ArrayList arrayList = new ArrayList();
        for (AdTemplate adTemplate : list) {
            arrayList.add(new TemplateWrapper(adTemplate, sourceType));
        }
        return arrayList;
    }

    private static void reportRequestDuration(AdResultData adResultData, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first template is reported, and only if the list is non-empty and that entry is
        // non-null. elapsedRealtime is unaffected by wall-clock changes, unlike currentTimeMillis.
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdMonitor.getInstance().reportLoadDuration(adTemplate, elapsedRealtime - startTime);
            }
        }
    }

    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, final int sourceType, final PrefetchCallback prefetchCallback) {
        // Style and count are set on the clone, not on the caller's scene.
        SceneImpl clone = sceneImpl.clone();
        // Taken before the request is sent, so the reported duration spans the whole load.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        clone.setAdStyle(adStyle);
        clone.setAdNum(adNum);
        sendRequest(new ImpInfo(clone), null, false, true, new AdLoadListener() {
            @Override
            public final void onAdLoaded(@NonNull final AdResultData adResultData) {
                // An exception thrown by onRequestResult is logged and swallowed inside its own UI
                // task.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            prefetchCallback.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable throwable) {
                            Logger2.printStackTraceOnly(throwable);
                        }
                    }
                });
                // Posted after the count task, so onRequestResult is queued ahead of
                // onTemplatesLoaded.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        prefetchCallback.onTemplatesLoaded(AdPrefetcher.buildTemplateWrappers(adResultData.getAdTemplateList(), sourceType));
                        // The end time is read here, after onTemplatesLoaded returns, so the
                        // duration also covers UI-thread queueing and the callback's own work.
                        AdPrefetcher.reportRequestDuration(adResultData, elapsedRealtime);
                    }
                });
            }

            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                // Errors, whether from the network or from empty data, are logged and forwarded on
                // the UI thread.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        Logger2.w(StringDecoder.decode(new byte[]{}, 20), new StringBuilder(StringDecoder.decode(new byte[]{}, 110)).append(String.format(StringDecoder.decode(new byte[]{}, 238), Integer.valueOf(errorCode), errorMsg)).toString());
                        prefetchCallback.onError(errorCode, errorMsg);
                    }
                });
            }
        }, false);
    }

    private static void sendRequest(final ImpInfo impInfo, List<String> list, boolean refresh, final boolean loadMore, @NonNull final AdLoadListener listener, boolean preload) {
        // Both createRequest and createAdRequest build a fresh AdRequest for the same ImpInfo with
        // preload set to true.
        new AdRequestManager(impInfo) {
            @Override
            @NonNull
            public final BaseRequest createRequest() {
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false, null);
                adRequest.setPreload(true);
                return adRequest;
            }
        }.request(new RequestListener() {
            private void handleResult(@NonNull AdResultData adResultData) {
                // Empty data becomes an error. It uses the server's testErrorMsg when that is
                // present and the standard empty-data message otherwise.
                if (!adResultData.isAdResultDataEmpty()) {
                    listener.onAdLoaded(adResultData);
                } else {
                    listener.onError(ErrorCode.EMPTY_DATA.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.EMPTY_DATA.msg : adResultData.testErrorMsg);
                }
            }

            @Override
            public final void onError(@NonNull BaseRequest request, int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }

            @Override
            public final void onSuccess(@NonNull BaseRequest request, @NonNull BaseResultData baseResultData) {
                // The cast relies on this manager's request producing AdResultData.
                handleResult((AdResultData) baseResultData);
            }
        });
    }
}
