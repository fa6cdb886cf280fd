/*
 * Downloads a JSON configuration from a list of URLs taken from this index's config in
 * AdapterRegistry and passes the accepted data block to that index's controller. The entry points
 * triggerFetch, fetchOrSchedule, fetch and runFetch use the online flag and elapsed-time checks to
 * decide whether to start a fetch. fetchAsync moves the work onto a shared pool, where the running
 * flag admits one fetch at a time. fetchUrl tries each URL in order, and the chain reports back by
 * posting 101 (success) or 102 (failure) to the handler. handleMessage then clears the busy flags
 * and may schedule another fetch.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.util3.AppUtils;
import app.strings.codec.text.decode.TextDecoder;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.RequestClient;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.net.LogManager;
import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.handler.HandlerThreadManager;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.runtime.strings.codec.StringDecoder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigFetcher implements MessageHandler.Callback {
    /**
     * Gates triggerFetch only. It starts false, so triggerFetch does nothing until
     * setEnabled(true) is called.
     */
    private static boolean enabled;
    /**
     * Shared by every instance. It is created lazily by getExecutor or replaced through
     * setExecutor.
     */
    private static ThreadPoolExecutor executor;
    private final Context context;
    /**
     * Connectivity is sampled once, at construction. fetchOrSchedule and runFetch keep taking the
     * same branch even if the network later changes, while the task in fetchAsync checks the
     * network again live.
     */
    private final boolean online;
    /**
     * Only while this is true does addParams add its one extra parameter.
     */
    private volatile boolean extraEnabled = false;
    private RequestClient httpClient;
    /**
     * fetchIfDue clears this and zeroes both timestamps on its first call, so that call passes
     * both elapsed-time checks.
     */
    private boolean firstRun = true;
    /**
     * Set by fetchNow and cleared by handleMessage. While it is true, fetchIfDue returns without
     * scheduling anything.
     */
    private boolean inProgress = false;
    /**
     * Both values are epoch milliseconds. lastRunTime is the last successful fetch or cache
     * refresh, and lastAttemptTime is when a pool task last found the network available.
     */
    private long lastRunTime = 0, lastAttemptTime = 0;
    /**
     * Taken by compareAndSet in fetchAsync's task. It is released on message 101 or 102, or when
     * fetchFirstUrl throws inside fetchNow.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Makes the body of restoreState run at most once per instance.
     */
    private volatile boolean initialized = false;
    private int index = 0;
    /**
     * Delivers messages 101 and 102 back to this object's handleMessage.
     */
    public final MessageHandler handler =
            HandlerThreadManager.getInstance().obtainHandler(this, StringDecoder.decode(new byte[]{}, 79));

    public RemoteConfigFetcher(Context context, int index) {
        this.context = context;
        this.online = NetworkUtils.isAvailable(context);
        this.index = index;
    }

    /**
     * Always returns true, whether or not a fetch actually starts. The queued task quietly gives
     * up when there is no network, or when another fetch already holds the running flag.
     */
    public boolean fetchAsync() {
        LogManager.log(TextDecoder.decode(new byte[]{}, 33),
            new StringBuilder(TextDecoder.decode(new byte[]{}, 42)).append(running.get()).toString());
        getExecutor().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        boolean connected = NetworkUtils.isAvailable(context);
                        if (!connected) {
                            return;
                        }
                        // The attempt time is recorded before the compareAndSet. A rejected
                        // attempt therefore still pushes back fetchIfDue's two-minute retry
                        // window.
                        lastAttemptTime = System.currentTimeMillis();
                        // only one fetch may run at a time
                        boolean canSet = running.compareAndSet(false, true);
                        if (!canSet) {
                            LogManager.log(StringDecoder.decode(new byte[]{}, 52), TextDecoder.decode(new byte[]{}, 175));
                            return;
                        }
                        // connected is always true at this point, so the 102 branch in fetchNow is
                        // not taken on this path.
                        fetchNow(connected);
                    }
                }
        );
        return true;
    }


    /**
     * Does nothing when called on the main looper's thread. Otherwise an online instance restores
     * its saved state, an offline one refreshes the cache, and every exception is swallowed.
     */
    public void runFetch() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            if (online) {
                restoreState();
            } else {
                refreshCache();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Offline instances never fetch URLs. Once lastRunTime is nonzero they return, and before that
     * they queue refreshCache, which has its own one-hour throttle. The method shares the instance
     * lock with refreshCache and restoreState.
     */
    public synchronized void fetchOrSchedule(boolean shortInterval) {
        if (!online) {
            if (lastRunTime > 0) {
                return;
            }
            try {
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        refreshCache();
                    }
                });
            } catch (Throwable ignored) {
            }
            return;
        }
        fetchIfDue(shortInterval);
    }

    public void fetch() {
        // Uses the long 12-hour interval of fetchIfDue.
        fetchOrSchedule(false);
    }

    public Context getContext() {
        return context;
    }

    public void fetchNow(boolean connected) {
        LogManager.log(TextDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 59));
        // restoreState runs before the network work, so lastRunTime and the controller's stored
        // config are loaded first.
        restoreState();
        inProgress = true;
        if (!connected) {
            handler.sendEmptyMessage(102);
            return;
        }
        try {
            fetchFirstUrl();
        } catch (Exception e) {
            running.set(false);
        }
    }

    /**
     * Always returns false. An empty URL list posts 102 at once, which releases the running flag.
     */
    private boolean fetchFirstUrl() {
        String[] urls = getUrls();
        if (urls == null || urls.length == 0) {
            sendMessage(102);
            return false;
        }
        fetchUrl(0);
        return false;
    }

    /**
     * Never returns null. A missing config, or a config that gives null or an empty array, yields
     * an empty array.
     */
    public String[] getUrls() {
        String[] strArr = null;
        if (AdapterRegistry.getInstance().getGuard(index).getConfig() != null) {
            strArr = AdapterRegistry.getInstance().getGuard(index).getConfig().getUrls();
        }
        if (strArr != null && strArr.length > 0) {
            return strArr;
        }
        return new String[0];
    }

    // Requests the url at position i; on any failure moves on to the next url.
    private void fetchUrl(final int i) {
        // The list is read again on each attempt. With three URLs that all fail, the calls go
        // fetchUrl(0), (1), (2) and then (3), and since 3 is not below the length, 102 is posted.
        String[] urls = getUrls();
        if (urls != null && urls.length > i) {
            String url = urls[i];
            // An empty entry ends the whole chain with 102 rather than skipping to the next index.
            if (TextUtils.isEmpty(url)) {
                sendMessage(102);
                return;
            }
            try {
                String encode = encodeUrl(url);
                if (TextUtils.isEmpty(encode)) {
                    sendMessage(102);
                    return;
                }
                // Every attempt creates a new asynchronous call from the single lazily built
                // client.
                UrlRequest httpCall = getHttpClient().newAsyncCall();
                httpCall.setUrl(encode);
                addParams(httpCall);
                httpCall.enqueue(new DownloadCallback() {
                    @Override
                    public void onResponse(BaseHttpCall baseHttpCall, DownloadResult response) {
                        // A null response, an unsuccessful response, an unparsable body or a wrong
                        // status value each move on to the next URL.
                        if (response == null || !response.isSuccess()) {
                            fetchUrl(i + 1);
                            return;
                        }
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response.getBodyString());
                        } catch (Exception ignored) {
                        }
                        if (json == null) {
                            fetchUrl(i + 1);
                            return;
                        }
                        String status = null;
                        try {
                            status = json.getString(TextDecoder.decode(new byte[]{}, 58));
                        } catch (Exception ignored) {
                        }
                        if (!StringDecoder.decode(new byte[]{}, 120).equals(status)) {
                            fetchUrl(i + 1);
                            return;
                        }
                        try {
                            // handleJson is given the parsed JSONObject here, so its own status
                            // check for string input does not run. A true result posts 101, which
                            // ends the chain.
                            boolean hasNewData = handleJson(json);
                            if (hasNewData) {
                                sendMessage(101);
                            } else {
                                fetchUrl(i + 1);
                            }
                        } catch (Exception ignored) {
                            fetchUrl(i + 1);
                        }

                    }

                    @Override
                    public void onFailure(BaseHttpCall baseHttpCall, IOException e) {
                        fetchUrl(i + 1);
                    }
                });
            } catch (Throwable t) {
                // When building or enqueueing the call throws, the error is only logged. No 101 or
                // 102 is posted in this case, so handleMessage does not run for this fetch.
                LogManager.log(TextDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 99).concat(String.valueOf(t)));
            }
        } else {
            sendMessage(102);
        }
    }

    /**
     * Returns null for an empty input. Otherwise the request URL is built from str through the
     * AppUtils helpers.
     */
    private String encodeUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        AppUtils.appendDecodedStrVoid(new byte[]{}, 161, sb, str);
        return AppUtils.buildDecodedText(new byte[]{}, 117, sb);
    }

    /**
     * Location parameters are added only when the address has both latitude and longitude, and the
     * locality is URI-encoded. The config-derived fields are added only when the config is
     * non-null.
     */
    private void addParams(UrlRequest request) {
        if (request == null) {
            return;
        }
        Address address = null;
        if (AdapterRegistry.getInstance().getGuard(index).getConfig() != null) {
            address = AdapterRegistry.getInstance().getGuard(index).getConfig().getLocation(context);
        }
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            request.putParam(TextDecoder.decode(new byte[]{}, 113), "" + address.getLatitude());
            request.putParam(TextDecoder.decode(new byte[]{}, 18), "" + address.getLongitude());
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                request.putParam(TextDecoder.decode(new byte[]{}, 21), Uri.encode(locality));
            }
        }
        if (extraEnabled) {
            request.putParam(TextDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 71));
        }
        try {
            // An empty SUPPORTED_ABIS array would make this index throw. The catch logs that error
            // and the request continues without this parameter.
            String str = Build.SUPPORTED_ABIS[0];
            request.putParam(StringDecoder.decode(new byte[]{}, 229), str);
        } catch (Throwable t) {
            LogUtils2.logError(t);
        }
        if (AdapterRegistry.getInstance().getGuard(index).getConfig() != null) {
            request.putParam(StringDecoder.decode(new byte[]{}, 78), "" + AdapterRegistry.getInstance().getGuard(index).getConfig().getVersion());
            request.putParam(StringDecoder.decode(new byte[]{}, 166), AdapterRegistry.getInstance().getGuard(index).getConfig().getPackageName());
            request.putParam(StringDecoder.decode(new byte[]{}, 69), AdapterRegistry.getInstance().getGuard(index).getConfig().getAppName());
            request.putParam(StringDecoder.decode(new byte[]{}, 30), "" + AdapterRegistry.getInstance().getGuard(index).getConfig().getDeviceType());
            request.putParam(StringDecoder.decode(new byte[]{}, 36), AdapterRegistry.getInstance().getGuard(index).getConfig().getUserAgent());
        }
    }

    private RequestClient getHttpClient() {
        if (httpClient == null) {
            // Connect, read and write timeouts are each 10 seconds.
            httpClient = (new RequestClient.Builder()).setConnectTimeout(10L, TimeUnit.SECONDS).setReadTimeout(10L, TimeUnit.SECONDS).setWriteTimeout(10L, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    public synchronized void refreshCache() {
        // Throttles to once per hour, which is 3,600,000 ms. For example, with lastRunTime at
        // 10:00, any call before 11:00:00.001 returns here.
        if (System.currentTimeMillis() - lastRunTime <= 3600000L) {
            return;
        }
        // The time is recorded before calling the controller, so a fetchConfig that throws still
        // counts as a run for the throttle.
        lastRunTime = System.currentTimeMillis();
        try {
            if (AdapterRegistry.getInstance().getGuard(index).getController() != null) {
                AdapterRegistry.getInstance().getGuard(index).getController().fetchConfig();
            }
        } catch (Exception ignored) {
        }
    }

    public synchronized void restoreState() {
        if (initialized) {
            return;
        }
        initialized = true;
        // The stored time defaults to 0 when absent. That leaves lastRunTime at 0, so the interval
        // checks treat a fetch as due.
        long savedTime = PluginDirs.getPrefs(context, TextDecoder.decode(new byte[]{}, 156), 0).getLong(TextDecoder.decode(new byte[]{}, 238), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // a stored time in the future is clamped to now
        if (savedTime > currentTimeMillis) {
            // Without the clamp, now minus lastRunTime would be negative and so below every
            // interval. fetchIfDue and refreshCache would then block until the clock caught up.
            savedTime = currentTimeMillis;
        }
        lastRunTime = savedTime;
        try {
            if (AdapterRegistry.getInstance().getGuard(index).getController() != null) {
                AdapterRegistry.getInstance().getGuard(index).getController().loadConfig();
            }
        } catch (Exception ignored) {
        }
    }

    private void sendMessage(int what) {
        // Posting is skipped when the handler is null.
        Handler taskHandler = this.handler;
        if (taskHandler != null) {
            taskHandler.sendEmptyMessage(what);
        }
    }

    private void fetchIfDue(boolean shortInterval) {
        if (this.inProgress) {
            return;
        }
        if (firstRun) {
            firstRun = false;
            this.lastRunTime = 0L;
            this.lastAttemptTime = 0L;
        }
        // The short interval is 360,000 ms (6 minutes) and the long one is 43,200,000 ms (12
        // hours). Example: with a short interval and a last run 5 minutes ago, 300,000 ≤ 360,000,
        // so the method returns.
        long interval = shortInterval ? 360000L : 43200000L;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastRunTime <= interval) {
            return;
        }
        // Attempts are spaced at least 120,000 ms (2 minutes) apart, but this spacing applies only
        // after restoreState has run.
        if (currentTimeMillis - this.lastAttemptTime <= 120000L && this.initialized) {
            return;
        }
        fetchAsync();
    }

    private boolean handleJson(Object o) throws Exception {
        JSONObject json = null;
        // String input must be non-empty and carry the expected status value. A JSONObject is used
        // as given, and any other type returns false.
        if (o instanceof String) {
            String str = (String) o;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            json = new JSONObject(str);
            String status = json.getString(StringDecoder.decode(new byte[]{}, 87));
            if (!TextDecoder.decode(new byte[]{}, 83).equals(status)) {
                return false;
            }
        } else if (o instanceof JSONObject) {
            json = (JSONObject) o;
        }
        if (json == null) {
            return false;
        }
        // Throws a JSONException when the data key is missing or is not an object. fetchUrl
        // catches that and moves on to the next URL.
        JSONObject data = json.getJSONObject(TextDecoder.decode(new byte[]{}, 28));
        // Locks on this, so the preference write shares the lock used by the synchronized methods.
        synchronized (this) {
            SharedPreferences sharedPreferences = PluginDirs.getPrefs(context, StringDecoder.decode(new byte[]{}, 41), 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            long currentTimeMillis = System.currentTimeMillis();
            edit.putLong(StringDecoder.decode(new byte[]{}, 190), currentTimeMillis);
            edit.apply();
        }
        if (AdapterRegistry.getInstance().getGuard(index).getController() != null) {
            AdapterRegistry.getInstance().getGuard(index).getController().updateConfig(data);
        }
        // Returns true even when there is no controller to receive the data.
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        // 101 records the success time, and both cases clear inProgress and release the running
        // flag. While firstRun is still set, fetch() is called to pass through fetchIfDue.
        switch (message.what) {
            case 101:
                this.inProgress = false;
                this.lastRunTime = System.currentTimeMillis();
                LogManager.log(TextDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 119));
                if (this.firstRun) {
                    fetch();
                }
                this.running.set(false);
                break;
            case 102:
                this.inProgress = false;
                if (this.firstRun) {
                    fetch();
                }
                LogManager.log(TextDecoder.decode(new byte[]{}, 3), TextDecoder.decode(new byte[]{}, 17));
                this.running.set(false);
                break;
        }
    }

    /**
     * Gives other classes access to private state or behaviour through an explicit instance
     * argument.
     */
    public static void sendEmptyMessage(RemoteConfigFetcher config, int i) {
        config.sendMessage(i);
    }

    public static Context contextOf(RemoteConfigFetcher config) {
        return config.context;
    }

    public static boolean handleResponse(RemoteConfigFetcher config, Object o) throws Exception {
        return config.handleJson(o);
    }

    public static void setEnabled(boolean enabled) {
        RemoteConfigFetcher.enabled = enabled;
    }
     /**
      * Does nothing unless enabled is true. The online branch uses the short interval. Inside
      * fetchOrSchedule, though, the choice of path follows the instance's own construction-time
      * online flag, not isOnline.
      */
     public static void triggerFetch(Context context,int index) {
        if (!enabled){
            return;
        }

        RemoteConfigFetcher instance = AdapterRegistry.getInstance().getFetcher(index, context);
        if(instance!=null) {
            boolean isOnline = NetworkUtils.isAvailable(context);
            if(isOnline) {
                instance.fetchOrSchedule(true);
            }else {
                instance.fetch();
            }
        }


    }
    public static void fetchUrlOf(RemoteConfigFetcher config, int i) {
        config.fetchUrl(i);
    }

    public static void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        executor = threadPoolExecutor;
    }

    /**
     * Double-checked lazy creation under the class lock. The pool has two threads and an unbounded
     * queue, and its core threads time out after 20 idle seconds.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (RemoteConfigFetcher.class) {
                if (executor == null) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(StringDecoder.decode(new byte[]{}, 252)));
                    executor = pool;
                    pool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    public static AtomicBoolean getRunning(RemoteConfigFetcher config) {
        return config.running;
    }

    /**
     * Returns the same value it stores.
     */
    public static long setLastAttemptTime(RemoteConfigFetcher config, long time) {
        config.lastAttemptTime = time;
        return time;
    }
}
