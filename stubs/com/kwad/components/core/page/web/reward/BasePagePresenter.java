// Stand-in for the SDK class com.kwad.components.core.page.web.reward.BasePagePresenter, which the first commit lacks: a presenter of the
// reward web page, with the page's shared state.
package com.kwad.components.core.page.web.reward;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePagePresenter extends Presenter {
    public PageContext mPageContext;

    // The state the reward web page's presenters share.
    public static class PageContext {
        public AdTemplate mAdTemplate;
        public String mPageUrl;
    }
}
