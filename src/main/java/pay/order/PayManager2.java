/*
 * Routes in-app payments through pluggable channel classes named in XML descriptors that are read
 * from the app's assets. startPaySdk parses those descriptors into two class-name lists and a
 * pay-key to pay-type map, and derives marketType from the map. loadExtensions creates the
 * PayChannel extensions, and init later creates and initializes the PayHandler channels. Orders
 * pass through submitOrder (listener delivery or queueing), processOrder (quota, price and channel
 * checks, then channel.pay) and finishOrder (result callbacks on the main thread, quota
 * recording). Activity lifecycle calls are forwarded to initialized handlers.
 * applicationAttachBaseContext must run before init, because init reads the handler class names
 * that only startPaySdk fills in.
 */
package pay.order;

import app.assets.AndroidUtils;
import app.assets.AssetLoader;
import app.assets.Logger2;
import app.assets.AdTracker;
import app.assets.MmkvStore;
import app.assets.PrefsStore;
import app.assets.ThreadUtils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.RemoteConfig;
import com.cytezo.DeviceInfo;
import com.mykj.mjqlzs.R;
import com.strings.codec.core.StringDecoder;
import com.pelvenia.insets.PaySdk;
import com.qq.e.base.IInApp;

import ads.sdk.bridge.AdManager;
import app.ads.bridge.AdBridge;
import app.config3.NoticeDialog;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.image.base.SingletonBase;
import app.model.Options;
import app.model.Profile;
import app.image.task.BackgroundExecutor;
import app.display.DensityUtil;
import analytics.EventAgent;
import app.text.codec.decode.TextDecoder;
import app.text.format.log.LogFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Singleton reached through sharedInstance. All state lives in instance fields except the two
 * static class-name lists, which loadPayConfig clears and refills each time it runs.
 */
public class PayManager2 extends SingletonBase {

    /* 支付渠道映射 */
    private final HashMap<String, Integer> payTypeMap = new HashMap();

