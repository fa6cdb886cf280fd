/*
 * Coordinates ad adapters, ad requests and the on-screen containers that hold ad views. When the
 * application attaches, it reads a list of XML entries from assets, takes an adapter class name
 * from each, creates every class that extends BaseAdAdapter and keeps those whose init succeeds;
 * activity and application lifecycle calls are then forwarded to the kept adapters. Requests are
 * registered by loadAd in adMap under an integer id. Later calls carry JSON parameter strings that
 * findAd turns back into that id, and are routed to the adapter whose name matches the request,
 * with most view work posted to the main thread. Views are placed in FrameLayouts that
 * createAdContainer builds for each activity and caches in adContainers. displayState,
 * orientation, bannerWidth and savedWidth are shared between the hide and show methods.
 */
package app.ads.core.config;

import ad.floating.FloatAdManager;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.config.BaseAdAdapter;
import app.ads.config.NativeProxy;
import app.ads.config.ParamStore;
import app.ads.nativead2.NativeAdHandle;
import ad.box.util.ConfigLoader;
import ad.box.util.RemoteConfigManager;
import app.image.base.SingletonBase;
import app.ads.sdk.common.global.AdGlobalConfig;
import sdk.analytics.tracker.AdLifecycleHelper;
import sdk.analytics.tracker.AdMonitor;
import sdk.analytics.tracker.AdPolicy;
import app.assets.AssetLoader;
import app.assets.Logger2;
import app.assets.MainThreadRunner;
import app.assets.ThreadUtils;
import app.ads.sdk.settings.app.AppSettings;
import app.ads.sdk.settings.context.AdUtils;
import app.config2.ConfigStore;
import app.ads.sdk.settings.prefs.PropertyStore;
import app.util3.AppUtils;
import app.text.codec.table.core.TextDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ads.NativeBridge2;
import com.cytezo.DeviceInfo;
import com.qq.e.base.IInApp;
import com.strings.crypto.util.StringDecoder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Callers obtain the single instance through getShared, which asks SingletonBase for the instance
 * registered for this class; the fields below therefore hold process-wide state for all
 * activities.
 */
public final class AdManager extends SingletonBase {
    /**
     * Static list of adapter class names, rebuilt by loadAdList (cleared first, duplicates
     * skipped) and read by loadAdapters; the order of names is the order in which adapters are
     * created and searched.
     */
    private static final List<String> adapterNames = new ArrayList<>();
    /**
     * Outer key is the activity's hashCode as a string and inner key a container name; several
     * names can point at the same FrameLayout, and an activity's entry is dropped in
     * activityOnDestroy.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> adContainers;
    /**
     * Holds only adapters whose init returned true, in load order; findAdapter returns the first
     * one whose name matches, so when two adapters share a name the earlier one wins.
     */
    private List<BaseAdAdapter> adapters;
    /**
     * Maps an ad's unit id to its type joined to its ad unit by a separator string; loadAd fills
     * it, and nothing in this class reads it except the getter.
     */
    private ConcurrentHashMap<String, String> adInfo;
    /**
     * Registry of live requests by id: loadAd adds entries, releaseAd removes one, and
     * removeExpiredAds drops expired or closed ones, which openAd and onAdRequest trigger once the
     * map holds more than 30 entries.
     */
    private ConcurrentHashMap<Integer, AdRequest> adMap;
    private android.app.Application application;
    /**
     * Width given to banner containers: either 3/5 of the screen's long side or -1, which equals
     * ViewGroup.LayoutParams.MATCH_PARENT; it is recomputed whenever a container set or positioned
     * banner is built.
     */
    private int bannerWidth;
    /**
     * Acts as a toggle guard: updateAdLayouts returns early while it is 0 and sets it to 0,
     * showAdContainers returns early while it is 1 and sets it to 1.
     */
    private int displayState;
    private boolean enabled;
    /**
     * Set only through setOrientation; values 1 and 2 make hideLayout and layoutAdView resize
     * containers, while any other value only changes visibility.
     */
    private int orientation;
    /**
     * The value -3 means no width is saved; hideLayout stores a container's width here before
     * shrinking it to 1 pixel, and layoutAdView restores it and resets the field to -3.
     */
    private int savedWidth;

    /**
     * Starting displayState at 1 means showAdContainers does nothing until a hide has set it to 0;
     * savedWidth starts at its -3 'nothing saved' marker and bannerWidth at MATCH_PARENT.
     */
    public AdManager() {
        new Handler(Looper.getMainLooper());
        this.adContainers = new ConcurrentHashMap<>();
        this.application = null;
        this.adapters = new java.util.ArrayList();
        this.adMap = new ConcurrentHashMap<>();
        this.adInfo = new ConcurrentHashMap<>();
        this.bannerWidth = -1;
        this.enabled = true;
        this.displayState = 1;
        this.orientation = 0;
        this.savedWidth = -3;
    }

    /**
     * Every internal callback that needs the manager, such as bindView in createAdListener, goes
     * through this accessor rather than a captured reference.
     */
    public static AdManager getShared() {
        return (AdManager) SingletonBase.getInstance(AdManager.class);
    }

    public static AdManager getInstance() {
        return getShared();
    }

    /**
     * Reads the orientation field of a given instance; the posted Runnables in showAdLayout and
     * hideAdContainers use it to read the value current when they run, not when they were posted.
     */
    public static int readOrientation(AdManager manager) {
        return manager.orientation;
    }

    /**
     * Same lookup as findAd, but the request also takes the map's parameters when the map is large
     * enough.
     */
    private AdRequest findAdFromMap(HashMap<String, String> hashMap) {
        return findAd(hashMap, true);
    }

    /**
     * Finds the request id under a decoded key in the map and looks it up in adMap; a null map or
     * a missing key gives null, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException, which propagates to the caller.
     */
    private AdRequest findAd(HashMap<String, String> hashMap, boolean withParams) {
        if (hashMap == null) {
            return null;
        }
        String adId = hashMap.get(TextDecoder.decode(new byte[]{}, 247));
        if (adId == null) {
            return null;
        }
        AdRequest adRequest = this.adMap.get(Integer.parseInt(adId));
        // Parameters are copied only when the map has more than five entries, so a map with the id
        // and four other fields (five in all) leaves the stored request unchanged.
        if (withParams && adRequest != null && hashMap.size() > 5) {
            adRequest.applyParams(hashMap);
        }
        return adRequest;
    }

    /**
     * Each name is loaded on its own, so a name whose class is missing or fails init is skipped
     * without stopping the rest.
     */
    private void loadAdapters() {
        Iterator<String> iterator = adapterNames.iterator();
        while (true) {
            if (iterator.hasNext()) {
                loadAdapter(iterator.next());
            } else {
                return;
            }
        }
    }

