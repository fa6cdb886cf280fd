/*
 * Holds session, profile and per-event maps for the analytics code in memory and mirrors each one
 * as a JSON string in MmkvStore: the load methods merge stored JSON into the maps, and
 * applySession, replaceProfile and recordEvent write them back after changing them. It also has
 * helpers for a gzipped, encrypted asset, gzip round trips, channel and device-id lookups where a
 * stored value wins, network and IP queries, stored counters, timing parameters, and routing
 * events to EventTracker. Its fixed storage keys come from StringDecoder or AllocationUtil calls,
 * while saveInt and addToCounter take the caller's key. Many methods catch Throwable, log it and
 * return a default instead of throwing.
 */
package app.cache.store;

import app.analytics.storage.EventStore;
import app.assets.StringCipher;
import app.assets.AssetLoader;
import app.assets.HexDigest;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.assets.ServerTimeSync;
import app.deviceinfo.EventTracker;
import ads.sdk.bridge.AdManager;
import app.playback.clock.PlaybackClock;
import app.text.AllocationUtil;
import app.util3.AppUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.cytezo.DeviceInfo;
import com.alvotec.text.StringDecoder;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Singleton whose three public maps are shared by every caller; only addToCounter is synchronized,
 * and the maps are read and written without a lock.
 */
public class ConfigStore {

    /**
     * Session values merged from applySession and loadSession; saveSession stores the whole map as
     * one JSON object.
     */
    public HashMap<String, Object> sessionMap = new HashMap<>();
    /**
     * Profile values, replaced as a whole by replaceProfile but merged key by key by loadProfile.
     */
    public HashMap<String, Object> profileMap = new HashMap<>();
    /**
     * Event maps keyed by event name plus a millisecond timestamp (set in recordEvent), refilled
     * from storage by loadEventData.
     */
    public HashMap<String, Map<String, Object>> eventLog = new HashMap<>(); //用户事件数据

