// Stand-in for the SolarEngine attribution SDK's SolarEngineManager (not served by Maven Central). It reaches no
// server: initializing succeeds (code 0) on this device, attribution has no server to ask and so fails
// (code 1) with no attribution kept, and tracked events are kept in memory in the order they came.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String channel;
    private String appKey;
    private String distinctId;
    private JSONObject attribution;
    public final List<Object> trackedEvents = new ArrayList<>();

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void preInit(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        this.appKey = appKey;
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(1);
        }
    }

    public JSONObject getAttribution() {
        return attribution;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void trackAppRegister(SERegisterEventModel model) {
        trackedEvents.add(model);
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        trackedEvents.add(model);
    }

    public void track(SECustomEventModel model) {
        trackedEvents.add(model);
    }
}
