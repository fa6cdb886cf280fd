/*
 * Connects a ChannelAdapter to the SolarEngine SDK. init defers setup until StatsManager's payload
 * callback accepts the returned code; initSDKAndAttribution then initializes the SDK and, unless a
 * stored flag is set, installs an attribution listener that feeds parseJson. parseJson stores
 * matching IDs and either sends the init report directly or submits an AttributionPostTask, whose
 * callback ends in setBuyChannel. Events from the registered ResultCallback pass through reportTj,
 * which holds them in eventQueue until initialization succeeds, and through reportkafka.
 */
package com.base.ui;

import ads.sdk.bridge.AdManager;
import analytics.ChannelAdapter;
import analytics.StatsManager;
import app.assets.AndroidUtils;
import app.assets.EncodedStrings;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.callbacks.DoneListener;
import app.util3.AppUtils;
import com.cytezo.DeviceInfo;
import com.common.text.codec.StringDecoder;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.ResultCallback;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.SuccessCallback;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.image.task.BackgroundExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SolarEngineAdapter extends ChannelAdapter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 34);
    /**
     * Set only in the successful initialization callback; until then reportTj queues events
     * instead of tracking them.
     */
    public boolean isSolarInitSuccess =false;
    /**
     * Holds event names that arrive before the SDK is ready; they are tracked in insertion order
     * and the list is cleared after a successful initialization.
     */
    private List<String> eventQueue= new ArrayList<>();

    /**
     * Static and package-visible so BuyChannelCallback can call it too. Every attribution path
     * checks it for null, so a listener set after attribution has finished is never notified.
     */
    static DoneListener mSolarAttributionResultListener = null;
    /**
     * Uses Build.BRAND, falling back to Build.MANUFACTURER when the brand is empty, and returns ""
     * when both are empty; the result is lowercased so the contains check in initSDKAndAttribution
     * is case-insensitive.
     */
    private static String getDeviceBrand() {
        String brand =Build.BRAND;
        if(TextUtils.isEmpty(brand)){
            brand=Build.MANUFACTURER ;
        }
        String devicebrand = TextUtils.isEmpty(brand)?"":brand;
        devicebrand = devicebrand.toLowerCase();

            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 106), AppUtils.buildMessage(new byte[]{}, 83, new StringBuilder(), devicebrand));
        return devicebrand;

    }

    /**
     * Configures and starts the SDK. The attribution listener has to be attached to modelConfig
     * before initialize receives it, which is why the config is fully prepared first.
     */
    private void initSDKAndAttribution(Context mContext, String channelId) {
        String sdkChannel = DeviceInfo.getChannelValue();
        SolarEngineManager.getInstance().setChannel(sdkChannel);
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 178), AppUtils.buildMessage(new byte[]{}, 76, new StringBuilder(), sdkChannel));
        // Debug mode is enabled only when DeviceInfo reports exactly 1; any other value, including
        // 0, leaves it off.
        boolean isTestDebug = DeviceInfo.getDebugMode()==1;
        String brandName = getDeviceBrand();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 206), AppUtils.buildMessage(new byte[]{}, 98, new StringBuilder(), brandName));
        boolean enableAndroidId =true;
        // For brands containing the decoded token, isImeiEnabled(false) is passed to the config
        // builder; every other brand keeps it true.
        if(brandName.contains(StringDecoder.decode(new byte[]{}, 49))){
            enableAndroidId=false;
            StringBuilder brandBuilder = new StringBuilder();
            AppUtils.appendMessage(new byte[]{}, 108, brandBuilder, brandName);
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 254), AppUtils.buildMessageFrom(new byte[]{}, 250, brandBuilder));
        }

        Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 210), AppUtils.buildBooleanMessage(new byte[]{}, 192, new StringBuilder(), isTestDebug));
        SolarEngineConfig modelConfig = new SolarEngineConfig.Builder()
                .logEnabled()
                .enable2GReporting(true)
                .isImeiEnabled(enableAndroidId)
                .isDebugModel(isTestDebug)
                .build();

        // When this stored flag is already true, no attribution listener is installed and the
        // result listener is finished at once, so a completed attribution is not processed again.
        boolean attributionHandled = MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 206), false);
        Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 143), AppUtils.buildFlagMessage(new byte[]{}, 214, new StringBuilder(), attributionHandled));
        if (!attributionHandled) {
            modelConfig.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionSuccess(JSONObject attributionJson) {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 226), app.codec.StringDecoder.decode(new byte[]{}, 115)+attributionJson);
                    parseJson(attributionJson);
                }

                //归因数据的追踪失败回调
                @Override
                public void onAttributionFail(int errorCode) {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 94), AppUtils.buildIntMessage(new byte[]{}, 159, new StringBuilder(), errorCode));
                    // On failure, the SDK's cached attribution is used if present; only when none
                    // exists is the result listener finished without a parse.
                    JSONObject obj = SolarEngineManager.getInstance().getAttribution();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 61), app.codec.StringDecoder.decode(new byte[]{}, 195)+obj);
                    if(obj!=null ){
                        parseJson(obj);
                    }else if (mSolarAttributionResultListener != null) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }
            });
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 154), app.codec.StringDecoder.decode(new byte[]{}, 36));
        }else{
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
            }

        }
        // Initialization reports its outcome asynchronously; the success branch is the only place
        // that flips isSolarInitSuccess and drains the queue.
        SolarEngineManager.getInstance().initialize(
                mContext,
                channelId,
                modelConfig,
                new OnInitializationCallback() {
                    @Override
                    public void onInitializationCompleted(int code) {
                        // Code 0 means success here; the init event is passed to reportkafka
                        // before the flag is set.
                        if(code==0){
                            reportkafka(StringDecoder.decode(new byte[]{}, 177));
                            isSolarInitSuccess = true;
                            String SolarSDKDistinctId = SolarEngineManager.getInstance().getDistinctId();
                            StringBuilder initBuilder = new StringBuilder();
                            AppUtils.appendDecodedInt(new byte[]{}, 8, initBuilder, code);
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 237), AppUtils.buildMessageEnd(new byte[]{}, 195, initBuilder, SolarSDKDistinctId));
                            //eventQueue 有数据，则上报事件
                            if ( eventQueue!=null && eventQueue.size()>0) {
                                // Each queued name goes through trackSoarEngine, which swallows
                                // its own exceptions, so one failing event does not stop the rest.
                                Iterator<String> iterator = eventQueue.iterator();
                                while (iterator.hasNext()) {
                                    String eventName = iterator.next();
                                    trackSoarEngine(eventName);
                                }
                                // Clearing after the loop keeps the queue from being replayed if
                                // this callback runs again.
                                eventQueue.clear();
                            }
                        }else {
                            // Any non-zero code is only logged; isSolarInitSuccess stays false, so
                            // later events keep collecting in eventQueue.
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 26), AppUtils.buildIntMessage(new byte[]{}, 140, new StringBuilder(), code));
                        }
                    }
                }
        );

    }

    /**
     * The request runs on BackgroundExecutor so parseJson returns at once. Note that the arguments
     * reach AttributionPostTask as (advertId, accountId).
     */
    private void oppoStoreAccountIdHandle(String accountId, String advertId) {
        //请求接口
        BackgroundExecutor.getInstance().submit(new AttributionPostTask(this, advertId, accountId));
    }

    /**
     * Returns false for null or empty input. If the value starts with the decoded prefix, only the
     * remainder (from index 1) is matched against the first pattern; otherwise the whole value is
     * matched against the second pattern.
     */
    private boolean isAllNumStr(String adId){
        if(!TextUtils.isEmpty(adId)){
            if(adId.startsWith(app.codec.StringDecoder.decode(new byte[]{}, 51))){
                return adId.substring(1,adId.length()).matches(app.codec.StringDecoder.decode(new byte[]{}, 221));
            }else{
                return adId.matches(StringDecoder.decode(new byte[]{}, 20));
            }
        }
        return false;
    }

    /**
     * Handles one attribution result. Any Throwable is logged only, and on that path the result
     * listener is not notified and no completion flag is written.
     */
    private void parseJson(JSONObject attributionJson) {
        try {
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 92)+attributionJson.toString());
            // Forwards the raw JSON before any field is read, so it is sent even if a later step
            // throws.
            reportAttributionInfo(attributionJson);
            String openId = attributionJson.optString(StringDecoder.decode(new byte[]{}, 42));
            String advertId = attributionJson.optString(app.codec.StringDecoder.decode(new byte[]{}, 239));
            // Uses the same key as advertId, so both variables hold the same value.
            String buyChannel = attributionJson.optString(app.codec.StringDecoder.decode(new byte[]{}, 239));
            String adId = attributionJson.optString(app.codec.StringDecoder.decode(new byte[]{}, 130));
            String accountId = attributionJson.optString(StringDecoder.decode(new byte[]{}, 52));
            // A specific decoded accountId value is replaced by another decoded constant before it
            // is used in the tag check and the reports.
            if (TextUtils.equals(app.codec.StringDecoder.decode(new byte[]{}, 238), accountId)) {
                accountId = app.codec.StringDecoder.decode(new byte[]{}, 96);
            }
            // Each ID is persisted only when isAllNumStr accepts it; rejected or empty values
            // leave the stored entry unchanged.
            if (isAllNumStr(buyChannel)){
                MmkvStore.putString3(EncodedStrings.encodedString7, buyChannel);
            }
            if (isAllNumStr(adId)) {
                MmkvStore.putString3(EncodedStrings.encodedString6, adId);
            }

            if (isAllNumStr(advertId)) {
                MmkvStore.putString3(EncodedStrings.encodedString8, advertId);
            }

            // Written on every parse that gets this far, whichever branch follows.
            MmkvStore.putInt3(app.codec.StringDecoder.decode(new byte[]{}, 116), 1);
            String tag = accountId.toLowerCase();
            String strAdId = DeviceInfo.getStoredAdId();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 235)+tag + StringDecoder.decode(new byte[]{}, 164)+strAdId+StringDecoder.decode(new byte[]{}, 147)+openId);

            // The server lookup runs only when all three hold: the lowercased accountId contains
            // the decoded token, no ad id is stored, and openId is empty. In that case listener
            // notification and flag writing are left to BuyChannelCallback.
            if(tag.contains(StringDecoder.decode(new byte[]{}, 99)) && TextUtils.isEmpty(strAdId)&&TextUtils.isEmpty(openId)) {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 29), app.codec.StringDecoder.decode(new byte[]{}, 64));
                //请求接口,获取买量信息“buychannel”
                oppoStoreAccountIdHandle( accountId,advertId );
            }else{
                Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 13), app.codec.StringDecoder.decode(new byte[]{}, 46));
                // Direct route: reports accountId with openId, then releases the listener and
                // stores the completion flag.
                AdManager.getInstance().sendInitReport(accountId, openId, 0);
                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 184));
                }
                MmkvStore.putBoolean3(StringDecoder.decode(new byte[]{}, 217), true);
            }

        } catch (Throwable tr) {
            tr.printStackTrace();
            Logger2.logDebug(app.codec.StringDecoder.decode(new byte[]{}, 44), app.codec.StringDecoder.decode(new byte[]{}, 233)+tr);
        }

    }

    /**
     * Does nothing when adTracker is null; otherwise sends the whole attribution JSON as one
     * string under a decoded key, along with a decoded type value.
     */
    private void reportAttributionInfo(JSONObject attributionJson){
        if (AdGlobalConfig.adTracker!=null){
            HashMap<String, String> hashMap = new HashMap();
            String attributionData = attributionJson.toString();
            hashMap.put(StringDecoder.decode(new byte[]{}, 208), attributionData);
            hashMap.put(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 226));
            AdGlobalConfig.adTracker.trackEvent(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 237), hashMap);
        }
    }

    // AccountId AdId
    final void setBuyChannel(String accountId, String adid) {
        // Called from BuyChannelCallback with the task's adId first and the decoded channel (or
        // "") second, forwarded unchanged with a trailing 0.
        AdManager.getInstance().sendInitReport(accountId, adid,0);
    }

    /**
     * Replaces any earlier listener; only one is kept, shared by all adapter instances.
     */
    public static void setSolarAttributionResultListener(DoneListener listener) {
        mSolarAttributionResultListener = listener;
    }

    /**
     * Both pay overloads are empty, so purchases passed to this adapter report nothing.
     */
    @Override
    public void pay(double realMoney, double virtualMoney, int payType) {

    }

    @Override
    public void pay(double price, String item, int count, double totalPrice, int payType) {

    }

    //内部事件
    private void reportTj(String eventName){
        // One decoded event name is handled specially: if a stored int is non-zero it is dropped
        // entirely; otherwise it is renamed to another decoded name and 1 is stored under a
        // decoded key.
        if (eventName.equalsIgnoreCase(app.codec.StringDecoder.decode(new byte[]{}, 94))){
            if (MmkvStore.getInt2(app.codec.StringDecoder.decode(new byte[]{}, 117), 0) != 0){
                Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 61), app.codec.StringDecoder.decode(new byte[]{}, 255));
                return;
            }
            eventName = StringDecoder.decode(new byte[]{}, 25);
            MmkvStore.putInt3(StringDecoder.decode(new byte[]{}, 111), 1);

        }
        //上报
        if (!isSolarInitSuccess){
            // Before a successful initialization, the name is queued rather than tracked;
            // reportkafka still runs immediately either way.
            if (eventQueue != null){
                eventQueue.add(eventName);
            }
        }else {
            trackSoarEngine(eventName);
        }
        //kafka
        reportkafka(eventName);
    }

    //上报kafka
    private void reportkafka(String eventname){
        // These four decoded event names are never sent by this method.
        if (StringDecoder.decode(new byte[]{}, 104).equals(eventname)
                || StringDecoder.decode(new byte[]{}, 94).equals(eventname)
                ||app.codec.StringDecoder.decode(new byte[]{}, 112).equals(eventname)
                ||StringDecoder.decode(new byte[]{}, 207).equals(eventname)) {
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 64), app.codec.StringDecoder.decode(new byte[]{}, 100));
            return;
        }
        // Builds a per-event flag key, so each event name is tracked here only until its flag is
        // stored.
        String kafkaEvent = AppUtils.buildMessageEnd(new byte[]{}, 62, new StringBuilder(), eventname);
        boolean isReportOk = MmkvStore.getBoolean2(kafkaEvent, false);
        if (isReportOk) {
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 193), AppUtils.finishMessage(new byte[]{}, 25, AppUtils.newBuilderWith(eventname)));
            return;
        }
        // With no adTracker, nothing is sent and the flag is not written, so the same event is
        // tried again on its next call.
        if (AdGlobalConfig.adTracker!=null){
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 59), eventname);
            String accountid = DeviceInfo.getAccountId();
            hashMap.put(StringDecoder.decode(new byte[]{}, 235), accountid);
            String oppotoken = DeviceInfo.getToken();
            hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 49), oppotoken);
            String hosname = DeviceInfo.getHostName();
            hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 109), hosname);
            String deviceId =DeviceInfo.getDeviceId();
            hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 228), deviceId);
            AdGlobalConfig.adTracker.trackEvent(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 131), hashMap);
            // The flag is written only after trackEvent returns, so an exception from trackEvent
            // leaves the event unflagged.
            MmkvStore.putBoolean3(kafkaEvent, true);
        }

    }

    /**
     * The three event overloads are empty; events reach this adapter only through the
     * ResultCallback registered in init.
     */
    @Override
    public void event(Context mContext, String eventName) {

    }

    @Override
    public void event(Context context, String eventName, String eventCount) {

    }

    @Override
    public void event(Context context, String mEventName, HashMap<String, String> mKeyValue) {

    }

    /**
     * Returns true at once; SDK setup happens later, if at all, inside the payload callback.
     */
    @Override
    public boolean init(Context context) {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 74));
        DeviceInfo.setProperty(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 212));
        StatsManager.getInstance().sendPayload(new SuccessCallback() {
            @Override
            public void onSuccess(String code) {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 62), AppUtils.buildMessage(new byte[]{}, 163, new StringBuilder(), code));
                // Setup continues only when the returned code is empty or equals a decoded
                // constant; any other code leaves the SDK uninitialized and isSolarInitSuccess
                // false.
                if (TextUtils.isEmpty(code) || TextUtils.equals(StringDecoder.decode(new byte[]{}, 197), code)) {

                    String channelId = AndroidUtils.getMetaDataValue(AdManager.getInstance().getContext(), app.codec.StringDecoder.decode(new byte[]{}, 165));
                    // preInit is called with the manifest metadata channel id before
                    // initSDKAndAttribution uses the same id for the full initialize.
                    SolarEngineManager.getInstance().preInit(context,channelId);
                        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 95), AppUtils.buildMessage(new byte[]{}, 184, new StringBuilder(), channelId));
                    initSDKAndAttribution(context, channelId);
                }
            }
        });
        ResultCallback tjListener = new ResultCallback() {
            @Override
            public void onResult(String eventName, String eventValue) {
                StringBuilder resultBuilder = new StringBuilder();
                AppUtils.appendMessageStart(new byte[]{}, 126, resultBuilder, eventName);
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 119), AppUtils.buildMessageEnd(new byte[]{}, 79, resultBuilder, eventValue));
                // Only results whose name equals the decoded constant are forwarded, and their
                // value, not their name, is what reportTj treats as the event name.
                if (eventName.equals(StringDecoder.decode(new byte[]{}, 170))) {
                    reportTj(eventValue);
                }
            }
        };
        StatsManager.getInstance().registerCallback(app.codec.StringDecoder.decode(new byte[]{}, 42), tjListener);

        return true;
    }

    /**
     * The activity lifecycle callbacks are empty; this adapter needs no per-activity work.
     */
    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity mActivity) {

    }

    @Override
    public void onResume(Activity mActivity) {

    }

    @Override
    public void onPause(Activity mActivity) {

    }

    @Override
    public void onDestroy(Activity mActivity) {

    }

    /**
     * Chooses the SDK call by name, ignoring case: one decoded name becomes a register event and
     * another a purchase; everything else is a custom event with no properties.
     */
    private void trackSoarEngine(String eventName) {

        try {
            //solarengin上报事件数据
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 133), app.codec.StringDecoder.decode(new byte[]{}, 4) +eventName);
            if (eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 16))){
                SERegisterEventModel builder = new SERegisterEventModel(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 89), null);
                SolarEngineManager.getInstance().trackAppRegister(builder);
            }else if (eventName.equalsIgnoreCase(app.codec.StringDecoder.decode(new byte[]{}, 31))){
                // The purchase is reported with a fixed amount of 1.0 and the two integer
                // arguments set to 1, whatever caused the event.
                double currencyAmount= 1.0d;
                SEPurchaseEventModel builder = new SEPurchaseEventModel("",
                        currencyAmount,
                        StringDecoder.decode(new byte[]{}, 20),
                        "",
                        "",
                        "",
                        1,1,"",null);
                SolarEngineManager.getInstance().trackPurchase(builder);
            }else {
                SECustomEventModel eb = new SECustomEventModel(eventName, null, null);
                SolarEngineManager.getInstance().track(eb);
            }

        } catch (Throwable tr) {
            // Exceptions are printed and swallowed so callers, including the queue flush loop,
            // continue.
            tr.printStackTrace();
        }
    }
}
