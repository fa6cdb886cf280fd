/*
 * Builds a vertical stack of popup ad views, one for each native ad found among the requests
 * listed under the pair id, and ties their closing together. showAd looks the requests up through
 * the shared ad manager and resolves each to its loaded object, skipping any entry that is null or
 * not native ad data. Each view's close listener calls closeAd, which closes every view and then
 * tells the outer listener.
 */
package ads.nativead.template;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ad.ui.container.AdCloseListener;
import ad.ui.container.AdView;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.config.NativeProxy;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdData;

/**
 * Shows the two native ads of a pair (the requests that the pair id names) one above the other,
 * each in a popup template; closing one closes the pair.
 */
public class PairAdContainer extends LinearLayout implements AdView {
    private final String pairId;
    private final List<PopupAdView> views = new ArrayList<>();
    private AdCloseListener closeListener;

    public PairAdContainer(Context context, String pairId) {
        super(context);
        this.pairId = pairId;
        setOrientation(VERTICAL);
    }

    @Override
    public void showAd(ActivityHost activityHost) {
        List<AdRequest> requests = AdManager.getShared().getAdList(pairId);
        // A pair id with no request list leaves the container empty and shows nothing.
        if (requests == null) {
            return;
        }
        for (AdRequest request : requests) {
            Object ad = request == null ? null : NativeProxy.getInstance().getObject(request.getId());
            if (ad instanceof NativeAdData) {
                PopupAdView view = new PopupAdView(getContext(), (NativeAdData) ad);
                view.setOnCloseListener(new AdCloseListener() {
                    @Override
                    public void onClose() {
                        closeAd();
                    }
                });
                views.add(view);
                view.showAd(activityHost);
            }
        }
    }

    @Override
    public void closeAd() {
        // The list is copied and cleared before closing, so a view whose close calls back into
        // closeAd meets an empty list instead of looping.
        List<PopupAdView> open = new ArrayList<>(views);
        views.clear();
        for (PopupAdView view : open) {
            view.closeAd(0);
        }
        if (closeListener != null) {
            // The field is cleared before the listener runs, so the listener fires at most once
            // even if closeAd is reached again from inside it.
            AdCloseListener listener = closeListener;
            closeListener = null;
            listener.onClose();
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void setOnCloseListener(AdCloseListener listener) {
        this.closeListener = listener;
    }
}
