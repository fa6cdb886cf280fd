package sdk.analytics.tracker;

/** The ad-showing policy that the ad manager asks before it opens an ad (set into AdGlobalConfig by its owner). */
public interface AdPolicy {
    boolean isEnabled();

    boolean isAllowed(String key);

    void refresh();

    /** Whether the policy applies to the ad id. */
    boolean isEnabledFor(String adId);

    /** The custom data to send with the ad request, from the engine's payload. */
    org.json.JSONObject buildPayload(String payloadJson, boolean enabled);

    boolean checkPolicy(boolean enabled, String adId, String payloadJson);

    boolean isDefault();
}
