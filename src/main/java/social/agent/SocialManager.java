/*
 * Keeps a registry of social agent plugins and routes calls to them by integer type. On the first
 * init(), loadConfig gathers class names from XML text obtained through AdBridge and AssetLoader
 * into pendingXmlConfigs. registerAgent then loads each one as a BasePlugin and adds it to agents
 * once the plugin signals it is ready, and a bundled asset picks the default type. Most agent
 * operations find their plugin with getAgent, many of them posting the work through ThreadUtils
 * and either flattening replies into maps for SocialBridge or handing them to a caller's callback.
 * Activity lifecycle calls fan out to every registered agent, and two listener lists carry
 * mini-program results and the app id given to setWxAppid.
 */
package social.agent;

import app.lib.format.util.MessageBuilder;
import app.lib.text.codec.impl.TextDecoder;
import app.ads.bridge.AdBridge;
import ads.sdk.bridge.AdManager;
import app.assets.AssetLoader;
import app.assets.Logger2;
import app.assets.ThreadUtils;

import com.telvirix.social.SocialBridge;
import com.text.codec.util.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SocialManager {
    private static SocialManager instance = null;
    /**
     * Holds plugins in the order their ready callbacks fired; getAgent returns the first one whose
     * getType matches, so a later plugin with a duplicate type is never reached.
     */
    private List<BasePlugin> agents = new ArrayList<>();
    private boolean initialized = false;
    /**
     * Holds the type used by getDefaultAgent: 0 until init runs, then 1 unless the bundled config
     * names one of four known agents (types 1 to 4).
     */
    private int defaultAgentType = 0;
    /**
     * Created by the first registerMiniProgramCallbacks call; while it is still null, both
     * dispatch methods treat it as having no listeners.
     */
    private List<ResultCallback> launchListeners;
    /**
     * Holds the class names that loadConfig gathers and init consumes; it is static and is cleared
     * at the start of each loadConfig call that has a context.
     */
    private static final List<String> pendingXmlConfigs = new ArrayList<String>() {
    };
    /**
     * Volatile so that a value written by setWxAppid is seen by registerWxConfigCallback on other
     * threads.
     */
    private volatile String wxAppId;
    /**
     * Listeners waiting for the app id; the list is copy-on-write so notifyWxConfigListeners can
     * remove entries while it iterates.
     */
    private CopyOnWriteArrayList<StringCallback> wxConfigListeners;

    /**
     * Fills pendingXmlConfigs from the strings AssetLoader returns for a list name fetched through
     * AdBridge. Each string is parsed as a whole XML document, and the text of its first element
     * with a fixed tag becomes one class name.
     */
    private void loadConfig(Context context) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 206),
                        StringDecoder.decode(new byte[]{}, 160));
        // A null context returns before the clear below, so names from an earlier call stay in the
        // list.
        if (context == null) {
            return;
        }
        pendingXmlConfigs.clear();
        try {
            String listName = AdBridge.getBridge().fetchText(TextDecoder.decode(new byte[]{100, 120, 86, 69, 74, 107, 48,
                    97, 97, 97, 55, 73, 122, 90, 78, 118, 86, 65, 61, 61, 10}, 128));
            String tag = StringDecoder.decode(new byte[]{}, 204);
            Logger2.logDebugMessage(tag, TextDecoder.decode(new byte[]{112, 115, 109, 113, 119, 52, 114, 84, 112, 71,
                    69, 49, 75, 106, 105, 66, 117, 112, 43, 101, 89, 73, 70, 49, 104, 52, 77, 47, 81, 99, 65, 106, 80, 112,
                    111, 61, 10}, 253) + listName);
            List<String> plugins = AssetLoader.listFiles(context, listName);
            String logTag = TextDecoder.decode(new byte[]{}, 68);
            Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{-74, -39, -70, -45, -102, -61, -76, 113, 37,
                    58, 40, -111, -70, -97, -109, 112, -107, 99, -75, -100, 61, 88, -34, 61, 32, -124}, 85) + plugins);
            // No documents means init registers no agents.
            if (plugins == null || plugins.size() == 0) {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 23), TextDecoder.decode(new byte[]{}, 70));
                return;
            }

            for (String element : plugins) {
                // element holds XML text, not a path: its bytes, in the platform default charset,
                // are parsed directly.
                Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(element.getBytes())).getDocumentElement();
                if (config == null) {
                    continue;
                }
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{109, 102, 97, 88, 56, 53, 114, 73, 108, 49, 48, 84,
                        72, 107, 117, 51, 106, 81, 61, 61, 10}, 125), TextDecoder.decode(new byte[]{}, 177));
                NodeList classNames = config.getElementsByTagName(StringDecoder.decode(new byte[]{}, 3));
                // Only the first matching element is used; a document without one contributes
                // nothing.
                Element index = (Element) classNames.item(0);
                if (index == null) {
                    continue;
                }
                pendingXmlConfigs.add(index.getTextContent());
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 150),
                        StringDecoder.decode(new byte[]{}, 33) + index.getTextContent());
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            // A parse or I/O failure on one document ends the whole loop; names added before it
            // stay in the list, and init still registers them.
            e.printStackTrace();
        } catch (Throwable t) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 129));
            // Other errors are logged and rethrown out through init after its initialized flag is
            // already set, so loading is not retried.
            throw t;
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 51), TextDecoder.decode(new byte[]{}, 189));
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    /**
     * Gives the current wxAppId to each queued listener and then drops that listener, so each
     * waiting callback fires once per queueing.
     */
    private void notifyWxConfigListeners() {
        synchronized (SocialManager.class) {
            // If nothing is queued, or registerWxConfigCallback was never called, this only writes
            // a debug log.
            if (wxConfigListeners == null || wxConfigListeners.size() == 0) {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 118));
                return;
            }
            // The copy-on-write iterator walks a snapshot, so removing each listener inside the
            // loop does not disturb the iteration.
            for (StringCallback listener : wxConfigListeners) {
                // Listeners receive whatever wxAppId holds, including an empty or null value if
                // setWxAppid was given one.
                listener.accept(wxAppId);
                wxConfigListeners.remove(listener);
            }
        }
    }

    /**
     * Returns the live agents list itself; the ready callback in registerAgent appends to it
     * through this accessor.
     */
    public static List getAgents(SocialManager manager) {
        return manager.agents;
    }

    /**
     * Loads className with this class's loader and, only if the class is a BasePlugin subtype,
     * creates it through its no-argument constructor. Any exception while loading or constructing
     * is swallowed, so a bad name registers nothing.
     */
    private void registerAgent(String className) {
        StringBuilder builder = new StringBuilder();
        String prefix = MessageBuilder.appendDecoded(new byte[]{}, 33, builder, className);
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 86), prefix);
        // A null name is logged and then ignored.
        if (className == null) {
            return;
        }
        Class<?> base = getClass();
        Class<BasePlugin> pluginClass = BasePlugin.class;
        ClassLoader loader = base.getClassLoader();
        try {
            Class<?> plugin = loader.loadClass(className);
            // Classes that are not BasePlugin subtypes are skipped without an error.
            if (pluginClass.isAssignableFrom(plugin)) {
                BasePlugin basePlugin = (BasePlugin) plugin.newInstance();
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 121));
                // The add happens only inside this callback, so getAgent cannot see the plugin
                // until the plugin calls runOnReady's Runnable.
                basePlugin.runOnReady(AdManager.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        String message = StringDecoder.decode(new byte[]{}, 153) + className;
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 13), message);
                        getAgents(SocialManager.this).add(basePlugin);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes the result to every registered agent in registration order.
     */
    public void activityOnActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        for (BasePlugin item : agents) {
            item.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(final Activity activity, Configuration newConfig) {
        for (BasePlugin item : agents) {
            item.onConfigurationChanged(activity, newConfig);
        }
    }

    /**
     * init runs first so the agent list is built from config before the loop; the loop reaches
     * only plugins whose ready callback has already added them.
     */
    public void activityOnCreate(final Activity activity) {
        init();
        for (BasePlugin item : agents) {
            item.onFocus(activity);
        }
    }

    public void activityOnDestroy(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onRestart(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (BasePlugin item : agents) {
            item.onNewIntent(activity, intent);
        }
    }

    public void activityOnPause(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onAttach(activity);
        }
    }

    public void activityOnRestart(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onResume(activity);
        }
    }

    public void activityOnResume(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onPause(activity);
        }
    }

    public void activityOnSaveInstanceState(final Activity activity, final Bundle outState) {
        for (BasePlugin item : agents) {
            item.onCreate(activity, outState);
        }
    }

    public void activityOnStop(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onSaveInstanceState(activity);
        }
    }

    public void activityonStart(final Activity activity) {
        for (BasePlugin item : agents) {
            item.onDestroy(activity);
        }
    }

    /**
     * Hands a permission request to the agent for socialType; its reply is flattened into a map
     * for SocialBridge.onPermissionResult, and with no such agent nothing is reported.
     */
    public void askPeopleForSomething(int requestCode, final String[] permissions, final String userId, String openId, int socialType) {
        BasePlugin basePlugin = getInstance().getAgent(socialType);
        if (basePlugin != null) {
            basePlugin.handlePermissionResult(requestCode, permissions, userId, openId, new ExtraDataCallback() {
                @Override
                public void onData(ExtraData extraData) {
                    HashMap<String, String> hashtable = new HashMap<>();
                    extraData.fillMap(hashtable);
                    SocialBridge.onPermissionResult(hashtable);
                }
            });
        }
    }

    /**
     * Calls onResult on each registered mini-program listener, skipping null entries, and returns
     * at once if none were ever registered.
     */
    public void dispatchLaunchAppResult(String flag, int result, String errMsg, String data) {
        List<ResultCallback> resultCallbackList = launchListeners;
        if (resultCallbackList == null || resultCallbackList.isEmpty()) {
            return;
        }
        for (ResultCallback listener : launchListeners) {
            if (listener == null) {
                continue;
            }
            listener.onResult(flag, result, errMsg, data);
        }
    }

    /**
     * Uses the same fan-out as dispatchLaunchAppResult but calls onError on each listener.
     */
    public void dispatchLaunchMiniProgramResult(int errorCode, String errMsg, String extra) {
        List<ResultCallback> resultCallbackList = launchListeners;
        if (resultCallbackList == null || resultCallbackList.isEmpty()) {
            return;
        }
        for (ResultCallback listener : launchListeners) {
            if (listener == null) {
                continue;
            }
            listener.onError(errorCode, errMsg, extra);
        }
    }

    /**
     * Does a linear search by getType, and the first match wins; null means no agent of that type
     * has been added yet.
     */
    public BasePlugin getAgent(int type) {
        for (BasePlugin item : agents) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * Before init this looks up type 0; after init it uses the type chosen there, which is 1 by
     * default.
     */
    public BasePlugin getDefaultAgent() {
        return getAgent(defaultAgentType);
    }


    /**
     * Copies the agent's getExtraData into a new map; returns null when the agent is missing or
     * has no data, so callers must check for null.
     */
    public HashMap<String, String> getLoginResult(int socialType) {
        SocialManager instance = SocialManager.getInstance();
        BasePlugin basePlugin = instance.getAgent(socialType);
        if (basePlugin != null) {
            ExtraData extraData = basePlugin.getExtraData();
            if (extraData != null) {
                HashMap<String, String> hashtable = new HashMap<>();
                extraData.fillMap(hashtable);
                return hashtable;
            }
        }
        return null;
    }

    /**
     * Works like getLoginResult but reads getDefaultExtraData.
     */
    public HashMap<String, String> getUserInfo(int socialType) {
        SocialManager instance = SocialManager.getInstance();
        BasePlugin basePlugin = instance.getAgent(socialType);
        if (basePlugin != null) {
            ExtraData extraData = basePlugin.getDefaultExtraData();
            if (extraData != null) {
                HashMap<String, String> hashtable = new HashMap<>();
                extraData.fillMap(hashtable);
                return hashtable;
            }
        }
        return null;
    }


    /**
     * The body runs once per instance: the flag is set before loading, so a second call, or a call
     * after a failed load, does nothing.
     */
    public void init() {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                // Must come before the loop, because loadConfig fills the pendingXmlConfigs that
                // the loop iterates.
                loadConfig(AdManager.getInstance().getContext());
                for (String className : pendingXmlConfigs) {
                    // Agents may be added later, when each plugin's ready callback fires.
                    registerAgent(className);
                }
                // This is the fallback default when the asset is missing or unreadable or names no
                // known agent; any failure opening or parsing it is swallowed below.
                defaultAgentType = 1;
                // init from local config file
                try {
                    InputStream is = AdManager.getInstance().getContext().getAssets().open(StringDecoder.decode(new byte[]{}, 181));
                    Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
                    if (config != null) {
                        NodeList classNames = config.getElementsByTagName(StringDecoder.decode(new byte[]{}, 249));
                        // Only the first matching element counts. Its text is compared, ignoring
                        // case, against four names that map to types 1, 2, 3 and 4 in that order.
                        Element index = (Element) classNames.item(0);
                        if (index != null) {
                            String defaultName = index.getTextContent();
                            if (defaultName.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 7))) {
                                defaultAgentType = 1;
                            } else if (defaultName.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 18))) {
                                defaultAgentType = 2;
                            } else if (defaultName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 38))) {
                                defaultAgentType = 3;
                            } else if (defaultName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 172))) {
                                defaultAgentType = 4;
                            }
                        }
                    }

                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Posts the work through ThreadUtils. It returns silently for null params, a missing checked
     * entry or no agent of the parsed type, and it discards the agent's reply.
     */
    public void invite(HashMap<String, String> params) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.get(TextDecoder.decode(new byte[]{}, 133)) == null) {
                        return;
                    }
                    SocialManager instance = SocialManager.getInstance();
                    // The type entry must be a decimal integer string; for example "2" selects the
                    // agent whose getType is 2, and Integer.parseInt throws NumberFormatException
                    // for anything else.
                    int socialType = Integer.parseInt(params.get(StringDecoder.decode(new byte[]{}, 138)));
                    BasePlugin basePlugin = instance.getAgent(socialType);
                    if (basePlugin == null) {
                        return;
                    }
                    basePlugin.collectData(params, new ExtraDataCallback() {
                        @Override
                        public void onData(ExtraData data) {
                            // DO NOTHING...
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs synchronously and returns false for null params, a missing checked entry or no matching
     * agent; otherwise it returns the agent's isLoggingEnabled.
     */
    public Boolean inviteEnable(HashMap<String, String> params) {
        if (params != null) {
            if (params.get(TextDecoder.decode(new byte[]{}, 9)) == null) {
                return false;
            }
            SocialManager instance = SocialManager.getInstance();
            int socialType = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 208)));
            BasePlugin basePlugin = instance.getAgent(socialType);
            if (basePlugin == null) {
                return false;
            }
            return basePlugin.isLoggingEnabled();
        }
        return false;
    }

    /**
     * Returns false when no agent of this type is registered; otherwise returns the agent's
     * isEnabled.
     */
    public boolean isInited(int socialType) {
        SocialManager instance = SocialManager.getInstance();
        BasePlugin basePlugin = instance.getAgent(socialType);
        if (basePlugin != null) {
            return basePlugin.isEnabled();
        }
        return false;
    }

    /**
     * Returns false when no agent of this type is registered; otherwise returns the agent's
     * isSupported.
     */
    public boolean isLogined(int socialType) {
        SocialManager instance = SocialManager.getInstance();
        BasePlugin basePlugin = instance.getAgent(socialType);
        if (basePlugin != null) {
            return basePlugin.isSupported();
        }
        return false;
    }

    /**
     * Returns false when no agent of this type is registered; otherwise returns the agent's
     * isAvailable.
     */
    public boolean isSupportSocialAgent(int type) {
        BasePlugin basePlugin = getInstance().getAgent(type);
        if (basePlugin != null) {
            return basePlugin.isAvailable();
        }
        return false;
    }

    /**
     * When userName is non-empty and contains a fixed substring, a fixed string is removed from it
     * before the agent's onEvent receives originalId and the changed name. With no agent, nothing
     * happens.
     */
    public void launchMiniProgram(int type, String originalId, String userName) {
        BasePlugin basePlugin = getInstance().getAgent(type);
        if (basePlugin != null) {
            if (!TextUtils.isEmpty(userName) && userName.contains(TextDecoder.decode(new byte[]{}, 31))) {
                userName = userName.replace(StringDecoder.decode(new byte[]{}, 250), "");
            }
            basePlugin.onEvent(originalId, userName);
        }
    }

    public void launchPage(int socialType, String mobileId, String uri) {
        // Acts only for socialType 3 and needs no registered agent.
        if (socialType == 3) {
            try {
                Context context = AdManager.getInstance().getContext();
                // getPackageInfo throws when the package is not installed, which sends control to
                // the fallback below; any failure starting the first intent does the same.
                context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, 63), 0);
                context = AdManager.getInstance().getContext();
                Uri siteUri = Uri.parse(TextDecoder.decode(new byte[]{}, 43) + mobileId);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 10), siteUri);
                context.startActivity(intent);
            } catch (Exception ex) {
                // The fallback builds its address from uri instead of mobileId, and an exception
                // here is not caught.
                Context context = AdManager.getInstance().getContext();
                Uri siteUri = Uri.parse(StringDecoder.decode(new byte[]{}, 189) + uri);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 180), siteUri);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Posts a LoginTask; the result later arrives through SocialBridge.onLoginResult, and nothing
     * is reported if no agent has this type.
     */
    public void login(int socialType) {
        ThreadUtils.post(new LoginTask(this, socialType));
    }

    /**
     * Posts a LoginWithTypeTask, which passes auth to the agent's requestPermissions.
     */
    public void login(int socialType, int auth) {
        ThreadUtils.post(new LoginWithTypeTask(this, socialType, auth));
    }

    /**
     * In this callback form, the caller's callback gets the agent's reply, or onData(null) when no
     * agent of this type exists, so it must accept null.
     */
    public void login(final int socialType, final ExtraDataCallback callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                SocialManager instance = SocialManager.getInstance();
                BasePlugin basePlugin = instance.getAgent(socialType);
                if (basePlugin != null) {
                    basePlugin.cancelRequest(callback);
                } else {
                    callback.onData(null);
                }

            }
        });
    }

    /**
     * Posted; calls the agent's onStop and ignores unknown types.
     */
    public void logout(int socialType) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                BasePlugin basePlugin = SocialManager.getInstance().getAgent(socialType);
                if (basePlugin != null) {
                    basePlugin.onStop();
                }
            }
        });
    }

    /**
     * Posted; calls the agent's onStart and ignores unknown types.
     */
    public void openApplication(int socialType) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                BasePlugin basePlugin = SocialManager.getInstance().getAgent(socialType);
                if (basePlugin != null) {
                    basePlugin.onStart();
                }
            }
        });
    }

    /**
     * Always targets the agent of type 1; the callback gets onData(null) when no such agent is
     * registered.
     */
    public void openWxCustomer(final String contact, final String appid, final ExtraDataCallback callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                BasePlugin wxPlugin = SocialManager.getInstance().getAgent(1);
                if (wxPlugin != null) {
                    wxPlugin.sendEvent(contact, appid, callback);
                } else {
                    callback.onData(null);
                }

            }
        });
    }

    /**
     * Creates the list on first use even for a null callback. Nulls are not stored, and
     * registering the same callback twice makes it fire twice per dispatch.
     */
    public void registerMiniProgramCallbacks(ResultCallback callback) {
        if (launchListeners == null) {
            launchListeners = new ArrayList<>();
        }
        if (callback != null) {
            launchListeners.add(callback);
        }
    }

    /**
     * If an app id is already known, the callback runs at once on the caller's thread and is not
     * stored; otherwise it waits in wxConfigListeners for setWxAppid.
     */
    public void registerWxConfigCallback(StringCallback callback) {
        if (wxConfigListeners == null) {
            wxConfigListeners = new CopyOnWriteArrayList<>();
        }
        if (callback == null) {
            return;
        }

        if (!TextUtils.isEmpty(wxAppId)) {
            callback.accept(wxAppId);
        } else {
            wxConfigListeners.add(callback);
        }
    }

    /**
     * Passes the map to the agent's applyExtras; unknown types are ignored.
     */
    public void setUserInfo(int socialType, HashMap<String, String> hashMap) {
        SocialManager instance = SocialManager.getInstance();
        BasePlugin basePlugin = instance.getAgent(socialType);
        if (basePlugin != null) {
            basePlugin.applyExtras(hashMap);
        }
    }


    /**
     * Stores the id before notifying so listeners read the new value. Because they are removed
     * after one delivery, a later id reaches only callbacks registered afterwards, which receive
     * it immediately.
     */
    public void setWxAppid(String appid) {
        wxAppId = appid;
        notifyWxConfigListeners();
    }

    /**
     * Posted, with the same guards as invite, then calls submitData with a callback that logs the
     * reply's tag only when the reply is non-null.
     */
    public void share(final HashMap<String, String> params) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.get(TextDecoder.decode(new byte[]{}, 118)) == null) {
                        return;
                    }
                    SocialManager instance = SocialManager.getInstance();
                    int socialType = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 54)));
                    BasePlugin basePlugin = instance.getAgent(socialType);
                    if (basePlugin == null) {
                        return;
                    }
                    basePlugin.submitData(params, new ExtraDataCallback() {
                        @Override
                        public void onData(ExtraData data) {
                            if (data != null) {
                                Log.i(TextDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 2) + data.getTag());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the caller's callback straight to submitData. On null params, a missing entry or an
     * unknown type it is never called, unlike the login and updateUserInfo callback forms, which
     * receive null.
     */
    public void share(HashMap<String, String> params, final ExtraDataCallback callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.get(TextDecoder.decode(new byte[]{}, 240)) == null) {
                        return;
                    }
                    SocialManager instance = SocialManager.getInstance();
                    int socialType = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 250)));
                    BasePlugin basePlugin = instance.getAgent(socialType);
                    if (basePlugin == null) {
                        return;
                    }
                    basePlugin.submitData(params, callback);
                }
            }
        });
    }

    /**
     * Works like share(params) but goes through the agent's fillExtras.
     */
    public void shareWithDialog(final HashMap<String, String> params) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.get(StringDecoder.decode(new byte[]{}, 158)) == null) {
                        return;
                    }
                    SocialManager instance = SocialManager.getInstance();
                    int socialType = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 162)));
                    BasePlugin basePlugin = instance.getAgent(socialType);
                    if (basePlugin == null) {
                        return;
                    }
                    basePlugin.fillExtras(params, new ExtraDataCallback() {
                        @Override
                        public void onData(ExtraData data) {
                            if (data != null) {
                                Log.i(TextDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 179) + data.getTag());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The callback form of shareWithDialog, with the same silent returns as the callback form of
     * share.
     */
    public void shareWithDialog(HashMap<String, String> params, final ExtraDataCallback callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.get(TextDecoder.decode(new byte[]{}, 220)) == null) {
                        return;
                    }
                    SocialManager instance = SocialManager.getInstance();
                    int socialType = Integer.parseInt(params.get(StringDecoder.decode(new byte[]{}, 47)));
                    BasePlugin basePlugin = instance.getAgent(socialType);
                    if (basePlugin == null) {
                        return;
                    }
                    basePlugin.fillExtras(params, callback);
                }
            }
        });
    }

    /**
     * Posts an UpdateUserInfoTask, whose results reach SocialBridge.onUserInfoUpdated.
     */
    public void updateUserInfo(int socialType, int infoType) {
        ThreadUtils.post(new UpdateUserInfoTask(this, socialType, infoType));
    }

    /**
     * Callback form that uses requestData; the callback gets onData(null) when no agent matches.
     */
    public void updateUserInfo(final int socialType, final ExtraDataCallback callback) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                SocialManager instance = SocialManager.getInstance();
                BasePlugin basePlugin = instance.getAgent(socialType);
                if (basePlugin != null) {
                    basePlugin.requestData(callback);
                } else {
                    callback.onData(null);
                }
            }
        });
    }

}
