package ad.popup.model;

import app.json.binding.annotations.ConfigKey;

import com.strings.guard.runtime.StringDecoder;

public final class LinkConfig {
    @ConfigKey("openDelay")
    private final String openDelay;
    @ConfigKey("lotteUrl")
    private final String lotteUrl;
    @ConfigKey("deepLinkUrl")
    private final String deepLinkUrl;

    public String getOpenDelay() {
        return this.openDelay;
    }

    public String getLotteUrl() {
        return this.lotteUrl;
    }

    public String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = StringDecoder.decode(new byte[]{-80}, 180);
    }
}
