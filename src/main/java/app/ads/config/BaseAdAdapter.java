/*
 * Defines the shared base for ad-channel adapters. Each adapter turns an AdRequest's type string
 * into a call on one of six agent fields, which subclasses fill in. The type keys are decoded at
 * call time and compared with equals in if/else chains, so the first match wins; unknown types end
 * in request.onError. loadAD holds back dispatch until the init agent reports active and any
 * configured delay has passed, retrying itself through a posted Runnable. The Application and
 * Activity lifecycle hooks do nothing here, so a subclass overrides only the ones it needs.
 */
package app.ads.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import app.ads.nativead2.NativeAdData;
import app.assets.AdLogUtil;
import app.codec.StringDecoder;
import app.flow.state.AbstractActionHandler;
import app.flow.state.AbstractEventAdapter;
import app.flow.state.AbstractEventHandler;
import app.flow.state.AbstractProgressHandler;
import app.flow.state.AbstractStageHandler;
import app.flow.state.TaskProcessor;
import com.alvotec.text.TextDecoder;

public abstract class BaseAdAdapter {
    /**
     * Set while BaseAdAdapter's fields are initialised, before any subclass field initialisers
     * run, so an overriding getLogTag that reads its own class's fields sees their default values.
     */
    public String TAG = getLogTag();
    /**
     * Gates loading: while it is non-null and its active flag is false, loadAD keeps deferring and
     * loadAdSource may start it. When it is null, loadAD treats init as done, and openSplash
     * shares it with the splash agent.
     */
    public TaskProcessor baseInitAgent = null;

    /**
     * Each agent field starts null until a subclass assigns it. Every dispatch checks for null
     * first, so a missing agent makes that type a silent no-op rather than an error.
     */
    public AbstractProgressHandler baseBannerAgent = null;
    public AbstractEventAdapter baseMsgAgent = null;

    public AbstractEventHandler baseRewardVideoAgent = null;
    public AbstractActionHandler baseSplashAgent = null;

    public AbstractStageHandler baseIntersitialAgent = null;


    /**
     * Zero means no delay. A non-zero value defers exactly one dispatch in loadAD, scaled by 1000,
     * and loadAD then resets it to zero.
     */
    private int delayLoadAdTime = 0;

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    public void applicationOnCreate(Application application) {

    }

    public void applicationAttachBaseContext(Application application, Context base) {

    }

    /**
     * Default tag used for TAG; subclasses override it to get their own name in log lines.
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    /**
     * 初始化广告源
     */
    public boolean init(Activity activity) {
        // Default reports success without doing any work.
        return true;
    }

