/*
 * Keeps one process-wide device location in static volatile fields. It also saves that location to
 * the settings store as a JSON string, in both plain and encrypted form. Callers go through
 * loadLocation, which takes the first of these that applies: the in-memory value, the stored copy,
 * the privacy controller's custom location, or a new background refresh. Two timestamps,
 * lastUpdateTime and lastRequestTime, limit how often each path runs. When location use is
 * allowed, a refresh reads the last known location from up to three providers, each read bounded
 * by a one-second timed future. It also registers a one-shot update listener that is removed after
 * thirty seconds.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import com.strings.runtime.codec.StringDecoder;
import protect.strings.codec.text.decoder.TextDecoder;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.TimedFuture;
import com.bytedance.sdk.component.utils.EncryptUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo;
import com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.scheduler.DelayedTask;
import com.bytedance.sdk.openadsdk.core.scheduler.TaskSwitch;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 位置缓存
 */
public class LocationCache {
    /**
     * Latest known location, shared across threads. It stays null until a load or refresh
     * succeeds, and loadLocation may return it while it is still null.
     */
    private static volatile CachedLocation cachedLocation;
    /**
     * Time the current cachedLocation is counted from, checked against cacheExpiry. It comes from
     * the stored JSON timestamp, or is set to now when a custom location is used or a refresh
     * starts.
     */
    private static volatile long lastUpdateTime;
    /**
     * Time a refresh was last started. Zero means no refresh is pending, because now minus 0 is
     * always more than one minute. A finished refresh and the delayed task's fallback both reset
     * it to zero.
     */
    private static volatile long lastRequestTime;
    private static final long ONE_MINUTE_MILLIS = 60 * 1000;
    private static final long THIRTY_MINUTES_MILLIS = 30 * 60 * 1000;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms of freshness for cachedLocation.
     */
    private static long cacheExpiry = THIRTY_MINUTES_MILLIS;
    private static long requestInterval = ONE_MINUTE_MILLIS;

    /**
     * Only queues the refresh on the thread pool and returns at once; the new value shows up later
     * through cachedLocation.
     */
    public static void refreshLocation() {
        saveLocationToCache();
    }

