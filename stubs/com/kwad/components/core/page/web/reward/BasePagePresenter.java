// Stand-in for the SDK class com.kwad.components.core.page.web.reward.BasePagePresenter, which this repository lacks: a presenter of the
// reward web page, with the page's shared state (named mPageContext or mCallerContext).
package com.kwad.components.core.page.web.reward;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePagePresenter extends Presenter {
    public PageContext mPageContext;
    public PageContext mCallerContext;

    public void bind(PageContext context) {
        mPageContext = context;
        mCallerContext = context;
        onBind();
    }

    // The state the reward web page's presenters share.
    public static class PageContext {
        public AdTemplate mAdTemplate;
        public String mPageUrl;
        public String mPageTitle;
        public android.view.View mRootView;
        public com.kwad.components.core.page.navigation.PageNavigator mPageNavigator;
        public TitleBarPresenter.VisibilityListener visibilityListener;
        public BackClickListener backClickListener;
        public android.content.Context mContext;
        public android.view.ViewGroup mRootContainer;
        public android.webkit.WebView mAdWebView;
        public Object mJsBridgeListener;
        public boolean mAutoShow;
        public boolean mPageStatusSuccess;
        public com.kwad.sdk.core.webview.handler.close.WebCardCloseListener mWebCardCloseListener;
        public com.kwad.components.core.page.AdWebViewActivityProxy.PageParams mProxyListener;
        public com.kwad.components.core.webview.jshandler.WebBackListener webBackListener;

        // The card shows once its page finished loading unless it waits to be shown.
        public boolean shouldShowOnPageFinished() {
            return mAutoShow;
        }

        public void setWebBackListener(com.kwad.components.core.webview.jshandler.WebBackListener listener) {
            webBackListener = listener;
        }

        // Hears the title bar's back click (landingPage: the page shows the ad's landing URL).
        public interface BackClickListener {
            void onBackClick(boolean landingPage, android.view.View view);
        }

        public void handleBackClick(boolean landingPage, android.view.View view) {
            if (backClickListener != null) {
                backClickListener.onBackClick(landingPage, view);
            }
        }

        public void setVisibilityListener(TitleBarPresenter.VisibilityListener listener) {
            visibilityListener = listener;
        }
    }
}
