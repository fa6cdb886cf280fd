package sdk.analytics.tracker;

/** The ad-showing policy that the ad manager asks before it opens an ad (set into AdGlobalConfig by its owner). */
public interface AdPolicy {
    boolean isEnabled();

    boolean isAllowed(String key);

    void refresh();
}
