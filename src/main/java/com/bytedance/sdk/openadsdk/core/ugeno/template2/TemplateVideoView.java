/*
 * Shows a template-rendered ad list item: it loads ads, renders them through a fetched template,
 * plays and mutes the video widget bound in it, and runs a main-thread timer that shows scroll
 * hints. loadData hands a listener to PlayableManager or AdRequester. On success handleAdList
 * fetches the template and renders it. Each failure or empty result retries while stateCounter is
 * positive and otherwise reports -1, -2 or -3 to loadListener. The hint chain posts 10081 after 5
 * s, then 10082 every 6 s while timerActive holds; visibility loss, reportShow and
 * reportPlayDuration cancel it.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

import app.codec.text.impl.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.CallbackHandler;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.loader.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdTimingReporter;
import com.bytedance.sdk.openadsdk.core.request.AdRequester;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.BaseUgenoView;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.TemplateFetcher;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets callbacks from the base view for widget bind and unbind, item show, scroll and video
 * status, and handles its own handler messages through handleMessage.
 */
public class TemplateVideoView extends BaseUgenoView implements CallbackHandler.Callback {
    private AdLoadListener adListener;
    private boolean muted = false;
    private VideoWidget videoComponent;
    /**
     * Built on the main looper with this view as callback, so handleMessage runs on the UI thread,
     * where the hint, toast and view calls are made.
     */
    private final Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
    /**
     * Stays true until the first reportPlayDuration call, so the duration event is sent at most
     * once per instance.
     */
    private boolean reportPending = true;
    /**
     * Set true only when the first hint message is handled with a render listener, and reset when
     * the item stops being visible; 10082 keeps repeating only while it is true.
     */
    private AtomicBoolean timerActive = new AtomicBoolean();

    /**
     * Taken at construction and reported as the start of the play duration.
     */
    private long startTimeMillis = System.currentTimeMillis();

    public TemplateVideoView(Context context, ViewGroup rootLayout, AdTimingReporter adSlotInfo, AdModel adModel,
            String tag, int componentIndex) {
        super(context, rootLayout, adSlotInfo, adModel, tag, componentIndex);
    }

    /**
     * Does nothing unless hints are enabled for the ad; each call queues one more 10081 message,
     * which cancelAllTimers removes.
     */
    public void startTimer() {
        if (UgenoAdUtils.isHintEnabled(adData)) {
            handler.sendEmptyMessageDelayed(10081, 5000);
        }
    }

    /**
     * Builds a vertical stack of two full-width images inside a scroll view, with a 10 dp margin
     * on the top, left and right of each, and adds it to fill the container.
     */
    public void createGuideView() {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL); // 设置为垂直方向

