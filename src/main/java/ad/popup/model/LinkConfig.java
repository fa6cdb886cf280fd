/*
 * Immutable holder for three link settings, each tagged with an ActionTarget key. The no-argument
 * constructor is the only place values are assigned: both URLs start empty and the open delay
 * comes from a decoded string.
 */
package ad.popup.model;



import com.strings.guard.runtime.StringDecoder;

public final class LinkConfig {
    @ActionTarget("openDelay")
    private final String openDelay;
    @ActionTarget("lotteUrl")
    private final String lotteUrl;
    @ActionTarget("deepLinkUrl")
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

    /**
     * Because all three fields are final and only getters exist, the values set here are the ones
     * every caller sees.
     */
    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = StringDecoder.decode(new byte[]{-80}, 180);
    }
}
