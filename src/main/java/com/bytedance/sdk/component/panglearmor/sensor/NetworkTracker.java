/*
 * Classifies the active network and reads the SIM state through the platform connectivity and
 * telephony services, and turns stored per-hour records into fixed-length arrays indexed by hours
 * back. A lazily created singleton fetches both services once from the application context and
 * sizes its arrays from the configured window in whole hours, clamped to 1..168.
 * refreshNetworkType caches the latest classification. The two array builders read lists held by
 * UsageStore and put each record's count at its hour offset.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import app.codec.strings.text.core.StringCipher;

import com.bytedance.sdk.component.panglearmor.AppContextHolder;
import com.runtime.strings.codec.StringDecoder;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 网络状态跟踪类
 * 负责检测当前网络类型、SIM卡状态，并按小时读取已保存的记录
 */
public class NetworkTracker {
    /**
     * Double-checked locking; volatile makes other threads see a fully constructed instance once
     * the reference is non-null.
     */
    private static volatile NetworkTracker instance;
    /**
     * Length of the arrays returned by getHourlyUsage and getDailyUsage; assigned only through
     * setHours, so it stays within 1 to 168.
     */
    private volatile int hours;

    private ConnectivityManager connectivityManager = null;
    /**
     * Holds -1 until refreshNetworkType first runs.
     */
    private volatile int networkType = -1;

    private TelephonyManager telephonyManager = null;

    public NetworkTracker() {
        Context context = AppContextHolder.getContext();
        // With no context both managers stay null, so detectNetworkType returns 0 and getSimState
        // returns -1.
        if (context != null) {
            this.connectivityManager = (ConnectivityManager) context.getSystemService(StringCipher.decode(new byte[]{}, 97));
            this.telephonyManager = (TelephonyManager) context.getSystemService(StringCipher.decode(new byte[]{}, 164));
        }
        // Integer division truncates the window to whole hours: 86,400,000 ms gives 24, and a
        // window under one hour gives 0, which setHours raises to 1.
        setHours((int) (SensorConfig.getInstance().getWindowMs() / 1000 / 60 / 60));
    }

    public static NetworkTracker getInstance() {
        if (instance == null) {
            synchronized (NetworkTracker.class) {
                if (instance == null) {
                    instance = new NetworkTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for no usable network or on any exception, 3 for Wi-Fi while the reflective
     * mobile-data check reads true, 1 for other Wi-Fi, and 2 for cellular only.
     */
    private int detectNetworkType() {
        NetworkCapabilities networkCapabilities;
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = this.connectivityManager;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isAvailable()) {
                Network activeNetwork = this.connectivityManager.getActiveNetwork();
                if (activeNetwork != null && (networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork)) != null) {
                    // Transport 0 is cellular and 1 is Wi-Fi in NetworkCapabilities.
                    boolean hasTransport = networkCapabilities.hasTransport(0);
                    boolean hasTransport2 = networkCapabilities.hasTransport(1);
                    // Checked before the plain Wi-Fi case so that Wi-Fi with mobile data on
                    // reports 3 instead of 1. Wi-Fi also outranks cellular when both transports
                    // are present.
                    if (isMobileDataEnabled(this.connectivityManager)) {
                        if (hasTransport2) {
                            return 3;
                        }
                    }
                    if (hasTransport2) {
                        return 1;
                    }
                    if (hasTransport) {
                        return 2;
                    }
                }
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    public int getSimState() {
        TelephonyManager telephonyManager = this.telephonyManager;
        if (telephonyManager != null) {
            // Returns one of the TelephonyManager SIM_STATE constants.
            return telephonyManager.getSimState();
        }
        return -1;
    }

    @NonNull
    public int[] getHourlyUsage() {
        // Index 0 is the current clock hour and index i is i hours ago. Hours with no record stay
        // 0.
        int[] iArr = new int[this.hours];
        LinkedList<JSONObject> records = UsageStore.getInstance().getRecords(StringCipher.decode(new byte[]{}, 202));
        if (records != null && records.size() > 0) {
            int currentTimeMillis = (int) (((System.currentTimeMillis() / 1000) / 60) / 60);
            Iterator<JSONObject> it = records.iterator();
            while (it.hasNext()) {
                JSONObject next = it.next();
                long optLong = next.optLong(StringDecoder.decode(new byte[]{}, 28), 0L);
                int optInt = next.optInt(StringDecoder.decode(new byte[]{}, 236), 0);
                // Hours since epoch, now minus record. For example, a current hour of 480000 and a
                // record in hour 479997 give index 3. Future records (negative) and records older
                // than the array are skipped. When two records share an hour, the later one in the
                // list wins.
                int i = currentTimeMillis - ((int) (((optLong / 1000) / 60) / 60));
                if (i >= 0 && i < this.hours) {
                    iArr[i] = optInt;
                }
            }
        }
        return iArr;
    }

    /**
     * Not synchronized; if threads call it at the same time, the last write to networkType wins.
     */
    public int refreshNetworkType() {
        int detectNetworkType = detectNetworkType();
        this.networkType = detectNetworkType;
        return detectNetworkType;
    }

    @NonNull
    public int[] getDailyUsage() {
        int[] iArr = new int[this.hours];
        LinkedList<JSONObject> records = UsageStore.getInstance().getRecords(StringDecoder.decode(new byte[]{}, 222));
        if (records != null && records.size() > 0) {
            // Offsets here count back from the newest record's hour, the last in the list, not
            // from the current clock. So index 0 is that record's hour even if it is old.
            int optLong = (int) (((records.getLast().optLong(StringCipher.decode(new byte[]{}, 112), 0L) / 1000) / 60) / 60);
            Iterator<JSONObject> it = records.iterator();
            while (it.hasNext()) {
                JSONObject next = it.next();
                long optLong2 = next.optLong(StringDecoder.decode(new byte[]{}, 225), 0L);
                int optInt = next.optInt(StringCipher.decode(new byte[]{}, 76), 0);
                int i = optLong - ((int) (((optLong2 / 1000) / 60) / 60));
                if (i >= 0 && i < this.hours) {
                    iArr[i] = optInt;
                }
            }
        }
        return iArr;
    }

    /**
     * Invokes a ConnectivityManager method by reflection. A missing method, an access failure, or
     * a null or non-Boolean result all land in the catch and give false, so detectNetworkType
     * falls back to 1 or 2.
     */
    private static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        try {
            Method declaredMethod = ConnectivityManager.class.getDeclaredMethod(StringCipher.decode(new byte[]{}, 151));
            declaredMethod.setAccessible(true);
            return ((Boolean) declaredMethod.invoke(connectivityManager)).booleanValue();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Clamps to 1..168, one week of hours: 0 or a negative value becomes 1, and 200 becomes 168.
     */
    public void setHours(int i) {
        if (i <= 0) {
            this.hours = 1;
        } else if (i > 168) {
            this.hours = 168;
        } else {
            this.hours = i;
        }
    }
}
