/*
 * Picks an ad slot from a remote configuration and launches the ad adapter class mapped to the
 * chosen group. XML assets, loaded once, map group ids to adapter class names. The remote
 * configuration comes from RemoteConfig.load or, failing that, from JSON cached in PrefsStore.
 * pickAd chains these steps: it loads the mappings if needed, resolves slot, groups and weighted
 * pools, rolls against the slot weight, picks a tag and hands the matching ids to invokeAdapter.
 * fetchRemoteConfig posts device identifiers in the background and stores the reply, and the
 * report methods forward a resolved config id to NativeBridge2 once the SDK is ready.
 */
package app.ads.config;

import android.content.Context;
import android.text.TextUtils;

import app.ads.bridge.AdBridge;
import app.assets.Base64Strings;
import app.assets.Logger2;
import app.assets.PrefsStore;
import app.codec.StringDecoder;
import app.config3.RemoteConfig;
import app.http.client.HttpHelper;
import app.http.client.HttpResponse;
import app.image.base.SingletonBase;
import app.ads.nativead2.NativeAdHandle;
import app.util3.AppUtils;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.image.task.BackgroundExecutor;
import ads.sdk.bridge.EventTracker;
import app.core.sdk.SdkManager;
import app.ads.core.config.AdManager;
import com.ads.NativeBridge2;
import com.cytezo.DeviceInfo;
import com.adslot.bridge.AdSlotBridge;
import com.text.cipher.core.StringCipher;
import sdk.analytics.tracker.AdTracker;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Obtained through getInstance, which returns the instance held by SingletonBase for this class,
 * so the map, cached config and loaded flag are shared by every caller.
 */
public class AdConfigManager extends SingletonBase {
    /**
     * Log tag used by the debug messages in pickAd and invokeAdapter.
     */
    private String tag = StringDecoder.decode(new byte[]{}, 250);
    /**
     * Maps a lowercased group id to an adapter class name; filled by loadXmlConfigs and read by
     * getConfigByName.
     */
    private HashMap<String, String> configMap = new HashMap<>();
    /**
     * Lazily filled by getRemoteConfig; while null, pickAd falls back to the JSON string kept in
     * PrefsStore.
     */
    private RemoteConfig remoteConfig = null;
    /**
     * Set before parsing starts, so a failed or partial load is never retried.
     */
    private boolean loaded = false;

    public static AdConfigManager getInstance() {
        return (AdConfigManager) SingletonBase.getInstance(AdConfigManager.class);
    }

    /**
     * Takes the config id from the bridge's config model, else from PrefsStore, else returns an
     * empty string. Each lookup that comes back empty adds a marker to the analytics map, and one
     * tracker event is sent on every call whatever the outcome.
     */
    private String resolveConfigId() {
        RemoteConfig config = ads.sdk.bridge.AdManager.getInstance().getConfigModel();
        String configId = "";
        HashMap<String, String> analytics = new HashMap<>();

        if (config != null) {
            configId = config.getConfigId();
        }
        analytics.put(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 182));

