/*
 * Keeps one ad request as a map of string config values plus its own state, price and callbacks.
 * Each request takes a sequential id from a class-wide counter. It reads its ad id, name, form and
 * network out of the map when built, and again when setId gets a JSON description; setSource and
 * setAdKey overwrite the id and name directly. The many network-facing method names funnel into a
 * few core steps: moveTo sets the state and tells the Listener, setError records a failure,
 * markClosed also fires the close callback, onClicked reports without a state change, setBidPrice
 * settles a bid against the floor, and release drops the ad.
 */
package app.ads.config;

import android.util.ArrayMap;
import android.util.Log;

import app.ads.nativead2.AdInfo;
import ad.box.util.RemoteConfigManager;
import app.codec.StringDecoder;
import app.text.codec.table.core.TextDecoder;
import com.text.cipher.core.StringCipher;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request of the app: the slot it asks for, its network and ad type, its bid price and
 * extra values, and the state it has reached. The network adapters report load, show, click,
 * close and reward on it; a bidding request learns from its reported price whether it wins.
 */
public class AdRequest {

    /**
     * The states are in the order a request moves through them; release and STATUS_LIMIT rely on
     * the numbers, treating every state from closed upward as finished.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    // The Baidu loaders hold back new loads while their current ad is in state 5: on screen.
    public static final int STATE_SHOWING = 4;
    public static final int STATE_SHOWN = 5;
    public static final int STATE_CLOSED = 6;
    public static final int STATE_FAILED = 7;
    public static final int STATE_EXPIRED = 8;
    public static final int STATE_CANCELLED = 9;
    /** A request at or past this state can no longer be shown. */
    public static final int STATUS_LIMIT = STATE_CLOSED;
    /**
     * These are second names for the state numbers above, so a check against CLOSED and one
     * against STATE_CLOSED test the same value, 6.
     */
    public static final int STATUS_CLOSED = STATE_CLOSED;
    public static final int STATUS_CANCELLED = STATE_CANCELLED;
    public static final int TYPE_SHOWING = STATE_SHOWING;
    public static final int TYPE_SHOWN = STATE_SHOWN;
    public static final int SHOWN = STATE_SHOWN;
    public static final int CLOSED = STATE_CLOSED;
    public static final int DISCARDED = STATE_CANCELLED;

    private static final String TAG = "AdRequest";
    /**
     * This is the last id handed out, so the first request built gets 1 and the next 2. Each id is
     * taken under the class lock, so requests built on different threads do not get the same id
     * from this counter.
     */
    private static int lastId;

    /** Ad events that the ad views and loaders log. */
    public enum AdEvent {
        LOAD, EVENT_LOAD, LOADED, FEED_LOADED, FILLED, IMAGE_LOADED, LOAD_FAIL, FAIL, FAILED,
        SHOW, PRESENT, PRESENTED, EXPOSE, SUCCESS, CLICK, CLICKED, CLOSE, CLOSED, DISMISS, FINISH,
        MISSING_ID, MISSING_URL, VIEW_MISSING
    }

    /** Told whether a bidding request won (its price reached the floor) or lost. */
    public interface AdRequestCallback {
        /**
         * setBidPrice calls this when the reported price reaches floorPrice, and onFail otherwise.
         */
        void onWin();

        void onFail();
    }

    public interface AdBiddingCallback extends AdRequestCallback {
    }

    /** Told when the ad of a native request is closed. */
    public interface AdCloseCallback {
        void nativeClose();
    }

    /** Told of the request's outcome by whoever loads it. */
    public interface Listener {
        /**
         * state is the value just set, or the unchanged one for a click. code is the error code on
         * failure, "click" on a click, and empty for every other change.
         */
        void onStateChanged(AdRequest request, int state, String code, String message);
    }

