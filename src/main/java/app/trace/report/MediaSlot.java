package app.trace.report;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.account.session.BaseLifecycleObserver;
import app.ads.config.AdInteractionListener;
import app.ads.config.AdRequest;
import app.filter.entry.HeaderEntry;
import app.filter.entry.RequestConfig;

/**
 * One ad that the network has ready for a config entry: the entry, the network's request, and whether
 * a session has taken it (muted). The ad cache keeps these; a session shows one through the ad runtime.
 */
public class MediaSlot implements app.overlay.OverlayHost {
    private final HeaderEntry owner;
    private final AdRequest adItem;
    private boolean muted;
    private AdInteractionListener.AdListener listener;

    public MediaSlot(HeaderEntry owner, AdRequest adItem) {
        this.owner = owner;
        this.adItem = adItem;
    }

    public HeaderEntry getOwner() {
        return owner;
    }

    public AdRequest getAdItem() {
        return adItem;
    }

    public String getSlotId() {
        return adItem.getAdId();
    }

    /** The rank of the ad; the cache hands out the highest first. */
    public int getSlotType() {
        return adItem.getPriority();
    }

    /** Full-screen (dialog) ads are shown on their own, not handed out of the cache to a view. */
    public boolean isFullscreen() {
        return adItem.isDialog();
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Keeps the listener that the ad's events go to when it is shown; the ad is its own host. */
    public app.overlay.OverlayHost loadView(Context context, String key, LifecycleOwner lifecycleOwner, AdInteractionListener.AdListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the ad with the listener handed to {@link #loadView}. */
    public void tryAttach() {
        AdInteractionListener.obtain().showAd(owner.getKey(), adItem, null, listener);
    }

    /** Shows the ad for a session whose page still has its slot; its events go to the listener. */
    public boolean dispatchShow(RequestConfig host, BaseLifecycleObserver controller, AdInteractionListener.AdListener listener) {
        if (controller.getSlot() == null) {
            return false;
        }
        this.listener = listener;
        AdInteractionListener.obtain().showAd(owner.getKey(), adItem, null, listener);
        return true;
    }

    public void release() {
        AdInteractionListener.obtain().destroyAd(adItem);
    }
}