    private static void saveLocationToCache() {
        // Runs on the pool because fetchLocation can block for about a second per provider read.
        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[] {}, 82)) {
            @Override
            public void run() {
                CachedLocation location = requestLocation(SdkContext.getContext());
                // Cleared even when no location was found, so the next loadLocation is not held
                // back by the one-minute request gate.
                setLastRequestTime(0);
                // A null result leaves both the previous cached value and the stored strings
                // unchanged.
                if (location != null) {
                    setCachedLocation(location);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Coordinates are written as Float.toString text, which loadLocation
                        // parses back with Float.valueOf; the timestamp is written as a long.
                        jsonObject.put(TextDecoder.decode(new byte[] {}, 214), Float.toString(location.latitude));
                        jsonObject.put(StringDecoder.decode(new byte[] {}, 3), Float.toString(location.longitude));
                        jsonObject.put(StringDecoder.decode(new byte[] {}, 119), location.timestamp);
                        String locationStr = jsonObject.toString();
                        String encrypted = EncryptUtils.encrypt(locationStr);
                        SettingsStore.getInstance().putString(StringDecoder.decode(new byte[] {}, 113), locationStr);
                        SettingsStore.getInstance().putString(StringDecoder.decode(new byte[] {}, 71), encrypted);
                    } catch (JSONException e) {
                        Logger.logThrowable(e);
                    }
                }
            }
        });
    }

    /**
     * returnStored is true only while the device info collector has not timed out. After a
     * time-out, a stored copy alone does not end the lookup, so the later paths can still run.
     */
    public static CachedLocation getLocation() {
        return loadLocation(!DeviceInfoCollector.isTimedOut());
    }

    public static CachedLocation loadLocation(boolean returnStored) {
        // A fresh cached value, or a request made less than a minute ago, is reused as is
        if (cachedLocation != null && !isCacheExpired() || !isRequestIntervalElapsed()) {
            return cachedLocation;
        }
        // A null decrypted string skips both the parse and the early returnStored exit.
        String str = EncryptUtils.decrypt(
                SettingsStore.getInstance().getCachedString(StringDecoder.decode(new byte[] {}, 111), Integer.MAX_VALUE));

        if (str != null) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String latitudeStr = jsonObject.optString(StringDecoder.decode(new byte[] {}, 224));
                String longitudeStr = jsonObject.optString(TextDecoder.decode(new byte[] {}, 183));
                long updateTime = jsonObject.optLong(TextDecoder.decode(new byte[] {}, 211));

                if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
                    float f1 = Float.valueOf(latitudeStr);
                    float f2 = Float.valueOf(longitudeStr);
                    cachedLocation = new CachedLocation(f1, f2, updateTime);
                    lastUpdateTime = updateTime;
                }
            } catch (Throwable ignored) {
                Logger.logThrowable(ignored);
            }

            // When returnStored is true, the method returns here whether or not the parse produced
            // a location.
            if (returnStored) {
                return cachedLocation;
            }
        }
        // Without returnStored, a freshly loaded stored copy is still used if it is under thirty
        // minutes old.
        if (cachedLocation != null && !isCacheExpired()) {
            return cachedLocation;
        }

        // If location use is not allowed, the system location is never read; only the custom
        // location from the privacy controller is used, stamped with the current time.
        PrivacyController settings = AdSdkManager.getConfig().getPrivacyController();
        if (!settings.canUseLocation()) {
            LocationInfo locationInfo = settings.getCustomLocation();
            if (locationInfo != null) {
                lastUpdateTime = System.currentTimeMillis();
                // The double coordinates are narrowed to float, which loses some precision.
                cachedLocation = new CachedLocation((float) locationInfo.getLatitude(), (float) locationInfo.getLongitude(),
                        System.currentTimeMillis());
            }
            // The write happens even when cachedLocation is null, and then an empty JSON object
            // "{}" is stored. A later parse finds empty strings in it and keeps the existing
            // value.
            try {
                JSONObject jsonObject = new JSONObject();
                if (cachedLocation != null) {
                    jsonObject.put(TextDecoder.decode(new byte[] {}, 21), Float.toString(cachedLocation.latitude));
                    jsonObject.put(TextDecoder.decode(new byte[] {}, 204), Float.toString(cachedLocation.longitude));
                    jsonObject.put(TextDecoder.decode(new byte[] {}, 40), cachedLocation.timestamp);
                }
                String locationStr = jsonObject.toString();
                String encrypted = EncryptUtils.encrypt(locationStr);
                SettingsStore.getInstance().putString(StringDecoder.decode(new byte[] {}, 221), locationStr);
                SettingsStore.getInstance().putString(TextDecoder.decode(new byte[] {}, 61), encrypted);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }

            // This path returns synchronously and never queues a refresh.
            return cachedLocation;
        }
        // Both timestamps are set before the refresh is scheduled. lastRequestTime blocks further
        // requests for one minute. lastUpdateTime makes the existing cachedLocation count as fresh
        // for thirty minutes, so callers keep getting it without waiting.
        lastUpdateTime = System.currentTimeMillis();
        lastRequestTime = System.currentTimeMillis();

        if (TaskSwitch.isEnabled()) {
            // The fallback clears lastRequestTime, just as a completed refresh does, so the
            // one-minute gate opens again.
            new DelayedTask(StringDecoder.decode(new byte[] {}, 107))
                    .setLevel(5)
                    .setFallback(new Runnable() {
                        @Override
                        public void run() {
                            setLastRequestTime(0);
                        }
                    })
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            refreshLocation();
                        }
                    });
        } else {
            saveLocationToCache();
        }

        // Returns the value held before the refresh finished, possibly null.
        return cachedLocation;
    }

    /**
     * The comparison is strict, so an entry exactly thirty minutes old still counts as fresh.
     */
    private static boolean isCacheExpired() {
        return System.currentTimeMillis() - lastUpdateTime > cacheExpiry;
    }

    private static boolean isRequestIntervalElapsed() {
        return System.currentTimeMillis() - lastRequestTime > requestInterval;
    }

    /**
     * Returns the argument that was passed in, not the previous value.
     */
    public static long setLastRequestTime(long lastRequestTime) {
        LocationCache.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    public static CachedLocation setCachedLocation(CachedLocation cachedLocation) {
        LocationCache.cachedLocation = cachedLocation;
        return cachedLocation;
    }

    /**
     * Runs the fetcher on the pool and waits at most one second for it. Any exception, a time-out
     * included, yields null.
     */
    private static LocationInfo fetchLocationInfo() {
        try {
            LocationInfoFetcher fetcher = new LocationInfoFetcher();
            TimedFuture<LocationInfo> timedFuture = new TimedFuture<>(
                    fetcher, 1, 2);
            ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[] {}, 234)) {
                @Override
                public void run() {
                    timedFuture.run();
                }
            });
            return timedFuture.get(1, TimeUnit.SECONDS);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Reads the privacy controller's custom location on a pool thread. Its private constructor
     * means only this class creates it.
     */
    public static class LocationInfoFetcher implements Callable<LocationInfo> {
        private LocationInfoFetcher() {
        }

        @Override
        public LocationInfo call() throws Exception {
            LocationInfo locationInfo = AdSdkManager.getConfig().getPrivacyController().getCustomLocation();
            return locationInfo;
        }
    }

    public static CachedLocation requestLocation(Context context) {
        return fetchLocation(context);
    }

    /**
     * Any exception from getSystemService is swallowed and yields null, and fetchLocation then
     * skips the system lookup.
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[] {}, 84));
        } catch (Exception ignored) {
        }
        return locationManager;
    }

    private static CachedLocation fetchLocation(final Context context) {
        // When location use is not allowed, the result is the custom location fetched within one
        // second, or null.
        if (!AdSdkManager.getConfig().getPrivacyController().canUseLocation()) {
            try {
                LocationInfo locationInfo = fetchLocationInfo();
                if (locationInfo != null) {
                    float latitude = Double.valueOf(locationInfo.getLatitude()).floatValue();
                    float longitude = Double.valueOf(locationInfo.getLongitude()).floatValue();
                    return new CachedLocation(latitude, longitude, System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
            }
            return null;
        }
        CachedLocation cachedLocation = null;
        final LocationManager locationManager = getLocationManager(context);
        if (locationManager != null) {
            try {
                Location location = getLastKnownLocation(locationManager);
                // A fix with latitude or longitude exactly 0 is rejected; for example 0.0, 12.5
                // fails the check. The stored timestamp is the current time, not the time of the
                // fix.
                if (location != null && hasNonZeroCoordinates(location)) {
                    cachedLocation = new CachedLocation(
                            (float) location.getLatitude(),
                            (float) location.getLongitude(),
                            System.currentTimeMillis());
                }
                // Posted to the shared handler so requestSingleUpdate registers with that thread's
                // Looper. It is posted whether or not a last known location was found.
                HandlerUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        requestLocationUpdate(context, locationManager);
                    }
                });
            } catch (Throwable ignored) {
                if (Logger.isDebug()) {
                    Logger.logThrowable(ignored);
                }
            }
        }
        return cachedLocation;
    }

    public static void requestLocationUpdate(Context context, LocationManager manager) {
        scheduleLocationUpdate(context, manager);
    }

    /**
     * Checks three provider names in a fixed order and returns the mapped name for the first one
     * enabled. Returns null when none is enabled.
     */
    private static String getBestProvider(LocationManager manager) {
        if (manager.isProviderEnabled(TextDecoder.decode(new byte[] {}, 24))) {
            return TextDecoder.decode(new byte[] {}, 13);
        } else if (manager.isProviderEnabled(TextDecoder.decode(new byte[] {}, 41))) {
            return StringDecoder.decode(new byte[] {}, 99);
        } else if (manager.isProviderEnabled(StringDecoder.decode(new byte[] {}, 116))) {
            return StringDecoder.decode(new byte[] {}, 159);
        }
        return null;
    }

    private static void scheduleLocationUpdate(Context context, final LocationManager manager) {
        // A null context or manager returns without registering anything.
        if (context == null || manager == null) {
            return;
        }
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            // One-shot listener: after the first update it removes itself, whatever the location
            // is.
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    isValidLocation(location);
                }
                removeLocationUpdates(manager, this);
            }
        };
        try {
            // With no enabled provider, nothing is registered and no time-out is posted.
            if (TextUtils.isEmpty(getBestProvider(manager))) {
                return;
            }
            manager.requestSingleUpdate(
                    TextDecoder.decode(new byte[] {}, 106),
                    locationListener, Looper.myLooper());
            // Stop listening if no update arrived within 30 seconds
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeLocationUpdates(manager, locationListener);
                }
            }, 30000L);
        } catch (Throwable ignored) {
            if (Logger.isDebug()) {
                Logger.logThrowable(ignored);
            }
            // After an exception, the listener is removed so that none stays registered.
            stopLocationUpdates(manager, locationListener);
        }
    }

    public static void removeLocationUpdates(LocationManager manager, LocationListener listener) {
        stopLocationUpdates(manager, listener);
    }

    private static void stopLocationUpdates(LocationManager manager, LocationListener listener) {
        // Null arguments are ignored. Exceptions from removeUpdates are only logged, and only in
        // debug builds.
        if (manager != null && listener != null) {
            try {
                manager.removeUpdates(listener);
            } catch (Throwable ignored) {
                if (Logger.isDebug()) {
                    Logger.logThrowable(ignored);
                }
            }
        }
    }

    public static boolean isValidLocation(Location location) {
        return hasNonZeroCoordinates(location);
    }

    private static boolean hasNonZeroCoordinates(Location location) {
        // Both coordinates must be non-zero, because the check uses &&.
        return location.getLatitude() != 0 && location.getLongitude() != 0;
    }

    /**
     * Tries three providers in order and stops at the first non-null result. Each read can wait up
     * to one second, so the worst case is about three seconds.
     */
    private static Location getLastKnownLocation(LocationManager manager) {
        Location location = getLastKnownLocationByProvider(manager, TextDecoder.decode(new byte[] {}, 56));
        if (location == null) {
            location = getLastKnownLocationByProvider(manager, TextDecoder.decode(new byte[] {}, 207));
        }
        if (location == null) {
            location = getLastKnownLocationByProvider(manager, StringDecoder.decode(new byte[] {}, 217));
        }
        return location;
    }

    /**
     * A time-out or exception returns null, and the caller then tries the next provider.
     */
    private static Location getLastKnownLocationByProvider(LocationManager manager, String provider) {
        try {
            LastKnownLocationCallable callable = new LastKnownLocationCallable(
                    manager, provider);
            TimedFuture<Location> timedFuture = new TimedFuture<>(
                    callable, 1, 2);
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[] {}, 144)) {
                @Override
                public void run() {
                    timedFuture.run();
                }
            });
            return timedFuture.get(1, TimeUnit.SECONDS);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Carries the manager and provider name so the blocking getLastKnownLocation call runs on a
     * pool thread, not on the caller's thread.
     */
    public static class LastKnownLocationCallable implements Callable<Location> {
        private LocationManager locationManager;
        private String provider;

        public LastKnownLocationCallable(LocationManager locationManager, String provider) {
            this.locationManager = locationManager;
            this.provider = provider;
        }

        @Override
        public Location call() throws Exception {
            System.currentTimeMillis();
            final Location location = locationManager.getLastKnownLocation(provider);
            System.currentTimeMillis();
            return location;
        }
    }
}