        // 创建第一个ImageView
        ImageView imageView1 = new ImageView(context);
        ContextUtils.loadImage(context, TextDecoder.decode(new byte[]{}, 29), imageView1);
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY); // 设置缩放类型
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams1.topMargin = ScreenUtils2.dpToPx(context, 10);
        layoutParams1.leftMargin = ScreenUtils2.dpToPx(context, 10);
        layoutParams1.rightMargin = ScreenUtils2.dpToPx(context, 10);
        linearLayout.addView(imageView1, layoutParams1); // 将ImageView添加到LinearLayout中

        // 创建第二个ImageView
        ImageView imageView2 = new ImageView(context);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        ContextUtils.loadImage(context, TextDecoder.decode(new byte[]{}, 114), imageView2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = ScreenUtils2.dpToPx(context, 10);
        layoutParams2.leftMargin = ScreenUtils2.dpToPx(context, 10);
        layoutParams2.rightMargin = ScreenUtils2.dpToPx(context, 10);
        linearLayout.addView(imageView2, layoutParams2);

        // WRAP_CONTENT height lets the stack grow taller than the screen, which is what lets the
        // ScrollView scroll.
        scrollView.addView(linearLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 将LinearLayout添加到ScrollView中

        // 将ScrollView添加到容器中
        container.addView(scrollView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * After the base show report, clears this ad's entry in PlayableManager and stops any pending
     * hint messages.
     */
    @Override
    public void reportShow() {
        super.reportShow();
        PlayableManager.getInstance().clear(adData);
        cancelAllTimers();
    }

    /**
     * Removes only the repeat message; a pending 10081 still fires and starts the chain again.
     */
    public void cancelCheckTimer() {
        handler.removeMessages(10082);
    }

    public void cancelAllTimers() {
        if (handler != null) {
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    /**
     * Timers are cancelled on every call, but the event goes out only on the first; a second call
     * just cancels timers.
     */
    public void reportPlayDuration() {
        cancelAllTimers();
        if (reportPending) {
            reportPending = false;
            final JSONObject extra = new JSONObject();
            try {
                // Start is the construction time and end is now, both in epoch milliseconds.
                extra.put(TextDecoder.decode(new byte[]{}, 108), startTimeMillis);
                extra.put(StringDecoder.decode(new byte[]{}, 174), System.currentTimeMillis());
            } catch (JSONException e) {
                LogUtils2.logException(e);
            }
            // The callback nests the prepared extra object under one key when the reporter fills
            // the event JSON.
            AdEventReporter.sendEvent(adData, TextDecoder.decode(new byte[]{}, 126),
                    StringDecoder.decode(new byte[]{}, 163), new JsonCallback() {
                        @Override
                        public void fillJson(JSONObject jsonObject) throws JSONException {
                            jsonObject.put(StringDecoder.decode(new byte[] {}, 81), extra);
                        }
                    });
        }
    }

    /**
     * Expects a non-empty list, since get(0) would throw on an empty one; loadData calls it only
     * when size is above zero.
     */
    private void handleAdList(@NonNull List<AdModel> adList) {
        currentIndex = adList.size();
        totalCount = adList.size();
        // Kept as refreshInterval so onItemShow can compare item positions against it.
        refreshInterval = getRemaining();
        AdModel firstAd = adList.get(0);
        if (firstAd != null) {
            materialJson = firstAd.getMetaJson();
        }
        // The template callback later reads this field, not a local copy, so renderTemplate gets
        // whatever components holds when the fetch returns.
        this.components = convertComponents(adList);
        TemplateFetcher.fetch(templateInfo, new TemplateFetcher.Callback() {
            @Override
            public void onResult(JSONObject json) {
                // A null template means nothing is rendered; the error is logged with code -1 and
                // passed on to loadListener.
                if (json == null) {
                    renderLogger.reportError(-1, TextDecoder.decode(new byte[] {}, 84));
                    if (loadListener != null) {
                        loadListener.vf(-1);
                    }
                    return;
                }
                renderTemplate(json, components);
            }
        });
    }

    /**
     * Reads an integer id from the widget data (optInt gives 0 when it is missing), appends it to
     * a fixed prefix and looks up that child. Only a VideoWidget is kept, so the most recently
     * bound video replaces the one before.
     */
    @Override
    public void onWidgetBind(BaseWidget<View> widget) {
        if (widget == null) {
            return;
        }
        JSONObject data = widget.getData();
        if (data == null) {
            return;
        }
        int componentId = data.optInt(StringDecoder.decode(new byte[]{}, 254));
        BaseWidget<View> componentWidget = widget.findWidget(TextDecoder.decode(new byte[]{}, 44)
                .concat(String.valueOf(componentId)));
        if (componentWidget instanceof VideoWidget) {
            this.videoComponent = (VideoWidget) componentWidget;
            // The stored flag applies here, so setMuted called before binding still takes effect.
            videoComponent.setMute(muted);
            videoComponent.startPlay();
        }
    }

    /**
     * Replaces components with a single item: the ad JSON plus the extra config. Its type key is
     * the hashCode of a fixed string, so every call gives the same type.
     */
    @Override
    public List<ItemData> buildComponents() {
        components = new ArrayList<>();
        JSONObject js = adData.toJson();
        JSONObject extra = UgenoAdUtils.buildExtraConfig();

        // 将组件配置合并到广告数据
        try {
            js.put(StringDecoder.decode(new byte[] {}, 139), extra);
        } catch (JSONException e) {
            // If the merge fails, the item is still added, just without the extra config.
            LogUtils2.logException(e);
        }

        components.add(new ItemData(js, TextDecoder.decode(new byte[] {}, 77).hashCode()));
        return components;
    }

    /**
     * Each attempt builds a fresh listener. With stateCounter at 2: the first failure lowers it to
     * 1 and retries, the second lowers it to 0 and retries, and the third reports. That makes
     * three attempts in all.
     */
    @Override
    public void loadData() {
        try {
            shownCount = UgenoAdUtils.getShownCount(adData);

            final JSONObject rtMap = adData.getMetaJson();
            adListener = new AdLoadListener() {
                @Override
                public void onResult(boolean success, List<AdModel> data, boolean fromCache) {
                    // An empty success reports -2 without a render error, while a failed load logs
                    // -3 through renderLogger and then reports it.
                    if (success) {
                        if (data != null && data.size() > 0) {
                            handleAdList(data);
                        } else {
                            if (stateCounter.get() <= 0) {
                                if (loadListener != null) {
                                    loadListener.vf(-2);
                                }
                            } else {
                                stateCounter.get();
                                stateCounter.decrementAndGet();
                                loadData();
                            }
                        }
                    } else {
                        if (stateCounter.get() <= 0) {
                            renderLogger.reportError(-3,
                                    TextDecoder.decode(new byte[] {}, 55));
                            if (loadListener != null) {
                                loadListener.vf(-3);
                            }
                        } else {
                            stateCounter.get();
                            stateCounter.decrementAndGet();
                            loadData();
                        }
                    }
                }
            };
            // 缺少可玩配置或其值为1时，先尝试通过PlayableManager加载
            boolean hasPlayable = !(adData != null && adData.getPlayableInfo() != null
                    && adData.getPlayableInfo().getConfig() != null
                    && adData.getPlayableInfo().getConfig().optInt(TextDecoder.decode(new byte[] {}, 83), 0) != 1);
            // If tryPreload returns true, the preload owns the listener and no direct request is
            // made; otherwise the ad is requested with its own request type.
            boolean usedPlayable = hasPlayable
                    && PlayableManager.getInstance().tryPreload(adData, adListener);
            if (!usedPlayable) {
                AdRequester.request(adData, rtMap, adListener,
                        adData.getRequestType());
            }
        } catch (Exception e) {
            if (stateCounter.get() <= 0) {
                renderLogger.reportError(-3, e.getMessage());
                if (loadListener != null) {
                    loadListener.vf(-3);
                }
            } else {
                stateCounter.get();
                stateCounter.decrementAndGet();
                loadData();
            }
        }

    }

    @Override
    public void onWidgetAttach(BaseWidget<View> widget) {

    }

    /**
     * Mirrors onWidgetBind with its own id key and prefix, and stops the matching video.
     * videoComponent keeps its reference, so later mute or status calls still reach that widget.
     */
    @Override
    public void onWidgetUnbind(BaseWidget<View> widget) {
        if (widget == null) {
            return;
        }
        JSONObject data = widget.getData();
        if (data == null) {
            return;
        }
        int componentId = data.optInt(TextDecoder.decode(new byte[] {}, 94));
        BaseWidget<View> componentWidget = widget.findWidget(StringDecoder.decode(new byte[] {}, 23)
                .concat(String.valueOf(componentId)));
        if (componentWidget instanceof VideoWidget) {
            VideoWidget videoComp = (VideoWidget) componentWidget;
            videoComp.stopPlay();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReplay() {

    }

    /**
     * When the data holds a nested key, that object is parsed as the ad; otherwise the whole data
     * is. A null parse result is ignored.
     */
    @Override
    public void onWidgetClick(BaseWidget widget) {
        if (widget == null) {
            return;
        }
        AdModel adModel;
        if (widget.getData().has(StringDecoder.decode(new byte[] {}, 59))) {
            adModel = AdParser.parse(widget.getData().optJSONObject(StringDecoder.decode(new byte[] {}, 27)));
        } else
            adModel = AdParser.parse(widget.getData());

        if (adModel != null) {
            handleClick(adModel, widget);
        }
    }

    @Override
    public void setVolume(float pct) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getActualPlayDuration() {
        return 0L;
    }

    @Override
    public int getPlayState() {
        return 0;
    }

    /**
     * Status 2 pauses and status 3 resumes; other values do nothing. With no bound video it only
     * logs.
     */
    @Override
    public void onVideoStatusChanged(int videoStatus) {
        if (videoComponent == null) {
            LogUtils2.log(TextDecoder.decode(new byte[] {}, 253),
                    StringDecoder.decode(new byte[] {}, 56));
            return;
        }
        if (videoStatus == 2) {
            videoComponent.pausePlay();
        } else if (videoStatus == 3) {
            videoComponent.resumePlay();
        }
    }

    /**
     * Stored as well as applied, so a video bound later picks it up in onWidgetBind.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoComponent != null) {
            videoComponent.setMute(muted);
        }
    }

    @Override
    public void seekTo(int i) {

    }

    @Override
    public void dispatchClick(float f, float f2, float f3, float f4, int i) {

    }

    @Override
    public void onError(int i, String str) {

    }

    @Override
    public void onResume() {

    }

    /**
     * Any positive dy sets clickCount to 1, which onItemShow needs before it sends its show event;
     * nothing here resets it.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (dy > 0) {
            clickCount.set(1);
        }
    }

    /**
     * The argument is compared with View.VISIBLE. On a match, 10081 is queued unless a hint is
     * already active. For any other value, an active hint is hidden, the flag is cleared and both
     * messages are dropped.
     */
    public void handleVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (!timerActive.get()) {
                handler.sendEmptyMessageDelayed(10081, 5000);
            }
        } else {
            if (timerActive.get()) {
                if (renderListener != null) {
                    renderListener.hideHint();
                }
                timerActive.set(false);
            }
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int visibility) {
        // Scroll state only drives the hint timer when hints are enabled for the ad.
        if (UgenoAdUtils.isHintEnabled(adData)) {
            handleVisibility(visibility);
        }

    }

    /**
     * Items are deduplicated by the hashCode of their data JSON in itemStates, so each item's
     * first show handles the click logic once. The show event is sent only after a downward scroll
     * has set clickCount.
     */
    @Override
    public void onItemShow(BaseWidget widget, int pos, View view, ItemData data) {
        if (data == null || data.getData() == null) {
            return;
        }
        int adId = data.getData().hashCode();
        if (itemStates.get(adId) == null || !itemStates.containsKey(adId) || !itemStates.get(adId)) {
            handleAdClick(data.getData());
            // When the shown position equals refreshInterval, a UI update is posted for the
            // widget.
            if (pos == refreshInterval) {
                postUiUpdate(widget);
            }
            itemStates.put(adId, true);
            final JSONObject extra = new JSONObject();
            try {
                // The extra holds the current time in milliseconds and a constant 1.
                extra.put(StringDecoder.decode(new byte[] {}, 104),
                        System.currentTimeMillis());
                extra.put(StringDecoder.decode(new byte[] {}, 80), 1);
            } catch (JSONException e) {
                LogUtils2.logException(e);
            }
            if (clickCount.get() == 1) {
                AdEventReporter.sendJsonObjectEvent(adData, tag,
                        StringDecoder.decode(new byte[] {}, 162), extra);
            }
        }
    }

    @Override
    public void onMuteChanged(boolean muted) {

    }

    @Override
    public void setPauseFromExpressView(boolean isPause) {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void handleMessage(Message message) {
        // 10081: 首次显示提示；10082: 提示显示期间每6秒重复提示
        switch (message.what) {
            case 10081:
                // Without a render listener nothing is shown, timerActive stays false and no
                // repeat is scheduled.
                if (renderListener != null) {
                    renderListener.showHint();
                    timerActive.set(true);
                    showToast(ContextUtils.getString(context,
                            TextDecoder.decode(new byte[] {}, 67)));
                    handler.sendEmptyMessageDelayed(10082, 6000);
                }
                break;
            case 10082:
                if (timerActive.get()) {
                    showToast(ContextUtils.getString(context,
                            StringDecoder.decode(new byte[] {}, 126)));
                    handler.sendEmptyMessageDelayed(10082, 6000);
                } else {
                    // Clears any queued repeat so the chain stops once the hint is inactive.
                    handler.removeMessages(10082);
                }
                break;
        }
    }

    /**
     * Skipped when the container is null or not shown, so no toast appears over a hidden item.
     */
    public void showToast(String message) {
        if (container != null && container.isShown()) {
            ShowUtils.showToast(context, message, 0, 49,
                    0, 60);
        }
    }

    @Override
    public void onDestroyView() {

    }
}