    /**
     * Places an ad view in the container picked for containerName; a null container makes this a
     * no-op.
     */
    private void attachViewToGroup(final View view, String containerName, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Previous children are removed for all container names except two, where new views
            // are stacked on top of existing ones.
            if (!StringDecoder.decode(new byte[]{}, 218).equals(containerName) && !StringDecoder.decode(new byte[]{}, 24).equals(containerName)) {
                viewGroup.removeAllViews();
            }
            // For these two names a view without layout params gets full width, wrapped height and
            // centred gravity; params that are not FrameLayout params make the cast fail, and that
            // is only logged.
            if (StringDecoder.decode(new byte[]{}, 88).equals(containerName) || TextDecoder.decode(new byte[]{}, 92).equals(containerName)) {
                try {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                    }
                    view.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    Logger2.logDebug(TextDecoder.decode(new byte[]{}, 102), e.getMessage());
                }
            } else if (StringDecoder.decode(new byte[]{}, 107).equals(containerName) || TextDecoder.decode(new byte[]{}, 121).equals(containerName)) {
                // An empty click listener makes the view clickable (setOnClickListener does this),
                // so taps on it are consumed without any action.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // When the view already sits inside a parent, that parent is attached instead, so a
            // wrapper built around the ad moves along with it.
            viewGroup.addView(view.getParent() != null ? (android.view.View) view.getParent() : view);
        }
    }

    /**
     * Only requests in two specific positions trigger the reflective SDK start, and it runs 2000
     * ms later through ThreadUtils.postDelayed2, not immediately.
     */
    private void scheduleInvokeInit(AdRequest request) {
        if (request != null && (request.getPosition().equals(TextDecoder.decode(new byte[]{}, 148)) || request.getPosition().equals(StringDecoder.decode(new byte[]{}, 131)))) {
            ThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    AdManager.this.invokeSdkInit();
                }
            }, 2000L);
        }
    }

    /**
     * Positions a banner container from the request's priority, but only for two request types or
     * two positions; other requests are logged and left as they are.
     */
    private void placeAdView(AdRequest adRequest) {
        String type = adRequest.getType();
        String position = adRequest.getPosition();
        StringBuilder builder = new StringBuilder();
        AppUtils.appendHeader(new byte[]{}, 198, builder, type);
        AppUtils.appendField(new byte[]{}, 226, builder, position);
        String message = builder.append(TextDecoder.decode(new byte[]{}, 222)).append(adRequest.getPriority()).toString();
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 42), message);
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 29)) || TextUtils.equals(type, TextDecoder.decode(new byte[]{}, 243)) || TextUtils.equals(position, StringDecoder.decode(new byte[]{}, 130)) || TextUtils.equals(position, TextDecoder.decode(new byte[]{}, 31))) {
            try {
                int priority = adRequest.getPriority();
                if (TextDecoder.decode(new byte[]{}, 73).equals(position)) {
                    String decode = TextDecoder.decode(new byte[]{}, 24);
                    // For one position the raw priority is also kept in the request extras as a
                    // string, before any adjustment below.
                    adRequest.putExtra(decode, "" + priority);
                }
                // Getting the layout has side effects: on first use for the top activity it builds
                // that activity's whole container set, even when the key check below returns
                // early.
                FrameLayout addAdLayout = getAdLayout(StringDecoder.decode(new byte[]{}, 171), adRequest);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) addAdLayout.getLayoutParams();
                if (!adRequest.getKey().startsWith(TextDecoder.decode(new byte[]{}, 102))) {
                    return;
                }
                // Priority encodes placement: below 100 the banner sits at the bottom centre; at
                // 100 or more it moves to the top and the extra gets priority minus 100, so 130
                // stores "30" and top gravity.
                if (priority < 100) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    String decode2 = StringDecoder.decode(new byte[]{}, 129);
                    adRequest.putExtra(decode2, "" + (priority - 100));
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                addAdLayout.setLayoutParams(layoutParams);
                String extra = adRequest.getExtra(TextDecoder.decode(new byte[]{}, 233));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 247) + extra);
                // A JSON extra whose decoded field equals 1 overrides the priority rule and forces
                // top placement; malformed JSON throws JSONException, which the catch below logs.
                if (!TextUtils.isEmpty(extra) && new JSONObject(extra).optInt(TextDecoder.decode(new byte[]{}, 61)) == 1) {
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    addAdLayout.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 67), e);
            }
        }
    }

    /**
     * Returns the FrameLayout for containerName in the given activity, creating and caching it
     * when needed; returns null for one container name when the activity's class name equals a
     * name stored in PropertyStore.
     */
    private FrameLayout createAdContainer(android.app.Activity activity, String containerName, AdRequest adRequest) {
        String configuredName = PropertyStore.getInstance().getString(TextDecoder.decode(new byte[]{}, 178));
        String activityName = activity.getClass().getName();
        StringBuilder builder = new StringBuilder();
        AppUtils.appendField(new byte[]{}, 233, builder, configuredName);
        String message = AppUtils.buildField(new byte[]{}, 237, builder, activityName);
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 207), message);
        if (containerName.equals(TextDecoder.decode(new byte[]{}, 68)) && TextUtils.equals(activityName, configuredName)) {
            return null;
        }
        if (adRequest != null) {
            adRequest.getKey();
        }
        // The key is the activity's identity hash as a string, so each activity instance gets its
        // own container set until activityOnDestroy removes it.
        String activityKey = "" + activity.hashCode();
        HashMap<String, FrameLayout> hashMap = this.adContainers.get(activityKey);
        if (hashMap != null) {
            FrameLayout frameLayout15;
            // Cached container found by name (only when no request is given): it is detached and
            // added again through addContentView, which brings it above content added since.
            if (hashMap.containsKey(containerName) && adRequest == null) {
                frameLayout15 = hashMap.get(containerName);
                if (frameLayout15.getParent() != null) {
                    ((android.view.ViewGroup) frameLayout15.getParent()).removeView(frameLayout15);
                }
                activity.addContentView(frameLayout15, frameLayout15.getLayoutParams());
                return frameLayout15;
            }
            // A request whose key already has a container, such as a positioned banner made by
            // addAdLayout, reuses that container and moves it to the top the same way.
            if (adRequest != null && hashMap.containsKey(adRequest.getKey())) {
                frameLayout15 = hashMap.get(adRequest.getKey());
                if (frameLayout15.getParent() != null) {
                    ((android.view.ViewGroup) frameLayout15.getParent()).removeView(frameLayout15);
                }
                activity.addContentView(frameLayout15, frameLayout15.getLayoutParams());
                return frameLayout15;
            }
            // For two banner positions with no cached container, addAdLayout builds one from the
            // request's JSON; it can return null when the request lacks the needed extra.
            if (adRequest != null && (adRequest.getPosition().equals(TextDecoder.decode(new byte[]{}, 244)) || adRequest.getPosition().equals(TextDecoder.decode(new byte[]{}, 102)))) {
                FrameLayout frameLayout13 = hashMap.get(adRequest.getKey());
                if (frameLayout13 != null) {
                    return frameLayout13;
                }
                String str4 = StringDecoder.decode(new byte[]{}, 198) + adRequest.getKey();
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 14), str4);
                return addAdLayout(adRequest, activity, hashMap);
            }
        } else {
            // first use of this activity: build the standard set of containers
            hashMap = new HashMap<>();
            // The first container fills the screen with bottom-centre gravity and is stored under
            // two names, so both lookups share one view.
            FrameLayout frameLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            frameLayout.setTag(TextDecoder.decode(new byte[]{}, 135));
            activity.addContentView(frameLayout, layoutParams);
            hashMap.put(StringDecoder.decode(new byte[]{}, 39), frameLayout);
            hashMap.put(StringDecoder.decode(new byte[]{}, 90), frameLayout);
            FrameLayout frameLayout2 = new FrameLayout(activity);
            frameLayout2.setTag(TextDecoder.decode(new byte[]{}, 5));
            android.view.WindowManager windowManager = (android.view.WindowManager) activity.getSystemService(TextDecoder.decode(new byte[]{}, 130));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int shortSide = displayMetrics.widthPixels;
            int longSide = displayMetrics.heightPixels;
            // in landscape the width is the longer side: swap them
            if (shortSide >= longSide) {
                int tmp = longSide;
                longSide = shortSide;
                shortSide = tmp;
            }
            // Worked example: 1080x1920 gives 0.5625, not above 0.8, so bannerWidth is -1 (full
            // width) unless the settings mode is 0; 1600x1920 gives about 0.83, so bannerWidth is
            // 1920*3/5 = 1152 pixels.
            if ((float) shortSide / longSide > 0.8 || AppSettings.getSettings().getMode() == 0) {
                this.bannerWidth = longSide * 3 / 5;
            } else {
                this.bannerWidth = -1;
            }
            String widthMessage = StringDecoder.decode(new byte[]{}, 161) + this.bannerWidth + TextDecoder.decode(new byte[]{}, 179) + displayMetrics.heightPixels;
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 175), widthMessage);
            // Banner containers copy bannerWidth when they are built; later changes to the field
            // reach them only through layoutAdView.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(frameLayout2, layoutParams2);
            hashMap.put(TextDecoder.decode(new byte[]{}, 137), frameLayout2);
            hashMap.put(StringDecoder.decode(new byte[]{}, 133), frameLayout2);
            FrameLayout frameLayout3 = new FrameLayout(activity);
            frameLayout3.setTag(TextDecoder.decode(new byte[]{}, 204));
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(this.bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The margin is 100 raw pixels, not density-scaled, so the gap above the bottom edge
            // looks smaller on denser screens.
            layoutParams3.bottomMargin = 100;
            activity.addContentView(frameLayout3, layoutParams3);
            hashMap.put(StringDecoder.decode(new byte[]{}, 60), frameLayout3);
            // With a null request, or one that is not a positioned banner, this returns null and
            // adds nothing; otherwise a banner for the request's key is added to the set being
            // built.
            addAdLayout(adRequest, activity, hashMap);
            FrameLayout frameLayout4 = new FrameLayout(activity);
            frameLayout4.setTag(TextDecoder.decode(new byte[]{}, 159));
            activity.addContentView(frameLayout4, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            hashMap.put(StringDecoder.decode(new byte[]{}, 140), frameLayout4);
            FrameLayout frameLayout5 = new FrameLayout(activity);
            frameLayout5.setTag(StringDecoder.decode(new byte[]{}, 59));
            activity.addContentView(frameLayout5, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            hashMap.put(TextDecoder.decode(new byte[]{}, 195), frameLayout5);
            FrameLayout frameLayout6 = new FrameLayout(activity);
            FrameLayout frameLayout7 = new FrameLayout(activity);
            // The two full-screen layouts below share one LayoutParams object, so a later change
            // to one container's params through getLayoutParams affects both.
            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout6.setTag(TextDecoder.decode(new byte[]{}, 35));
            frameLayout7.setTag(TextDecoder.decode(new byte[]{}, 147));
            activity.addContentView(frameLayout6, layoutParams4);
            activity.addContentView(frameLayout7, layoutParams4);
            hashMap.put(TextDecoder.decode(new byte[]{}, 120), frameLayout7);
            hashMap.put(StringDecoder.decode(new byte[]{}, 154), frameLayout6);
            hashMap.put(StringDecoder.decode(new byte[]{}, 111), frameLayout6);
            FrameLayout frameLayout8 = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout8.setTag(StringDecoder.decode(new byte[]{}, 245));
            activity.addContentView(frameLayout8, layoutParams5);
            hashMap.put(TextDecoder.decode(new byte[]{}, 181), frameLayout8);
            FrameLayout frameLayout9 = new FrameLayout(activity);
            // A 1x1 pixel container: a view placed here is attached to the window but takes up
            // almost no screen space.
            activity.addContentView(frameLayout9, new FrameLayout.LayoutParams(1, 1));
            hashMap.put(TextDecoder.decode(new byte[]{}, 7), frameLayout9);
            FrameLayout frameLayout10 = new FrameLayout(activity);
            activity.addContentView(frameLayout10, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hashMap.put(StringDecoder.decode(new byte[]{}, 75), frameLayout10);
            FrameLayout frameLayout11 = new FrameLayout(activity);
            activity.addContentView(frameLayout11, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            hashMap.put(TextDecoder.decode(new byte[]{}, 174), frameLayout11);
            // The listener returns false, so it never consumes touches itself; events are still
            // offered to the layout's own handling and the views under it.
            frameLayout11.setOnTouchListener(new android.view.View.OnTouchListener() {
                @Override
                public boolean onTouch(android.view.View v, MotionEvent motionEvent) {
                    return false;
                }
            });
            FrameLayout frameLayout12 = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout12.setTag(TextDecoder.decode(new byte[]{}, 46));
            activity.addContentView(frameLayout12, layoutParams6);
            hashMap.put(StringDecoder.decode(new byte[]{}, 99), frameLayout12);
            hashMap.put(TextDecoder.decode(new byte[]{}, 198), frameLayout12);
            // The set is registered only after every standard container exists, so a later lookup
            // for this activity finds the full set.
            this.adContainers.put(activityKey, hashMap);
            // A name from the standard set returns its container here; any other name falls
            // through and gets a new full-screen container below.
            if (hashMap.get(containerName) != null) {
                return hashMap.get(containerName);
            }
        }
        // Fallback for names with no prepared container: a full-screen layout tagged with the name
        // is created and cached, so each new name adds exactly one view per activity.
        FrameLayout frameLayout14 = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout14.setTag(containerName);
        activity.addContentView(frameLayout14, layoutParams7);
        hashMap.put(containerName, frameLayout14);
        this.adContainers.put(activityKey, hashMap);
        return frameLayout14;
    }

    /**
     * Builds a banner container placed from a JSON extra; works only for two positions and when
     * the extra contains a marker string, and returns null in every other case, including any
     * exception.
     */
    private FrameLayout addAdLayout(AdRequest adRequest, Activity activity, HashMap<String, FrameLayout> map) {
        if (adRequest == null) {
            return null;
        }
        if (adRequest.getPosition().equals(TextDecoder.decode(new byte[]{}, 156)) || adRequest.getPosition().equals(TextDecoder.decode(new byte[]{}, 98))) {
            String opt = adRequest.getExtra(StringDecoder.decode(new byte[]{}, 49));
            if (!TextUtils.isEmpty(opt) && opt.contains(TextDecoder.decode(new byte[]{}, 208))) {
                try {
                    JSONObject jSONObject = new JSONObject(opt);
                    android.view.WindowManager windowManager = (android.view.WindowManager) activity.getSystemService(TextDecoder.decode(new byte[]{}, 203));
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int shortSide = displayMetrics.widthPixels;
                    int longSide = displayMetrics.heightPixels;
                    // in landscape the width is the longer side: swap them
                    if (shortSide >= longSide) {
                        int tmp = longSide;
                        longSide = shortSide;
                        shortSide = tmp;
                    }
                    float width = shortSide;
                    float height = longSide;
                    // Gives the same result as the rule used when the container set is built: 3/5
                    // of the long side when the screen ratio is above 0.8 or the settings mode is
                    // 0, otherwise full width.
                    if (width / height > 0.8) {
                        this.bannerWidth = longSide * 3 / 5;
                    } else if (AppSettings.getSettings().getMode() != 0) {
                        this.bannerWidth = -1;
                    } else {
                        this.bannerWidth = longSide * 3 / 5;
                    }
                    // f and f2 are one percent of the short and long side, so JSON coordinates are
                    // read as percentages of the screen.
                    float f = width / 100.0F;
                    float f2 = height / 100.0F;
                    FrameLayout bannerView = new FrameLayout(activity);
                    bannerView.setTag(adRequest.getKey());
                    String str = StringDecoder.decode(new byte[]{}, 65);
                    Logger2.logDebugMessage(str, StringDecoder.decode(new byte[]{}, 139) + this.bannerWidth + TextDecoder.decode(new byte[]{}, 121) + displayMetrics.heightPixels);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int optInt = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 43));
                    String str2 = TextDecoder.decode(new byte[]{}, 10);
                    Logger2.logDebugChecked(str2, TextDecoder.decode(new byte[]{}, 107) + optInt);
                    int x;
                    int leftMargin;
                    int y;
                    int topMargin;
                    // A non-zero mode field pins the banner to the top (1) or the bottom (any
                    // other value) with no margins; mode 0 places it by coordinates instead.
                    if (optInt != 0) {
                        if (optInt == 1) {
                            layoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        } else {
                            layoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        }
                        x = 0;
                        leftMargin = 0;
                        y = 0;
                        topMargin = 0;
                    } else if (!jSONObject.has(TextDecoder.decode(new byte[]{}, 204)) || !jSONObject.has(TextDecoder.decode(new byte[]{}, 66))) {
                        // Without both coordinate keys the margins stay 0; x and y are only
                        // computed for the log lines below.
                        x = displayMetrics.widthPixels / 2;
                        y = displayMetrics.heightPixels - (int) (this.bannerWidth * f2 / 2.0F);
                        leftMargin = 0;
                        topMargin = 0;
                    } else {
                        x = jSONObject.getInt(TextDecoder.decode(new byte[]{}, 56));
                        y = jSONObject.getInt(TextDecoder.decode(new byte[]{}, 69));
                        String decode = StringDecoder.decode(new byte[]{}, 218);
                        Logger2.logDebugMessage(decode, StringDecoder.decode(new byte[]{}, 201) + x + TextDecoder.decode(new byte[]{}, 252) + y);
                        Context context = AdUtils.getAdManager().getContext();
                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            Log.d(StringDecoder.decode(new byte[]{}, 103), TextDecoder.decode(new byte[]{}, 19));
                            topMargin = (int) (jSONObject.getInt(StringDecoder.decode(new byte[]{}, 234)) * f);
                            leftMargin = (int) (jSONObject.getInt(StringDecoder.decode(new byte[]{}, 170)) * f2);
                        } else {
                            Log.d(TextDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 211));
                            // Portrait example: short side 1600, long side 1920, x=50, y=10,
                            // bannerWidth 1152 gives f=16 and f2=19.2, so topMargin=192 and
                            // leftMargin=800-576=224, which centres the banner on x.
                            topMargin = (int) (y * f2);
                            leftMargin = (int) (x * f) - this.bannerWidth / 2;
                        }
                    }
                    String str3 = StringDecoder.decode(new byte[]{}, 146);
                    Logger2.logDebugChecked(str3, StringDecoder.decode(new byte[]{}, 133) + x + TextDecoder.decode(new byte[]{}, 125) + y);
                    String str4 = TextDecoder.decode(new byte[]{}, 254);
                    Logger2.logDebugChecked(str4, TextDecoder.decode(new byte[]{}, 51) + f2 + StringDecoder.decode(new byte[]{}, 147) + f);
                    String str5 = StringDecoder.decode(new byte[]{}, 110);
                    Logger2.logDebugChecked(str5, StringDecoder.decode(new byte[]{}, 15) + leftMargin + StringDecoder.decode(new byte[]{}, 30) + topMargin);
                    // No gravity is set in the coordinate branches, so FrameLayout treats the
                    // margins as offsets from the top-left corner.
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    activity.addContentView(bannerView, layoutParams2);
                    // Storing the layout under the request key lets the key lookup in
                    // createAdContainer find it on later calls.
                    map.put(adRequest.getKey(), bannerView);
                    return bannerView;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Loads the class through this class's loader and keeps it only if it extends BaseAdAdapter,
     * has a usable no-argument constructor and returns true from init with the current activity;
     * any exception is printed and the class is skipped.
     */
    private void loadAdapter(String className) {
        if (className != null) {
            ClassLoader classLoader = AdManager.class.getClassLoader();
            try {
                assert classLoader != null;
                Class<BaseAdAdapter> cls = BaseAdAdapter.class;
                Class cls2 = classLoader.loadClass(className);
                if (cls.isAssignableFrom(cls2)) {
                    BaseAdAdapter baseAdAdapter = (BaseAdAdapter) cls2.newInstance();
                    if (baseAdAdapter.init(getCurrentActivity())) {
                        this.adapters.add(baseAdAdapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On the main thread, reveals one container: with orientation 1 it is stretched to fill its
     * parent in both directions, otherwise it is made visible.
     */
    public void showAdLayout() {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout findAdContainer = AdManager.this.findAdContainer(TextDecoder.decode(new byte[]{}, 68));
                if (findAdContainer != null) {
                    if (AdManager.readOrientation(AdManager.this) != 1) {
                        findAdContainer.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = findAdContainer.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        findAdContainer.setLayoutParams(layoutParams);
                    }
                    findAdContainer.requestLayout();
                    // If the container already holds views while displayState is 1, hideAds runs
                    // at once, so this path can end with the ads hidden again.
                    if (findAdContainer.getChildCount() > 0 && AdManager.this.getDisplayState() == 1) {
                        AdManager.this.hideAds();
                    }
                }
            }
        });
    }

    /**
     * Finds the native handle stored in NativeProxy under the request's id and merges the given
     * request into the handle's own request; returns null for a null request or when no handle is
     * stored.
     */
    public NativeAdHandle getAdHandler(AdRequest adRequest) {
        if (adRequest != null) {
            String message = StringDecoder.decode(new byte[]{}, 97) + adRequest.getId() + TextDecoder.decode(new byte[]{}, 163) + adRequest.getType();
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 203), message);
            NativeAdHandle handler = (NativeAdHandle) NativeProxy.getInstance().getObject(adRequest.getId());
            if (handler != null) {
                handler.getRequest().mergeFrom(adRequest);
            }
            return handler;
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 173));
        return null;
    }

    /**
     * Rebuilds adapterNames from an asset list whose file name comes from PropertyStore; the list
     * is cleared first, so a read failure leaves no adapter names at all.
     */
    public void loadAdList() {
        adapterNames.clear();
        List list;
        try {
            String name = PropertyStore.getInstance().getString(StringDecoder.decode(new byte[]{}, 62));
            list = AssetLoader.readList(this.application, name);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            String decode = TextDecoder.decode(new byte[]{}, 6);
            Logger2.logDebugChecked(decode, StringDecoder.decode(new byte[]{}, 79) + list.size());
            for (int i = 0; i < list.size(); i++) {
                String string = (String) list.get(i);
                // Each entry is parsed as its own XML document with entity expansion off, and the
                // text of the first element with a given tag becomes an adapter name.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setExpandEntityReferences(false);
                // The whole loop shares one try block, so a malformed entry stops the remaining
                // entries, while names found before it are kept.
                Element documentElement = factory.newDocumentBuilder().parse(new ByteArrayInputStream(string.getBytes())).getDocumentElement();
                if (documentElement != null) {
                    Element element = (Element) documentElement.getElementsByTagName(StringDecoder.decode(new byte[]{}, 219)).item(0);
                    if (element != null) {
                        if (!adapterNames.contains(element.getTextContent())) {
                            adapterNames.add(element.getTextContent());
                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Negative ids return null without touching the map; other ids missing from adMap also give
     * null.
     */
    public AdRequest getAdById(int id) {
        if (id >= 0) {
            return this.adMap.get(Integer.valueOf(id));
        }
        return null;
    }

    public void activityOnCreate(android.app.Activity activity) {
    }

    /**
     * Every adapter gets onDestroy for any activity, not only the one hosting its ads; the
     * activity's cached containers are then forgotten, and a new set is built if that key is ever
     * used again.
     */
    public void activityOnDestroy(android.app.Activity activity) {
        for (BaseAdAdapter baseAdAdapter : this.adapters) {
            if (baseAdAdapter != null) {
                baseAdAdapter.onDestroy();
            }
        }
        if (activity != null) {
            this.adContainers.remove("" + activity.hashCode());
        }
    }

    public void activityOnPause(android.app.Activity activity) {
        for (BaseAdAdapter baseAdAdapter : this.adapters) {
            if (baseAdAdapter != null) {
                baseAdAdapter.onPause();
            }
        }
    }

    /**
     * After the adapters resume, the floating-ad manager is started for the resumed activity.
     */
    public void activityOnResume(android.app.Activity activity) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 164));
        for (BaseAdAdapter baseAdAdapter : this.adapters) {
            if (baseAdAdapter != null) {
                baseAdAdapter.onResume();
            }
        }
        FloatAdManager.getInstance().start(activity);
    }

    /**
     * Order matters: application must be set before loadAdList because the asset reader uses it,
     * and adapters must be created before being forwarded this callback; remote config is
     * requested only afterwards.
     */
    public void applicationAttachBaseContext(android.app.Application application2, android.content.Context context) {
        this.application = application2;
        loadAdList();
        loadAdapters();
        // Calling this method again appends another set of adapters, because loadAdapters adds to
        // the existing list.
        if (this.adapters.size() > 0) {
            for (int i = 0; i < this.adapters.size(); i++) {
                this.adapters.get(i).applicationAttachBaseContext(application2, context);
            }
        }
        AdLifecycleHelper lifecycleHelper = AdGlobalConfig.lifecycleHelper;
        if (lifecycleHelper != null) {
            lifecycleHelper.init();
        }
        RemoteConfigManager.fetchRemoteConfig();
        RemoteConfigManager.requestConfig();
    }

    /**
     * Forwards to the adapters created during applicationAttachBaseContext; if that step has not
     * run, the list is empty and nothing is forwarded.
     */
    public void applicationOnCreate(android.app.Application application2) {
        this.application = application2;
        if (this.adapters.size() > 0) {
            for (int i = 0; i < this.adapters.size(); i++) {
                this.adapters.get(i).applicationOnCreate(application2);
            }
        }
    }

    /**
     * Parses the JSON, finds the registered request (copying its parameters) and posts onAdUpdated
     * to the main thread; an unknown id does nothing.
     */
    public void closeAD(String params) {
        final AdRequest findAdFromMap = findAdFromMap(RemoteConfigManager.parseJsonToMap(params));
        if (findAdFromMap != null) {
            synchronized (this) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.this.onAdUpdated(findAdFromMap);
                    }
                });
            }
        }
    }

    /**
     * Every touch event is handed to every adapter in load order; the return values are not used.
     */
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 92), TextDecoder.decode(new byte[]{}, 136));
        for (BaseAdAdapter baseAdAdapter : this.adapters) {
            if (baseAdAdapter != null) {
                baseAdAdapter.dispatchTouchEvent(motionEvent);
            }
        }
    }

    public android.app.Application getApplication() {
        return this.application;
    }

    /**
     * Merges the incoming request into the registered one and closes it by type or adapter.
     */
    public void onAdUpdated(AdRequest adRequest) {
        String message = TextDecoder.decode(new byte[]{}, 112) + adRequest;
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 13), message);
        AdRequest adById = getAdById(adRequest.getId());
        // Continues when neither copy is expired, or when the stored ad's platform is none of
        // three names; an expired ad from one of those three platforms is ignored.
        if (adById != null && (adRequest.getState() != AdRequest.STATE_EXPIRED && adById.getState() != AdRequest.STATE_EXPIRED
                || !adById.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 177))
                && !adById.getPlatform().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 155))
                && !adById.getPlatform().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 166)))) {
            adById.update(adRequest);
            String adapterName = adById.getAdapterName();
            BaseAdAdapter findAdapter = findAdapter(adapterName);
            StringBuilder builder = new StringBuilder();
            AppUtils.appendField(new byte[]{}, 173, builder, adapterName);
            String details = builder.append(TextDecoder.decode(new byte[]{}, 77)).append(adRequest.getKey()).append(StringDecoder.decode(new byte[]{}, 28)).append(adRequest.getType()).append(TextDecoder.decode(new byte[]{}, 201)).append(adRequest.getPosition()).toString();
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 134), details);
            // Native-style types are closed by removing their NativeProxy entry; for the third
            // type this runs only when getAdHandler finds a handle, and that lookup also merges
            // the request into the handle.
            if (adById.getType().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 106)) || TextUtils.equals(adById.getType(), StringDecoder.decode(new byte[]{}, 230)) || (TextUtils.equals(adById.getType(), StringDecoder.decode(new byte[]{}, 186)) && getAdHandler(adRequest) != null)) {
                NativeProxy.getInstance().remove(adById.getId());
            } else if (findAdapter != null) {
                findAdapter.closeAD(adById);
            } else {
                StringBuilder sb = new StringBuilder();
                String missing = AppUtils.buildField(new byte[]{}, 168, sb, adapterName);
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 254), missing);
            }
        }
    }

    /**
     * Handles an ad request made through a native handle; the request's id must already be in
     * adMap (registered by loadAd), otherwise the update below throws and the method returns
     * false.
     */
    public boolean onAdRequest(NativeAdHandle actionType, ActivityHost host) {
        if (actionType != null && actionType.getRequest() != null) {
            try {
                AdRequest request = actionType.getRequest();
                AdRequest adById = getAdById(request.getId());
                HashMap<String, String> params = request.getParams();
                // Parameters go to ConfigStore for every position except one.
                if (!request.getPosition().equals(TextDecoder.decode(new byte[]{}, 200))) {
                    ConfigStore.setParams(params);
                }
                adById.update(request);
                // Expired and closed entries are pruned only once the registry holds more than 30
                // requests.
                if (this.adMap.size() > 30) {
                    removeExpiredAds();
                }
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 96) + request);
                scheduleInvokeInit(request);
                return NativeProxy.getInstance().execute(actionType, host);
            } catch (Exception e) {
                // any failure is reported as false
            }
        }
        return false;
    }

    /**
     * The arguments go through NativeBridge2.pdQdriSefTgLghb, with an extra 0, and its JSON result
     * is parsed; a handle is looked up only when the result has a certain key, otherwise the input
     * is logged and null returned.
     */
    public NativeAdHandle requestAd(String str, int i, int i2, int i3, int i4) {
        HashMap<String, String> parseJsonToMap = RemoteConfigManager.parseJsonToMap(NativeBridge2.pdQdriSefTgLghb(str, i, i2, i3, i4, 0));
        if (parseJsonToMap.containsKey(StringDecoder.decode(new byte[]{}, 54))) {
            return getAdHandler(new AdRequest(parseJsonToMap));
        }
        StringBuilder sb = new StringBuilder();
        String message = AppUtils.buildField(new byte[]{}, 156, sb, str);
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 45), message);
        return null;
    }

    /**
     * Uses the gated path of updateAdLayouts, so on devices that fail its check nothing is hidden.
     */
    public void hideAds() {
        updateAdLayouts(false);
    }

    public void onLoadFailed(String str) {
    }

    /**
     * Resolves the container through the current activity, unlike attachViewWithAd, which uses the
     * top activity and passes the request along.
     */
    public void attachAdView(android.view.View view, String containerName) {
        attachViewToGroup(view, containerName, findAdContainer(containerName));
    }

    public void onAdEvent(String str, int i) {
    }

    public boolean canShowAd(AdRequest adRequest) {
        return NativeProxy.getInstance().handle(adRequest);
    }

    /**
     * Builds the host an adapter uses to reach the activity and place its view; the container is
     * looked up by the request's position.
     */
    public ActivityHost createAdListener(final AdRequest adRequest) {
        return new ActivityHost() {
            @Override
            public android.app.Activity getActivity() {
                return AdManager.this.getCurrentActivity();
            }

            public ViewGroup getContainer() {
                return AdManager.this.findAdContainer(adRequest.getPosition());
            }

            @Override
            public void bindView(android.view.View view, String str) {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 183));
                // Certain types and one position call prepare on the request before the view is
                // placed.
                if (adRequest != null && (adRequest.getType().equals(StringDecoder.decode(new byte[]{}, 78)) || adRequest.getType().equals(TextDecoder.decode(new byte[]{}, 187)) || adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 135)))) {
                    adRequest.prepare();
                }
                // Branches are checked in order and the first match wins; for these two keys a
                // request that already has an ad goes to one fixed container, and otherwise to the
                // container named by the caller.
                if (adRequest.getKey().equals(TextDecoder.decode(new byte[]{}, 47)) || adRequest.getKey().equals(StringDecoder.decode(new byte[]{}, 198))) {
                    if (adRequest.hasAd()) {
                        AdManager.getShared().attachViewWithAd(view, StringDecoder.decode(new byte[]{}, 33), adRequest);
                    } else {
                        AdManager.getShared().attachViewWithAd(view, str, adRequest);
                    }
                } else if (adRequest.getKey().equals(StringDecoder.decode(new byte[]{}, 20))) {
                    AdManager.getShared().attachAdView(view, TextDecoder.decode(new byte[]{}, 96));
                } else if (adRequest.getKey().contains(TextDecoder.decode(new byte[]{}, 62))) {
                    AdManager.getShared().attachAdView(view, StringDecoder.decode(new byte[]{}, 45));
                } else if (adRequest.getKey().contains(TextDecoder.decode(new byte[]{}, 80))) {
                    // For keys containing this substring the view is made fully transparent before
                    // it is attached.
                    view.setAlpha(0.0F);
                    AdManager.getShared().attachAdView(view, StringDecoder.decode(new byte[]{}, 27));
                } else if (adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 235)) && adRequest.isSticky()) {
                    AdManager.getShared().attachAdView(view, StringDecoder.decode(new byte[]{}, 17));
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 189));
                } else if (adRequest.getKey().equals(TextDecoder.decode(new byte[]{}, 178)) || adRequest.getKey().equals(StringDecoder.decode(new byte[]{}, 22))) {
                    AdManager.getShared().attachAdView(view, StringDecoder.decode(new byte[]{}, 178));
                } else if (adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 242)) || adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 90))) {
                    AdManager.getShared().attachViewWithAd(view, str, adRequest);
                } else {
                    AdManager.getShared().attachAdView(view, str);
                }
            }
        };
    }

    /**
     * Hides one container; when z is false, the int config is 0 and the device id lacks a certain
     * substring, it returns without any change.
     */
    public void hideLayout(FrameLayout frameLayout, boolean z) {
        String deviceId = DeviceInfo.getDeviceId();
        StringBuilder sb = new StringBuilder();
        String message = AppUtils.buildField(new byte[]{}, 82, sb, deviceId);
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 148), message);
        if (!z && DeviceInfo.getIntConfig() == 0 && !deviceId.contains(StringDecoder.decode(new byte[]{}, 209))) {
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 72));
            return;
        }
        if (frameLayout != null) {
            FrameLayout frameLayout2 = frameLayout;
            int i = this.orientation;
            if (i != 1) {
                if (i == 2) {
                    ViewGroup.LayoutParams layoutParams = frameLayout2.getLayoutParams();
                    // The width is saved only while the field holds -3, so repeated hides keep the
                    // first width and layoutAdView can restore it.
                    if (this.savedWidth == -3) {
                        this.savedWidth = layoutParams.width;
                    }
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    frameLayout2.setLayoutParams(layoutParams);
                }
                // Orientation 2 shrinks the container to 1x1 and sets it GONE; other values,
                // except 1, only set GONE.
                frameLayout2.setVisibility(View.GONE);
                return;
            }
            // Orientation 1 shrinks the container to 1x1 but leaves its visibility as it was.
            ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
            if (this.savedWidth == -3) {
                this.savedWidth = layoutParams2.width;
            }
            layoutParams2.height = 1;
            layoutParams2.width = 1;
            frameLayout2.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Uses the top activity from AdUtils; returns null for one name unless that activity
     * implements IInApp, and always returns null for another name.
     */
    public FrameLayout getAdLayout(String containerName, AdRequest adRequest) {
        Activity topActivity = AdUtils.getAdManager().getTopActivity();
        String message = StringDecoder.decode(new byte[]{}, 148) + topActivity.getLocalClassName();
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 221), message);
        if (containerName.equals(StringDecoder.decode(new byte[]{}, 47)) && !(topActivity instanceof IInApp) || containerName.equals(TextDecoder.decode(new byte[]{}, 141))) {
            return null;
        }
        return createAdContainer(topActivity, containerName, adRequest);
    }

    /**
     * An empty or null string gives null before any parsing.
     */
    public AdRequest getAdByConfig(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        return findAdFromMap(RemoteConfigManager.parseJsonToMap(params));
    }

    public int getDisplayState() {
        return this.displayState;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns 0 both for an unknown id and for any negative id.
     */
    public int getAdStatus(int id) {
        AdRequest adById = getAdById(id);
        if (adById != null) {
            return adById.getStatusCode();
        }
        return 0;
    }

    public void cancelAd(String str) {
        NativeProxy.getInstance().sendString(str);
    }

    /**
     * Opens the first request found in a string that may hold several JSON parts; when there is
     * more than one part, the whole string is stored in an extra of that first request.
     */
    public void openAdByName(String str) {
        AdRequest adRequest = null;
        java.util.List<AdRequest> adList = getShared().getAdList(str);
        if (adList != null && !adList.isEmpty()) {
            adRequest = adList.get(0);
            if (adList.size() > 1 && adRequest != null) {
                adRequest.putExtra(TextDecoder.decode(new byte[]{}, 223), str);
            }
        }
        // The whole input string, not just its first part, is parsed for the parameters applied to
        // the request.
        final HashMap<String, String> parseJsonToMap = RemoteConfigManager.parseJsonToMap(str);
        final AdRequest request = adRequest;
        if (request != null) {
            request.applyParams(parseJsonToMap);
            synchronized (this) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread with a listener built from this manager, so the
                        // adapter places its view through createAdListener's routing.
                        AdManager.this.openAd(request, AdManager.this.createAdListener(request));
                    }
                });
            }
        }
    }

    /**
     * Splits on a separator passed to String.split, which treats it as a regular expression; a
     * part that matches no registered request adds a null entry, so the list can hold nulls.
     */
    public java.util.List<AdRequest> getAdList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] split = str.split(StringDecoder.decode(new byte[]{35}, 224));
        ArrayList<AdRequest> arrayList = new java.util.ArrayList<>();
        for (String part : split) {
            arrayList.add(findAdFromMap(RemoteConfigManager.parseJsonToMap(part)));
        }
        return arrayList;
    }

    /**
     * Case-insensitive and first match; a null name never matches because equalsIgnoreCase(null)
     * returns false.
     */
    public BaseAdAdapter findAdapter(String name) {
        for (BaseAdAdapter baseAdAdapter : this.adapters) {
            if (baseAdAdapter != null) {
                if (baseAdAdapter.getName().equalsIgnoreCase(name)) {
                    return baseAdAdapter;
                }
            }
        }
        return null;
    }

    /**
     * On the main thread, asks the request's adapter to check the ad, or logs the adapter name
     * when no adapter matches.
     */
    public void checkAd(String str) {
        final AdRequest findAdFromMap = findAdFromMap(RemoteConfigManager.parseJsonToMap(str));
        if (findAdFromMap != null) {
            synchronized (this) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        String adapterName = findAdFromMap.getAdapterName();
                        BaseAdAdapter findAdapter = AdManager.this.findAdapter(adapterName);
                        if (findAdapter != null) {
                            findAdapter.checkAD(findAdFromMap);
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        String message = AppUtils.buildMessage(new byte[]{}, 126, sb, adapterName);
                        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 84), message);
                    }
                });
            }
        }
    }

    /**
     * Returns the live map, so callers see and can change the manager's own state.
     */
    public ConcurrentHashMap<String, String> getAdInfo() {
        return this.adInfo;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The request is marked discarded and reported to the session manager even when its adapter is
     * missing; the adapter cleanup below runs only when one is found.
     */
    public void discardAd(String str) {
        final AdRequest findAdFromMap = findAdFromMap(RemoteConfigManager.parseJsonToMap(str));
        if (findAdFromMap != null) {
            findAdFromMap.markDiscarded();
            AdSessionManager.getInstance().onDiscard(findAdFromMap);
        }
        if (findAdFromMap == null) {
            return;
        }
        final BaseAdAdapter findAdapter = findAdapter(findAdFromMap.getAdapterName());
        if (findAdapter != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = findAdFromMap.getType();
                        // Two types also free their NativeProxy entry before the adapter clears
                        // the timed-out ad; any Throwable in this sequence is logged and ignored.
                        if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 20)) || type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 25))) {
                            NativeProxy.getInstance().release(findAdFromMap.getId());
                        }
                        findAdapter.clearTimeOutAd(findAdFromMap);
                        AdManager.this.removeExpiredAds();
                    } catch (Throwable unused) {
                        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 111));
                    }
                }
            });
        }
    }

    /**
     * Returns the live registry; changes made through it bypass the pruning rules in this class.
     */
    public ConcurrentHashMap<Integer, AdRequest> getAdMap() {
        return this.adMap;
    }

    /**
     * Hides the two banner containers; z true skips the device check, as in hideLayout, whose gate
     * this method repeats.
     */
    public void updateAdLayouts(final boolean z) {
        String deviceId = DeviceInfo.getDeviceId();
        StringBuilder sb = new StringBuilder();
        String message = AppUtils.buildMessage(new byte[]{}, 244, sb, deviceId);
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 77), message);
        if (!z && DeviceInfo.getIntConfig() == 0 && !deviceId.contains(StringDecoder.decode(new byte[]{}, 23))) {
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 198));
            return;
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 241));
        if (this.displayState == 0) {
            return;
        }
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 82));
        // The state is set to 0 before posting, so a second call made before the Runnable runs
        // returns early at the check above.
        this.displayState = 0;
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout findAdContainer = AdManager.this.findAdContainer(StringDecoder.decode(new byte[]{}, 217));
                FrameLayout findAdContainer2 = AdManager.this.findAdContainer(TextDecoder.decode(new byte[]{}, 232));
                AdManager.this.hideLayout(findAdContainer, z);
                AdManager.this.hideLayout(findAdContainer2, z);
            }
        });
    }

    /**
     * Prefers the activity reported by AdUtils and falls back to the session manager's activity,
     * which can also be null.
     */
    public android.app.Activity getCurrentActivity() {
        Activity actVal = AdUtils.getAdManager().getActivity();
        if (actVal != null) {
            String message = TextDecoder.decode(new byte[]{}, 198) + actVal.getLocalClassName();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 155), message);
        }
        return actVal == null ? AdSessionManager.getInstance().getActivity() : actVal;
    }

    /**
     * Takes effect on the next hide or show; containers already resized are not adjusted now.
     */
    public void setOrientation(int i) {
        this.orientation = i;
    }

    /**
     * Opens a registered ad through its adapter; returns true when the open was dispatched, not
     * when the ad was shown.
     */
    public boolean openAd(AdRequest adRequest, final ActivityHost host) {
        AdPolicy adPolicy = AdGlobalConfig.policy;
        // With an enabled policy that covers this key, a request that is not allowed is discarded
        // and false is returned before any lookup.
        if (adPolicy != null && adPolicy.isEnabled() && AdGlobalConfig.policy.isAllowed(adRequest.getKey()) && !adRequest.isAllowed()) {
            adRequest.setMessage(StringDecoder.decode(new byte[]{}, 183), "");
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 106));
            adRequest.discard();
            return false;
        }
        AdRequest adById = getAdById(adRequest.getId());
        if (adById != null) {
            // The stored request's parameters are read before the incoming request is merged into
            // it, so ConfigStore gets the values from before this call.
            HashMap<String, String> params = adById.getParams();
            if (!adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 75))) {
                ConfigStore.setParams(params);
            }
            adById.update(adRequest);
            String adapterName = adById.getAdapterName();
            if (this.adMap.size() > 30) {
                removeExpiredAds();
            }
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 119) + adById.getStage());
            scheduleInvokeInit(adById);
            final BaseAdAdapter findAdapter = findAdapter(adapterName);
            String type = adById.getType();
            final AdRequest adRequest2 = adById;
            // The banner is positioned before the adapter check, so its container can exist even
            // when the open then fails.
            placeAdView(adRequest2);
            // With no matching adapter, the request gets a message naming the adapter, its
            // NativeProxy entry is released and false is returned.
            if (findAdapter == null) {
                adById.setMessage("", TextDecoder.decode(new byte[]{}, 253) + adapterName);
                StringBuilder sb = new StringBuilder();
                String message = AppUtils.buildMessage(new byte[]{}, 212, sb, adapterName);
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 214), message);
                NativeProxy.getInstance().release(adById.getId());
                return false;
            }
            adById.markAttached();
            // Two types, and a third type that has a native handle, go through NativeProxy
            // asynchronously instead of the adapter.
            if (type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 14)) || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 78))) {
                return NativeProxy.getInstance().dispatchAsync(adById, host);
            }
            if (getAdHandler(adRequest) != null && TextUtils.equals(TextDecoder.decode(new byte[]{}, 125), adById.getType())) {
                return NativeProxy.getInstance().dispatchAsync(adById, host);
            }
            adById.markShowing();
            // The adapter open runs through ThreadUtils.post, not MainThreadRunner, and uses the
            // caller's host or a new listener when host is null.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (host != null) {
                        findAdapter.openAD(adRequest2, host);
                    } else {
                        findAdapter.openAD(adRequest2, AdManager.this.createAdListener(adRequest2));
                    }
                }
            });
            return true;
        }
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 128), TextDecoder.decode(new byte[]{}, 96));
        return false;
    }

    /**
     * Registers a request built from the string and starts loading it; when setId rejects the
     * string nothing is stored or loaded.
     */
    public void loadAd(String str) {
        final AdRequest adRequest = new AdRequest();
        if (adRequest.setId(str)) {
            synchronized (this) {
                // The request is in adMap before its adapter is checked, so a request with no
                // adapter stays registered with an error set.
                this.adMap.put(Integer.valueOf(adRequest.getId()), adRequest);
                if (this.adInfo != null) {
                    this.adInfo.put(adRequest.getUnitId(), adRequest.getType() + StringDecoder.decode(new byte[]{}, 162) + adRequest.getAdUnit());
                }
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        String adapterName = adRequest.getAdapterName();
                        BaseAdAdapter findAdapter = AdManager.this.findAdapter(adapterName);
                        if (findAdapter != null) {
                            // For these types an info listener stores the loaded native handle in
                            // NativeProxy under the request id, which getAdHandler later reads.
                            if (adRequest.getType().equals(StringDecoder.decode(new byte[]{}, 41)) || adRequest.getType().equals(TextDecoder.decode(new byte[]{}, 99)) || adRequest.getType().contains(StringDecoder.decode(new byte[]{}, 151)) || adRequest.getType().equals(StringDecoder.decode(new byte[]{}, 128))) {
                                adRequest.setInfoListener(new AdRequest.AdInfoListener() {
                                    @Override
                                    public void onSuccess(NativeAdHandle actionType2) {
                                        NativeProxy.getInstance().setObject(adRequest.getId(), actionType2);
                                        StringBuilder sb = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 226));
                                        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 142), AppUtils.appendEventName(adRequest, sb));
                                    }

                                    @Override
                                    public void onError(String str, String str2) {
                                        StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 34));
                                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 49), AppUtils.appendEventName(adRequest, sb));
                                    }
                                });
                            }
                            adRequest.markLoading();
                            findAdapter.loadAD(adRequest);
                            EventTracker.getInstance().trackRateLimited(adRequest.getType());
                            return;
                        }
                        adRequest.setError("", TextDecoder.decode(new byte[]{}, 242) + adapterName);
                        StringBuilder sb = new StringBuilder();
                        String message = AppUtils.buildMessage(new byte[]{}, 53, sb, adapterName);
                        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 192), message);
                    }
                });
            }
        }
    }

    /**
     * Refreshes the policy, flushes the monitor and starts a config fetch, then posts a load of
     * the given ad source to the adapter named by its first value; returns whether such an adapter
     * was found.
     */
    public boolean removeAdSource(final ParamStore adReporter) {
        AdPolicy adPolicy = AdGlobalConfig.policy;
        if (adPolicy != null) {
            adPolicy.refresh();
        }
        AdMonitor adMonitor = AdGlobalConfig.monitor;
        if (adMonitor != null) {
            adMonitor.flush();
        }
        ConfigLoader.startConfigFetch();
        ConfigLoader.scheduleConfigApply();
        final BaseAdAdapter findAdapter = findAdapter(adReporter.getFirst());
        if (findAdapter != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    findAdapter.loadAdSource(adReporter);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Looks up the request without copying parameters; visible marks it visible, otherwise only
     * the given stage is stored.
     */
    public void updateAdState(String params, boolean visible, int stage) {
        AdRequest findAd = findAd(RemoteConfigManager.parseJsonToMap(params), false);
        if (findAd != null) {
            if (visible) {
                findAd.markVisible();
            } else {
                findAd.setStage(stage);
            }
        }
    }

    public int getOrientation() {
        return this.orientation;
    }

    /**
     * Resolves the container from the top activity with the request, so positioned banners can be
     * built for it.
     */
    public void attachViewWithAd(android.view.View view, String str, AdRequest adRequest) {
        attachViewToGroup(view, str, getAdLayout(str, adRequest));
    }

    /**
     * Reflectively creates an instance of a class named by a string and calls its declared
     * no-argument method; every failure is printed or ignored, and the returned array is always
     * {0, 0}.
     */
    public int[] invokeSdkInit() {
        int[] iArr = {0, 0};
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 131));
            String methodName = StringDecoder.decode(new byte[]{}, 114);
            cls.getDeclaredMethod(methodName).invoke(cls.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors are ignored
        }
        return iArr;
    }

    public void cancelAdRequest(String str) {
        cancelAd(str);
    }

    /**
     * Removes the request from the registry, frees the NativeProxy entry for two types and
     * releases the request itself; a null request does nothing.
     */
    public void releaseAd(AdRequest request) {
        if (request != null) {
            int id = request.getId();
            if (this.adMap.containsKey(id)) {
                this.adMap.remove(Integer.valueOf(id));
            }
            String type = request.getType();
            if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 230)) || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 40))) {
                NativeProxy.getInstance().release(id);
            }
            request.release();
        }
    }

    /**
     * Two container names are available only when the current activity implements IInApp; any
     * other name is looked up or created, and a missing activity gives null.
     */
    public FrameLayout findAdContainer(String str) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        if (!str.equals(TextDecoder.decode(new byte[]{}, 49)) && !str.equals(StringDecoder.decode(new byte[]{}, 202)) || activity instanceof IInApp) {
            return createAdContainer(activity, str, null);
        }
        return null;
    }

    /**
     * Orientation 1 shrinks the container to 1x1 without saving its width, so layoutAdView later
     * gives it bannerWidth; other orientations make it INVISIBLE, which keeps its space in the
     * layout.
     */
    public void hideAdContainers() {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout findAdContainer = AdManager.this.findAdContainer(StringDecoder.decode(new byte[]{}, 169));
                String message = TextDecoder.decode(new byte[]{}, 67) + AdManager.readOrientation(AdManager.this);
                Log.i(StringDecoder.decode(new byte[]{}, 81), message);
                if (findAdContainer != null) {
                    if (AdManager.readOrientation(AdManager.this) != 1) {
                        findAdContainer.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = findAdContainer.getLayoutParams();
                        layoutParams.height = 1;
                        layoutParams.width = 1;
                        findAdContainer.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Shows the two banner containers unless already shown; if either of two other containers
     * holds views, hideAds runs instead, which can set displayState back to 0.
     */
    public void showAdContainers() {
        if (this.displayState == 1) {
            return;
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 136));
        this.displayState = 1;
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout findAdContainer = AdManager.this.findAdContainer(StringDecoder.decode(new byte[]{}, 206));
                FrameLayout findAdContainer2 = AdManager.this.findAdContainer(StringDecoder.decode(new byte[]{}, 4));
                if (findAdContainer != null && findAdContainer.getChildCount() > 0 || findAdContainer2 != null && findAdContainer2.getChildCount() > 0) {
                    AdManager.this.hideAds();
                    return;
                }
                FrameLayout findAdContainer3 = AdManager.this.findAdContainer(StringDecoder.decode(new byte[]{}, 108));
                FrameLayout findAdContainer4 = AdManager.this.findAdContainer(TextDecoder.decode(new byte[]{}, 193));
                AdManager.this.layoutAdView(findAdContainer3);
                AdManager.this.layoutAdView(findAdContainer4);
            }
        });
    }

    /**
     * Same as requestAd with all four numeric arguments set to 0.
     */
    public NativeAdHandle requestDefaultAd(String str) {
        return requestAd(str, 0, 0, 0, 0);
    }

    /**
     * Undoes hideLayout: orientation 1 restores the width and wraps the height; 2 does the same
     * and sets VISIBLE; other values only set VISIBLE.
     */
    public void layoutAdView(FrameLayout frameLayout) {
        if (frameLayout != null) {
            FrameLayout frameLayout2 = frameLayout;
            int i = this.orientation;
            if (i != 1) {
                if (i == 2) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout2.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    int i2 = this.savedWidth;
                    // Restores the saved width if there is one, else bannerWidth; a saved 720
                    // returns as 720, and with nothing saved a bannerWidth of -1 gives full width.
                    layoutParams.width = i2 == -3 ? this.bannerWidth : i2;
                    this.savedWidth = -3;
                    frameLayout2.setLayoutParams(layoutParams);
                }
                frameLayout2.setVisibility(View.VISIBLE);
                return;
            }
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) frameLayout2.getLayoutParams();
            String message = StringDecoder.decode(new byte[]{}, 135) + this.bannerWidth + TextDecoder.decode(new byte[]{}, 223) + layoutParams2.width + TextDecoder.decode(new byte[]{}, 113) + this.savedWidth;
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 239), message);
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int i3 = this.savedWidth;
            layoutParams2.width = i3 == -3 ? this.bannerWidth : i3;
            this.savedWidth = -3;
            frameLayout2.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Always false in this class.
     */
    public boolean isTestMode() {
        return false;
    }

    /**
     * Synchronized on the same monitor as loadAd's registration block; removing through the
     * key-set iterator is supported by ConcurrentHashMap, and each expired or closed request is
     * released before it is removed.
     */
    public void removeExpiredAds() {
        synchronized (this) {
            Iterator<Integer> iterator = this.adMap.keySet().iterator();
            while (iterator.hasNext()) {
                Integer num = iterator.next();
                AdRequest request = this.adMap.get(num);
                if (request != null && (request.getState() == AdRequest.STATE_EXPIRED || request.getState() == AdRequest.STATE_CLOSED)) {
                    request.release();
                    iterator.remove();
                }
            }
        }
    }
}
