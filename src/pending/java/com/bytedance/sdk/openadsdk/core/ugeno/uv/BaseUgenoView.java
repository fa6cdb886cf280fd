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
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.settings.b;
import com.bytedance.sdk.openadsdk.core.settings.g;
import com.bytedance.sdk.openadsdk.core.settings.tt;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.device2.k;
import com.bytedance.sdk.openadsdk.core.device2.kk;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.core.nativeexpress.fc;
import com.bytedance.sdk.openadsdk.core.ugeno.b_2;
import com.text.decode.runtime.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUgenoView implements fc, ei, m, qv {

    public com.bytedance.sdk.openadsdk.core.ugeno.qv.vf loadListener;

    public ViewGroup container;

    public Context context;

    public JSONObject materialJson;

    public com.bytedance.sdk.openadsdk.core.ugeno.x.vf templateInfo;

    public yr adData;

    public String tag;

    public com.bytedance.adsdk.ugeno.s.m<View> rootWidget;

    public com.bytedance.adsdk.ugeno.s.m<View> mCurrentFocus;

    public int refreshInterval;

    public Map<Integer, Boolean> itemStates;

    public int currentIndex;

    public int shownCount;

    public int totalCount;

    public List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> components;

    public com.bytedance.sdk.openadsdk.core.p.cy renderLogger;

    public s renderListener;

    public OnReadyListener onReadyListener;

    public Map<String, Object> extraParams;

    private boolean skipWithoutClicks = true;

    public AtomicInteger stateCounter = new AtomicInteger(2);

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
        com.bytedance.sdk.openadsdk.v.s.vf(metaUrl).m(3).vf(Bitmap.Config.RGB_565).vf(new q() {
            @ATSMethod(1)
            @Override
            public void vf(com.bytedance.sdk.component.x.fc data){
                Object obj = data.m();
                try {
                    if (obj instanceof byte[]) {
                        byte[] bytes = (byte[]) obj;
                        if (data.ei()) {
                            gifView.vf(bytes, false);
                            return;
                        }

                        Drawable drawable = kk.vf((byte[]) obj, 0);
                        gifView.setImageDrawable(drawable);
                    }
                } catch (Throwable ignored) {
                }
            }

            @ATSMethod(2)
            @Override
            public void vf(int i, String s, Throwable throwable) {

            }
        });
        int width = sf.m(context, 120.0F);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                width, width);
        layoutParam.gravity = Gravity.CENTER;
        layoutParam.bottomMargin = sf.m(context, 10.0F);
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
        textLayoutParam.topMargin = sf.m(context, 70.0F);

        textView.setLayoutParams(textLayoutParam);
        guideLayout.addView(textView);

        guideLayout.setOnTouchListener(new com.bytedance.sdk.openadsdk.core.ugeno.v.m(context, new com.bytedance.sdk.openadsdk.core.ugeno.v.m.vf() {
            @Override
            public void vf() {
                if (mCurrentFocus instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.s.x && mCurrentFocus.v() != null) {
                    ((RecyclerView) mCurrentFocus.v()).s(1);
                }

                postUiUpdate(mCurrentFocus);

                getGuideLayout(BaseUgenoView.this).setVisibility(View.GONE);
                com.bytedance.sdk.openadsdk.core.p.m.vf(adData,
                        TextDecoder.decode(new byte[]{}, 148),
                        TextDecoder.decode(new byte[]{}, 202),
                        (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            }

            @Override
            public void s() {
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


    public BaseUgenoView(Context context, ViewGroup container,
                         com.bytedance.sdk.openadsdk.core.p.cy loggerHandler, yr adModel, String tag, int renderType) {
        this.context = context;
        this.container = container;
        this.renderLogger = loggerHandler;
        this.adData = adModel;
        this.tag = tag;
        templateInfo = adModel.dj();

        clickCount = new AtomicInteger();
        itemStates = new HashMap<>();

        loader = new x(context, loggerHandler, adModel, tag, renderType);
        loader.vf((qv) this);
        loader.vf((m) this);
        if (this.adData.ks() != null) {
            loader.vf((ei) this);
        }
    }

    public abstract List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> buildComponents();

    public int getRemaining() {
        int current = shownCount < currentIndex ? totalCount - shownCount : totalCount - currentIndex;
        return Math.max(current, 0);
    }


    public boolean isRootVisible() {
        if (rootWidget != null) {
            com.bytedance.adsdk.ugeno.s.m targetLayout = rootWidget.qv(StringDecoder.decode(new byte[]{}, 7));
            if (targetLayout != null && targetLayout.v() != null) {
                return targetLayout.v().getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }


    public void loadData() {
        try {
            components = buildComponents();
            cy.vf(templateInfo, new cy.vf() {
                @Override
                public void vf(JSONObject templateJson) {
                    if (templateJson == null) {
                        renderLogger.vf(-1, StringDecoder.decode(new byte[]{}, 14));
                        if (loadListener != null) {
                            loadListener.vf(-1);
                        }
                        return;
                    }
                    renderTemplate(templateJson, components);
                }
            });
        } catch (Exception e) {
            renderLogger.vf(-3, e.getMessage());

            if (loadListener != null) {
                loadListener.vf(-3);
            }
        }
    }


    public void reportShow() {
        k.s(adData != null ? adData.uv() : 0);
    }


    private void reportAdEvent(yr adModel, Map<String, Object> extra) {


        if (adModel == null) return;

        String adSlotType = hs.s(adModel);

        int dpi = sf.ei(if__2.getContext());
        float density = sf.x(if__2.getContext());
        float scaledDensity = sf.uv(if__2.getContext());

        b metrics = new b.vf()
                .x(-1.0F).cy(-1.0F).qv(-1.0F).m(-1.0F)
                .s(-1L).vf(-1L)
                .m(-1).qv(-1).cy(-1024)
                .s(com.bytedance.sdk.openadsdk.core.b_2.kk().m() ? 1 : 2)
                .vf(dpi).vf(density).s(scaledDensity)
                .vf();

        com.bytedance.sdk.openadsdk.core.p.m.vf(
                StringDecoder.decode(new byte[]{}, 99),
                adModel, metrics, adSlotType, true, extra, -1, false);

    }

    private void bindDownloadListener(yr adModel, com.bytedance.adsdk.ugeno.s.m mCurrentFocus) {
        String adType = hs.s(this.adData);
        int adTypeInt = hs.s(adType);

        com.bytedance.sdk.openadsdk.core.s.vf_2 nativeCreator = new com.bytedance.sdk.openadsdk.core.s.vf_2(context, adModel,
                adType, adTypeInt);
        com.bytedance.sdk.openadsdk.core.s.vf.m.vf videoParams = nativeCreator.vf(com.bytedance.sdk.openadsdk.core.s.vf.m.vf.class);

        Map<String, Object> videoEventData = videoParams.cy();
        videoEventData.put(StringDecoder.decode(new byte[]{}, 23), mCurrentFocus.fb());
        if (extraParams != null) {
            videoEventData.putAll(extraParams);
        }

        final String progressKey = adModel.ic();
        final com.bytedance.sdk.openadsdk.core.fc.s.m downloadListener = com.bytedance.sdk.openadsdk.core.fc.ei.s(context, adModel, adType, false);

        com.bytedance.sdk.openadsdk.core.s.vf.vf.vf downloadParams = nativeCreator.vf(com.bytedance.sdk.openadsdk.core.s.vf.vf.vf.class);
        downloadParams.vf(downloadListener);
        nativeCreator.vf(null, new com.bytedance.sdk.openadsdk.core.bz.fc());

        if (downloadListener != null) {
            downloadListener.vf(new com.bytedance.sdk.openadsdk.core.fc.s.vf() {

                @Override
                public void vf() {
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 1, 0);
                }

                @Override
                public void m(long totalSize, long downloadedBytes, String fileName, String appName) {
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 4, percentage);
                    }
                }

                @Override
                public void s(long totalSize, long downloadedBytes, String fileName, String appName) {
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 2, percentage);
                    }
                }

                @Override
                public void vf(long totalSize, long downloadedBytes, String fileName, String appName) {
                    if (totalSize > 0) {
                        int percentage = (int) (downloadedBytes * 100 / totalSize);
                        com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 3, percentage);
                    }
                }

                @Override
                public void vf(long totalSize, String fileName, String appName) {
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 5, 100);
                }

                @Override
                public void vf(String fileName, String appName) {
                    com.bytedance.sdk.openadsdk.core.q.vf.vf_2.vf(progressKey, 6, 100);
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

    public void renderTemplate(JSONObject json, List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> itemData) {
        renderLogger.s();
        loader.vf((fc) this);

        // render template
        loader.vf(json, itemData, new uv() {
            @Override
            public void vf(com.bytedance.adsdk.ugeno.s.m<View> baseLayout) {
                rootWidget = baseLayout;
                mCurrentFocus = getLoader(BaseUgenoView.this).vf();
                container.addView(baseLayout.v(), new FrameLayout.LayoutParams(baseLayout.k(), baseLayout.j()));

                if (isFullscreen(BaseUgenoView.this)) {
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                            sf.m(context, 200.0F), sf.m(context, 200.0F));
                    layoutParam.gravity = Gravity.CENTER;
                    container.addView(getGuideView(BaseUgenoView.this), layoutParam);
                }
                if (loadListener != null) {
                    loadListener.vf(baseLayout.v());
                }
                com.bytedance.sdk.openadsdk.core.p.m.vf(adData, tag,
                        StringDecoder.decode(new byte[]{}, 33),
                        (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            }

            @Override
            public void vf(int code, String message) {
                if (loadListener != null) {
                    loadListener.vf(code);
                }
            }
        });
    }

    public void setRenderListener(s renderListener) {
        this.renderListener = renderListener;
        if (loader != null) {
            loader.vf(renderListener);
        }
    }

    public void postUiUpdate(com.bytedance.adsdk.ugeno.s.m baseLayout) {
        com.bytedance.sdk.component.b.uv.s(new UiUpdateTask(this,
                StringDecoder.decode(new byte[]{}, 231), baseLayout));
    }

    // Accessors used by the helper classes of this view
    public static void accessBindDownloadListener(BaseUgenoView view, yr adModel, com.bytedance.adsdk.ugeno.s.m currentFocus) {
        view.bindDownloadListener(adModel, currentFocus);
    }

    public List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> convertComponents(List<yr> adModels) {
        if (adModels == null || adModels.size() <= 0) {
            return null;
        }

        List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> data = new ArrayList<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m>();
        for (yr adModel : adModels) {
            com.bytedance.sdk.openadsdk.core.ugeno.component.s.m itemData = new com.bytedance.sdk.openadsdk.core.ugeno.component.s.m();
            JSONObject jsonObject = adModel.ii();
            try {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 250), tt.d(adData));
            } catch (JSONException e) {
            }

            itemData.vf(StringDecoder.decode(new byte[]{}, 24).hashCode());
            itemData.vf(jsonObject);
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

    public static View getGuideView(BaseUgenoView view) {
        return view.createGuideView();
    }

    public static x getLoader(BaseUgenoView view) {
        return view.loader;
    }

    private boolean firstShow = true;

    @Override
    public void s(com.bytedance.adsdk.ugeno.s.m baseLayout) {
        if (adData != null && adData.ks() != null) {
            baseLayout.s(View.VISIBLE);
        }
    }

    public void handleClick(yr adModel, com.bytedance.adsdk.ugeno.s.m currentFocus) {
        String type = currentFocus.fb();
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 236))) {
            com.bytedance.adsdk.ugeno.s.m layoutWidget = currentFocus.mp();
            if (layoutWidget != null) {
                String targetWidgetId = StringDecoder.decode(new byte[]{}, 223) + adModel.qg();
                com.bytedance.adsdk.ugeno.s.m targetWidget = layoutWidget.qv(targetWidgetId);
                if (targetWidget instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.s) {
                    com.bytedance.sdk.openadsdk.core.ugeno.component.video.s videoWidget = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.s) targetWidget;
                    if (videoWidget.ei()) {
                        videoWidget.qv(false);
                        if (currentFocus instanceof com.bytedance.adsdk.ugeno.widget.image.s) {
                            int resId = com.bytedance.sdk.component.utils.tt.m(context, TextDecoder.decode(new byte[]{}, 218));
                            ((com.bytedance.adsdk.ugeno.widget.image.s) currentFocus).s(resId);
                        }
                    } else {
                        videoWidget.qv(true);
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
            if (!b_2.x(adData)) {
                reportAdEvent(adData, extraParams);
            }

            com.bytedance.sdk.openadsdk.core.p.m.vf(adModel, this.tag,
                    TextDecoder.decode(new byte[]{}, 64),
                    (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            com.bytedance.sdk.openadsdk.core.p.m.vf(adModel, tag,
                    StringDecoder.decode(new byte[]{}, 92),
                    (com.bytedance.sdk.openadsdk.x.vf.vf) null);
            firstShow = false;
        }

        updateAdStatus(adModel);
        if (this instanceof com.bytedance.sdk.openadsdk.core.ugeno.v.qv) {
            adModel.b(1);
            if (adData != null) {
                adModel.vf(adData.dj());
            }
        }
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

    private void updateAdStatus(yr ad) {
        if (ad == null) return;

        com.bytedance.sdk.openadsdk.core.ugeno.v.vf meta = ad.mp();
        if (meta != null) {
            JSONObject json = meta.s();
            if (json != null) {
                g info = g.vf(json);
                if (info != null) {
                    if (info.m() == 0
                            || info.m() == 5) {
                        ad.vf(info);
                    }
                }
            }
        }
    }


    public void handleAdClick(JSONObject clickData) {
        if (clickData == null) return;
        yr adModel = com.bytedance.sdk.openadsdk.core.vf_2.vf(clickData);
        if (adModel == null) return;

        String adType = hs.s(adData);
        HashMap<String, Object> extra = new HashMap<String, Object>();
        extra.put(StringDecoder.decode(new byte[]{}, 213), clickCount);
        com.bytedance.sdk.openadsdk.core.p.m.vf(adModel, adType, extra, null);

        com.bytedance.sdk.openadsdk.core.i.vf_2.vf().qv();

        int adType1 = adData != null ? adData.uv() : 0;
        k.vf(adType1);

        JSONObject props = new JSONObject();
        try {
            if (skipWithoutClicks && clickCount.get() == 0) {
                return;
            }
            props.put(StringDecoder.decode(new byte[]{}, 222), clickCount);
            props.put(TextDecoder.decode(new byte[]{}, 255), System.currentTimeMillis());
            com.bytedance.sdk.openadsdk.core.p.m.vf(adModel, adType,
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