    /**
     * 加载广告源
     *
     * @param ps 用于初始化广告源的参数
     */
    public void loadAdSource(ParamStore ps) {
        // Starts initialisation only when an init agent exists and is not yet active, so calling
        // this again after init has finished does nothing.
        if (baseInitAgent != null && !baseInitAgent.active) {
            // Both callbacks are empty, so the outcome is not observed here. loadAD instead polls
            // the active flag on each retry.
            baseInitAgent.process(ps, new TaskProcessor.TaskCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 检查广告渠道的准备情况
     */
    public abstract void checkAD(AdRequest request);

    /**
     * 加载广告
     *
     */
    public void loadAD(final AdRequest request) {
        AdLogUtil.Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 14) + request.getType());
        String type = request.getType();
        // 初始化未完成或设置了延迟时，延后重新加载
        if (baseInitAgent != null && !baseInitAgent.active || delayLoadAdTime != 0) {
            AdLogUtil.Logger2.logDebugMessage(TAG, request.getLabel() + StringDecoder.decode(new byte[]{}, 222) + request.getType());
            // Re-enters loadAD with the same request, so the whole gate is checked again when the
            // Runnable runs.
            Runnable runnable1 = new Runnable() {
                @Override
                public void run() {
                    loadAD(request);
                }
            };
            // True when only the delay, not unfinished init, caused the deferral.
            boolean initDone = baseInitAgent == null || baseInitAgent.active;
            // With delayLoadAdTime = 3 and init active, 3000 is passed to postDelayed2. With init
            // still inactive, 2000 is used whatever the field holds, and the field keeps its value
            // for a later pass.
            long delay = initDone ? delayLoadAdTime * 1000 : 2 * 1000;
            if (initDone) {
                // Clearing the delay before posting lets the retry reach dispatchAd instead of
                // deferring forever.
                delayLoadAdTime = 0;
            }
            AdLogUtil.ThreadUtils.postDelayed2(runnable1, delay);
            return;
        }
        // Reached only when init is active (or there is no init agent) and no delay is pending.
        dispatchAd(type, request);
    }

    /**
     * Default does nothing; only subclasses that support a combined load-and-show override it.
     */
    public void loadAndShowAD(AdRequest request) {
    }

    /**
     * 打开广告
     *
     */
    public void openAD(AdRequest request, ActivityHost placeholder) {
        AdLogUtil.Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 33) + request.getType());
        String type = request.getType();
        // A match here stops the chain, so this type never reaches the error branch below.
        if (type.equals(TextDecoder.decode(new byte[]{}, 143))) {
            // 此类型无需处理
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 58))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onProgress(request, placeholder);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 211))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onTick(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 228))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.handleAction(request, placeholder);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 2))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStop(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 137))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onEnd(request);
            }
        } else {
            // Empty first argument, decoded message second; the same shape is used for unmatched
            // types in every dispatch method.
            request.onError("", TextDecoder.decode(new byte[]{}, 53));
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {

    }

    /**
     * Default means this adapter supplies no native ad data.
     */
    public NativeAdData getNativeAd(AdRequest request) {
        return null;
    }
    /**
     * 关闭广告
     *
     */
    public void closeAD(AdRequest request) {
        AdLogUtil.Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 2) + request.getType());
        String type = request.getType();
        // Mirrors openAD's routing, but each matched agent gets its finish, skip or complete
        // callback instead.
        if (type.equals(StringDecoder.decode(new byte[]{}, 174))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onFinish(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 156))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onFinish(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 57))) {
            if (baseSplashAgent != null) {
                // Unlike the other branches, the request is not passed on; the splash agent is
                // only told to complete.
                baseSplashAgent.reportComplete();
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 199))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onFinish(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 155))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onSkip(request);
            }
        } else {
            request.onError("", StringDecoder.decode(new byte[]{}, 16));
        }
    }

    /**
     * 清除超时的广告缓存
     *
     */
    public void clearTimeOutAd(AdRequest request) {
        AdLogUtil.Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 36) + request.getType());
        String type = request.getType();
        // All eight of these type keys share the message agent's cache, so the entry is removed by
        // the request's cache key whichever of them matched.
        if (type.equals(StringDecoder.decode(new byte[]{}, 170))
                || type.equals(StringDecoder.decode(new byte[]{}, 143))
                || type.equals(TextDecoder.decode(new byte[]{}, 33))
                || type.equals(StringDecoder.decode(new byte[]{}, 1))
                || type.equals(TextDecoder.decode(new byte[]{}, 103))
                || type.equals(StringDecoder.decode(new byte[]{}, 42))
                || type.equals(TextDecoder.decode(new byte[]{}, 102))
                || type.equals(StringDecoder.decode(new byte[]{}, 54))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeValueAt(request.getCacheKey());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 27))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.removeValueAt(request.getCacheKey());
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 85))
                || type.equals(TextDecoder.decode(new byte[]{}, 243))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeValueAt(request.getCacheKey());
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 252))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.removeValueAt(request.getCacheKey());
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 206))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.removeValueAt(request.getCacheKey());
            }
        } else {
            request.onError("", StringDecoder.decode(new byte[]{}, 25));
        }
    }

    // 按广告类型把加载请求分发给对应的代理
    private void dispatchAd(String type, AdRequest request) {
        // Five branches route to the message agent through different methods, so the type string,
        // not the agent, decides which handler runs.
        if (type.equals(StringDecoder.decode(new byte[]{}, 223))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onRefresh(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 118))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onSkip(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 47))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStop(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 214))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.reportStop(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 243))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onHalt(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onLeave(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 54))
                || type.equals(StringDecoder.decode(new byte[]{}, 198))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onEnter(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 8))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onSkip(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 31))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onExit(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 162))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onBegin(request);
            }
        } else {
            request.onError("", StringDecoder.decode(new byte[]{}, 208));
        }
    }

    public void openSplash(String src, String adId, String key, String channel) {
        if (baseSplashAgent != null) {
            // The splash agent gets the same init agent instance before reportData runs, so both
            // see one active state.
            baseSplashAgent.processor = baseInitAgent;
            baseSplashAgent.reportData(src, adId, key, channel);
        } else {
            // With no splash agent the call only logs; no callback or error reaches the caller.
            AdLogUtil.Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 21));
        }
    }

    /**
     * 获取广告渠道的名字
     */
    public abstract String getName();

    /**
     * Lifecycle forwarding hooks. These defaults are empty, and onBackPressed returns false.
     */
    public void onResume() {

    }

    public void onDestroy() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {

    }
}
