/*
 * Builds and drives the top bar of a rewarded-video activity. init stores the ad data, swaps a
 * placeholder view in the activity for a concrete top layout picked by render config, looks up a
 * tip text view and a banner, creates three listener objects and attaches the end-card one. Most
 * public methods forward to that top layout and do nothing while it is null, so calls made before
 * init, or when the placeholder was not found, are ignored. switchLayout later swaps which
 * listener the layout reports to, chosen by an integer mode.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutMixImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutPlayable;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;
import com.text.codec.StringDecoder;

public class RewardTopController {

    /**
     * The owning activity supplies the views looked up by id and the context handed to each
     * listener.
     */
    private final TTBaseVideoActivity activity;
    private AdInfo adInfo;
    private AdSlotInfo adSlot;

    /**
     * The three listeners are created once in init and reused whenever switchLayout picks one.
     */
    private TopLayoutEndCard endCardLayout;
    private TopLayoutMixImpl playableLayout;
    /**
     * Stays null until replaceTopLayout runs, which is why every forwarding method checks it
     * first.
     */
    private TopLayout topLayout;

    private TextView tipView;
    private UgenBanner bannerView;
    private TopLayoutPlayable mixLayout;

    public RewardTopController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The placeholder, tip and banner are looked up by id. Any of them may be null, and later
     * methods guard each one separately.
     */
    private void initViews() {
        // placeholder that is swapped for the real top layout
        final TopProxyLayout proxyLayout = activity.findViewById(2114387727);
        if (proxyLayout != null) {
            replaceTopLayout(proxyLayout);
        }

        tipView = activity.findViewById(2114387807);
        bannerView = activity.findViewById(2114387907);
    }

    public void setShowSound(boolean showSound) {
        if (topLayout != null) {
            topLayout.setShowSound(showSound);
        }
    }

    public void setDislikeLeft(boolean dislikeLeft) {
        if (topLayout != null) {
            topLayout.setDislikeLeft(dislikeLeft);
        }
    }

    public void setSoundMute(boolean soundMute) {
        if (topLayout != null) {
            topLayout.setSoundMute(soundMute);
        }
    }

    public void setShowDislike(boolean showDislike) {
        if (topLayout != null) {
            topLayout.setShowDislike(showDislike);
        }
    }

    public void setShowAgain(boolean showAgain) {
        if (topLayout != null) {
            topLayout.setShowAgain(showAgain);
        }
    }

    public void setShowBack(boolean showBack) {
        if (topLayout != null) {
            topLayout.setShowBack(showBack);
        }
    }

    /**
     * adInfo and adSlot must be assigned before initViews, because replaceTopLayout binds adInfo
     * into the new layout. The listeners are built after the views, and switchLayout(1) falls to
     * the default branch, so the end-card listener is attached first.
     */
    public void init(final AdInfo adInfo, final RewardEventManager eventManager, final boolean reward, final AdSlotInfo adSlot) {
        this.adInfo = adInfo;
        this.adSlot = adSlot;
        initViews();
        endCardLayout = new TopLayoutEndCard(activity, this.adInfo, eventManager, this, reward);
        mixLayout = new TopLayoutPlayable(activity, this.adInfo, eventManager, this, reward);
        playableLayout = new TopLayoutMixImpl(activity, this.adInfo, eventManager, this, reward);
        switchLayout(1);
    }

    /**
     * Returns false when no top layout exists, not only when the button is hidden.
     */
    public boolean isSkipOrCloseVisible() {
        return topLayout != null && topLayout.getSkipOrCloseVisible();
    }

    public void resetLayout() {
        if (topLayout != null) {
            topLayout.reset();
        }
    }

    /**
     * Callers must handle null, returned when no top layout exists.
     */
    public View getCloseButton() {
        return topLayout != null ? topLayout.getCloseButton() : null;
    }

    public void release() {
        if (topLayout != null) {
            topLayout.release();
        }
    }

    public void hideBanner() {
        if (bannerView == null) {
            return;
        }
        bannerView.hide();
    }

    public void showBanner() {
        if (bannerView == null) {
            return;
        }
        // Passes the adInfo and adSlot stored by init, so before init both are null.
        bannerView.show(adInfo, adSlot);
    }

    /**
     * Each call schedules its own hide 3000 ms later, and a later call does not cancel an earlier
     * one. With calls at 0 s and 2 s, the second text is hidden at 3 s, one second after it
     * appeared.
     */
    public void showTip(String tip) {
        if (tipView != null) {
            tipView.setText(tip);
            tipView.setVisibility(View.VISIBLE);
            tipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipView.setVisibility(View.GONE);
                }
            }, 3000L);
        }
    }

    /**
     * Both concrete layouts are FrameLayout views that also implement TopLayout.
     * RewardBrowserMixTopLayoutImpl is used when RenderConfig.isTypeThreeWithId(adInfo) is true,
     * TopLayoutImpl otherwise. Each is created with the placeholder's context and bound to adInfo.
     */
    public void replaceTopLayout(TopProxyLayout proxyLayout) {
        TopLayout topLayoutImpl = null;
        FrameLayout topLayoutFrameLayout = null;
        if (RenderConfig.isTypeThreeWithId(adInfo)) {
            RewardBrowserMixTopLayoutImpl topLayout = new RewardBrowserMixTopLayoutImpl(proxyLayout.getContext()).bind(adInfo);
            topLayoutFrameLayout = topLayout;
            topLayoutImpl = topLayout;
        } else {
            TopLayoutImpl topLayout = new TopLayoutImpl(proxyLayout.getContext()).bind(adInfo);
            topLayoutFrameLayout = topLayout;
            topLayoutImpl = topLayout;
        }
        if (topLayoutFrameLayout != null) {
            topLayout = topLayoutImpl;
        } else {
            Logger.log(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 215));
        }
        // The swap happens only when the placeholder sits in a ViewGroup. Otherwise topLayout is
        // still set but its view is never attached.
        ViewParent viewParent = proxyLayout.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            swapViewInGroup(proxyLayout, topLayoutFrameLayout, parent);
        }
    }

    /**
     * The index is read before removal so the new view takes the same slot among its siblings.
     * Reusing the old layout params keeps its size and margins. removeViewInLayout skips a layout
     * request, and the following addView triggers one anyway.
     */
    private void swapViewInGroup(TopProxyLayout oldView, View newView, ViewGroup parent) {
        final int index = parent.indexOfChild(oldView);
        parent.removeViewInLayout(oldView);
        ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
        if (layoutParams != null) {
            parent.addView(newView, index, layoutParams);
        } else {
            parent.addView(newView, index);
        }
    }

    public void setVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setVisible(visible);
        }
    }

    public void setTopInfo(boolean shouldCountDown, String countDown, String description, boolean showSound, boolean showSkip) {
        if (topLayout != null) {
            topLayout.setTopInfo(shouldCountDown, countDown, description, showSound, showSkip);
        }
    }

    public void showLayout() {
        if (topLayout != null) {
            topLayout.show();
        }
    }

    /**
     * 根据模式切换 topLayout 的监听器
     */
    public void switchLayout(int newMode) {
        // Mode 2 attaches the TopLayoutMixImpl listener, mode 4 the TopLayoutPlayable one, and any
        // other value, including 1 from init, the TopLayoutEndCard one.
        switch (newMode) {
            case 2:
                setListener(playableLayout);
                break;
            case 4:
                setListener(mixLayout);
                break;
            default:
                setListener(endCardLayout);
        }
    }

    /**
     * Replaces whatever listener the top layout held before. With no top layout, the listener is
     * dropped and nothing is attached.
     */
    public void setListener(TopLayoutListener listener) {
        if (topLayout != null) {
            topLayout.setListener(listener);
        }
    }

    public void setPlayAgainEntranceText(String text) {
        if (topLayout != null) {
            topLayout.setPlayAgainEntranceText(text);
        }
    }
}