    private static ConfigStore instance;
    private ConfigStore() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the private
     * constructor makes this the only way to get one.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    //设置会话数据
    public void applySession(String sessionJson) {
        // The raw JSON is logged before parsing, so malformed input still shows up in the log
        // before the catch block reports the error.
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 46) + sessionJson);
        try {
            // A null or empty string skips the merge, but saveSession below still runs and
            // rewrites whatever the map already holds.
            if(!TextUtils.isEmpty(sessionJson)) {
                JSONObject jsonObject = new JSONObject(sessionJson);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = jsonObject.get(key);
                    // Merges rather than replaces: with {a:1,b:2} in the map and input {"b":5},
                    // the map becomes {a:1,b:5}.
                    sessionMap.put(key, value);
                    Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 3) + key + AllocationUtil.getDecodedStrVoid(new byte[]{}, 74) + value);
                }
            }
            // saveSession writes nothing while the map is empty, so an empty input on a fresh
            // store leaves storage untouched.
            saveSession();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 60) + e);
        }
    }

    //用户数据
    public void replaceProfile(Map<String, Object> event) {
        try {
            // A null or empty map leaves the current profile and its stored copy as they were.
            if(event != null && event.size() > 0) {
                Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 34) + event);
                if(profileMap != null) {
                    // Clear followed by putAll replaces the profile: with {a:1,b:2} held and {c:3}
                    // passed, only {c:3} remains and is saved.
                    profileMap.clear();
                    profileMap.putAll(event);
                    saveProfile();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 197) + e);
        }
    }

    //计时事件
    public HashMap<String, Object> buildTimingParams(String protocolName, int curTime) {
        HashMap<String, Object> params = new HashMap<>();
        // Current time in milliseconds from ServerTimeSync, which the delay below compares with
        // EventTracker's last active time.
        long currentTime = ServerTimeSync.getInstance().getServerDate().getTime();
        long delayTime = currentTime - EventTracker.getInstance().lastActiveTime;
        // The millisecond gap is cast to int and clamped at zero, so a last active time later than
        // server time gives 0; e.g. 1,000,500 minus 1,000,000 gives 500.
        int delay = (int) delayTime;
        if(delay < 0) {
            delay = 0;
        }
        params.put(StringDecoder.decode(new byte[]{}, 34), delay);
        int virtualTime;
        if(curTime == 0) {
            // The cast applies to the millisecond difference before dividing by 1000, so a 45,000
            // ms gap since the start time gives 45 seconds.
            virtualTime = (int)(ServerTimeSync.getInstance().getServerDate().getTime() - ads.sdk.bridge.EventTracker.getStartTime())/1000; //虚拟时间
        } else {
            virtualTime = curTime;
        }
        // Values above 40 are capped: 45 stores 40 under two keys plus an extra decoded marker
        // value under a third key.
        if(virtualTime > 40) {
            params.put(StringDecoder.decode(new byte[]{}, 137), 40);
            params.put(AllocationUtil.getDecodedStrVoid(new byte[]{}, 14), 40);
            params.put(StringDecoder.decode(new byte[]{}, 81), AllocationUtil.getDecodedStrVoid(new byte[]{}, 183));
        } else {
            // At 40 or below the value is stored unchanged under two keys that differ from the
            // capped branch's keys.
            params.put(StringDecoder.decode(new byte[]{}, 131), virtualTime);
            params.put(StringDecoder.decode(new byte[]{}, 162), virtualTime);
        }
        return params;
    }

    public void saveSession() {
        // Empty maps are not written, so a prior stored session is never overwritten with an empty
        // object.
        if(sessionMap != null && sessionMap.size() > 0) {
            JSONObject json = new JSONObject(sessionMap);
            MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 72), json.toString());
        }
    }

    public int getSessionCount() {
        // Returns 1 when nothing has been stored under this key.
        return MmkvStore.getInt2(AllocationUtil.getDecodedStrVoid(new byte[]{}, 215), 1);
    }

    //读取会话数据
    public void loadSession() {
        try {
            // Stored entries are merged into sessionMap over any keys already present; an empty or
            // missing value leaves the map as it is.
            String strData = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 245), "");
            if(!TextUtils.isEmpty(strData)) {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 44), AllocationUtil.getDecodedStrVoid(new byte[]{}, 226) + strData);
                JSONObject jsonObject = new JSONObject(strData);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = jsonObject.get(key);
                    sessionMap.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 223), AllocationUtil.getDecodedStrVoid(new byte[]{}, 207) + e);
        }
    }

    //读取用户数据
    public void loadProfile() {
        try {
            // Same merge as loadSession, into profileMap from its own decoded key; a parse failure
            // is logged and keeps entries added before it.
            String strData = MmkvStore.getString2(AllocationUtil.getDecodedStrVoid(new byte[]{}, 67), "");
            if(!TextUtils.isEmpty(strData)) {
                Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 125), AllocationUtil.getDecodedStrVoid(new byte[]{}, 226) + strData);
                JSONObject jsonObject = new JSONObject(strData);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = jsonObject.get(key);
                    profileMap.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 134), AllocationUtil.getDecodedStrVoid(new byte[]{}, 194) + e);
        }
    }

    public void saveProfile() {
        // As with saveSession, an empty profile is not written.
        if(profileMap != null && profileMap.size() > 0) {
            JSONObject json = new JSONObject(profileMap);
            MmkvStore.putString3(AllocationUtil.getDecodedStrVoid(new byte[]{}, 66), json.toString());
        }
    }

    public byte[] readAssetBytes(String path, Context context) {
        boolean exists = AssetLoader.assetExists(path, context);
        byte[] buffer = null;
        if(exists) {
            try {
                InputStream is = context.getAssets().open(path);
                // The buffer is sized from available() and filled by a single read; the method
                // returns null when the asset does not exist or opening throws IOException.
                buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    public String loadDecodedAsset(String key) {
        // The asset name is the hex digest of the app version name, so each version looks up a
        // different asset.
        String assetName = HexDigest.digestHex(DeviceInfo.getAppVersionName2());
        String result = "";
        try {
            byte[] buf = this.readAssetBytes(assetName, AdManager.getInstance().getContext());
            if (buf != null) {
                // Pipeline is gunzip, then a String in the platform default charset, then
                // StringCipher.decrypt with the caller's key; if gunzip returns null the String
                // constructor throws and the result stays "".
                byte[] decode = gunzip(buf);
                result = StringCipher.decrypt(new String(decode), key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 10), AllocationUtil.getDecodedStrVoid(new byte[]{}, 144) + t);
        }
        return result;
    }

    public static byte[] gunzip(byte[] data) {
        ByteArrayInputStream bais = null;
        GZIPInputStream zis = null;
        ByteArrayOutputStream baos = null;
        byte[] dataJson = null;
        try {
            bais = new ByteArrayInputStream(data);
            zis = new GZIPInputStream(bais);
            byte[] buffer = new byte[1024];
            int len;
            baos = new ByteArrayOutputStream();
            // Copies the decompressed stream through a 1024-byte buffer until read returns -1, so
            // output size is not limited by the buffer.
            while ((len = zis.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, len);
            }
            dataJson = baos.toByteArray();
            baos.flush();
        } catch (Throwable e) {
            // On a decompression error the error is logged; if logging itself throws, the streams
            // are closed first and the logging error is rethrown.
            try {
                e.printStackTrace();
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 112) + e);
            } catch (Throwable logError) {
                //记录日志出错时也先关闭流再抛出
                try {
                    if (baos != null) baos.close();
                    if (zis != null) zis.close();
                    if (bais != null) bais.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    Logger2.logDebug(AllocationUtil.getDecodedStrVoid(new byte[]{}, 30), AllocationUtil.getDecodedStrVoid(new byte[]{}, 239) + closeError);
                }
                throw logError;
            }
            // After a logged error the streams are closed and dataJson is returned, which is null
            // unless toByteArray had already completed.
            try {
                if (baos != null) baos.close();
                if (zis != null) zis.close();
                if (bais != null) bais.close();
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 173), AllocationUtil.getDecodedStrVoid(new byte[]{}, 130) + closeError);
            }
            return dataJson;
        }
        try {
            // Success path: closes all three streams, logging any close error instead of throwing,
            // and returns the bytes.
            baos.close();
            zis.close();
            bais.close();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebug(AllocationUtil.getDecodedStrVoid(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 228) + e);
        }
        return dataJson;
    }

    public byte[] gzip(String text) {
        byte[] dataZip = null;
        // The output buffer starts at the uncompressed length; text uses the platform default
        // charset, and an IOException makes the method return null.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.getBytes().length);
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(byteArrayOutputStream);
            gzip.write(text.getBytes());
            gzip.close();
            dataZip = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataZip;
    }

    public String getChannelName() {
        // A non-empty stored channel name takes precedence over the DeviceInfo value.
        String channelName = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 100), "");
        if(!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        return DeviceInfo.getChannelValue();
    }

    public String getChannelId() {
        String channelId = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 146), "");
        if(!TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        // Fallback when no channel id is stored, computed by DeviceInfo.transformValue from two
        // decoded arguments.
        return DeviceInfo.transformValue(AllocationUtil.getDecodedStrVoid(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 61));
    }

    public void loadEventData() {
        try {
            String strData = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 51), "");
            if(!TextUtils.isEmpty(strData)) {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 98), AllocationUtil.getDecodedStrVoid(new byte[]{}, 130) + strData);
                JSONObject json = new JSONObject(strData);
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Each stored value is turned back into text and reparsed into its own map; a
                    // value that fails to parse is still stored, as an empty map.
                    String value = json.get(key).toString();
                    HashMap<String, Object> event = parseJsonToMap(value);
                    if(eventLog != null) {
                        eventLog.put(key, event);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(AllocationUtil.getDecodedStrVoid(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 67) + e);
        }
    }

    public void restoreEvents() {
        try {
            String strData = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 2), "");
            if(!TextUtils.isEmpty(strData)) {
                JSONObject json = new JSONObject(strData);
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = json.get(key).toString();
                    HashMap<String, Object> event = parseJsonToMap(value);
                    // Each stored event is handed to EventStore, using one decoded field of the
                    // event as the first argument and the event's JSON as the second.
                    EventStore.getInstance().insertEvent(String.valueOf(event.get(AllocationUtil.getDecodedStrVoid(new byte[]{}, 192))), new JSONObject(event).toString());
                }
                // After all entries are inserted, an empty string is written under a decoded key;
                // a parse error before this point skips that write.
                MmkvStore.putString3(AllocationUtil.getDecodedStrVoid(new byte[]{}, 175), "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void saveInt(String key, int value) {
        MmkvStore.putInt3(key, value);
    }

    /**
     * Copies top-level keys as JSONObject.get returns them, so nested objects and arrays stay
     * JSONObject or JSONArray; on a parse error it returns whatever was copied so far.
     */
    private HashMap<String, Object> parseJsonToMap(String json) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    public boolean isEnabled() {
        // Defaults to false when the flag has never been stored.
        return MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 34), false);
    }

    public String readString() {
        return MmkvStore.getString2(AllocationUtil.getDecodedStrVoid(new byte[]{}, 78), "");
    }

    public int getSyncInterval() {
        // Defaults to 60 when nothing is stored.
        return MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 17), 60);
    }

    public int getIntSetting() {
        // Defaults to 30 when nothing is stored.
        return MmkvStore.getInt2(AllocationUtil.getDecodedStrVoid(new byte[]{}, 93), 30);
    }

    public void markLastActive() {
        // Uses the device clock, while buildTimingParams subtracts this value from ServerTimeSync
        // time, so the delay there includes any offset between the two clocks.
        EventTracker.getInstance().lastActiveTime = System.currentTimeMillis();
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 185));
            // 获取不到连接服务时直接返回失败
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // False when there is no active network or it is reported unavailable.
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 92), AllocationUtil.getDecodedStrVoid(new byte[]{}, 153) + e);
        }
        // Reached only after an exception, in which case the method reports true.
        return true;
    }

    public String getIpAddress(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 208));
            WifiInfo info = manager.getConnectionInfo();
            int ipAddress = info.getIpAddress();
            // The int holds the address low byte first: bytes 192, 168, 1, 1 come out in that
            // order, joined by decoded separators.
            return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, 248) + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, 222) + ((ipAddress >> 16) & 0xFF) + AllocationUtil.getDecodedStrVoid(new byte[]{}, 28) + (ipAddress >> 24 & 0xFF);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebug(AllocationUtil.getDecodedStrVoid(new byte[]{}, 167), AllocationUtil.getDecodedStrVoid(new byte[]{}, 233) + e);
        }
        return "";
    }

    public String getDeviceUuid(Context context) {
        // A stored id is returned directly without calling UMConfigure.
        String userId = MmkvStore.getString2(AllocationUtil.getDecodedStrVoid(new byte[]{}, 114), "");
        try {
            if(TextUtils.isEmpty(userId)) {
                // With no stored id, the Umeng ZID is fetched; an empty result returns "" and
                // stores nothing, otherwise it is stored under a decoded key and returned.
                userId = UMConfigure.getUmengZID(context);
                if(TextUtils.isEmpty(userId)) {
                    return "";
                }
                MmkvStore.putString3(AllocationUtil.getDecodedStrVoid(new byte[]{}, 58), userId);
                return userId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Also reached after an exception, returning whatever userId held at that point.
        return userId;
    }

    /**
     * Read, add and write happen under this instance's lock: with 5 stored and count 3, it stores
     * and returns 8; a missing key counts as 0.
     */
    public synchronized int addToCounter(String key, int count) {
        int cursor = MmkvStore.getInt2(key, 0);
        int cursorAfter = cursor + count;
        MmkvStore.putInt3(key, cursorAfter);
        return cursorAfter;
    }

    /**
     * 记录事件用户数据
     */
    public void recordEvent(String eventName, Map<String, Object> eventData) {
        try {
            if(eventData != null && eventData.size() > 0) {
                if(eventLog != null) {
                    long timeStamp = System.currentTimeMillis();
                    // Two calls with the same name in the same millisecond share a key, and the
                    // later data replaces the earlier.
                    eventLog.put(eventName + timeStamp, eventData);
                    // The whole event log is serialized on every call, so each write grows with
                    // the number of recorded events.
                    JSONObject json = new JSONObject(eventLog);
                    MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 228), json.toString());
                }
            }
            // Logged even when eventData was null or empty and nothing was recorded.
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 60) + eventName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * eventName and eventData must be non-null: equals and keySet are called on them outside any
     * try block.
     */
    public void reportEvent(String eventName, HashMap<String, String> eventData) {
        HashMap<String, Object> eventValue = new HashMap<>();
        String eventType;
        // Six known event names map to an internal event type; any other name leaves eventType
        // empty and takes the public-event path.
        if (eventName.equals(StringDecoder.decode(new byte[]{}, 244))) {
            eventType = AllocationUtil.getDecodedStrVoid(new byte[]{}, 86);
        } else if (eventName.equals(AllocationUtil.getDecodedStrVoid(new byte[]{}, 3))) {
            eventType = AllocationUtil.getDecodedStrVoid(new byte[]{}, 202);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 225))) {
            eventType = AllocationUtil.getDecodedStrVoid(new byte[]{}, 112);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 254))) {
            eventType = AllocationUtil.getDecodedStrVoid(new byte[]{}, 65);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 45))) {
            eventType = StringDecoder.decode(new byte[]{}, 251);
        } else if (eventName.equals(AllocationUtil.getDecodedStrVoid(new byte[]{}, 54))) {
            eventType = AllocationUtil.getDecodedStrVoid(new byte[]{}, 115);
        } else {
            eventType = "";
        }
        //填充
        for(String key : eventData.keySet()) {
            // One decoded key is never copied into the reported values.
            if(StringDecoder.decode(new byte[]{}, 86).equals(key)) {
                continue;
            }
            String value = eventData.get(key);
            String cur = AllocationUtil.getDecodedStrVoid(new byte[]{}, 148);
            // For keys containing a decoded substring, non-empty values become Integer when
            // possible: "12" becomes 12, while "abc" fails parsing and stays "abc".
            if(key.contains(cur) && !TextUtils.isEmpty(value)) {
                try {
                    eventValue.put(key, Integer.valueOf(value));
                } catch (Exception e) {
                    eventValue.put(key, value);
                }
            } else {
                eventValue.put(key, value);
            }
        }
        if(eventType.length() > 0) {
            // For three particular names an extra event is tracked whose name joins a decoded
            // prefix, the event's cid value, a decoded separator and eventType.
            if(eventName.equals(AllocationUtil.getDecodedStrVoid(new byte[]{}, 208)) || eventName.equals(StringDecoder.decode(new byte[]{}, 220)) || eventName.equals(AllocationUtil.getDecodedStrVoid(new byte[]{}, 145))) {
                String cid = eventData.get(AllocationUtil.getDecodedStrVoid(new byte[]{}, 67));
                String eventTypeCid = StringDecoder.decode(new byte[]{}, 24) + cid + StringDecoder.decode(new byte[]{}, 246) + eventType;
                EventTracker.getInstance().trackEvent(eventTypeCid, eventValue);
            }
            String logIndex = eventData.get(AllocationUtil.getDecodedStrVoid(new byte[]{}, 20));
            // When eventType contains a decoded marker, a second name is assembled by the
            // StringBuilder and AppUtils calls and tracked with the same values.
            if(eventType.contains(StringDecoder.decode(new byte[]{}, 226))) {
                String separator = AllocationUtil.getDecodedStrVoid(new byte[]{}, 173);
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, 226));
                builder.append(eventData.get(StringDecoder.decode(new byte[]{}, 21)));
                AppUtils.appendDecodedStrBuild(new byte[]{}, 35, builder, separator);
                String eventType2 = AppUtils.buildDecodedStr(new byte[]{}, 163, builder, eventType);
                EventTracker.getInstance().trackEvent(eventType2, eventValue);
            }
        } else {
            //公共事件
            EventTracker.getInstance().trackEvent(eventName, eventValue);
        }

    }
}