    /* 市场类型 */
    public int marketType = 0;
    /* 支付渠道列表 */
    private final List<PayHandler> payChannels = new ArrayList<>();
    /* 扩展渠道列表 */
    private final List<PayChannel> payExtensions = new ArrayList<>();
    /* 待处理的支付列表 */
    private final List<PayParams> pendingOrders = new ArrayList<>();
    /* 退出游戏回调 */
    private Runnable exitGameCallback = null;
    /* 打开游戏内退出界面回调 */
    private Runnable openExitGameCallback = null;
    /* 更多游戏回调 */
    private Runnable moreGameCallback = null;
    /* 实名回调 */
    private Runnable certificationCallback = null;
    /* 刷新回调 */
    private Runnable refreshCallback = null;
    /* 游戏特权回调 */
    private Runnable privilegeCallback = null;
    /* VIVO 游戏特权回调 */
    private Runnable vivoPrivilegeCallback = null;
    /* 特权游戏回调 */
    private Runnable privilegeGameCallback = null;
    /* 计费信息监听器 */
    private FeeInfoListener feeInfoListener = null;
    /* 用户 ID */
    private String userId = "";
    /* 默认支付方式 */
    private int defaultPayType = 0;
    /** 请求支付方式（由外部赋值）*/
    private int requestedPayType = -1;
    /* 下载地址 */
    private String downloadUrl = "";
    /* 初始化标记 */
    private boolean initialized = false;
    /* 启动标记 */
    private boolean started = false;
    /* 扩展加载标记 */
    private boolean extensionsLoaded = false;
    /* 支付状态监听器 */
    private PayFeeListener payFeeListener = null;
    /* 订单结果监听器 */
    private List<OrderListener> orderListeners = new ArrayList<>();
    /* 支付状态，为 2 时不再改变 */
    private int paymentState = 0;
    private String logTag = StringDecoder.decode(new byte[]{}, 252);
    /** 支付子结果回调 */
    public List<PayCallback> payCallbacks = new ArrayList<>();
    /* 支付结果回调 */
    private PayResultCallback payResultCallback = new PayResultCallback() {
        @Override
        public void onOrderResult(PayParams order) {
            PayHandler channel = PayManager2.this.getChannelByPayType(13);
            if (channel != null && channel.isInited()) {
                Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 251));
                // Pays on whatever activity AdManager holds when the callback runs.
                channel.pay(AdManager.getInstance().getActivity(), order);
            }
        }
    };
    /** 支付模块 */
    public QuotaManager payCore = new QuotaManager();
    /** 实名认证监听器 */
    public BooleanCallback certificationListener = null;
    /** 支付进度框 */
    public ProgressDialog progressDialog = null;
    /** 支付扩展类名列表 */
    private static final List<String> channelClassNames = new ArrayList<>();
    /** 支付渠道类名列表 */
    private static final List<String> channelClassNames2 = new ArrayList<>();
    /**
     * 0 means not loaded yet. getSavedPayType fills it from MMKV, and saveDefaultPayType
     * overwrites it.
     */
    private int savedPayType;

    /**
     * These static accessors take the instance as an argument. The anonymous runnables in this
     * class read fields through them.
     */
    public static String getLogTag(PayManager2 instance) {
        return instance.logTag;
    }

    public static PayResultCallback getPayResultCallback(PayManager2 instance) {
        return instance.payResultCallback;
    }

    public static List getOrderListeners(PayManager2 instance) {
        return instance.orderListeners;
    }

    public static List getPendingOrders(PayManager2 instance) {
        return instance.pendingOrders;
    }

    /**
     * Gets a string list from AssetLoader for the path that AdBridge supplies, and parses each
     * string itself as XML text (using its bytes in the platform charset). From each root it takes
     * the first element of four tags: handler class, extension class, pay key and pay type. An
     * IOException, parser configuration error or SAX error ends the whole loop, so entries from
     * earlier files are kept and later files are skipped.
     */
    private void loadPayConfig(Context context) {
        channelClassNames.clear();
        channelClassNames2.clear();
        payTypeMap.clear();
        try {
            List<String> files =
                    AssetLoader.listFiles(context, AdBridge.getBridge().fetchText(TextDecoder.decode(new byte[]{}, 152))
            );
            if (files == null || files.size() == 0) {
                Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 237));
                return;
            }
            Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 221) + files.size());
            Iterator<String> iteratort = files.iterator();
            while (iteratort.hasNext()) {
                String file = iteratort.next();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // If the parser does not support this feature, the exception is swallowed and
                // parsing goes on with default settings.
                try {
                    // 禁止 DOCTYPE，防止外部实体注入
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder builder = factory.newDocumentBuilder();
                org.w3c.dom.Document document = builder.parse(new ByteArrayInputStream(file.getBytes()));
                Element root = document.getDocumentElement();
                // A document with no root element adds nothing and the loop moves to the next
                // entry.
                if (root == null) {
                    continue;
                }
                NodeList fields = root.getElementsByTagName(TextDecoder.decode(new byte[]{}, 96));
                Element temp = (Element) fields.item(0);
                // An element with empty text is still added. init then fails to load that name and
                // skips it.
                if (temp != null && !channelClassNames2.contains(temp.getTextContent())) {
                    channelClassNames2.add(temp.getTextContent());
                }
                fields = root.getElementsByTagName(TextDecoder.decode(new byte[]{}, 79));
                temp = (Element) fields.item(0);
                if (temp != null && !channelClassNames.contains(temp.getTextContent())) {
                    channelClassNames.add(temp.getTextContent());
                }
                fields = root.getElementsByTagName(TextDecoder.decode(new byte[]{}, 90));
                temp = (Element) fields.item(0);
                // A missing pay key element gives an empty key, and an empty key adds no map
                // entry.
                String payKey = temp != null ? temp.getTextContent() : "";
                temp = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 105)).item(0);
                // Falls back to type 1 when the element is missing or empty. For example, text
                // "11" stores 11. Text that is not a number throws NumberFormatException, which
                // none of the catch blocks below handle, so it leaves this method.
                int payType = 1;
                if (temp != null && temp.getTextContent() != null && temp.getTextContent().length() > 0) {
                    payType = Integer.parseInt(temp.getTextContent());
                }
                if (payKey.length() > 0) {
                    payTypeMap.put(payKey, payType);
                }
            }
        } catch (IOException e) {
            Logger2.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, 58) + e.getMessage());
        } catch (ParserConfigurationException e2) {
            Logger2.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, 181) + e2.getMessage());
        } catch (SAXException e3) {
            Logger2.logDebug(logTag, StringDecoder.decode(new byte[]{}, 191) + e3.getMessage());
        }
        // Runs after the catch blocks as well, so the lists are logged even when parsing stopped
        // early.
        logConfigEntries();
    }

    public static Runnable getMoreGameCallback(PayManager2 instance) {
        return instance.moreGameCallback;
    }

    public static Runnable getRefreshCallback(PayManager2 instance) {
        return instance.refreshCallback;
    }

    public static FeeInfoListener getPayInfoListener(PayManager2 instance) {
        return instance.feeInfoListener;
    }

    /**
     * Runs on the caller's thread. Null entries are skipped, and the order goes to every listener
     * in the order they were registered.
     */
    private void notifyOrderListeners(PayParams order) {
        if (orderListeners.isEmpty()) {
            return;
        }
        Iterator<OrderListener> iterator = orderListeners.iterator();
        while (iterator.hasNext()) {
            OrderListener listener = iterator.next();
            if (listener == null) {
                continue;
            }
            listener.onOrder(order);
        }
    }

    public static PayFeeListener getPayFeeListener(PayManager2 instance) {
        return instance.payFeeListener;
    }

    public static Runnable getExitGameCallback(PayManager2 companion) {
        return companion.exitGameCallback;
    }

    /**
     * Logs each handler class name, then each extension class name. An empty list gets a single
     * log line instead.
     */
    private void logConfigEntries() {
        if (!channelClassNames2.isEmpty()) {
            Iterator<String> iterator = channelClassNames2.iterator();
            while (iterator.hasNext()) {
                String className = iterator.next();
                Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 10) + className);
            }
        } else {
            Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 80));
        }
        if (!channelClassNames.isEmpty()) {
            Iterator<String> iterator2 = channelClassNames.iterator();
            while (iterator2.hasNext()) {
                String className2 = iterator2.next();
                Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 198) + className2);
            }
        } else {
            Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 70));
        }
    }

    public static PayManager2 sharedInstance() {
        // SingletonBase keeps one instance per class. The cast is valid because the key is this
        // class.
        return (PayManager2) getInstance(PayManager2.class);
    }

    /**
     * An already initialized handler reports its state to PaySdk (its fee info string once
     * initialization has finished, otherwise an empty string) and returns true without
     * initializing again. Otherwise the extensions are scanned: ready ones are removed for good,
     * and a not-ready extension whose channel id equals this handler's pay type makes the method
     * return false before channel.init is called. The scan stops at that match, so ready
     * extensions after it stay in the list.
     */
    private boolean initChannel(PayHandler channel) {
        if (channel.isInited()) {
            if (channel.isInitFinished()) {
                PaySdk.reportPayState(channel.getPayType(), channel.getFeeInfoString());
            } else {
                PaySdk.reportPayState(channel.getPayType(), "");
            }
            return true;
        }
        Iterator<PayChannel> iterator = this.payExtensions.iterator();
        while (iterator.hasNext()) {
            PayChannel child = iterator.next();
            if (child.getReady()) {
                iterator.remove();
            } else if (child.getChannelId() == channel.getPayType()) {
                return false;
            }
        }
        return channel.init(AdManager.getInstance().getContext());
    }

    /**
     * Any value other than 10, 11 or 13 wins at once. If several such values exist, the one chosen
     * depends on HashMap iteration order. When only 10, 11 or 13 occur: 10 and 11 together give
     * 13, 11 alone gives 11, 10 alone gives 10, and 13 alone gives 0. Examples: {a=1, b=10} gives
     * 1, {a=10, b=11} gives 13, {a=13} gives 0.
     */
    private void updateMarketType() {
        if (payTypeMap.isEmpty()) {
            marketType = 0;
        } else {
            for (String key : payTypeMap.keySet()) {
                Integer val = payTypeMap.get(key);
                if (val != 13 && val != 11 && val != 10) {
                    marketType = val;
                    return;
                }
            }
            boolean isSupport13 = payTypeMap.containsValue(10) && payTypeMap.containsValue(11);
            if (isSupport13) {
                marketType = 13;
            } else if (payTypeMap.containsValue(11)) {
                marketType = 11;
            } else if (payTypeMap.containsValue(10)) {
                marketType = 10;
            } else {
                marketType = 0;
            }
        }
    }

    public static Runnable getCertificationCallback(PayManager2 companion) {
        return companion.certificationCallback;
    }

    /**
     * Returns true if any handler has pay type 104, 106, 107 or 113. A null or empty list gives
     * false.
     */
    private boolean hasSpecialPayType(List<PayHandler> payChannels) {
        if (payChannels == null || payChannels.size() == 0) {
            return false;
        }
        for (int i = 0; i < payChannels.size(); i++) {
            PayHandler channel = payChannels.get(i);
            int channelId = channel.getPayType();
            if (channelId == 104 || channelId == 106 ||
                    channelId == 107 || channelId == 113) {
                return true;
            }
        }
        return false;
    }

    public static Runnable getPrivilegeCallback(PayManager2 companion) {
        return companion.privilegeCallback;
    }

    /**
     * Tries to initialize the handler whose type equals marketType and returns that type on
     * success, otherwise 0. With marketType 0 it looks for a handler of type 0.
     */
    private int getFallbackPayType() {
        if (this.initPayChannel(marketType)) {
            return marketType;
        } else {
            return 0;
        }
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. A drawable with no
     * intrinsic size reports -1, and Bitmap.createBitmap rejects that with
     * IllegalArgumentException.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A BitmapDrawable icon returns its own bitmap without copying it. Any other drawable type is
     * drawn into a new bitmap.
     */
    private Bitmap getAppIconBitmap() {
        PackageManager pm = this.getApplication().getPackageManager();
        Drawable appIco = pm.getApplicationIcon(this.getApplication().getApplicationInfo());
        Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 160) + appIco.getClass().getName());
        if (appIco instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) appIco;
            return bitmapDrawable.getBitmap();
        }
        Bitmap ico = drawableToBitmap(appIco);
        return ico;
    }

    /**
     * The button with id t4j is shown and wired only when the device id contains one fixed string
     * and not another. In every other case the button keeps the visibility set in the layout.
     */
    private static void bindHelpButton(LinearLayout v) {
        TextView btnZx = v.findViewById(R.id.t4j);
        if (btnZx != null)
            if (!DeviceInfo.getDeviceId().contains(TextDecoder.decode(new byte[]{}, 219)) &&
                    DeviceInfo.getDeviceId().contains(TextDecoder.decode(new byte[]{}, 162))) {
                btnZx.setVisibility(View.VISIBLE);
                btnZx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdManager.getInstance().showLaunchAd();
                    }
                });
            }
    }

    public static void dispatchOrderListeners(PayManager2 instance, PayParams order) {
        instance.notifyOrderListeners(order);
    }

    public static Runnable getOpenExitGameCallback(PayManager2 companion) {
        return companion.openExitGameCallback;
    }

    public void setRefreshCallback(Runnable callback) {
        this.refreshCallback = callback;
    }

    /**
     * Has two independent parts. When the requested type changes, the main thread maps it (which
     * may initialize handlers) and updates the default only if the result differs. Then, on every
     * call, a URL from remote config is downloaded in the background into the app's files
     * directory when it is non-empty and differs from the last one.
     */
    public void setRequestedPayType(int payType) {
        if (this.requestedPayType != payType) {
            this.requestedPayType = payType;
            AdTracker.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    int type = mapPayType(payType);
                    if (type != getDefaultPayType()) {
                        setDefaultPayType(type);
                    }
                }
            });
        }

        final String configUrl = RemoteConfig.fetchValue(TextDecoder.decode(new byte[]{}, 220));
        if (configUrl.length() > 0 && !downloadUrl.equals(configUrl)) {
            downloadUrl = configUrl;
            BackgroundExecutor.getInstance().submit(
                    new Runnable() {
                        @Override
                        public void run() {
                            downloadFile(getApplication().getFilesDir().getAbsolutePath(), configUrl);
                        }
                    });
        }
    }

    /**
     * Every lifecycle method below uses the same loop. The inner do-while skips handlers that are
     * not initialized, and the method returns once the iterator runs out.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * On the first call initialized is false, so only init runs. On later creations, an activity
     * that implements IInApp has its launch intent forwarded to the handlers as a new intent.
     * After that, init is a no-op.
     */
    public void activityOnCreate(Activity activity) {
        if (initialized && activity.getIntent() != null) {
            if (activity instanceof IInApp) {
                activityOnNewIntent(activity, activity.getIntent());
            }
        }
        init(activity);
    }

    public void activityOnDestroy(Activity activity) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onDestroy(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onNewIntent(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    // Runs only after every initialized handler has received onPause.
                    OrderManager.getInstance3().onIdle();
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    // OrderManager's retry tick runs only after every initialized handler has
                    // resumed.
                    OrderManager.getInstance3().onRetryTick();
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onResume(activity);
        }
    }

    public void activityOnStart(Activity activity) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onStart(activity);
        }
    }

    public void activityOnStop(Activity activity) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());
            channel.onStop(activity);
        }
    }

    /**
     * Null is ignored and duplicates are kept. The list is exposed through getPayCallbacks.
     */
    public void addPaySubResultCallback(PayCallback res) {
        if (res == null) return;
        payCallbacks.add(res);
    }

    /**
     * The order matters: startPaySdk fills the class-name lists, loadExtensions builds extensions
     * from them, and each extension then gets initChannel. On a repeated call the first two steps
     * are no-ops, but initChannel is called again on every extension.
     */
    public void applicationAttachBaseContext(Application app, Context context) {
        startPaySdk(app);
        loadExtensions();
        Iterator<PayChannel> iterator = payExtensions.iterator();
        while (iterator.hasNext()) {
            PayChannel channel = iterator.next();
            channel.initChannel(app, context);
        }
    }

    /**
     * Only extensions are notified here. Handlers do not exist until init runs.
     */
    public void applicationOnCreate(Application app) {
        Iterator<PayChannel> iterator = payExtensions.iterator();
        while (iterator.hasNext()) {
            PayChannel hander = iterator.next();
            hander.attachApplication(app);
        }
    }

    public Application getApplication() {
        return AdManager.getInstance().getApplication();
    }

    public Context getContext() {
        return AdManager.getInstance().getContext();
    }

    /**
     * When no default is set yet, it is derived from requestedPayType. For example, requested 3
     * maps to 3 if handler 3 initializes. Then, if marketType is 10, the result 3 is below 10, so
     * 10 is returned. A default of 10 or more, such as 11, is returned unchanged. If the mapping
     * gives 0, the next call maps again and retries handler initialization.
     */
    public int getDefaultPayType() {
        if (this.defaultPayType != 0) {
            if (getMarketType() != 0 && this.defaultPayType < 10) {
                return getMarketType();
            }
            return this.defaultPayType;
        }

        if (this.requestedPayType > 0) {
            this.setDefaultPayType(this.mapPayType(this.requestedPayType));
        }
        if (getMarketType() != 0 && this.defaultPayType < 10) {
            return this.getMarketType();
        }
        return this.defaultPayType;
    }

    /**
     * Returns null when no handler has that pay type. Otherwise it returns that handler's fee
     * info.
     */
    public XmlConfig getFeeInfo(int channelId) {
        XmlConfig results = null;
        PayHandler channel = this.getChannelByPayType(channelId);
        if (channel != null && channel.getPayType() == channelId) {
            results = channel.getFeeInfo();
        }
        return results;
    }

    public int getMarketType() {
        return this.marketType;
    }

    /**
     * Runs once under the instance lock. The initialized flag is set first, so if startPaySdk has
     * not filled channelClassNames2 yet, no handlers are ever created. Each class name is loaded
     * with this class's loader and built through its no-arg constructor. A missing class, a class
     * that is not a PayHandler subtype, or a failing constructor is skipped silently.
     */
    public void init(Context context) {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                //初始化支付模块
                payCore.init(StringDecoder.decode(new byte[]{72, 33, 68, 40, 77, 22, 91, -128, -63, -44, -71, 82, 127, 86, 91, -66, 90}, 95));

                for (String className : channelClassNames2) {
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        Class<?> superClass = PayHandler.class;
                        Class<?> cs = classLoader.loadClass(className);
                        if (superClass.isAssignableFrom(cs)) {
                            PayHandler channel = (PayHandler) cs.newInstance();
                            payChannels.add(channel);
                        }
                    } catch (Exception e) {
                    }
                }
                boolean hasCP = false;
                // Handlers with pay attribute 1 are created but left uninitialized here.
                // initChannel's result is not checked, so a failed handler simply stays
                // uninitialized.
                for (PayHandler channel : payChannels) {
                    //支付属性为 1 的渠道不在此初始化
                    if (channel.getPayAttribute() == 1) {
                        hasCP = true;
                        continue;
                    }
                    initChannel(channel);
                }
                //订单模块
                OrderManager.getInstance3().init(context);
                //存储模块
                PrefsStore.init(getContext());
                //记录是否含特殊支付类型
                if (AdGlobalConfig.instance != null) {
                    // Written only when AdGlobalConfig.instance exists, and only at this one point
                    // in init.
                    boolean hasSpecial = hasSpecialPayType(payChannels);
                    AdGlobalConfig.instance.setHasSpecialPayType(hasSpecial);
                }
            }
        }
    }

    public boolean isCertificationed() {
        // Returns true when no certification callback is registered.
        return certificationCallback == null;
    }

    public boolean isExitGame() {
        // Returns true when the device id contains a fixed string, or when either exit callback is
        // set.
        if (DeviceInfo.getDeviceId().contains(TextDecoder.decode(new byte[]{}, 71))) {
            return true;
        }
        if (openExitGameCallback != null || exitGameCallback != null || openExitGameCallback != null) {
            return true;
        }
        return false;
    }

    public boolean isMoreGame() {
        return moreGameCallback != null;
    }

    public List<PayCallback> getPayCallbacks() {
        return payCallbacks;
    }

    public void notifyCertificationState(final boolean state) {
        // The listener is read when the posted runnable runs, not when it is posted. A listener
        // set in between still receives the state.
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (certificationListener != null) {
                    certificationListener.onCertificationChanged(state);
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with immersive system UI flags from the AdManager context.
     * The confirm button runs the privilege callback, or the refresh callback when no privilege
     * callback exists, and does not close the dialog. The more-games button only dismisses the
     * dialog.
     */
    public void showExitDialog() {
        final LinearLayout v = (LinearLayout) LayoutInflater.from(AdManager.getInstance().getContext()).inflate(R.layout.y83, null);
        ImageView ivTitle = v.findViewById(R.id.dao);
        TextView tvTitle = v.findViewById(R.id.tnx);
        TextView tvCancel = v.findViewById(R.id.lt8);
        TextView tvConfirm = v.findViewById(R.id.gw9);
        TextView tvMoreGame = v.findViewById(R.id.wjg);

        final Dialog dialog = new Dialog(AdManager.getInstance().getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        int while_NavigationBar_int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.systemUiVisibility = while_NavigationBar_int;
        dialog.getWindow().setAttributes(params);
        // The dialog is 300dp wide unless that is wider than the screen, in which case it takes
        // 9/10 of the screen width. For example, 300dp at density 3 is 900px, so on a 720px screen
        // the width becomes 648px.
        int defaultWidth = DensityUtil.dpToPx(AdManager.getInstance().getContext(), 300.0F);
        if (dialog.getWindow() != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            if (defaultWidth > width) {
                defaultWidth = width * 9 / 10;
            }
        }
        LinearLayout.LayoutParams paramsDialog = new LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsDialog.gravity = Gravity.CENTER;
        dialog.setContentView(v, paramsDialog);

        Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 206));

        // A setting from NoticeDialog that equals a fixed value hides the title icon. Any other
        // value shows the app icon.
        String name_key = NoticeDialog.getInstance().getSetting(StringDecoder.decode(new byte[]{}, 185));
        if (name_key.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 85))) {
            ivTitle.setVisibility(View.INVISIBLE);
        } else {
            ivTitle.setImageBitmap(getAppIconBitmap());
        }

        bindHelpButton(v);

        String country = DeviceInfo.getCountry4();
        String language = Locale.getDefault().getLanguage();

        boolean isSpecialCountry = country.equals(StringDecoder.decode(new byte[]{}, 166))
                || country.equals(StringDecoder.decode(new byte[]{}, 62))
                || country.equals(StringDecoder.decode(new byte[]{}, 87));
        StringBuilder logBuilder = new StringBuilder();
        LogFormat.appendField(new byte[]{}, 100, logBuilder, country);
        LogFormat.appendNextField(new byte[]{}, 109, logBuilder, language);
        Logger2.logDebugChecked(logTag, logBuilder.append(TextDecoder.decode(new byte[]{}, 143)).append(isSpecialCountry).toString());

        // Picks one of three text sets: Chinese language with one specific country, Chinese in any
        // other country, and everything else. Locale.TRADITIONAL_CHINESE has the same language
        // code as Locale.CHINESE, so the middle branch below is reached only through
        // isSpecialCountry.
        if (language.equals(Locale.CHINESE.getLanguage())) {
            if (TextDecoder.decode(new byte[]{}, 221).equals(country)) {
                tvTitle.setText(TextDecoder.decode(new byte[]{}, 141));
                tvCancel.setText(TextDecoder.decode(new byte[]{}, 146));
                tvConfirm.setText(TextDecoder.decode(new byte[]{}, 145));
                tvMoreGame.setText(TextDecoder.decode(new byte[]{}, 187));
            } else {
                tvTitle.setText(TextDecoder.decode(new byte[]{}, 1));
                tvCancel.setText(StringDecoder.decode(new byte[]{}, 111));
                tvConfirm.setText(TextDecoder.decode(new byte[]{}, 16));
                tvMoreGame.setText(TextDecoder.decode(new byte[]{}, 85));
            }
        } else if (language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) || isSpecialCountry) {
            tvTitle.setText(TextDecoder.decode(new byte[]{}, 1));
            tvCancel.setText(StringDecoder.decode(new byte[]{}, 111));
            tvConfirm.setText(TextDecoder.decode(new byte[]{}, 16));
            tvMoreGame.setText(TextDecoder.decode(new byte[]{}, 85));
        } else {
            tvTitle.setText(TextDecoder.decode(new byte[]{}, 200));
            tvCancel.setText(StringDecoder.decode(new byte[]{}, 31));
            tvConfirm.setText(StringDecoder.decode(new byte[]{}, 25));
            tvMoreGame.setText(StringDecoder.decode(new byte[]{}, 73));
        }


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable callback = PayManager2.getPrivilegeCallback(PayManager2.this);
                if (callback != null) {
                    callback.run();
                } else {
                    callback = PayManager2.getRefreshCallback(PayManager2.this);
                    if (callback == null) {
                        return;
                    } else {
                        callback.run();
                    }

                }
            }
        });
        tvMoreGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void setCertificationCallback(Runnable callback) {
        this.certificationCallback = callback;
    }

    public void setPayResultCallback(PayResultCallback callback) {
        this.payResultCallback = callback;
    }

    /**
     * Runs once under the instance lock. marketType is derived only after loadPayConfig has filled
     * payTypeMap, and the context is used only to list the assets.
     */
    public void startPaySdk(Context context) {
        synchronized (this) {
            if (!started) {
                started = true;
                loadPayConfig(context);
                updateMarketType();
                Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 152) + marketType);
            }
        }
    }

    /**
     * Posts two independent tasks. After 4 seconds payWithCore reports the event, but only if the
     * order's status is still 0 by then. On the main thread the order goes to the listeners, or is
     * queued when there are none, and is then reported to PaySdk as a map.
     */
    public void submitOrder(final PayParams order) {
        Logger2.logDebugMessage(logTag, TextDecoder.decode(new byte[]{}, 3));
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                //上报支付事件
                payWithCore(order);
            }
        }, 4000L);

        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getOrderListeners(PayManager2.this) == null || getOrderListeners(PayManager2.this).isEmpty()) {
                    getPendingOrders(PayManager2.this).add(order);
                } else {
                    dispatchOrderListeners(PayManager2.this, order);
                }
                PaySdk.reportOrder(PayParams.toMap(order));
            }
        });

    }

    /**
     * Null is ignored. Queued orders are delivered to every registered listener, then cleared so
     * each one is delivered only once.
     */
    public void addOrderListener(OrderListener response) {
        if (response == null) {
            return;
        }
        orderListeners.add(response);
        if (pendingOrders != null && pendingOrders.size() > 0) {
            for (PayParams order : pendingOrders) {
                notifyOrderListeners(order);
            }
            pendingOrders.clear();
        }
    }

    /**
     * Does nothing when either argument is null. If OrderManager already holds an entry for this
     * name, a stored value for the name is removed and no order is sent. Otherwise an order is
     * built and submitted only when the profile is enabled.
     */
    public void onPayResult(Options profile, Profile info) {
        if (profile == null || info == null) {
            return;
        }

        OrderManager orderManager = OrderManager.getInstance3();
        String formatModel = info.getName();
        boolean containsKey = orderManager.containsEntry(StringDecoder.decode(new byte[]{}, 77), formatModel);
        if (containsKey) {
            OrderManager
                    .getInstance3()
                    .removeStoredValue(StringDecoder.decode(new byte[]{}, 224), info.getName());
            return;
        }
        if (profile.isEnabled()) {
            PayParams order = ActionTarget.buildPayOrder(info);
            sharedInstance().submitOrder(order);
            Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 169));
        }
    }

    /**
     * Runs on the main thread and saves the order's pay type as the default before any check. The
     * checks run in order: quota, then a price of 0 or less, then the handler. Each failure sets
     * status 1 and a message and goes through finishOrder. An uninitialized handler starts
     * initializing but still fails this order, so the order must be submitted again after
     * initialization. getSequence is used as the amount.
     */
    public void processOrder(final PayParams order) {
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int orderPrice = order.getSequence();
                int index = order.getPayType();
                saveDefaultPayType(index);
                // 检查订单是否达到额度
                QuotaManager channel2 = payCore;
                if (channel2 != null && channel2.checkAndWarnAmount(orderPrice)) {
                    Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 18) + orderPrice);
                    order.setStatus(1);
                    order.setMessage(StringDecoder.decode(new byte[]{}, 108));
                    finishOrder(order);
                    return;
                }
                //检测订单金额
                if (orderPrice <= 0) {
                    Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 138) + orderPrice);
                    order.setStatus(1);
                    order.setMessage(StringDecoder.decode(new byte[]{}, 68));
                    finishOrder(order);
                    return;
                }
                //开始支付
                PayHandler channel = getChannelByPayType(index);
                // A handler that reports pay type 0 counts as missing, the same as having no
                // handler of that type.
                if (channel != null && channel.getPayType() != 0) {
                    order.applyResult(channel);
                    if (!channel.isInited()) {
                        Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 26));
                        channel.init(AdManager.getInstance().getContext());
                        order.setStatus(1);
                        order.setMessage(StringDecoder.decode(new byte[]{}, 206));
                        finishOrder(order);
                        return;
                    }
                    Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 224) + order.getOrderId());
                    Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 186) + channel.getPayType());
                    channel.pay(AdManager.getInstance().getActivity(), order);
                } else {
                    Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 137) + (channel != null ? "" + channel.getPayType() : ""));
                    order.setStatus(1);
                    order.setMessage(TextDecoder.decode(new byte[]{}, 111));
                    finishOrder(order);
                }
            }
        });
    }

    public boolean hasExitCallback() {
        return this.exitGameCallback != null;
    }

    public int getPayCoreFlag() {
        return this.payCore.getStoredTotal();
    }

    public void setPrivilegeGameCallback(Runnable owner) {
        this.privilegeGameCallback = owner;
    }

    /**
     * Posts to the main thread and passes the pay type as a decimal string. The listener is read
     * when the task runs.
     */
    public void notifyPayInfo(final PayHandler channel) {
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getPayInfoListener(PayManager2.this) != null) {
                    getPayInfoListener(PayManager2.this).onFeeInfo("" + channel.getPayType());
                }
            }
        });
    }

    /**
     * Runs once under the instance lock. If startPaySdk has not run yet, channelClassNames is
     * empty and no extensions are ever created, because the flag is already set. Classes that fail
     * to load, are not PayChannel subtypes, or fail to construct are skipped.
     */
    public void loadExtensions() {
        synchronized (this) {
            if (!extensionsLoaded) {
                extensionsLoaded = true;

                for (String s : channelClassNames) {
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        Class<?> c = PayChannel.class;
                        Class<?> cs = classLoader.loadClass(s);
                        if (c.isAssignableFrom(cs)) {
                            PayChannel channel = (PayChannel) cs.newInstance();
                            payExtensions.add(channel);
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Unlike the notifyPayInfo methods, this calls the listener on the caller's thread.
     */
    public void notifyFeeListener(PayHandler channel) {
        if (payFeeListener != null) {
            payFeeListener.onChannelInfo(channel);
        }
    }

    public int getSavedPayType() {
        // A stored value of 0 cannot be told apart from not loaded, so it is read from MMKV again
        // on every call.
        if (this.savedPayType == 0) {
            this.savedPayType = MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 228), 0);
        }
        return this.savedPayType;
    }

    /**
     * The showing check runs on the caller's thread before the task is posted. The dialog is
     * created only when AdManager has a current activity, and its title and message depend on the
     * device country.
     */
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 229));
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (AdManager.getInstance().getActivity() != null) {
                    String lang = DeviceInfo.getCountry4();
                    if (!lang.equals(StringDecoder.decode(new byte[]{}, 135))) {
                        progressDialog = ProgressDialog.show(AdManager.getInstance().getActivity(), StringDecoder.decode(new byte[]{}, 180), TextDecoder.decode(new byte[]{}, 72));
                    } else {
                        progressDialog = ProgressDialog.show(AdManager.getInstance().getActivity(), StringDecoder.decode(new byte[]{}, 35), TextDecoder.decode(new byte[]{}, 40));
                    }
                }
            }
        });
    }

    public void setMoreGameCallback(Runnable callback) {
        this.moreGameCallback = callback;
    }

    /**
     * Right away reports every initialized handler to the new listener, so a listener registered
     * late still sees existing channels. Passing null clears the listener.
     */
    public void setPayFeeListener(PayFeeListener listener) {
        this.payFeeListener = listener;
        if (listener != null) {
            for (PayHandler channel : payChannels) {
                if (channel != null && channel.isInited()) {
                    payFeeListener.onChannelInfo(channel);
                }
            }
        }
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Any exception ends the download silently, which can leave a partial file behind.
     */
    public void downloadFile(String storePath, String urlStr) {
        try {
            long startTime = System.currentTimeMillis();
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.connect();
            conn.setConnectTimeout(15000);
            // Takes the text after the last separator. If no separator is found, lastIndexOf gives
            // -1, so the whole string is used.
            String filename = urlStr.substring(urlStr.lastIndexOf(TextDecoder.decode(new byte[]{}, 253)) + 1);
            String contentDisposition = conn.getHeaderField(StringDecoder.decode(new byte[]{}, 51));
            if (contentDisposition != null) {
                // match filename
                java.util.regex.Pattern p = java.util.regex.Pattern.compile(TextDecoder.decode(new byte[]{}, 212));
                java.util.regex.Matcher m = p.matcher(contentDisposition);
                if (m.find()) {
                    // When the Content-Disposition header matches the pattern, its first capture
                    // group replaces the name taken from the URL.
                    filename = m.group(1);
                }
            }
            InputStream is = conn.getInputStream();
            int size = conn.getContentLength();
            // Throws only when there is no length and no stream. The catch below absorbs it.
            if (size <= 0 && is == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 238));
            }
            File filepath = new File(storePath);
            if (!filepath.exists()) {
                filepath.mkdirs();
            }
            // Keeps only the final name component, so the file is written directly in storePath.
            filename = new File(filename).getName();
            FileOutputStream fos = new FileOutputStream(storePath + TextDecoder.decode(new byte[]{}, 105) + filename);
            byte[] buf = new byte[1024];
            do {
                int numread = is.read(buf);
                if (numread == -1) {
                    break;
                }
                fos.write(buf, 0, numread);
            } while (true);
            is.close();
        } catch (Exception e) {
        }
    }

    public int getPayCoreCode() {
        return this.payCore.getCurrentAmount();
    }

    /**
     * Returns the result of initChannel for the first handler with that pay type. Returns false
     * when no handler matches.
     */
    public boolean initPayChannel(int payType) {
        boolean results = false;
        for (PayHandler channel : payChannels) {
            if (channel.getPayType() == payType) {
                results = initChannel(channel);
                break;
            }
        }
        return results;
    }

    /**
     * Returns the first handler whose pay type matches, or null when none does.
     */
    public PayHandler getChannelByPayType(int payType) {
        for (PayHandler channel : payChannels) {
            if (channel.getPayType() == payType) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Writes to MMKV only when the stored value differs (a stored 0 with payType 0 also writes)
     * and always updates the cached savedPayType. Types 10 and 11 also increment OrderManager's
     * retry count.
     */
    public void saveDefaultPayType(int payType) {
        int saveType = MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 78), 0);
        if (saveType == 0 || saveType != payType) {
            MmkvStore.putInt3(TextDecoder.decode(new byte[]{}, 78), payType);
        }
        this.savedPayType = payType;
        if (11 == payType || 10 == payType) {
            OrderManager.getInstance3().incrementRetryCount();
        }
    }

    /**
     * The retry count decides the callbacks. A count of 1 gives the fee listener, plus the pay
     * result callback under the conditions checked below. A count of 2 gives only the fee
     * listener. Any other count gives no listener callback. The quota record at the end runs on
     * the caller's thread, so it happens before the posted callbacks.
     */
    public void finishOrder(PayParams order) {
        Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 199));
        PayManager2.this.payWithCore(order);
        if (order.getRetryCount() == 1) {
            final Runnable callback = new Runnable() {
                @Override
                public void run() {
                    PayFeeListener callback = getPayFeeListener(PayManager2.this);
                    if (callback != null) {
                        callback.onOrderResult(order);
                    }
                    if (isPaymentActive()) {
                        if (order.getStatus() != 0) {
                            if (order.getPayAttribute() == 1) {
                                getPayResultCallback(PayManager2.this).onOrderResult(order);
                            }
                        }
                    }
                }
            };
            AdTracker.runOnMainThread(callback);
        } else if (order.getRetryCount() == 2) {
            final Runnable callback = new Runnable() {
                @Override
                public void run() {
                    PayFeeListener callback = getPayFeeListener(PayManager2.this);
                    if (callback != null) {
                        callback.onOrderResult(order);
                    }
                }
            };
            AdTracker.runOnMainThread(callback);
        }

        QuotaManager channel = this.payCore;
        if (channel != null) {
            channel.recordPayment(order);
        }
    }

    /**
     * Returns the manifest metadata value for the key with its first three characters removed when
     * it is longer than three characters. For example, "abc123" becomes "123". Shorter or empty
     * values are returned unchanged.
     */
    public String getChannelString(String key) {
        String refer = AndroidUtils.getMetaDataValue(AdManager.getInstance().getContext(), key);
        if (!TextUtils.isEmpty(refer) && refer.length() > 3) {
            refer = refer.substring(3);
        }
        return refer;
    }

    public void runRefreshCallback() {
        Runnable callback = refreshCallback;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Maps a requested code to a handler pay type and returns that type only if its handler
     * initializes. Codes 2, 3, 4, 5, 6 and 8 map to 1, 3, 5, 6, 7 and 2. Codes 10 and 11 map to
     * themselves. Codes 0 and 1 use the fallback. 12 tries marketType and then the fallback, and
     * 13 tries 13 and then the fallback. 14 returns 10 without initializing anything. Every other
     * code, or a failed initialization, gives 0. For example, 4 with handler 5 failing gives 0.
     */
    public int mapPayType(int channelId) {
        if (0 == channelId || 1 == channelId) {
            return this.getFallbackPayType();
        }
        if (2 == channelId) {
            if (initPayChannel(1)) {
                return 1;
            }
        } else if (3 == channelId) {
            if (initPayChannel(3)) {
                return 3;
            }
        } else if (4 == channelId) {
            if (initPayChannel(5)) {
                return 5;
            }
        } else if (5 == channelId) {
            if (initPayChannel(6)) {
                return 6;
            }
        } else if (6 == channelId) {
            if (initPayChannel(7)) {
                return 7;
            }
        } else if (8 == channelId) {
            if (initPayChannel(2)) {
                return 2;
            }
        } else if (10 == channelId) {
            if (!initPayChannel(10)) {
                return 0;
            }
            return 10;
        } else if (11 == channelId) {
            if (initPayChannel(11)) {
                return 11;
            }
        } else if (12 == channelId) {
            if (initPayChannel(marketType)) {
                return marketType;
            } else {
                return getFallbackPayType();
            }
        } else if (13 == channelId) {
            if (initPayChannel(13)) {
                return 13;
            } else {
                return getFallbackPayType();
            }
        } else if (14 == channelId) {
            return 10;
        }
        return 0;
    }


    public void payWithCore(PayParams order) {
        Logger2.logDebugMessage(logTag, TextDecoder.decode(new byte[]{}, 46) + order.getStatus());
        // Reports only orders with status 0. The amount is getSequence divided by 100 as a float,
        // so 600 becomes 6.0. Any Throwable from EventAgent is printed and not rethrown.
        if (order.getStatus() == 0) {
            try {
                EventAgent.getInstance().pay(order.getSequence() / 100f, order.getOrderId(), 1, order.getSequence(), order.getPayType());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setPaymentState(int state) {
        // Once the state is 2 it never changes. For example, 1 then 2 then 0 leaves 2.
        if (this.paymentState != 2) {
            this.paymentState = state;
        }
    }

    public void setPayInfoListener(FeeInfoListener listener) {
        this.feeInfoListener = listener;
    }

    public void setUserId(String code) {
        this.userId = code;
    }

    public void runPrivilegeGameCallback() {
        // Runs vivoPrivilegeCallback, not privilegeGameCallback. The field is copied to a local
        // before the null check and the run.
        Runnable callback = vivoPrivilegeCallback;
        if (callback != null) {
            callback.run();
        }
    }

    public void notifyPayInfoAsync(final PayHandler channel) {
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getPayInfoListener(PayManager2.this) != null) {
                    getPayInfoListener(PayManager2.this).onFeeAccepted("" + channel.getPayType());
                }
            }
        });
    }

    public int getPayCoreId() {
        return this.payCore.getStoredCount();
    }

    public boolean isPaymentActive() {
        return paymentState > 0;
    }

    public void setPrivilegeCallback(Runnable listener) {
        this.privilegeCallback = listener;
    }

    /**
     * Returns early only when a dialog exists but is not showing. With no dialog it still posts a
     * task and sets the field to null. The posted task dismisses whatever dialog is current when
     * it runs.
     */
    public void dismissProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            return;
        }
        Logger2.logDebugChecked(logTag, TextDecoder.decode(new byte[]{}, 72));
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        });
    }

    public void setDefaultPayType(int code) {
        this.defaultPayType = code;
    }

    /**
     * Uses the same rule as the other lifecycle methods: only initialized handlers are notified.
     */
    public void activityOnRestart(Activity activity) {
        for (PayHandler channel : payChannels) {
            if (channel.isInited()) {
                channel.onRestart(activity);
            }
        }
    }

    /**
     * This is the only setter for exitGameCallback, which openExitGame, isExitGame and
     * hasExitCallback read.
     */
    public void setRecentAdCallback(Runnable listener) {
        this.exitGameCallback = listener;
    }

    /**
     * Passes the role and server details to every initialized handler. Uninitialized handlers are
     * skipped.
     */
    public void reportGameInfo(String roleId, String roleName, int roleLevel, String serverId, String serverName, String partyName, int vipLevel, int balance, String extra) {
        Iterator<PayHandler> iterator = this.payChannels.iterator();
        while (true) {
            PayHandler channel;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                channel = iterator.next();
            } while (!channel.isInited());

            channel.reportUserGameInfo(roleId, roleName, roleLevel, serverId, serverName, partyName, vipLevel, balance, extra);
        }
    }

    /**
     * Opens the app market on the page for this app's own package name, using the current
     * activity.
     */
    public boolean openAppraise() {
        return openMarket(DeviceInfo.getPackageName());
    }

    /**
     * Stores the listener before posting, so the certification callback can report back through
     * notifyCertificationState. If no callback is set, nothing runs.
     */
    public void openCertification(final BooleanCallback bo) {
        setCCertificationListener(bo);
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (certificationCallback != null) {
                    certificationCallback.run();
                }
            }
        });
    }

    /**
     * Runs on the main thread in priority order: openExitGameCallback first, then
     * exitGameCallback, and the built-in dialog only when neither is set.
     */
    public void openExitGame() {
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (openExitGameCallback != null) {
                    openExitGameCallback.run();
                } else if (exitGameCallback != null) {
                    exitGameCallback.run();
                } else {
                    showExitDialog();
                }
            }
        });
    }

    public boolean openMarket(String packageName) {
        return DeviceInfo.openMarketApp(AdManager.getInstance().getActivity(), packageName);
    }

    public void openMoreGame() {
        AdTracker.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (moreGameCallback != null) {
                    moreGameCallback.run();
                }
            }
        });
    }

    public void setCCertificationListener(BooleanCallback response) {
        this.certificationListener = response;
    }

    public void setOpenExitGameCallback(Runnable listener) {
        this.openExitGameCallback = listener;
    }

    /**
     * Stores the callback and then immediately runs privilegeGameCallback if one is set.
     */
    public void setvivoPrivilegeGame(Runnable callback) {
        this.vivoPrivilegeCallback = callback;
        if (privilegeGameCallback != null) {
            privilegeGameCallback.run();
        }
    }

    public interface PayCallback {
        void onPayCallback(boolean success, String msg);
    }

    public interface BooleanCallback {
        void onCertificationChanged(boolean state);
    }

    /**
     * Receives each submitted order. It runs on the main thread when called from submitOrder, and
     * on the caller's thread when queued orders are flushed by addOrderListener.
     */
    public interface OrderListener {
        void onOrder(PayParams order);
    }

    /**
     * Both methods receive the handler's pay type as a decimal string and are called on the main
     * thread.
     */
    public interface FeeInfoListener {
        void onFeeInfo(String payType);

        void onFeeAccepted(String payType);
    }

    /**
     * onChannelInfo is called for each initialized handler by setPayFeeListener and
     * notifyFeeListener. onOrderResult is called from finishOrder for retry counts 1 and 2.
     */
    public interface PayFeeListener {
        void onChannelInfo(PayHandler channel);

        void onOrderResult(PayParams order);
    }

    public interface CertificationListener {
        void onPaySuccess(PayParams order);

        void onFail();
    }

    /**
     * Called by finishOrder for pay attribute 1 orders. The default implementation sends them to
     * the pay type 13 handler.
     */
    public interface PayResultCallback {
        void onOrderResult(PayParams order);
    }
}