    private int requestId;
    private final HashMap<String, String> params = new HashMap<>();
    private String adId = "";
    private String type = "";
    private String adType = "";
    private String name = "";
    private boolean bidding;
    private int price;
    /**
     * setBidPrice compares a bid with this floor, and getReportValue reports it for a request that
     * is not bidding; it starts at 0.
     */
    private int floorPrice;
    /**
     * The current state is one of the STATE_ values; every change to it goes through moveTo.
     */
    private int state = STATE_IDLE;
    private int bindState;
    private boolean rewarded;
    private boolean showResult;
    private boolean downloadStarted;
    private Object adData;
    private AdInfo adInfo;
    private String errorCode = "";
    private String errorMessage = "";
    private AdRequestCallback bidCallback;
    private AdCloseCallback closeCallback;
    private Object showCallback;
    private Listener listener;

    public AdRequest() {
        // The increment and the read happen under the class lock, so two threads constructing at
        // once get different ids.
        synchronized (AdRequest.class) {
            requestId = ++lastId;
        }
    }

    public AdRequest(Map<String, String> values) {
        // The no-argument constructor runs first, so the id is taken before any value is read.
        this();
        if (values != null) {
            params.putAll(values);
            // Each cached field is read from the copied map under a key decoded at run time. A key
            // the map lacks leaves the field as an empty string rather than null, through
            // getExtra.
            adId = getExtra(StringDecoder.decode(new byte[]{}, 146));
            name = getExtra(StringCipher.decode(new byte[]{}, 22));
            type = getExtra(StringCipher.decode(new byte[]{}, 182));
            adType = getExtra(StringCipher.decode(new byte[]{}, 221));
        }
    }

    // ---- what is asked for ----

    public int getId() { return requestId; }

    /**
     * The id getters below all return the same number: the counter-given id, or the one setId read
     * from a JSON description.
     */
    public int getRequestId() { return requestId; }

    public int getRequestKey() { return requestId; }

    public int getSlotKey() { return requestId; }

    public int getCacheKey() { return requestId; }

    public int getAdKey() { return requestId; }

    /**
     * Each getter from here to getAdUnitId returns the same ad id string.
     */
    public String getAdId() { return adId; }

    public String getCodeId() { return adId; }

    public String getPosId() { return adId; }

    public String getPositionId() { return adId; }

    public String getPlacementId() { return adId; }

    public String getPlaceId() { return adId; }

    public String getSlotId() { return adId; }

    public String getAdSlotId() { return adId; }

    public String getAdUnitId() { return adId; }

