package ads.init;

import app.ads.core.config.AdManager;

import com.baidu.mobads.sdk.api.BDAdConfig;

import social.agent.StringCallback;

/** Once the social SDK hands over its WeChat app id, starts the Baidu SDK's config again with it. */
public class BaiduAdInitializer implements StringCallback {
    private final String appId;

    public BaiduAdInitializer(String appId) {
        this.appId = appId;
    }

    @Override
    public void accept(String wxAppId) {
        new BDAdConfig.Builder().setAppsid(appId).setWXAppid(wxAppId)
                .setBDAdInitListener(new AdInitListener())
                .build(AdManager.getShared().getApplication()).init();
    }
}
