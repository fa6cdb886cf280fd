/*
 * Tracks live ads and open landing pages to decide when a push widget may appear, and drives
 * AdPushTask instances from those events. Ads reach it through attachTo, which subscribes the
 * manager to an ad's lifecycle. On creation an ad is tracked and, if it qualifies, gets a task
 * that starts prefetching push content. On destruction every task is told, and a retry may be
 * scheduled. Pages are tracked through a listener registered in the constructor, and canPush
 * allows pushing only when no tracked ad has a listed style and no page is open.
 */
package com.kwad.components.ad.push;

import app.codec.strings.text.impl.StringDecoder;

import com.kwad.components.core.proxy.AdPageProxy;
import com.kwad.components.core.proxy.AdPageProxyRegistry;
import com.kwad.components.core.proxy.PageProxyListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.text.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AdPushManager implements com.kwad.components.core.internal.api.AdLifecycleListener {

    /**
     * Serves only as the placeholder value in the two weak maps, which act as weak sets keyed by
     * ad and by page.
     */
    private static final Object LOCK = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AdPushManager instance;
    /**
     * 判断是否为push广告的adStyle集合
     */
    private Set<Integer> pushAdStyles = new HashSet<>();

    /**
     * 执行广告投放任务的push分管
     */
    private List<AdPushTask> tasks = new ArrayList<>();

    /**
     * 存储SDK内所有的广告
     */
    private Map<com.kwad.components.core.internal.api.InternalAdApi, Object> ads = new WeakHashMap<>();

    /**
     * 落地页
     */
    private Map<AdPageProxy, Object> pageProxies = new WeakHashMap<>();

    /**
     * 落地页监听器
     */
    private PageProxyListener listener = new PageProxyListener() {
        @Override
        public final void onPageCreated(AdPageProxy pageProxy) {
            super.onPageCreated(pageProxy);
            pageProxies.put(pageProxy, LOCK);
        }

        @Override
        public final void onPageDestroyed(AdPageProxy pageProxy) {
            super.onPageDestroyed(pageProxy);
            pageProxies.remove(pageProxy);
            // Retries are scheduled only when the last page closes, because canPush also requires
            // the page set to be empty.
            if (pageProxies.isEmpty()) {
                updatePushState();
            }
        }
    };

    public static AdPushManager getInstance() {
        if (instance == null) {
            synchronized (AdPushManager.class) {
                if (instance == null) {
                    instance = new AdPushManager();
                }
            }
        }
        return instance;
    }

    private AdPushManager() {
        // Registering here means pages are tracked from the first getInstance call onward.
        AdPageProxyRegistry.getInstance().addListener(listener);
        // These style codes are matched against AdTemplate.adStyle in isPushStyle.
        pushAdStyles.add(2);
        pushAdStyles.add(3);
        pushAdStyles.add(13);
        pushAdStyles.add(6);
    }

    /**
     * When canPush is false this only logs; otherwise every listed task posts its own retry.
     */
    private synchronized void updatePushState() {
        boolean canPush = canPush();
        Logger2.d(StringDecoder.decode(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 209) + canPush);
        if (canPush) {
            for (AdPushTask task : tasks) {
                task.scheduleRetry();
            }
        }
    }

    private void addAd(com.kwad.components.core.internal.api.InternalAdApi ad) {
        ads.put(ad, LOCK);
        // The ad is tracked even when it is not pushable, so its style can still block canPush.
        if (isPushable(ad)) {
            AdPushTask task = new AdPushTask(ad);
            // If another task's request is still loading, requestAds returns at once and this task
            // gets no presenter.
            task.requestAds();
            tasks.add(task);
        }
    }

    private void removeAd(com.kwad.components.core.internal.api.InternalAdApi ad) {
        ads.remove(ad);
        // Each task compares the ad's template with its own, so only the task built from this ad
        // schedules an attempt, after its configured delay.
        for (AdPushTask task : tasks) {
            task.onAdUpdated(ad);
        }
        // Only removing a push-style ad can lift the block in canPush, so only then are retries
        // requested.
        if (isPushStyle(ad.getAdTemplate())) {
            updatePushState();
        }
    }

    private static boolean isPushable(com.kwad.components.core.internal.api.InternalAdApi ad) {
        if (!ad.supportPushAd()) {
            return false;
        }
        // Requires both the ad's own support flag and the push setting in its ad info.
        return AdInfoUtils.shouldShowAdPush(AdTemplateUtils.getAdInfo(ad.getAdTemplate()));
    }

    private boolean isPushStyle(AdTemplate template) {
        if (template == null) {
            return false;
        }
        final int adStyle = template.adStyle;
        return pushAdStyles.contains(adStyle);
    }

    @Override
    public final void onAdCreated(com.kwad.components.core.internal.api.InternalAdApi ad) {
        addAd(ad);
    }

    @Override
    public final void onAdDestroyed(com.kwad.components.core.internal.api.InternalAdApi ad) {
        removeAd(ad);
        // Unsubscribing after handling stops a destroyed ad from sending further events here.
        detachFrom(ad);
    }

    public final void attachTo(com.kwad.components.core.internal.api.InternalAdApi ad) {
        if (ad != null) {
            ad.addLifecycleListener(this);
        }
    }

    public final void detachFrom(com.kwad.components.core.internal.api.InternalAdApi ad) {
        if (ad != null) {
            ad.removeLifecycleListener(this);
        }
    }

    /**
     * 查看是否允许拉起小组件
     * @return true，允许展示小组件；false，不允许展示；
     */
    public final synchronized boolean canPush() {
        // Example: one tracked ad with adStyle 3 makes this return false even with no pages open;
        // with no such ad but one open page the result is still false.
        for (com.kwad.components.core.internal.api.InternalAdApi ad : ads.keySet()) {
            if (isPushStyle(ad.getAdTemplate())) {
                return false;
            }
        }
        return pageProxies.isEmpty();
    }

    /**
     * Called by a task once its widget is dismissed; null is ignored.
     */
    public final void removeTask(AdPushTask task) {
        if (task != null) {
            tasks.remove(task);
        }
    }
}