    /**
     * Takes the ad's id, or its whole JSON description (as the ad manager hands it): then the
     * fields fill the request, and its id field becomes the request's id.
     */
    public boolean setId(String adId) {
        // A null or empty argument is refused and changes nothing.
        if (adId == null || adId.isEmpty()) {
            return false;
        }
        // Leading blanks are ignored when telling JSON from a plain id. "  {...}" counts as JSON,
        // while "ad42" is kept as the id exactly as given and the call returns true.
        if (!adId.trim().startsWith("{")) {
            this.adId = adId;
            return true;
        }
        HashMap<String, String> values = RemoteConfigManager.parseJsonToMap(adId);
        // A missing map or a missing id field refuses the text before anything is changed.
        String id = values == null ? null : values.get(TextDecoder.decode(new byte[]{}, 247));
        if (id == null) {
            return false;
        }
        try {
            // The id field replaces the counter-given id, so two requests built from the same
            // description report the same key and isForSlot treats them as one. A non-numeric id
            // such as "abc" throws before the assignment, so the request keeps its old id and
            // values.
            requestId = Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        // The parsed values are merged over the existing ones before the four fields are re-read.
        // A field whose key the text lacks therefore keeps any value the map already held.
        applyParams(values);
        this.adId = getExtra(StringDecoder.decode(new byte[]{}, 146));
        name = getExtra(StringCipher.decode(new byte[]{}, 22));
        type = getExtra(StringCipher.decode(new byte[]{}, 182));
        adType = getExtra(StringCipher.decode(new byte[]{}, 221));
        return true;
    }

    // ---- what the ad manager reads: key, position, network, format ----

    /** The ad's key (its name in the app's ad config). */
    public String getKey() { return name; }

    public String getSlotName() { return name; }

    /** Where the ad shows: the position value of its config. */
    public String getPosition() { return getExtra(StringCipher.decode(new byte[]{}, 87)); }

    public String getPlacement() { return getPosition(); }

    /** The network adapter that loads it. */
    public String getAdapterName() { return adType; }

    public String getUnitId() { return adId; }

    public String getAdUnit() { return name; }

    public String getFormat() { return getExtra(StringCipher.decode(new byte[]{}, 61)); }

    public String getPackageName() { return getExtra(StringCipher.decode(new byte[]{}, 33)); }

    /**
     * The int readers below parse through getIntParam. A missing or non-numeric value reads as 0,
     * and a flag check such as isSticky is true only for a value that parses to 1.
     */
    public int getPriority() { return getIntParam(StringCipher.decode(new byte[]{}, 118)); }

    public int getViewType() { return getIntParam(StringCipher.decode(new byte[]{}, 74)); }

    public int getTypeId() { return getViewType(); }

    public int getIndex() { return requestId; }

    public int getCacheIndex() { return requestId; }

    public boolean isSticky() { return getIntParam(StringCipher.decode(new byte[]{}, 98)) == 1; }

    /** A request that a policy forbids unless its config allows it. */
    public boolean isAllowed() { return getIntParam(StringCipher.decode(new byte[]{}, 201)) == 1; }

    /**
     * putAll overwrites keys the request already has and keeps the others; a null map is ignored.
     */
    public void applyParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    /** Takes the newer request's values (the one the app asked with) into this stored one. */
    public void update(AdRequest other) {
        // Merging a request into itself is skipped. Only the value map changes: adId, name, type
        // and adType keep their cached values, while getters that read the map see the newer ones.
        if (other != null && other != this) {
            applyParams(other.params);
        }
    }

    public void mergeFrom(AdRequest other) { update(other); }

    public void addEvent(String key, String value) { putExtra(key, value); }

    /**
     * This is true once an ad object is handed over, until release, discard or removeAdView clears
     * it.
     */
    public boolean hasAd() { return adData != null; }

    // ---- what the native ad views report ----

    public void resetState() { prepare(); }

    public void beginLoad() { markLoading(); }

    /** The view is about to show the ad. */
    public void sendRequest() { show(); }

    public void reportFailure(String code, String message, String detail, String extra) { setError(code, message); }

    public void reportClose() { markClosed(); }

    // ---- what the app-facing ad manager reads and sets ----

    /** The ad id (sid) the app asked with. */
    public String getContent() { return adId; }

    /**
     * A null id is stored as an empty string, so getContent then returns "" rather than null.
     */
    public void setSource(String sid) { this.adId = sid == null ? "" : sid; }

    public int getRequestCode() { return requestId; }

    public int getCode() { return requestId; }

    /**
     * Only the ids are compared, so a request whose id setId took from a JSON description matches
     * any other request with that id. A null argument matches nothing.
     */
    public boolean isForSlot(AdRequest other) { return other != null && other.requestId == requestId; }

    public boolean isDialog() { return getIntParam(StringCipher.decode(new byte[]{}, 120)) == 1; }

    public int getLoadFlag() { return getIntParam(StringCipher.decode(new byte[]{}, 176)); }

    public void setAdKey(String key) { this.name = key == null ? "" : key; }

    /** Takes the ad's id or its JSON description, as setId does. */
    public void setParams(String value) { setId(value); }

    public void setPackageName(String packageName) { putExtra(StringCipher.decode(new byte[]{}, 33), packageName); }

    public void setRawKey(String key) { putExtra(StringCipher.decode(new byte[]{}, 207), key); }

    public void reportFailure(String code, String message) { setError(code, message); }

    public void onPresented() { markShown(); }

    public void reportExtra(String key, String value) { putExtra(key, value); }

    /** The trace id and custom value that a reward's server-side check carries. */
    public String getTraceId() { return getExtra(StringCipher.decode(new byte[]{}, 190)); }

    public String getCustomValue() { return getExtra(StringCipher.decode(new byte[]{}, 110)); }

    public void reportError(String code, String message, String detail, String extra) { setError(code, message); }

    /** The tracking urls that the config lists (as a JSON array) for the event. */
    public java.util.List<String> getTrackingUrls(String event) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        try {
            // A missing key gives an empty string, which JSONArray rejects. An event with no
            // config, or with a value that is not a JSON array, therefore yields an empty list
            // instead of an error.
            org.json.JSONArray array = new org.json.JSONArray(getExtra(event));
            // Each element is taken as a string through optString, so ["a","b"] gives two urls in
            // their listed order.
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.optString(i));
            }
        } catch (org.json.JSONException e) {
            // no urls for this event
        }
        return urls;
    }

    public HashMap<String, String> getTrackingExtras() { return params; }

    /** Logs the event for each tracking url (this build sends no tracking requests). */
    public static void track(java.util.List<String> urls, AdEvent event, Map<String, String> extras) {
        // This writes one log line per url under this class's tag, naming the event and the url;
        // an empty list logs nothing.
        for (String url : urls) {
            logEvent(TAG, event, url);
        }
    }

    // ---- what the templates read of the config ----

    public String getConfig(String key) { return getExtra(key); }

    /** Every value of the request as one JSON object. */
    public String getExtra() { return new org.json.JSONObject(params).toString(); }

    public int getStyle() { return getIntParam(StringCipher.decode(new byte[]{}, 59)); }

    /** The data value of the config (the ad's position data). */
    public String getData() { return getExtra(StringCipher.decode(new byte[]{}, 252)); }

    public void putValue(String key, String value) { putExtra(key, value); }

    /**
     * One error line is written under the given tag: the ad name, code, message and detail joined
     * by spaces. Nulls print as "null", and the state does not change.
     */
    public void logError(String tag, String code, String message, String detail) { Log.e(tag, name + " " + code + " " + message + " " + detail); }

    public String getAdTemplate() { return getExtra(StringCipher.decode(new byte[]{}, 63)); }

    public int getTemplateType() { return getLayoutCode(); }

    public String getLandingUrl() { return getExtra(StringCipher.decode(new byte[]{}, 137)); }

    public int getLayoutCode() { return getIntParam(StringCipher.decode(new byte[]{}, 174)); }

    public String getEventName(String key) { return getExtra(key); }

    public Object getReportParams() { return params; }

    public int getListenerIndex() { return requestId; }

    public void onShowFail(String code, String message) { setError(code, message); }

    public void logMessage(String tag, String message) { Log.d(tag, name + " " + message); }

    // ---- stage as the ad manager marks it ----

    private int stage;
    /**
     * bindAd tells this listener after the ad is stored and the state has moved to loaded.
     */
    private AdInfoListener infoListener;

    /**
     * Stage is kept apart from state: setStage and markAttached write it without moving the state
     * or telling the listener.
     */
    public int getStage() { return stage; }

    public void setStage(int stage) { this.stage = stage; }

    public int getStatusCode() { return state; }

    /**
     * This sets the stage to the loaded number, 2; the state and the listener are untouched.
     */
    public void markAttached() { stage = STATE_LOADED; }

    public void markShowing() { show(); }

    public void markVisible() { markShown(); }

    public void markDiscarded() { moveTo(STATE_CANCELLED, "", ""); }

    public void discard() { release(); }

    public void prepare() { moveTo(STATE_IDLE, "", ""); }

    public void start() { markLoading(); }

    /**
     * This delegates to cancelTimeout, so pausing changes the state only while the request is
     * loading.
     */
    public void pause() { cancelTimeout(); }

    public void resume() { markLoading(); }

    public void finish() { markLoaded(); }

    /**
     * This records a code and message without changing the state, logging or telling the listener,
     * unlike setError; nulls become empty strings.
     */
    public void setMessage(String code, String message) {
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
    }

    public void setStatus(String code, String message) { setError(code, message); }

    /** Keeps what the network reported (its code and message). */
    public void report(ReportData data) { setMessage(data.getCategory(), data.getUrl()); }

    /** The user acted on the ad: the action is logged with its content and passed on as a click. */
    public void performAction(String action, String content) {
        // The content is stored under the action name, replacing any earlier value for that
        // action, before the click goes to the listener.
        addEvent(action, content);
        onClicked();
    }

    /** Told when the native ad of a request is ready, or failed. */
    public interface AdInfoListener {
        void onSuccess(app.ads.nativead2.NativeAdHandle ad);

        void onError(String code, String message);
    }

    public void setInfoListener(AdInfoListener listener) { this.infoListener = listener; }

    /** The native ad that a network loaded for this request. */
    public void bindAd(app.ads.nativead2.NativeAdHandle ad) {
        // The order matters. The ad is stored and the listener is told of the loaded state before
        // the info listener hears of it, so both see getAdData return this ad.
        setAdData(ad);
        markLoaded();
        AdInfoListener l = infoListener;
        if (l != null) {
            l.onSuccess(ad);
        }
    }

    /** The ad form: splash, reward, interstitial, native ... */
    public String getType() { return type; }

    /** The ad network that serves the request. */
    public String getAdType() { return adType; }

    public String getPlatform() { return adType; }

    public String getNetworkType() { return adType; }

    public String getSourceName() { return name; }

    public String getAdName() { return name; }

    public String getName() { return name; }

    public String getLabel() { return name; }

    public String getTag() { return name; }

    public String getAdTag() { return name; }

    public boolean isBidding() { return bidding; }

    public boolean isBiddingAd() { return bidding; }

    // ---- extra values ----

    /** Whether the ad's video plays with sound, as the config sets it. */
    public String getSoundState() { return getExtra("soundState"); }

    public String getExtra(String key) {
        // Every string read goes through here. A missing key, or one stored with a null value,
        // reads as an empty string, never null.
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public String getAdExtra(String key) { return getExtra(key); }

    public String getParam(String key) { return getExtra(key); }

    public String getConfigValue(String key) { return getExtra(key); }

    public int getIntParam(String key) {
        try {
            // Surrounding blanks are trimmed, so " 3 " reads as 3. An empty, non-numeric or
            // out-of-range value such as "3.5" or "99999999999" reads as 0.
            return Integer.parseInt(getExtra(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getConfigInt(String key) { return getIntParam(key); }

    public void putExtra(String key, String value) { params.put(key, value); }

    public String getSubType() { return getExtra("subType"); }

    public String getTradeId() { return getExtra("tradeId"); }

    public String getCustomData() { return getExtra("customData"); }

    public void setExtra(String key, String value) { putExtra(key, value); }

    /**
     * The value's string form is stored: 3 becomes "3", which getIntParam reads back as 3, and
     * null becomes the text "null".
     */
    public void putParam(String key, Object value) { putExtra(key, String.valueOf(value)); }

    public void setParam(String key, Object value) { putParam(key, value); }

    public void setExtras(Map<String, String> values) { params.putAll(values); }

    public HashMap<String, String> getExtras() { return params; }

    /**
     * This returns the request's own map, as getExtras and getTrackingExtras do, so a write to it
     * changes what every getter reads.
     */
    public HashMap<String, String> getParams() { return params; }

    public ArrayMap<String, String> getExtraMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The values are copied into a new ArrayMap, so changes to the result do not reach the
        // request.
        map.putAll((Map<String, String>) params);
        return map;
    }

    // ---- price and bidding ----

    public int getPrice() { return price; }

    public int getEcpm() { return price; }

    public int getBidInfo() { return price; }

    public int getTrackId() { return price; }

    /** The price reported for the request: the bid price when bidding, else the floor. */
    public int getReportValue() { return bidding ? price : floorPrice; }

    public int getAdSource() { return getReportValue(); }

    public int getFallbackEcpm() { return floorPrice; }

    public int getDefaultEcpm() { return floorPrice; }

    public void setPrice(int price) { this.price = price; }

    public void setEcpm(int price) { setPrice(price); }

    public void setBiddingPrice(int price) { setPrice(price); }

    public void setBiddingCallback(AdRequestCallback callback) { this.bidCallback = callback; }

    public void setBidCallback(AdRequestCallback callback) { setBiddingCallback(callback); }

    public void setCallback(AdRequestCallback callback) { setBiddingCallback(callback); }

    public void setRequestCallback(AdRequestCallback callback) { setBiddingCallback(callback); }

    public void setAdRequestCallback(AdRequestCallback callback) { setBiddingCallback(callback); }

    public void registerCallback(AdRequestCallback callback) { setBiddingCallback(callback); }

    public void setBiddingResultListener(AdRequestCallback callback) { setBiddingCallback(callback); }

    /** Records the bid price and settles the bid: it wins when it reaches the floor price. */
    public void setBidPrice(int price) {
        // The price is stored before the callback runs, so a won bid's callback reads the new
        // price through getPrice.
        setPrice(price);
        AdRequestCallback callback = bidCallback;
        // Without a callback, as after release, the price is only recorded.
        if (callback == null) {
            return;
        }
        // The test is inclusive: with the floor at 0, a price of 0 wins and -1 loses.
        if (price >= floorPrice) {
            callback.onWin();
        } else {
            callback.onFail();
        }
    }

    public void reportBidPrice(int price) { setBidPrice(price); }

    public void reportEcpm(int price) { setBidPrice(price); }

    public void submitBid(int price) { setBidPrice(price); }

    public void submitBidPrice(int price) { setBidPrice(price); }

    public void requestBidding(AdRequestCallback callback) { setBiddingCallback(callback); }

    // ---- state ----

    public int getState() { return state; }

    public int getStatus() { return state; }

    public void setListener(Listener listener) { this.listener = listener; }

    public void setCloseCallback(AdCloseCallback callback) { this.closeCallback = callback; }

    public void setShowCallback(Object callback) { this.showCallback = callback; }

    public Object getShowCallback() { return showCallback; }

    public Object getAdData() { return adData; }

    /** The ad's display info (title, icon, media), once the network has handed it over. */
    public AdInfo getAdInfo() { return adInfo; }

    public void setAdData(Object adData) { this.adData = adData; }

    public void setNativeAd(Object adData) { setAdData(adData); }

    public boolean isRewarded() { return rewarded; }

    public void setRewarded(boolean rewarded) { this.rewarded = rewarded; }

    public void onRewardEarned() { setRewarded(true); }

    public void onReward() { setRewarded(true); }

    public void onVerified() { setRewarded(true); }

    /**
     * Any positive amount marks the reward, and an amount of 0 or less clears one already marked:
     * 5 sets true, then 0 sets false.
     */
    public void reportReward(int amount) { setRewarded(amount > 0); }

    public boolean getShowResult() { return showResult; }

    public void setShowResult(boolean shown) { this.showResult = shown; }

    public boolean isDownloadStarted() { return downloadStarted; }

    public void setDownloadFlag() { this.downloadStarted = true; }

    public int getBindState() { return bindState; }

    public void setBindState(int bindState) { this.bindState = bindState; }

    public String getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    private void moveTo(int newState, String code, String message) {
        // The state is set before the listener runs, so getState inside the callback returns the
        // new value. No transition is checked, so any state can follow any other: a failed request
        // that later reports a load moves back to loaded.
        state = newState;
        Listener l = listener;
        if (l != null) {
            l.onStateChanged(this, newState, code, message);
        }
    }

    /**
     * Each alias below calls one core step. A change to markLoading, markLoaded, setError,
     * markShown or markClosed therefore reaches every network that reports through these names.
     */
    public void markLoading() { moveTo(STATE_LOADING, "", ""); }

    public void onLoadStart() { markLoading(); }

    public void notifyStart() { markLoading(); }

    public void markLoaded() { moveTo(STATE_LOADED, "", ""); }

    public void onLoaded() { markLoaded(); }

    public void onAdLoaded() { markLoaded(); }

    public void onLoadSucceeded() { markLoaded(); }

    public void onReady() { markLoaded(); }

    public void onAdReady() { markLoaded(); }

    public void onSuccess() { markLoaded(); }

    public void notifyLoaded() { markLoaded(); }

    public void notifyReady() { markLoaded(); }

    public void notifySuccess() { markLoaded(); }

    public void notifyResponse() { markLoaded(); }

    public void notifyRendered() { markLoaded(); }

    public void markReceived() { markLoaded(); }

    public void notifyWin() { markLoaded(); }

    /**
     * The ad is stored before the state moves, so the listener can read it with getAdData.
     */
    public void onAdLoaded(Object adData) {
        setAdData(adData);
        markLoaded();
    }

    public void onAdReady(Object adData) { onAdLoaded(adData); }

    public void onNativeAdReady(Object adData) { onAdLoaded(adData); }

    public void showAd(Object adData) {
        setAdData(adData);
        markShown();
    }

    public void setError(String code, String message) {
        // A null code or message becomes an empty string, so the listener, getErrorCode and
        // getErrorMessage see no nulls. A later setError or setMessage replaces both values.
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
        Log.d(TAG, name + " failed " + errorCode + " " + errorMessage);
        // The failed state is set last, after the log line, and the listener gets the cleaned code
        // and message.
        moveTo(STATE_FAILED, errorCode, errorMessage);
    }

    public void onLoadFailed(String code, String message) { setError(code, message); }

    public void onLoadFail(String code, String message) { setError(code, message); }

    public void onLoadError(String code, String message) { setError(code, message); }

    public void onError(String code, String message) { setError(code, message); }

    public void onFail(String code, String message) { setError(code, message); }

    public void onFailure(String code, String message) { setError(code, message); }

    public void onAdFailed(String code, String message) { setError(code, message); }

    public void onNoAd(String code, String message) { setError(code, message); }

    public void notifyError(String code, String message) { setError(code, message); }

    public void notifyFailed(String code, String message) { setError(code, message); }

    public void notifyLoadFailed(String code, String message) { setError(code, message); }

    public void notifyBidFailed(String code, String message) { setError(code, message); }

    public void reportError(String code, String message) { setError(code, message); }

    public void reportFail(String code, String message) { setError(code, message); }

    public void onShowFailed(String code, String message) { setError(code, message); }

    public void onOpenFailed(String code, String message) { setError(code, message); }

    public void notifyShowFailed(String code, String message) { setError(code, message); }

    public void reportShowFailure(String code, String message) { setError(code, message); }

    public void show() { moveTo(STATE_SHOWING, "", ""); }

    public void showWithPrice(int price) {
        // The price is set before the state moves, so the listener sees it; floorPrice and the bid
        // callback are not involved.
        setPrice(price);
        show();
    }

    public void markShown() { moveTo(STATE_SHOWN, "", ""); }

    public void onShown() { markShown(); }

    public void onAdShown() { markShown(); }

    public void onAdShow() { markShown(); }

    public void onShow() { markShown(); }

    public void onShowSuccess() { markShown(); }

    public void onPresent() { markShown(); }

    public void onExpose() { markShown(); }

    public void onExposed() { markShown(); }

    public void onAdExposure() { markShown(); }

    public void markExposed() { markShown(); }

    public void notifyExposure() { markShown(); }

    public void notifyShown() { markShown(); }

    public void notifyShowed() { markShown(); }

    public void reportShow() { markShown(); }

    public void reportExposed() { markShown(); }

    public void reportExposure() { markShown(); }

    public void recordShow() { markShown(); }

    /** A click keeps the state; it is passed on to the listener. */
    public void onClicked() {
        // A click reports the current state again with the code "click", so a listener tells
        // clicks apart from state changes by the code, not the state.
        Listener l = listener;
        if (l != null) {
            l.onStateChanged(this, state, "click", "");
        }
    }

    public void onClick() { onClicked(); }

    public void onAdClicked() { onClicked(); }

    public void onBarClicked() { onClicked(); }

    public void notifyClick() { onClicked(); }

    public void notifyClicked() { onClicked(); }

    public void notifyVideoClick() { onClicked(); }

    public void reportClick() { onClicked(); }

    public void markClosed() {
        // The closed state is announced before the close callback runs. Each call fires the
        // callback again, even on a request that is already closed.
        moveTo(STATE_CLOSED, "", "");
        AdCloseCallback callback = closeCallback;
        if (callback != null) {
            callback.nativeClose();
        }
    }

    public void onClose() { markClosed(); }

    public void onAdClosed() { markClosed(); }

    public void onDismiss() { markClosed(); }

    public void onFinish() { markClosed(); }

    public void onFinished() { markClosed(); }

    public void closeAd() { markClosed(); }

    public void finishAd() { markClosed(); }

    public void finishSplash() { markClosed(); }

    public void notifyClose() { markClosed(); }

    public void notifyClosed() { markClosed(); }

    public void notifyAdClosed() { markClosed(); }

    public void notifyFinish() { markClosed(); }

    public void notifyFinished() { markClosed(); }

    public void notifyAdFinished() { markClosed(); }

    public void reportClose(String code, String message) { markClosed(); }

    public void reportFinish() { markClosed(); }

    public void reportSkip() { markClosed(); }

    /** Drops the loaded ad; a request that was not closed is cancelled. */
    public void release() {
        // Clearing adData makes hasAd false.
        adData = null;
        // With the bid callback cleared, a later setBidPrice records the price without settling a
        // bid.
        bidCallback = null;
        // Only an unfinished request is cancelled. A shown request (5) moves to cancelled (9),
        // while a closed, failed, expired or cancelled one keeps its state and error.
        if (state < STATUS_LIMIT) {
            moveTo(STATE_CANCELLED, "", "");
        }
    }

    public void destroy() { release(); }

    public void releaseBid() { release(); }

    public void releaseVideo() { release(); }

    /** Lets go of the ad that the request held, before another view takes its place. */
    public void removeAdView() { adData = null; }

    /**
     * The event is logged with the ad id, and the state does not change.
     */
    public void onImageLoaded() { logEvent(TAG, AdEvent.IMAGE_LOADED, adId); }

    public void cancelTimeout() {
        // Only a loading request expires. A loaded or failed request keeps its state when its
        // timeout is cancelled.
        if (state == STATE_LOADING) {
            moveTo(STATE_EXPIRED, "", "");
        }
    }

    // ---- event log ----

    public static void logEvent(String tag, AdEvent event, Object slotId) {
        // The message always goes under this class's tag, with the caller's tag as its first word:
        // logEvent("Feed", AdEvent.CLICK, 12) logs "Feed CLICK 12".
        Log.d(TAG, tag + " " + event + " " + slotId);
    }

    public static void logState(String tag, AdEvent event, Object slotId) { logEvent(tag, event, slotId); }

    public static void reportEvent(String tag, AdEvent event, Object slotId) { logEvent(tag, event, slotId); }

    public static void recordEvent(String tag, AdEvent event, Object slotId) { logEvent(tag, event, slotId); }

    @Override
    public String toString() {
        // For example, a request named splash with id 3, ad id x and state 2 prints as splash#3(x,
        // state 2).
        return name + "#" + requestId + "(" + adId + ", state " + state + ")";
    }
}
