/*
 * Builds a template-rendered ad view inside a host container and routes its clicks. The
 * constructor creates the loader and registers this object as its listener. loadData asks the
 * subclass for item data, fetches the template JSON, and passes both to renderTemplate. On
 * success, renderTemplate adds the root view (plus a guide overlay in fullscreen) and hands the
 * view to loadListener; on failure it hands over an error code. Clicks go through handleClick,
 * which either toggles a video's mute state or reports the first click and then opens the ad
 * through the click-check handler or bindDownloadListener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.x.q;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.bytedance.sdk.openadsdk.core.settings.tt;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker;
import com.bytedance.sdk.openadsdk.core.device2.kk;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.fc;
import com.bytedance.sdk.openadsdk.core.ugeno.b_2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData;
import com.text.decode.runtime.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUgenoView implements fc, ei, m, qv {

    /**
     * Receives either the rendered root view or an int error code: -1 when no template came back,
     * -3 when loadData threw, or the loader's own code from onFail.
     */
    public com.bytedance.sdk.openadsdk.core.ugeno.qv.vf loadListener;

    public ViewGroup container;

    public Context context;

    public JSONObject materialJson;

    public com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder templateInfo;

    public AdModel adData;

    public String tag;

    /**
     * Null until a render succeeds; isRootVisible returns false while it is null.
     */
    public BaseWidget<View> rootWidget;

    /**
     * Set from the loader right after a successful render; the guide overlay's touch callback
     * scrolls and refreshes this widget.
     */
    public BaseWidget<View> mCurrentFocus;

    public int refreshInterval;

    public Map<Integer, Boolean> itemStates;

    /**
     * currentIndex, shownCount and totalCount are read only by getRemaining in this class.
     */
    public int currentIndex;

    public int shownCount;

    public int totalCount;

    /**
     * Filled by buildComponents in loadData and handed to renderTemplate once the template
     * arrives.
     */
    public List<ItemData> components;

    public com.bytedance.sdk.openadsdk.core.report.AdTimingReporter renderLogger;

    public s renderListener;

    public OnReadyListener onReadyListener;

    /**
     * Merged into the click handler's video event params after the view id, so a matching key here
     * overwrites that id; also passed to reportAdEvent.
     */
    public Map<String, Object> extraParams;

    /**
     * While true, handleAdClick still sends the play event but skips the click-count event
     * whenever clickCount is zero.
     */
    private boolean skipWithoutClicks = true;

    public AtomicInteger stateCounter = new AtomicInteger(2);

    /**
     * Put into event maps as the AtomicInteger object itself rather than a copied int value;
     * handleAdClick reads it to decide whether to send the click-count event.
     */
    public AtomicInteger clickCount;

    @SuppressLint("ClickableViewAccessibility")
    private View createGuideView() {
        this.guideLayout = new FrameLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(18);
        drawable.setColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 223)));
        drawable.setShape(GradientDrawable.RECTANGLE);
        this.guideLayout.setBackground(drawable);

        final GifView gifView = new GifView(context);
        String metaUrl = com.bytedance.sdk.openadsdk.core.ei.m.vf(StringDecoder.decode(new byte[]{}, 165));
        // The image loads asynchronously, so the overlay is shown before the picture arrives.
        com.bytedance.sdk.openadsdk.v.s.vf(metaUrl).m(3).vf(Bitmap.Config.RGB_565).vf(new q() {
            @ATSMethod(1)
            @Override
            public void vf(com.bytedance.sdk.component.x.fc data){
                Object obj = data.m();
                try {
                    if (obj instanceof byte[]) {
                        byte[] bytes = (byte[]) obj;
                        // Bytes flagged by ei() go to the GIF player; any other bytes are decoded
                        // into a static Drawable. Any Throwable is swallowed, leaving the image
                        // empty.
                        if (data.ei()) {
                            gifView.setGifData(bytes, false);
                            return;
                        }

                        Drawable drawable = kk.vf((byte[]) obj, 0);
                        gifView.setImageDrawable(drawable);
                    }
                } catch (Throwable ignored) {
                }
            }

            // A load failure is ignored; the overlay stays usable with only its text.
            @ATSMethod(2)
            @Override
            public void vf(int i, String s, Throwable throwable) {

            }
        });
        int width = ScreenUtils2.dpToPx(context, 120.0F);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                width, width);
        layoutParam.gravity = Gravity.CENTER;
        layoutParam.bottomMargin = ScreenUtils2.dpToPx(context, 10.0F);
        gifView.setLayoutParams(layoutParam);

        guideLayout.addView(gifView);

        TextView textView = new TextView(context);
        textView.setText(TextDecoder.decode(new byte[]{}, 169));
        textView.setTextSize(14);
        textView.setTypeface(Typeface.SERIF, Typeface.BOLD);
        textView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 128)));
        FrameLayout.LayoutParams textLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParam.gravity = Gravity.CENTER;
        textLayoutParam.topMargin = ScreenUtils2.dpToPx(context, 70.0F);

        textView.setLayoutParams(textLayoutParam);
        guideLayout.addView(textView);

        guideLayout.setOnTouchListener(new com.bytedance.sdk.openadsdk.core.ugeno.v.m(context, new com.bytedance.sdk.openadsdk.core.ugeno.v.m.vf() {
            @Override
            public void vf() {
                // Scrolls only when the focused widget is a recycler component that already has a
                // view, calling s(1) on that RecyclerView; every other focused widget is only
                // refreshed.
                if (mCurrentFocus instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerComponent && mCurrentFocus.getView() != null) {
                    ((RecyclerView) mCurrentFocus.getView()).s(1);
                }

                // Refreshes the focused widget, hides the overlay, and reports the event, in that
                // order, each time this touch callback fires.
                postUiUpdate(mCurrentFocus);

                getGuideLayout(BaseUgenoView.this).setVisibility(View.GONE);
                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendEvent(adData,
                        TextDecoder.decode(new byte[]{}, 148),
                        TextDecoder.decode(new byte[]{}, 202),
                        (com.bytedance.sdk.openadsdk.analytics.report.JsonCallback) null);
            }

            @Override
            public void s() {
                // This second touch callback only hides the overlay and reports nothing.
                getGuideLayout(BaseUgenoView.this).setVisibility(View.GONE);
            }
        }, 200));

        // auto hide in 3S
        guideLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getGuideLayout(BaseUgenoView.this).setVisibility(View.GONE);
            }
        }, 3000);

        return guideLayout;
    }


    /**
     * slide guide hint
     */
    private FrameLayout guideLayout;

    private boolean fullscreen;

    private x loader;


    /**
     * adModel must be non-null, because its template builder and video info are read here. The ei
     * listener is registered only when the ad has video info, so video callbacks reach this view
     * only for video ads.
     */
    public BaseUgenoView(Context context, ViewGroup container,
                         com.bytedance.sdk.openadsdk.core.report.AdTimingReporter loggerHandler, AdModel adModel, String tag, int renderType) {
        this.context = context;
        this.container = container;
        this.renderLogger = loggerHandler;
        this.adData = adModel;
        this.tag = tag;
        templateInfo = adModel.getTemplateBuilder();

        clickCount = new AtomicInteger();
        itemStates = new HashMap<>();

        loader = new x(context, loggerHandler, adModel, tag, renderType);
        loader.vf((qv) this);
        loader.vf((m) this);
        if (this.adData.getVideoInfo() != null) {
            loader.vf((ei) this);
        }
    }

    /**
     * Called by loadData before the template fetch starts; its list becomes the item data rendered
     * into the template.
     */
    public abstract List<ItemData> buildComponents();

    /**
     * Subtracts the smaller of shownCount and currentIndex from totalCount and clamps the result
     * at zero. For example, total 10, shown 3 and index 5 gives 10 - 3 = 7, while total 4 with
     * both at 6 gives -2, returned as 0.
     */
    public int getRemaining() {
        int current = shownCount < currentIndex ? totalCount - shownCount : totalCount - currentIndex;
        return Math.max(current, 0);
    }


    /**
     * Looks up one fixed child widget by id; false before rendering, when that widget is missing,
     * or when it has no view yet.
     */
    public boolean isRootVisible() {
        if (rootWidget != null) {
            BaseWidget targetLayout = rootWidget.findWidget(StringDecoder.decode(new byte[]{}, 7));
            if (targetLayout != null && targetLayout.getView() != null) {
                return targetLayout.getView().getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }


    /**
     * Exceptions from buildComponents or from starting the fetch are reported as -3. A null
     * template is reported as -1, and a non-null one continues into renderTemplate.
     */
    public void loadData() {
        try {
            components = buildComponents();
            TemplateFetcher.fetch(templateInfo, new TemplateFetcher.Callback() {
                @Override
                public void onResult(JSONObject templateJson) {
                    if (templateJson == null) {
                        renderLogger.reportError(-1, StringDecoder.decode(new byte[]{}, 14));
                        if (loadListener != null) {
                            loadListener.vf(-1);
                        }
                        return;
                    }
                    renderTemplate(templateJson, components);
                }
            });
        } catch (Exception e) {
            renderLogger.reportError(-3, e.getMessage());

            if (loadListener != null) {
                loadListener.vf(-3);
            }
        }
    }


    public void reportShow() {
        // Falls back to slot type 0 when there is no ad.
        NetworkStateChecker.onAdShown(adData != null ? adData.getAdSlotType() : 0);
    }


    /**
     * Does nothing for a null ad. Otherwise it sends a full ad event whose metrics are mostly -1
     * fillers (quality -1024). Orientation is 1 in portrait and 2 otherwise, and the screen DPI,
     * density and scaled density go into the adTypeId, rate and scaleX slots.
     */
    private void reportAdEvent(AdModel adModel, Map<String, Object> extra) {


        if (adModel == null) return;

        String adSlotType = hs.s(adModel);

        int dpi = ScreenUtils2.getDensityDpi(SdkContext.getContext());
        float density = ScreenUtils2.getDensity(SdkContext.getContext());
        float scaledDensity = ScreenUtils2.getScaledDensity(SdkContext.getContext());

        AdMetrics metrics = new AdMetrics.Builder()
                .setRatio(-1.0F).setDensity(-1.0F).setHeightDp(-1.0F).setWidthDp(-1.0F)
                .setDurationMs(-1L).setStartTime(-1L)
                .setDuration(-1).setSequence(-1).setQuality(-1024)
                .setOrientation(com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().isPortrait() ? 1 : 2)
                .setAdTypeId(dpi).setRate(density).setScaleX(scaledDensity)
                .build();

        com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportFullAdEvent(
                StringDecoder.decode(new byte[]{}, 99),
                adModel, metrics, adSlotType, true, extra, -1, false);

    }

    /**
     * Opens the ad through a new click handler. The focused widget's view id and extraParams are
     * added to its video event params, and a download controller keyed by the ad id is attached
     * before handleClick runs. The controller then writes each download state into ProgressCache:
     * 1 idle, 2 active, 3 paused, 4 failed, 5 finished, 6 installed. Finally the host context is
     * notified when it is the expected activity type.
     */
    private void bindDownloadListener(AdModel adModel, BaseWidget mCurrentFocus) {
        String adType = hs.s(this.adData);
        int adTypeInt = hs.s(adType);

        com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler nativeCreator = new com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler(context, adModel,
                adType, adTypeInt);
        com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker videoParams = nativeCreator.getComponent(com.bytedance.sdk.openadsdk.core.visibility.event.VideoEventTracker.class);

        Map<String, Object> videoEventData = videoParams.getParams();
        videoEventData.put(StringDecoder.decode(new byte[]{}, 23), mCurrentFocus.getViewId());
        if (extraParams != null) {
            videoEventData.putAll(extraParams);
        }

        final String progressKey = adModel.getAdId();
        // May return null; the click component then gets a null controller and no status callback
        // is set.
        final com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback downloadListener = com.bytedance.sdk.openadsdk.core.download.DownloadFactory.create(context, adModel, adType, false);

        com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickComponent downloadParams = nativeCreator.getComponent(com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickComponent.class);
        downloadParams.setDownloadController(downloadListener);
        nativeCreator.handleClick(null, new com.bytedance.sdk.openadsdk.core.settings.AdEventParams());

        if (downloadListener != null) {
            downloadListener.setStatusCallback(new com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback() {

                @Override
                public void onIdle() {
                    com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 1, 0);
                }

                @Override
                public void onDownloadFailed(long totalSize, long downloadedBytes, String fileName, String appName) {
                    // The size check avoids dividing by zero; with an unknown size the cache keeps
                    // its last value. The maths is done in long, so 30,000,000 of 120,000,000
                    // bytes gives 25.
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 4, percentage);
                    }
                }

                @Override
                public void onDownloadActive(long totalSize, long downloadedBytes, String fileName, String appName) {
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 2, percentage);
                    }
                }

                @Override
                public void onDownloadPaused(long totalSize, long downloadedBytes, String fileName, String appName) {
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 3, percentage);
                    }
                }

                @Override
                public void onDownloadFinished(long totalSize, String fileName, String appName) {
                    com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 5, 100);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    com.bytedance.sdk.openadsdk.core.preload2.ProgressCache.putProgress(progressKey, 6, 100);
                }
            });
        }
        Context context = this.context;
        if (context instanceof com.bytedance.sdk.openadsdk.core.ei.s) {
            ((com.bytedance.sdk.openadsdk.core.ei.s) context).vf(2);
        }
    }


    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setLoadListener(com.bytedance.sdk.openadsdk.core.ugeno.qv.vf loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Starts the render timer, then registers this view as the loader's fc listener before
     * rendering.
     */
    public void renderTemplate(JSONObject json, List<ItemData> itemData) {
        renderLogger.reportStart();
        loader.vf((fc) this);

        // render template
        loader.vf(json, itemData, new RenderCallback() {
            @Override
            public void onSuccess(BaseWidget<View> baseLayout) {
                // rootWidget and the focus are set before any view is added, so the overlay and
                // loadListener see the rendered state.
                rootWidget = baseLayout;
                mCurrentFocus = getLoader(BaseUgenoView.this).vf();
                // The root view takes the width and height that the rendered widget reports.
                container.addView(baseLayout.getView(), new FrameLayout.LayoutParams(baseLayout.getWidth(), baseLayout.getHeight()));

                if (isFullscreen(BaseUgenoView.this)) {
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                            ScreenUtils2.dpToPx(context, 200.0F), ScreenUtils2.dpToPx(context, 200.0F));
                    layoutParam.gravity = Gravity.CENTER;
                    // Added after the root view, so the guide overlay draws on top of the
                    // template.
                    container.addView(getGuideView(BaseUgenoView.this), layoutParam);
                }
                if (loadListener != null) {
                    loadListener.vf(baseLayout.getView());
                }
                com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendEvent(adData, tag,
                        StringDecoder.decode(new byte[]{}, 33),
                        (com.bytedance.sdk.openadsdk.analytics.report.JsonCallback) null);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only the code is forwarded; rootWidget stays null and nothing is
                // added to the container.
                if (loadListener != null) {
                    loadListener.vf(code);
                }
            }
        });
    }

    /**
     * Stores the listener and also forwards it to the loader, which the constructor always
     * creates.
     */
    public void setRenderListener(s renderListener) {
        this.renderListener = renderListener;
        if (loader != null) {
            loader.vf(renderListener);
        }
    }

    /**
     * Wraps this view, a fixed key and the given widget in a UiUpdateTask and hands it to uv.s
     * instead of updating inline.
     */
    public void postUiUpdate(BaseWidget baseLayout) {
        com.bytedance.sdk.component.b.uv.s(new UiUpdateTask(this,
                StringDecoder.decode(new byte[]{}, 231), baseLayout));
    }

    // Accessors used by the helper classes of this view
    public static void accessBindDownloadListener(BaseUgenoView view, AdModel adModel, BaseWidget currentFocus) {
        view.bindDownloadListener(adModel, currentFocus);
    }

    /**
     * Returns null for a null or empty list. Every item gets the same type id. Each item's JSON
     * also receives a value derived from this view's own adData, not from that item. If the put
     * fails, the item is still added without that value.
     */
    public List<ItemData> convertComponents(List<AdModel> adModels) {
        if (adModels == null || adModels.size() <= 0) {
            return null;
        }

        List<ItemData> data = new ArrayList<ItemData>();
        for (AdModel adModel : adModels) {
            ItemData itemData = new ItemData();
            JSONObject jsonObject = adModel.toJson();
            try {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 250), tt.d(adData));
            } catch (JSONException e) {
            }

            itemData.setType(StringDecoder.decode(new byte[]{}, 24).hashCode());
            itemData.setData(jsonObject);
            data.add(itemData);
        }

        return data;
    }

    public static boolean isFullscreen(BaseUgenoView view) {
        return view.fullscreen;
    }

    public static FrameLayout getGuideLayout(BaseUgenoView view) {
        return view.guideLayout;
    }

    /**
     * Builds a fresh overlay on each call and replaces guideLayout.
     */
    public static View getGuideView(BaseUgenoView view) {
        return view.createGuideView();
    }

    public static x getLoader(BaseUgenoView view) {
        return view.loader;
    }

    /**
     * Per-instance flag, so the first-click reports in handleClick run once for each view.
     */
    private boolean firstShow = true;

    /**
     * Makes the widget visible only for ads with video info; otherwise its visibility is left
     * untouched.
     */
    @Override
    public void s(BaseWidget baseLayout) {
        if (adData != null && adData.getVideoInfo() != null) {
            baseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on the mute control flip the mute state of the sibling video whose id is a fixed
     * prefix plus the ad's rank index (rank 2 gives prefix + "2"). The icon is swapped to match,
     * and the method returns without any reporting. Every other click reports once per view,
     * refreshes the ad status, and then opens the ad.
     */
    public void handleClick(AdModel adModel, BaseWidget currentFocus) {
        String type = currentFocus.getViewId();
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 236))) {
            BaseWidget layoutWidget = currentFocus.getParentContainer();
            if (layoutWidget != null) {
                String targetWidgetId = StringDecoder.decode(new byte[]{}, 223) + adModel.getRankIndex();
                BaseWidget targetWidget = layoutWidget.findWidget(targetWidgetId);
                if (targetWidget instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget) {
                    com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget videoWidget = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget) targetWidget;
                    if (videoWidget.isMute()) {
                        videoWidget.setMute(false);
                        if (currentFocus instanceof com.bytedance.adsdk.ugeno.widget.image.s) {
                            int resId = com.bytedance.sdk.component.utils.tt.m(context, TextDecoder.decode(new byte[]{}, 218));
                            ((com.bytedance.adsdk.ugeno.widget.image.s) currentFocus).s(resId);
                        }
                    } else {
                        videoWidget.setMute(true);
                        if (currentFocus instanceof com.bytedance.adsdk.ugeno.widget.image.s) {
                            int resId = com.bytedance.sdk.component.utils.tt.m(context, StringDecoder.decode(new byte[]{}, 244));
                            ((com.bytedance.adsdk.ugeno.widget.image.s) currentFocus).s(resId);
                        }
                    }
                }
            }
            return;
        }

        if (firstShow) {
            // The full ad event is skipped when b_2.x holds for this view's ad, but the two events
            // below are still sent.
            if (!b_2.x(adData)) {
                reportAdEvent(adData, extraParams);
            }

            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendEvent(adModel, this.tag,
                    TextDecoder.decode(new byte[]{}, 64),
                    (com.bytedance.sdk.openadsdk.analytics.report.JsonCallback) null);
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendEvent(adModel, tag,
                    StringDecoder.decode(new byte[]{}, 92),
                    (com.bytedance.sdk.openadsdk.analytics.report.JsonCallback) null);
            firstShow = false;
        }

        updateAdStatus(adModel);
        // For this subclass type, the clicked ad is marked render type 1 and takes the host ad's
        // template before it is opened.
        if (this instanceof com.bytedance.sdk.openadsdk.core.ugeno.v.qv) {
            adModel.setRenderType(1);
            if (adData != null) {
                adModel.setTemplateBuilder(adData.getTemplateBuilder());
            }
        }
        // When the check passes, the outcome goes to ClickCheckCallback and bindDownloadListener
        // is not called here; otherwise the download path runs at once.
        if (com.bytedance.sdk.openadsdk.core.s.vf.s.m.vf(adModel, true)) {
            final com.bytedance.sdk.openadsdk.core.s.vf.s.m clickHandler = new com.bytedance.sdk.openadsdk.core.s.vf.s.m(adModel, context);
            clickHandler.vf(new ClickCheckCallback(this, adModel, currentFocus));
            clickHandler.vf(new com.bytedance.sdk.openadsdk.core.s.vf.s.m.vf() {
                @Override
                public void vf() {
                    /* empty */
                }
            });
        } else {
            bindDownloadListener(adModel, currentFocus);
        }
    }

    /**
     * Copies the status from the ad's extra config only when its mode is 0 or 5. A missing meta,
     * config or parsed info, or any other mode, leaves the ad's status unchanged.
     */
    private void updateAdStatus(AdModel ad) {
        if (ad == null) return;

        com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta meta = ad.getUgenoMeta();
        if (meta != null) {
            JSONObject json = meta.getExtraConfig();
            if (json != null) {
                AdStatusInfo2 info = AdStatusInfo2.fromJson(json);
                if (info != null) {
                    if (info.getMode() == 0
                            || info.getMode() == 5) {
                        ad.setAdStatus(info);
                    }
                }
            }
        }
    }


    /**
     * Null data, or data that does not parse into an ad, ends the method without reporting.
     * Otherwise the play event and the network call always run, and the click-count event follows
     * only when the skipWithoutClicks guard allows it.
     */
    public void handleAdClick(JSONObject clickData) {
        if (clickData == null) return;
        AdModel adModel = com.bytedance.sdk.openadsdk.core.AdParser.parse(clickData);
        if (adModel == null) return;

        String adType = hs.s(adData);
        HashMap<String, Object> extra = new HashMap<String, Object>();
        extra.put(StringDecoder.decode(new byte[]{}, 213), clickCount);
        com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportPlayEvent(adModel, adType, extra, null);

        com.bytedance.sdk.openadsdk.core.i.vf_2.vf().qv();

        int adType1 = adData != null ? adData.getAdSlotType() : 0;
        NetworkStateChecker.vf(adType1);

        JSONObject props = new JSONObject();
        try {
            if (skipWithoutClicks && clickCount.get() == 0) {
                return;
            }
            // The counter object and the current wall-clock time in milliseconds are sent with the
            // event.
            props.put(StringDecoder.decode(new byte[]{}, 222), clickCount);
            props.put(TextDecoder.decode(new byte[]{}, 255), System.currentTimeMillis());
            com.bytedance.sdk.openadsdk.core.report.AdEventReporter.sendEventWithJson(adModel, adType,
                    TextDecoder.decode(new byte[]{}, 65), props, null);
        } catch (JSONException e) {
            n.vf(e);
        }
    }

    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    public void setOnReadyListener(OnReadyListener listener) {
        this.onReadyListener = listener;
    }

    public interface OnReadyListener {
        void onReady();
    }
}