        if (TextUtils.isEmpty(configId)) {
            analytics.put(StringCipher.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 203));
            configId = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 57), StringCipher.decode(new byte[]{}, 105), "");
        }

        if (TextUtils.isEmpty(configId)) {
            analytics.put(StringCipher.decode(new byte[]{}, 152), StringCipher.decode(new byte[]{}, 161));
        }

        AdTracker tracker = AdGlobalConfig.adTracker;
        if (tracker != null) {
            tracker.initWithKey(ads.sdk.bridge.AdManager.getInstance().getContext(), StringCipher.decode(new byte[]{}, 162), analytics);
        }

        return configId;
    }

    public boolean invokeAdapter(String groupId, String groupName, String groupType, String adId, String adType, boolean predictError) {
        Logger2.logDebugChecked(tag, StringCipher.decode(new byte[]{}, 173) + groupId);

        // Both ids must be non-empty (and non-null, since length() is called on them); otherwise
        // the slot is reset to -1 and false is returned.
        if (groupId.length() > 0 && adId.length() > 0) {
            String className = getConfigByName(groupId);

            // A group id with no XML mapping ends up at the reset at the bottom, just like empty
            // ids.
            if (className != null && className.length() > 0) {
                try {
                    Class clazz = Class.forName(className);
                    // newInstance needs an accessible no-argument constructor; if it fails, the
                    // Throwable catch below still returns true.
                    Object instance = clazz.newInstance();
                    AdRequest.recordEvent(groupId, AdRequest.AdEvent.EVENT_LOAD, adId);

                    // Only this ad type goes through the AdRequest path; every other type goes
                    // straight to the four-string method.
                    if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 149))) {
                        HashMap<String, String> extras = new HashMap<>();
                        extras.put(StringDecoder.decode(new byte[]{}, 146), adId);
                        extras.put(StringCipher.decode(new byte[]{}, 22), groupName);
                        extras.put(StringCipher.decode(new byte[]{}, 182), groupType);
                        extras.put(StringCipher.decode(new byte[]{}, 221), adType);
                        extras.put(StringDecoder.decode(new byte[]{}, 45), groupId);
                        extras.put(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 188));

                        AdRequest request = new AdRequest(extras);
                        // Both callbacks log through AppUtils.appendEventName; only onSuccess
                        // registers the handle with NativeProxy.
                        request.setInfoListener(new AdRequest.AdInfoListener() {
                            @Override
                            public void onSuccess(NativeAdHandle info) {
                                NativeProxy.getInstance().register(info);
                                StringBuilder msg = new StringBuilder();
                                msg.append(StringCipher.decode(new byte[]{}, 177));
                                String text = AppUtils.appendEventName(request, msg);
                                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 129), text);
                            }

                            @Override
                            public void onError(String error, String desc) {
                                StringBuilder msg = new StringBuilder();
                                msg.append(StringCipher.decode(new byte[]{}, 72));
                                String text = AppUtils.appendEventName(request, msg);
                                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 33), text);
                            }
                        });

                        // Reflection failures here are only printed, so control falls through to
                        // the four-string method instead of returning.
                        try {
                            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, 84), AdRequest.class, String.class);
                            method.invoke(instance, request, adType);

                            AdTracker tracker = AdGlobalConfig.adTracker;
                            if (tracker != null) {
                                tracker.initWithKey(ads.sdk.bridge.AdManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 180), new HashMap<>());
                            }
                            // True means the request-based method was invoked and the tracker was
                            // notified; the ad itself may still fail later through onError.
                            return true;
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    // Four-string entry point, also used when the request-based one fails
                    Method method = clazz.getMethod(StringCipher.decode(new byte[]{}, 48), String.class, String.class, String.class, String.class);
                    method.invoke(instance, adId, groupName, groupType, adType);

                    AdTracker tracker = AdGlobalConfig.adTracker;
                    if (tracker != null) {
                        tracker.initWithKey(ads.sdk.bridge.AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 35), new HashMap<>());
                    }
                    // From this point on, every exit returns true, including the catches. Once a
                    // class name was found, the caller cannot tell a reflection failure from a
                    // real launch.
                    return true;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    return true;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return true;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return true;
                } catch (Throwable e) {
                    return true;
                }
            }
        }

        // Reached only on empty ids or a missing class mapping.
        AdSlotBridge.setAdSlot(groupId, -1);
        return false;
    }

    /**
     * Runs only once per instance because of the loaded guard. Each XML asset whose name ends with
     * the chosen suffix adds one entry: the text of its first key element mapped to the text of
     * its first value element. A file with no key or no value element adds nothing.
     */
    public void loadXmlConfigs(Context context) {
        // The guard is set before any parsing, so an exception part-way through leaves the map
        // with only the entries read up to that point.
        if (loaded) return;
        loaded = true;
        configMap.clear();

        try {
            String assetPath = AdBridge.getBridge().fetchText(StringDecoder.decode(new byte[]{}, 100));
            // The asset folder name comes from the bridge; list may return null or an empty array,
            // and both skip the loop.
            String[] fileNames = context.getAssets().list(assetPath);

            if (fileNames != null && fileNames.length > 0) {
                for (String fileName : fileNames) {
                    if (fileName.endsWith(StringDecoder.decode(new byte[]{}, 85))) {
                        InputStream inputStream = context.getAssets().open(assetPath + StringDecoder.decode(new byte[]{}, 171) + fileName);
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        try {
                            // Turning off DOCTYPE declarations stops the parser from expanding
                            // entities or pulling in external DTDs from the asset files.
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (ParserConfigurationException e) {
                            // not every parser supports this feature
                        }
                        DocumentBuilder builder = factory.newDocumentBuilder();
                        Document document = builder.parse(inputStream);
                        Element root = document.getDocumentElement();

                        if (root != null) {
                            String key = null;
                            Element keyElement = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 213)).item(0);

                            if (keyElement != null) {
                                key = keyElement.getTextContent();
                            }

                            // When two files carry the same key, the first one read is meant to
                            // win. Note that the stored key is lowercased while the check uses the
                            // raw text.
                            if (key != null && !configMap.containsKey(key)) {
                                Element valueElement = (Element) root.getElementsByTagName(StringCipher.decode(new byte[]{}, 94)).item(0);

                                if (valueElement != null) {
                                    // Lowercasing here matches the lowercasing in getConfigByName,
                                    // so lookups ignore case.
                                    configMap.put(key.toLowerCase(), valueElement.getTextContent());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
        } catch (ParserConfigurationException e) {
        } catch (SAXException e) {
        }
    }

    /**
     * Returns true only when a non-empty id exists and the SDK reports ready. resolveConfigId
     * still sends its tracker event when nothing is reported.
     */
    public boolean reportConfig() {
        String configId = resolveConfigId();
        boolean reported = false;

        if (!TextUtils.isEmpty(configId) && SdkManager.getInstance().isSdkReady()) {
            NativeBridge2.reportConfig(configId);
            reported = true;
        }
        return reported;
    }

    /**
     * Same checks as reportConfig, but it also forwards the given width and height with the id.
     */
    public boolean reportConfigSizes(int width, int height) {
        String configId = resolveConfigId();
        boolean reported = false;

        if (!TextUtils.isEmpty(configId) && SdkManager.getInstance().isSdkReady()) {
            NativeBridge2.reportConfigSizes(configId, width, height);
            reported = true;
        }
        return reported;
    }

    /**
     * Caches the first non-null result; a null result from RemoteConfig.load is retried on the
     * next call.
     */
    public RemoteConfig getRemoteConfig(Context context) {
        if (remoteConfig == null) {
            remoteConfig = RemoteConfig.load(context);
        }
        return remoteConfig;
    }

    /**
     * Builds the request on the calling thread and runs the network call and the storage step on
     * BackgroundExecutor, so the method returns before the reply arrives.
     */
    public void fetchRemoteConfig(Context context) {
        EventTracker.log(StringDecoder.decode(new byte[]{}, 69));
        String baseUrl = DeviceInfo.transformValue(StringCipher.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 117));
        StringBuilder builder = new StringBuilder();
        // The result is used only in the debug log below; the request URL is built separately from
        // baseUrl.
        String refer = AppUtils.appendDecodedStrBuild(new byte[]{}, 193, builder, baseUrl);

        Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 13), refer);

        JSONObject object = new JSONObject();

        // The first failing put skips the remaining ones
        try {
            object.put(StringDecoder.decode(new byte[]{}, 205), DeviceInfo.getInstallId());
            object.put(StringDecoder.decode(new byte[]{}, 31), DeviceInfo.getAppVersionName2());
            object.put(StringCipher.decode(new byte[]{}, 53), DeviceInfo.getDeviceId());
        } catch (JSONException e) {
        }

        String postData = object.toString();
        // The JSON payload is Base64-encoded and appended to the base URL, so it travels in the
        // URL while the POST body is empty.
        String url = AppUtils.concatStrings(baseUrl, Base64Strings.encode(postData));

        BackgroundExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpHelper helper = new HttpHelper();
                HttpResponse response = helper.postString(url, "");
                EventTracker.log(StringCipher.decode(new byte[]{}, 60));
                String content = response.getMessage();
                // Stores the response message in PrefsStore whatever the outcome; later reads of
                // that preference see whatever the last reply held.
                PrefsStore.putString(StringDecoder.decode(new byte[]{}, 51), StringCipher.decode(new byte[]{}, 93), content);
            }
        });
    }

    /**
     * Lowercases the name to match the keys stored by loadXmlConfigs; returns null when the group
     * has no mapping.
     */
    public String getConfigByName(String groupName) {
        return configMap.get(groupName.toLowerCase());
    }

    /**
     * Returns true only when a group was found and invokeAdapter took the reflective path. Each
     * early exit returns false, and most of them first reset the slot to -1.
     */
    public boolean pickAd() {
        Logger2.logDebugMessage(this.tag, StringCipher.decode(new byte[]{}, 55));

        if (!loaded) {
            loadXmlConfigs(AdManager.getShared().getApplication());
        }

        String adSlot = StringCipher.decode(new byte[]{}, 19);
        // Fills the cached remoteConfig field as a side effect; the branch below reads the field,
        // not the return value.
        getRemoteConfig(AdManager.getShared().getApplication());

        HashMap<String, String> analytics = new HashMap<>();
        boolean nameCheck = false;
        String groupName = "";
        String config = "";
        ArrayList<RemoteConfig.AdGroup> adList = null;
        RemoteConfig.AdSlot slot2 = null;
        RemoteConfig.WeightedPoolList adGroupList = null;

        if (remoteConfig == null) {
            // Fallback source: a JSON string cached in PrefsStore. nameCheck records that this
            // source supplied usable slots and is passed on to invokeAdapter.
            config = PrefsStore.getString(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 229), "");

            if (!TextUtils.isEmpty(config)) {
                RemoteConfig remoteBean1 = RemoteConfig.fromJson(config);

                // An empty slot list leaves slot2, adList and adGroupList null, so the check below
                // rejects it.
                if (remoteBean1 != null && remoteBean1.getAdSlots().size() > 0) {
                    nameCheck = true;
                    slot2 = remoteBean1.getAdSlots().findSlotByName(adSlot);
                    adList = remoteBean1.getGroupList();
                    adGroupList = remoteBean1.getGroupPool();
                }
                analytics.put(StringCipher.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 33));
            } else {
                analytics.put(StringCipher.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 187));
            }
        } else {
            slot2 = remoteConfig.getAdSlots().findSlotByName(adSlot);
            adList = remoteConfig.getGroupList();
            adGroupList = remoteConfig.getGroupPool();
            remoteConfig.getConfigUrl();
            analytics.put(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 240));
        }

        // All three parts are needed to go from slot to tag to ad id; if any is missing, the event
        // reports which ones through the bitmask below.
        if (slot2 == null || adList == null || adGroupList == null) {
            AdSlotBridge.setAdSlot("", -1);
            int flag = 0;
            // Bit values: slot 1, group list 2, pool 4. For example, a missing slot and pool give
            // 1 + 4 = 5.
            flag += (slot2 == null) ? 1 : 0;
            flag += (adList == null) ? 2 : 0;
            flag += (adGroupList == null) ? 4 : 0;
            groupName = AppUtils.concatStringInt(groupName, flag);
            analytics.put(StringCipher.decode(new byte[]{}, 25), groupName);

            AdTracker tracker = AdGlobalConfig.adTracker;
            if (tracker != null) {
                tracker.initWithKey(ads.sdk.bridge.AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 205), analytics);
            }
            return false;
        }

        // This lookup only feeds the analytics marker; the same pool is looked up again below for
        // the actual pick.
        RemoteConfig.WeightedPool adTagList = adGroupList.findPoolByName(slot2.getFirstTag());

        if (adTagList == null) {
            analytics.put(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 205));
        }

        AdTracker tracker = AdGlobalConfig.adTracker;
        if (tracker != null) {
            tracker.initWithKey(ads.sdk.bridge.AdManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 27), analytics);
        }

        Logger2.logDebugMessage(this.tag, StringDecoder.decode(new byte[]{}, 141) + DeviceInfo.getRiskLevel() + StringCipher.decode(new byte[]{}, 196) + slot2.getWeight() + StringCipher.decode(new byte[]{}, 230) + slot2.getType());

        // The weight works as a percent chance. With weight 25, a random value in [0, 100) up to
        // 25 passes, about one call in four. Weight 100 or more always passes.
        if (slot2.getType().equals(StringCipher.decode(new byte[]{}, 44)) && slot2.getWeight() >= Math.random() * 100.0D) {
            RemoteConfig.WeightedPool adGroup = adGroupList.findPoolByName(slot2.getFirstTag());
            Logger2.logDebugMessage(this.tag, StringDecoder.decode(new byte[]{}, 227) + slot2.getFirstTag());

            int pickId = 0;

            // A missing pool returns false without resetting the slot, unlike the other exits.
            if (adGroup == null) {
                Logger2.logDebugMessage(this.tag, StringCipher.decode(new byte[]{}, 83));
                return false;
            }

            // Weighted mode is used only when the tag contains the chosen marker and the pool has
            // weights; otherwise the first usable id is taken in order.
            if (slot2.getFirstTag().contains(StringDecoder.decode(new byte[]{}, 142)) && adGroup.getWeights().size() > 0) {
                int sum = 0;
                int sum2 = 0;

                for (int k = 0; k < adGroup.getWeights().size(); k++) {
                    sum += adGroup.getWeights().get(k);
                }

                // Weighted random pick; falls back to the first entry
                double weightRandom = Math.random() * sum;

                // Cumulative pick. With weights [30, 70] and a random 45, the sum 30 is below 45
                // and the next sum 100 reaches it, so pickId becomes 1. With all weights zero, the
                // random value is 0 and index 0 matches at once.
                for (int i = 0; i < adGroup.getWeights().size(); i++) {
                    sum2 += adGroup.getWeights().get(i);

                    if (sum2 >= weightRandom) {
                        pickId = i;
                        break;
                    }
                }

                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(StringDecoder.decode(new byte[]{}, 146));
                logBuilder.append(weightRandom);
                AppUtils.appendDecodedIntVoid(new byte[]{}, 246, logBuilder, pickId);
                logBuilder.append(StringCipher.decode(new byte[]{}, 217));
                logBuilder.append(sum2);
                Logger2.logDebugChecked(this.tag, logBuilder.toString());
            } else {
                // Takes the first non-empty id without the excluded marker; if none qualifies,
                // pickId stays 0.
                for (int j = 0; j < adGroup.getIds().size(); j++) {
                    String adTag = adGroup.getIds().get(j);

                    if (!TextUtils.isEmpty(adTag) && !adTag.contains(StringCipher.decode(new byte[]{}, 50))) {
                        pickId = j;
                        break;
                    }
                }
            }

            StringBuilder finalLogBuilder = new StringBuilder();
            finalLogBuilder.append(StringDecoder.decode(new byte[]{}, 240));
            finalLogBuilder.append(adGroup.getIds().size());
            Logger2.logDebugChecked(this.tag, finalLogBuilder.toString());

            finalLogBuilder = new StringBuilder();
            finalLogBuilder.append(StringCipher.decode(new byte[]{}, 20));
            finalLogBuilder.append(pickId);
            Logger2.logDebugChecked(this.tag, finalLogBuilder.toString());

            // Guards against a weights list longer than the id list, or an empty id list, which
            // would leave pickId out of range.
            if (adGroup.getIds().size() > pickId) {
                String trachName = adGroup.getIds().get(pickId);
                int location = 0;
                String groupId = "";
                String groupName2 = "";
                String groupType = "";
                String adId = "";
                String adType = "";

                // Uses the first group that holds an item under the picked tag. If no group has
                // one, the ids stay empty and invokeAdapter returns false after resetting the
                // slot.
                while (location < adList.size()) {
                    if (adList.get(location) != null && adList.get(location).itemByTag(trachName) != null) {
                        groupId = adList.get(location).getGroupId();
                        groupName2 = adList.get(location).getName();
                        groupType = adList.get(location).getType();
                        adId = adList.get(location).itemByTag(trachName).getId();
                        adType = adList.get(location).itemByTag(trachName).getType();
                        break;
                    } else {
                        location++;
                    }
                }

                Logger2.logDebugChecked(this.tag, StringDecoder.decode(new byte[]{}, 228));
                return invokeAdapter(groupId, groupName2, groupType, adId, adType, nameCheck);
            }
        }

        // Reached when the slot type or weight roll fails, or pickId is out of range. config is
        // non-empty only when the PrefsStore fallback was read.
        AdSlotBridge.setAdSlot(config, -1);
        return false;
    }
}
