/*
 * Builds the title bar of a reward web page. onBind first records whether the page URL equals the
 * ad's resolved landing URL, then creates the bar. The bar gets a title and a visible close
 * button. Back clicks go to the page context along with that flag, and close clicks go to the page
 * navigator. The first visibility comes from template and ad-info flags, and later changes arrive
 * through a VisibilityListener set on the page context.
 */
package com.kwad.components.core.page.web.reward;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.page.navigation.PageNavigator;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleBarModel;
import com.kwad.sdk.core.response.adinfo.AdInfoFlags;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.text.codec.strings.StringDecoder;

import java.util.List;

public final class TitleBarPresenter extends BasePagePresenter {
    private TitleBarHelper mTitleBarHelper;
    private boolean landingPageUrl;

    /**
     * The page context decides what back does, told whether this page is the ad's own landing URL.
     */
    private void notifyLandingClick(View view) {
        if (mPageContext != null) {
            mPageContext.handleBackClick(landingPageUrl, view);
        }
    }

    private void closeTitleBarPage(View view) {
        // Without a navigator, close does nothing, and the clicked view is not used.
        PageNavigator pageNavigator = mPageContext.mPageNavigator;
        if (pageNavigator != null) {
            pageNavigator.close();
        }
    }

    /**
     * An explicit page title wins. Failing that, the advertiser's display name is used when the
     * template has a first ad info, and otherwise a decoded default.
     */
    private String getTitle() {
        String title = StringDecoder.decode(new byte[]{}, 199);
        if (!TextUtils.isEmpty(mPageContext.mPageTitle)) {
            title = mPageContext.mPageTitle;
        } else {
            List<AdInfo> adInfoList = mPageContext.mAdTemplate.adInfoList;
            // The list must be non-null and non-empty with a non-null first entry before the
            // advertiser name is read.
            if (adInfoList != null && adInfoList.size() > 0 && mPageContext.mAdTemplate.adInfoList.get(0) != null) {
                title = AdInfoUtils.getAdvertiserDisplayName(AdTemplateUtils.getAdInfo(mPageContext.mAdTemplate));
            }
        }
        return title;
    }

    private void initTitleBar() {
        mTitleBarHelper = new TitleBarHelper(mPageContext.mRootView);
        mTitleBarHelper.setTitleBarModel(new TitleBarModel(getTitle()));
        mTitleBarHelper.setCloseVisible(true);
        mTitleBarHelper.setTitleBarClickListener(new TitleBarHelper.TitleBarClickListener() {
            @Override
            public final void onBackClick(View view) {
                notifyLandingClick(view);
            }

            @Override
            public final void onCloseClick(View view) {
                closeTitleBarPage(view);
            }
        });
        ViewGroup vg = mTitleBarHelper.getTitleBarView();
        // The bar shows if any of three conditions holds: a forced landing jump, the aggregate
        // middle-page path, or the ad-info title bar flag; otherwise it is GONE.
        vg.setVisibility(mPageContext.mAdTemplate.mIsForceJumpLandingPage
                || AdInfoUtils.isAggregateMiddlePageShowPathEnabled(mPageContext.mAdTemplate)
                || AdInfoFlags.shouldShowTitleBar(AdTemplateUtils.getAdInfo(mPageContext.mAdTemplate)) ?
                View.VISIBLE : View.GONE);
        mPageContext.setVisibilityListener(new VisibilityListener() {
            @Override
            public final void onVisibilityChanged(int visibility) {
                // Only the value 1 shows the bar, and any other value hides it.
                mTitleBarHelper.getTitleBarView().setVisibility(visibility == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public final void onBind() {
        super.onBind();
        // TextUtils.equals counts two nulls as equal, so a null page URL and a null resolved URL
        // also set the flag.
        landingPageUrl = TextUtils.equals(mPageContext.mPageUrl,
                AdInfoUtils.getResolvedH5Url(AdTemplateUtils.getAdInfo(mPageContext.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * The page context calls this with an int where 1 means visible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
