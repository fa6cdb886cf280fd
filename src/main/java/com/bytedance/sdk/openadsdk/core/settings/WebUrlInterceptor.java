/*
 * Decides whether a WebView request inside an ad page should be intercepted, using regex rule sets
 * that are held statically, so every instance shares them. loadConfig fills the sets from a JSON
 * config, saveRules writes them to a preference store and restoreRules reads them back. For each
 * request, shouldInterceptUrl may first ask a remote endpoint for a per-path action, with answers
 * cached in pathCache and written to disk after a delay. It then checks the block, url and drop
 * lists and calls resolveAction, which picks a matching rule according to the page's intercept
 * mode. Matches are reported through EventReporter, and createReportInterceptor adds an HTTP
 * interceptor that reports some responses.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.http.core.Interceptor2;
import com.bytedance.sdk.component.http.core.Response;
import com.bytedance.sdk.component.prefs.store.PreferenceStore;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.HttpCall;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkConfig;
import com.bytedance.sdk.openadsdk.core.WebPageContext;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.bytedance.sdk.openadsdk.core.network.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.report.provider.EventBodyProvider;
import com.ooo.ooOo.O.OO;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebUrlInterceptor {
    /**
     * Per-ad value read from the ad JSON and returned by getStatus; optInt makes it 0 when the key
     * is absent or not numeric.
     */
    private int status;
    private static final Set<String> blockRules = new HashSet<>();
    /**
     * A match here makes shouldInterceptUrl let the URL through, and a match on the first redirect
     * URL suppresses the report in createReportInterceptor. Copy-on-write sets let matchFirstRule
     * iterate while loadConfig clears and refills them on another thread, without
     * ConcurrentModificationException.
     */
    private static final Set<String> urlRules = new CopyOnWriteArraySet<String>();
    /**
     * In resolveAction modes 2 and 3, a match here becomes the returned action and is checked
     * before denyRules.
     */
    private static final Set<String> allowRules = new CopyOnWriteArraySet<>();
    /**
     * Sole source of the result in mode 1, and the fallback in modes 2 and 3 when no allow rule
     * matched.
     */
    private static final Set<String> denyRules = new CopyOnWriteArraySet<>();
    /**
     * A match triggers reportInterceptClick but does not by itself decide whether the URL is
     * intercepted.
     */
    private static final Set<String> dropRules = new CopyOnWriteArraySet<>();
    /**
     * Within this class, only loaded, persisted and handed out through getIgnoreRules.
     */
    private static final Set<String> ignoreRules = new CopyOnWriteArraySet<>();
    /**
     * Read by reportUrlStatus to decide its return value.
     */
    private static final Set<String> reportRules = new CopyOnWriteArraySet<>();
    /**
     * Becomes true once loadConfig has run or a stored true flag is restored; resolveAction and
     * the reporting paths branch on it.
     */
    private static boolean configReady = false;

    static {
        ignoreRules.addAll(Arrays.asList(new String[]
                {
                }));
        allowRules.addAll(Arrays.asList(new String[]
                {
                }));
    }

    /**
     * Maps a URL path to the action string returned by the remote lookup. Eviction takes entries
     * in HashMap iteration order, so the removed entries are arbitrary rather than the oldest.
     */
    private static final Map<String, String> pathCache = new HashMap<>();
    public static final Set<String> sharedUrls = new CopyOnWriteArraySet<String>();
    /**
     * True while a delayed write of pathCache is pending; while it is false, fetchUrlAction
     * reloads entries from disk before going to the network.
     */
    private static volatile boolean syncScheduled = false;

    /**
     * Merges with addAll, so stored entries are added to whatever the sets already hold instead of
     * replacing it. Each set is also passed as its own default, so a missing key adds nothing.
     * configReady defaults to false when not stored.
     */
    public static void restoreRules(com.bytedance.sdk.component.storage.prefs.PreferenceStore store) {
        urlRules.addAll(store.getStringSet(OO.ooO0O0OO(new byte[]{}, 23), urlRules));
        allowRules.addAll(store.getStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 228), allowRules));
        denyRules.addAll(store.getStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 90), denyRules));
        dropRules.addAll(store.getStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 235), dropRules));
        ignoreRules.addAll(store.getStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 82), ignoreRules));
        configReady = store.getBoolean(OO.ooO0O0OO(new byte[]{}, 244), false);
        reportRules.addAll(store.getStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 240), reportRules));
    }

    public WebUrlInterceptor(JSONObject object) {
        status = object.optInt(OO.ooO0O0OO(new byte[]{}, 179));
    }

    /**
     * Writes status back under the same kind of key the constructor reads; a JSONException is
     * logged, not thrown.
     */
    public void toJson(JSONObject object) {
        try {
            object.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 226), status);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    /**
     * Each list replaces its set only when the array is present and non-empty; a missing or empty
     * array keeps the old rules. Blank entries are skipped, so ["a","","b"] leaves {"a","b"}. Each
     * of the first three lists has its own try, so a failure in one leaves the others untouched.
     */
    public static void loadConfig(JSONObject object) {
        try {
            JSONArray jb = object.optJSONArray(OO.ooO0O0OO(new byte[]{}, 103));
            if (jb != null && jb.length() > 0) {
                urlRules.clear();
                for (int i = 0; i < jb.length(); i++) {
                    String s = jb.optString(i);
                    if (!TextUtils.isEmpty(s)) {
                        urlRules.add(s);
                    }
                }
            }
        } catch (Exception e) {

        }
        try {
            JSONArray jb = object.optJSONArray(OO.ooO0O0OO(new byte[]{}, 195));
            if (jb != null && jb.length() > 0) {
                allowRules.clear();
                for (int i = 0; i < jb.length(); i++) {
                    String s = jb.optString(i);
                    if (!TextUtils.isEmpty(s)) {
                        allowRules.add(s);
                    }
                }
            }
        } catch (Exception e) {

        }
        try {
            JSONArray jb = object.optJSONArray(OO.ooO0O0OO(new byte[]{}, 157));
            if (jb != null && jb.length() > 0) {
                denyRules.clear();
                for (int i = 0; i < jb.length(); i++) {
                    String s = jb.optString(i);
                    if (!TextUtils.isEmpty(s)) {
                        denyRules.add(s);
                    }
                }
            }
        } catch (Exception e) {

        }
        // Nested object holding the drop, ignore and report lists; when it is absent, those three
        // sets keep their content. The three lists share one try, so an exception while reading an
        // earlier list skips the later ones.
        JSONObject errReport = object.optJSONObject(OO.ooO0O0OO(new byte[]{}, 45));
        if (errReport != null) {
            try {
                JSONArray jb = errReport.optJSONArray(ooO0O0OO.ooO0O0OO(new byte[]{}, 193));
                if (jb != null && jb.length() > 0) {
                    dropRules.clear();
                    for (int i = 0; i < jb.length(); i++) {
                        String s = jb.optString(i);
                        if (!TextUtils.isEmpty(s)) {
                            dropRules.add(s);
                        }
                    }
                }
                JSONArray mc = errReport.optJSONArray(ooO0O0OO.ooO0O0OO(new byte[]{}, 145));
                if (mc != null && mc.length() > 0) {
                    ignoreRules.clear();
                    for (int i = 0; i < mc.length(); i++) {
                        String s = mc.optString(i);
                        if (!TextUtils.isEmpty(s)) {
                            ignoreRules.add(s);
                        }
                    }
                }
                JSONArray fb = errReport.optJSONArray(ooO0O0OO.ooO0O0OO(new byte[]{}, 207));
                if (fb != null && fb.length() > 0) {
                    reportRules.clear();
                    for (int i = 0; i < fb.length(); i++) {
                        String s = fb.optString(i);
                        if (!TextUtils.isEmpty(s)) {
                            reportRules.add(s);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // Set even when every list was missing, so resolveAction then takes the rule-based
        // branches, possibly with empty sets.
        configReady = true;
    }

    /**
     * Returns 0 for a null model or a model without an interceptor, the same value as an ad whose
     * JSON lacked the field.
     */
    public static int getStatus(com.bytedance.sdk.openadsdk.core.settings.AdModel model) {
        if (model == null) {
            return 0;
        }
        WebUrlInterceptor interceptor = model.getUrlInterceptor();
        if (interceptor == null) {
            return 0;
        }
        return interceptor.status;
    }

    /**
     * Counterpart of restoreRules: stores every rule set and the configReady flag so they survive
     * a restart.
     */
    public static void saveRules(com.bytedance.sdk.component.storage.prefs.PreferenceStore store) {
        store.putStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 147), urlRules);
        store.putStringSet(ooO0O0OO.ooO0O0OO(new byte[]{}, 58), allowRules);
        store.putStringSet(OO.ooO0O0OO(new byte[]{}, 29), denyRules);
        store.putStringSet(OO.ooO0O0OO(new byte[]{}, 132), dropRules);
        store.putStringSet(OO.ooO0O0OO(new byte[]{}, 96), ignoreRules);
        store.putBoolean(OO.ooO0O0OO(new byte[]{}, 45), configReady);
        store.putStringSet(OO.ooO0O0OO(new byte[]{}, 93), reportRules);
    }

    public static boolean isConfigReady() {
        return configReady;
    }

    /**
     * Returns the live static set, so changes made by the caller are seen by this class.
     */
    public static Set<String> getIgnoreRules() {
        return ignoreRules;
    }

    /**
     * Returns false (no interception) for a null request or a null URL; otherwise it hands the
     * string form to shouldInterceptUrl.
     */
    public static boolean shouldInterceptRequest(WebView webView,
                                                 AtomicInteger intercept,
                                                 WebPageContext componentProxy,
                                                 WebResourceRequest request,
                                                 boolean nativeLandBlock,
                                                 boolean hidePercent) {
        if (request == null) {
            return false;
        }
        Uri requestUri = request.getUrl();
        if (requestUri == null) {
            return false;
        }
        String url = requestUri.toString();
        return shouldInterceptUrl(webView, intercept, componentProxy, url, nativeLandBlock, hidePercent);
    }

    /**
     * Returns true when the WebView request should be intercepted. url must not be null, because
     * startsWith is called on it directly.
     */
    public static boolean shouldInterceptUrl(WebView webView,
                                             AtomicInteger intercept,
                                             WebPageContext componentProxy,
                                             String url,
                                             boolean nativeLandBlock,
                                             boolean hidePercent) {
        // URLs starting with any of these three prefixes skip every check and fall through to
        // return false.
        if (!(url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 57))
                || url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 190))
                || url.startsWith(OO.ooO0O0OO(new byte[]{}, 161)))) {
            // The remote lookup runs only when AdUtils.isAllowedUrl rejects the URL.
            // fetchUrlAction blocks the calling thread until the lookup answers, and a true result
            // ends the check here.
            if (!com.bytedance.sdk.openadsdk.core.device2.AdUtils.isAllowedUrl(url, intercept)
                    && fetchUrlAction(webView, intercept, url, true)) {
                return true;
            }
            // The remaining checks need the page context for the ad model and intercept mode, so
            // without it nothing is intercepted.
            if (componentProxy == null) {
                return false;
            }
            // A blockRules match lets the request through unchanged.
            boolean blocked = !TextUtils.isEmpty(matchFirstRule(url, blockRules));
            if (blocked) {
                return false;
            }
            boolean inList = !TextUtils.isEmpty(matchFirstRule(url, urlRules));
            if (inList) {
                return false;
            }
            // The matched drop pattern is reported, but processing continues, so the URL can still
            // be intercepted below.
            String report = matchFirstRule(url, dropRules);
            if (!TextUtils.isEmpty(report)) {
                reportInterceptClick(componentProxy.getAdModel(), url, report);
            }
            // The page's intercept mode selects the branch in resolveAction; modes other than 1, 2
            // and 3 never intercept.
            int interceptMode = componentProxy.getInterceptMode(hidePercent);
            String action = resolveAction(url, interceptMode, nativeLandBlock, hidePercent);
            // Reported only when an action was found and the config is loaded. In mode 3 before
            // the config arrives, a URL is still intercepted but not reported.
            if (!(TextUtils.isEmpty(action) || !configReady)) {
                reportInterceptShow(componentProxy.getAdModel(), url, action);
            }
            return !TextUtils.isEmpty(action);
        }
        return false;
    }

    /**
     * Returns the reason for interception, either a matched pattern or a fixed string, or null
     * when the URL should pass.
     */
    private static String resolveAction(String url,
                                        int interceptMode,
                                        boolean nativeLandBlock,
                                        boolean hidePercent) {
        String result = null;
        // True only when hidePercent is set and the URL starts with neither of the two prefixes.
        boolean hitOss = hidePercent
                && !url.startsWith(ooO0O0OO.ooO0O0OO(new byte[]{}, 52))
                && !url.startsWith(OO.ooO0O0OO(new byte[]{}, 198));
        switch (interceptMode) {
            // Mode 1 consults only denyRules and never intercepts before the config is loaded.
            case 1:
                if (configReady) {
                    result = matchFirstRule(url, denyRules);
                }
                break;
            // Before the config is loaded, mode 2 intercepts only when nativeLandBlock is set.
            // After loading, hitOss takes priority; otherwise an allow match wins over a deny
            // match. For example, a URL matching allow pattern "a" and deny pattern "b" returns
            // "a".
            case 2:
                if (!configReady) {
                    if (nativeLandBlock) {
                        result = ooO0O0OO.ooO0O0OO(new byte[]{}, 21);
                    }
                } else if (hitOss) {
                    result = OO.ooO0O0OO(new byte[]{}, 222);
                } else {
                    String allowed = matchFirstRule(url, allowRules);
                    if (TextUtils.isEmpty(allowed)) {
                        String blocked = matchFirstRule(url, denyRules);
                        if (!TextUtils.isEmpty(blocked)) {
                            result = blocked;
                        }
                    } else {
                        result = allowed;
                    }
                }
                break;
            case 3:
                // Mode 3 returns a non-empty string (a fixed prefix followed by "true" or "false")
                // whenever nativeLandBlock is set or the config is missing, so every such URL is
                // intercepted. Otherwise it follows the same order as mode 2.
                if (nativeLandBlock || !configReady) {
                    result = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 101))
                            .append(configReady)
                            .toString();
                } else if (hitOss) {
                    result = OO.ooO0O0OO(new byte[]{}, 92);
                } else {
                    String allowed = matchFirstRule(url, allowRules);
                    if (TextUtils.isEmpty(allowed)) {
                        String blocked = matchFirstRule(url, denyRules);
                        if (!TextUtils.isEmpty(blocked)) {
                            result = blocked;
                        }
                    } else {
                        result = allowed;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Looks up the action in the in-memory path cache, then in the disk cache, then over the
     * network, and passes whatever it finds to handleAction.
     */
    private static boolean fetchUrlAction(WebView webView,
                                          final AtomicInteger intercept,
                                          String url,
                                          final boolean nativeLandBlock) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (webView == null) {
            return false;
        }
        // One-element array so the callback, running on another thread, can hand its result back
        // for use after the latch is released.
        final String[] action = {""};
        try {
            // The key is the path alone, so URLs differing only in host or query share one cached
            // action. A null path is a valid HashMap key.
            final String path = Uri.parse(url).getPath();
            if (pathCache.containsKey(path)) {
                return handleAction(intercept, pathCache.get(path), url, webView, nativeLandBlock);
            }
            // Entries are stored as one string joined by a separator and split here with
            // String.split, which treats the separator as a regex. An entry without a separator
            // makes p[1] throw, and the outer catch then returns false.
            if (!syncScheduled) {
                Set<String> cached = NetworkClient
                        .getStore(ooO0O0OO.ooO0O0OO(new byte[]{}, 46))
                        .getStringSet(OO.ooO0O0OO(new byte[]{}, 202),
                                new HashSet<String>());
                for (String e : cached) {
                    if (!TextUtils.isEmpty(e)) {
                        String[] p = e.split(ooO0O0OO.ooO0O0OO(new byte[]{}, 94));
                        pathCache.put(p[0], p[1]);
                    }
                }
                if (pathCache.containsKey(path)) {
                    return handleAction(intercept, pathCache.get(path), url, webView, nativeLandBlock);
                }
            }
            // POST request to a fixed endpoint with the app id among the query parameters. The
            // JSON body carries the current time and the URL being checked.
            HttpCall httpCall =
                    AdConfigHolder.getInstance()
                            .getNetClient()
                            .newPostCall();
            Uri uri = Uri.parse(ooO0O0OO.ooO0O0OO(new byte[]{}, 95));
            uri = uri.buildUpon()
                    .appendQueryParameter(ooO0O0OO.ooO0O0OO(new byte[]{}, 86),
                            OO.ooO0O0OO(new byte[]{}, 105))
                    .appendQueryParameter(ooO0O0OO.ooO0O0OO(new byte[]{}, 249),
                            OO.ooO0O0OO(new byte[]{}, 160))
                    .appendQueryParameter(OO.ooO0O0OO(new byte[]{}, 171),
                            AdSdkConfig.getAppId())
                    .appendQueryParameter(OO.ooO0O0OO(new byte[]{}, 93),
                            ooO0O0OO.ooO0O0OO(new byte[]{}, 172))
                    .appendQueryParameter(ooO0O0OO.ooO0O0OO(new byte[]{}, 246),
                            ooO0O0OO.ooO0O0OO(new byte[]{}, 23))
                    .build();
            httpCall.setUrl(uri.toString());
            JSONObject param = new JSONObject();
            param.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 206),
                    System.currentTimeMillis());
            param.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 202),
                    ooO0O0OO.ooO0O0OO(new byte[]{}, 21));
            param.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 125),
                    url);
            param.put(OO.ooO0O0OO(new byte[]{}, 253),
                    "");
            httpCall.setJsonBody(param);
            // Count of 1: either callback releases the waiting thread, whether the request
            // succeeded or failed.
            final CountDownLatch latch = new CountDownLatch(1);
            httpCall.enqueue(new DownloadCallback() {
                        @Override
                        public void onResponse(BaseHttpCall call, DownloadResult result) {
                            try {
                                // If the nested object is absent, responseResult is null and
                                // optString throws; the catch keeps action[0] as "", so no
                                // interception follows.
                                JSONObject responseResult =
                                        new JSONObject(result.getBodyString())
                                                .optJSONObject(OO.ooO0O0OO(new byte[]{}, 35));
                                action[0] = responseResult.optString(OO.ooO0O0OO(new byte[]{}, 206));
                                if (!TextUtils.isEmpty(action[0])) {
                                    // Drop 200 entries once the cache holds more than 1000
                                    if (pathCache.size() > 1000) {
                                        // Example: with 1001 entries, 200 are removed, leaving
                                        // 801, and the put below brings the cache to 802.
                                        Iterator<Map.Entry<String, String>> it =
                                                pathCache.entrySet().iterator();
                                        for (int i = 0; i < 200; i++) {
                                            it.next();
                                            it.remove();
                                        }
                                    }
                                    pathCache.put(path, action[0]);
                                    // Only one delayed write is pending at a time; the runnable
                                    // clears the flag when it finishes.
                                    if (!syncScheduled) {
                                        syncScheduled = true;
                                        // Persist the path cache after 30 minutes
                                        HandlerUtils.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clears the store and rewrites the whole cache in
                                                // the same joined format that the read at startup
                                                // splits.
                                                PreferenceStore cache =
                                                        NetworkClient
                                                                .getStore(OO.ooO0O0OO(new byte[]{}, 25));
                                                cache.clear();
                                                Set<String> cachedUrls = new HashSet<String>();
                                                for (Map.Entry<String, String> e : pathCache.entrySet()) {
                                                    cachedUrls.add(e.getKey() + OO.ooO0O0OO(new byte[]{}, 204) + e.getValue());
                                                }
                                                cache.putStringSet(OO.ooO0O0OO(new byte[]{}, 61), cachedUrls);
                                                syncScheduled = false;
                                            }
                                        }, 1800000);
                                    }
                                }
                            } catch (Throwable e) {

                            }
                            // Placed outside the try so the waiting thread is released even when
                            // parsing fails.
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(BaseHttpCall call, IOException exception) {
                            latch.countDown();
                        }
                    });
            // Blocks until the lookup request has finished
            latch.await();
        } catch (Throwable e) {
            return false;
        }
        // Reached after a network answer or a failure; an empty action makes handleAction return
        // false.
        return handleAction(intercept, action[0], url, webView, nativeLandBlock);
    }

    /**
     * Returns true if the shared flag is already 1, for any non-empty action. Otherwise only one
     * specific action value sets the flag and calls ClickHandler. Once the flag is set, later
     * calls sharing the same AtomicInteger keep returning true.
     */
    private static boolean handleAction(AtomicInteger intercept,
                                        String action,
                                        String url,
                                        WebView webView,
                                        boolean nativeLandBlock) {
        if (webView == null) {
            return false;
        }
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        if (intercept == null) {
            return false;
        }
        if (intercept.get() == 1) {
            return true;
        }
        if (!action.equals(OO.ooO0O0OO(new byte[]{}, 64))) {
            return false;
        }
        intercept.set(1);
        ClickHandler.handle(webView.getContext(), null, true, null);
        return true;
    }

    private static String matchFirstRule(String url, Set<String> rules) {
        if (url == null) {
            return null;
        }
        try {
            for (String rule : rules) {
                if (!TextUtils.isEmpty(rule) && Pattern.compile(rule)
                        .matcher(url)
                        .find()) {
                    return rule;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.warn(OO.ooO0O0OO(new byte[]{}, 178), e.getMessage() + "");
            return null;
        }
    }

    /**
     * Returns the live cache object, not a copy.
     */
    public static Map getPathCache() {
        return pathCache;
    }

    public static Set getUrlRules() {
        return urlRules;
    }

    public static boolean isSyncScheduled() {
        return syncScheduled;
    }

    /**
     * Returns the value just set.
     */
    public static boolean setSyncScheduled(boolean syncScheduled) {
        WebUrlInterceptor.syncScheduled = syncScheduled;
        return syncScheduled;
    }

    /**
     * Lets the request proceed first, then reads three response headers, each defaulting to ""
     * when absent.
     */
    public static Interceptor2 createReportInterceptor() {
        return new Interceptor2() {
            @Override
            public Response intercept(Interceptor2.Chain chain) throws IOException {
                Response r = chain.proceed(chain.request());
                String url = r.header(OO.ooO0O0OO(new byte[]{}, 160), "");
                String code = r.header(OO.ooO0O0OO(new byte[]{}, 9), "");
                String message = r.header(ooO0O0OO.ooO0O0OO(new byte[]{}, 173), "");
                // A response status of 8848 sends the body and the code and message headers as a
                // separate report.
                if (r.code() == 8848) {
                    final String body = r.bodyString();
                    EventReporter.getInstance()
                            .submit(new EventBodyProvider() {
                                @Override
                                public JsonSerializable createEvent() throws Exception {
                                    JSONObject obj = new JSONObject();
                                    obj.putOpt(OO.ooO0O0OO(new byte[]{}, 34), body);
                                    obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 71),
                                            code);
                                    obj.putOpt(OO.ooO0O0OO(new byte[]{}, 69),
                                            message);
                                    return AdReportBuilder.create()
                                            .setType(ooO0O0OO.ooO0O0OO(new byte[]{}, 59))
                                            .setMessage(obj.toString());
                                }
                            }, OO.ooO0O0OO(new byte[]{}, 139));
                }
                // goUrl and lastUrl stay empty unless parseList yields at least two elements,
                // taking the first and the last.
                String goUrl = "";
                String lastUrl = "";
                int intCode = 0;
                try {
                    String[] result = parseList(url);
                    if (result != null && result.length > 1) {
                        goUrl = result[0];
                        lastUrl = result[result.length - 1];
                    }
                    // A non-numeric code header leaves intCode at 0, which suppresses the report
                    // below.
                    intCode = Integer.parseInt(code);
                } catch (Exception e) {

                }
                // Reports only when the URL header is present, the code is non-zero and the first
                // URL matches no urlRules pattern. An empty goUrl matches any pattern that can
                // match the empty string, so it may skip the report.
                if (!TextUtils.isEmpty(url)) {
                    if (intCode != 0) {
                        String findRule = findMatchingRule(goUrl, urlRules);
                        if (TextUtils.isEmpty(findRule)) {
                            final String goUrlFinal = goUrl;
                            final String lastUrlFinal = lastUrl;
                            EventReporter.getInstance()
                                    .submit(new EventBodyProvider() {
                                        @Override
                                        public JsonSerializable createEvent() throws Exception {
                                            JSONObject obj = new JSONObject();
                                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 181), url);
                                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 245),
                                                    code);
                                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 114),
                                                    goUrlFinal);
                                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 217), lastUrlFinal);
                                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 138),
                                                    message);
                                            return AdReportBuilder.create()
                                                    .setType(ooO0O0OO.ooO0O0OO(new byte[]{}, 203))
                                                    .setMessage(obj.toString());
                                        }
                                    }, OO.ooO0O0OO(new byte[]{}, 0));
                        }
                    }
                }
                // Returns the same response, so the interceptor only observes and reports.
                return r;
            }
        };
    }

    /**
     * Public entry point to matchFirstRule for callers outside the class.
     */
    public static String findMatchingRule(String url, Set urlRules) {
        return matchFirstRule(url, urlRules);
    }

    /**
     * Always submits an event. It returns true when the config is not loaded yet or the URL
     * matches a reportRules pattern, and false only when the config is loaded and nothing matches.
     */
    public static boolean reportUrlStatus(WebPageContext componentProxy, int status, final String url) {
        final String rule = matchFirstRule(url, reportRules);
        boolean report = !configReady || !TextUtils.isEmpty(rule);
        final boolean finalReport = report;
        EventReporter.getInstance()
                .submit(new EventBodyProvider() {
                    @Override
                    public JsonSerializable createEvent() throws Exception {
                        // Any failure while building the event, such as a null page context or ad
                        // model, yields an empty report builder instead of an exception.
                        try {
                            JSONObject obj = new JSONObject();
                            obj.putOpt(OO.ooO0O0OO(new byte[]{}, 27), url);
                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 239), status);
                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 158), finalReport);
                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 132), configReady);
                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 28), rule);
                            obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 27),
                                    componentProxy.getAdModel().getAdExtra());
                            return AdReportBuilder.create()
                                    .setType(OO.ooO0O0OO(new byte[]{}, 101))
                                    .setMaterialExtra(componentProxy.getAdModel()
                                            .getExtra())
                                    .setMessage(obj.toString());
                        } catch (Throwable e) {
                            return AdReportBuilder.create();
                        }
                    }
                }, OO.ooO0O0OO(new byte[]{}, 15));
        return report;
    }

    /**
     * Drops the first and last characters (such as surrounding brackets), then splits the rest
     * with a regex separator. It returns null for null or empty input. A one-character input makes
     * substring throw; the caller in createReportInterceptor catches that.
     */
    public static String[] parseList(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String s = url.substring(1, url.length() - 1);
        return s.split(OO.ooO0O0OO(new byte[]{}, 98));
    }

    /**
     * shouldInterceptUrl passes the intercepted URL as the action argument and the matched drop
     * pattern as json. The ad ids and extra are nested as a JSON string.
     */
    public static void reportInterceptClick(final com.bytedance.sdk.openadsdk.core.settings.AdModel model, String action, final String json) {
        final String act = action;
        EventReporter.getInstance()
                .submit(new EventBodyProvider() {
                    @Override
                    public JsonSerializable createEvent() throws Exception {
                        JSONObject obj = new JSONObject();
                        obj.putOpt(OO.ooO0O0OO(new byte[]{}, 43), act);
                        JSONObject adObj = new JSONObject();
                        adObj.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 77), model.getAdId());
                        adObj.put(OO.ooO0O0OO(new byte[]{}, 120), model.getCreativeId());
                        adObj.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 249), model.getRequestId());
                        adObj.put(OO.ooO0O0OO(new byte[]{}, 113),
                                model.getAdExtra());
                        obj.putOpt(OO.ooO0O0OO(new byte[]{}, 52), adObj.toString());
                        obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 92), json);
                        return AdReportBuilder.create()
                                .setType(ooO0O0OO.ooO0O0OO(new byte[]{}, 238))
                                .setMaterialExtra(model.getExtra())
                                .setMessage(obj.toString());
                    }
                }, ooO0O0OO.ooO0O0OO(new byte[]{}, 6));
    }

    /**
     * Same event layout as reportInterceptClick, called with the URL and the action resolveAction
     * chose, only once the config is loaded.
     */
    public static void reportInterceptShow(com.bytedance.sdk.openadsdk.core.settings.AdModel model, String action, final String json) {
        final String act = action;
        EventReporter.getInstance()
                .submit(new EventBodyProvider() {
                    @Override
                    public JsonSerializable createEvent() throws Exception {
                        JSONObject obj = new JSONObject();
                        obj.putOpt(ooO0O0OO.ooO0O0OO(new byte[]{}, 210), act);
                        JSONObject adObj = new JSONObject();
                        adObj.put(OO.ooO0O0OO(new byte[]{}, 49), model.getAdId());
                        adObj.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 141), model.getCreativeId());
                        adObj.put(OO.ooO0O0OO(new byte[]{}, 238), model.getRequestId());
                        adObj.put(OO.ooO0O0OO(new byte[]{}, 163), model.getAdExtra());
                        obj.putOpt(OO.ooO0O0OO(new byte[]{}, 29), adObj.toString());
                        obj.putOpt(OO.ooO0O0OO(new byte[]{}, 182), json);
                        return AdReportBuilder.create()
                                .setType(ooO0O0OO.ooO0O0OO(new byte[]{}, 129))
                                .setMaterialExtra(model.getExtra())
                                .setMessage(obj.toString());
                    }
                }, OO.ooO0O0OO(new byte[]{}, 23));
    }
}
