/*
 * Loads splash ads through the ad SDK and removes their containers when a splash ends. loadAd
 * builds an AdSlot sized to the screen and, when the request's JSON extra enables it, adds a
 * shared prime rit and a load sequence. It then hands the result to a SplashLoadListener bound to
 * the request, which stores rendered ads in splashAds by ad key. dismissSplash later detaches the
 * container registered under the same key, then resets the showing and pendingFlush flags that it
 * shares with the rest of the manager.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.text.codec.core.ByteStringDecoder;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.common.util.helper.ScreenInfo;
import app.assets.IntPair;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends BaseAd {

    public static SplashAdManager instance;
    public AdRequest currentRequest = null;
    public RelativeLayout splashLayout = null;
    public String primeRit;
    public boolean showing = false;
    public boolean pendingFlush = false;
    public SparseArray<ViewGroup> containers = new SparseArray<>();
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();
    public FrameLayout splashContainer;
    public int loadCount;

    public SplashAdManager() {
        new SparseArray<>();
        // the most recently created manager becomes the shared instance
        instance = this;
    }

    /**
     * The constructor stores itself in instance, so after the lazy creation the field holds the
     * new object and the method returns it.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    public void dismissSplash(AdRequest request) {
        // The teardown runs inside a Runnable passed to ThreadUtils.post, so it happens after this
        // method returns rather than during the call.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                // The lookup is null when no container was registered under this key; the log then
                // records true and the view steps are skipped.
                ViewGroup container = containers.get(request.getAdKey());
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 86) + (container == null));
                if (container != null) {
                    ViewGroup parent = (ViewGroup) container.getParent();
                    if (parent != null) {
                        parent.removeView(container);
                    }
                    // Dropping the entry means a second dismiss for the same key finds nothing to
                    // remove.
                    containers.remove(request.getAdKey());
                }

                SplashAdManager.this.showing = false;
                if (request != null) {
                    // The request is marked shown before it is finished only when pendingFlush was
                    // set, and the flag is cleared afterwards so the next splash starts clear.
                    if (SplashAdManager.this.pendingFlush) {
                        request.markShown();
                    }
                    request.finishSplash();
                }
                SplashAdManager.this.pendingFlush = false;
            }
        });
    }

    public void loadAd(AdRequest request) {
        // Width and height are read once and also passed as the accepted image size, so the
        // creative is requested at full-screen dimensions.
        IntPair screenSize = ScreenInfo.getScreenSize(ActivityUtil.getActivity());
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();
        ScreenUtils.setSize(ActivityUtil.getActivity(), screenHeight);
        ScreenUtils.setSize(ActivityUtil.getActivity(), screenWidth);

        // The mediation slot renders without a SurfaceView, starts muted and enables the shake
        // button for splash ads.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder().setUseSurfaceView(false).setMuted(true).setSplashShakeButton(true).build();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(request.getCodeId()).setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD).setSupportDeepLink(true);
        // An empty or missing extra skips the whole prime rit block, and the slot is built with
        // only the basic settings.
        String extra1 = request.getExtra(ByteStringDecoder.decode(new byte[]{}, 75));
        if (!TextUtils.isEmpty(extra1)) {
            try {
                JSONObject jsonObject = new JSONObject(extra1);
                // A missing key here throws JSONException, which jumps to the outer handler and
                // leaves the builder without a prime rit or sequence.
                int open = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 159));
                int supplier_count = 0;
                try {
                    // If this key is absent, supplier_count stays 0, which turns off the counting
                    // branch below so every enabled load sets the prime rit.
                    supplier_count = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 192));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                if (open == 1) {
                    // The first enabled request's code id becomes the prime rit and is kept for
                    // every later load on this manager.
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }

                    // while bidding, the prime rit and load sequence are only set once every supplier_count loads
                    if (supplier_count != 0 && request.isBidding() && loadCount + 1 < supplier_count) {
                        // With supplier_count 3 and bidding, loadCount goes 0 to 1 and then 1 to
                        // 2; on the third load 2+1<3 fails, so the prime rit and sequence are
                        // applied and the count resets. Non-bidding requests always take the else
                        // branch.
                        loadCount += 1;
                    } else {
                        if (request.isBidding()) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, request.getTag() + StringDecoder.decode(new byte[]{}, 142) + supplier_count);
                        }
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException when this extra is missing
                        // or not numeric, and the JSONException handler does not catch it.
                        int seq = Integer.valueOf(request.getExtra(ByteStringDecoder.decode(new byte[]{}, 241)));
                        builder.setAdloadSeq(seq);
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 136) + primeRit + ByteStringDecoder.decode(new byte[]{}, 122) + request.getExtra(ByteStringDecoder.decode(new byte[]{}, 162)));
                        loadCount = 0;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        AdSlot build = builder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());

        // The SDK gets 5000 ms to load, and the listener carries both this manager and the request
        // so its callbacks can update the two together.
        adNative.loadSplashAd(build, new SplashLoadListener(this, request), 5000);
    }

}
