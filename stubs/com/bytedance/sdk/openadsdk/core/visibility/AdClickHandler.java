// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.visibility;

public class AdClickHandler extends com.bytedance.sdk.openadsdk.core.adslot.AdSlot2 {
    // one tracker of each kind, made when first asked for
    private final java.util.Map<Class<?>, Object> trackers = new java.util.HashMap<>();
    public void handleClick(Object p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
    public synchronized <T> T getTracker(Class<T> p0) {
        Object tracker = trackers.get(p0);
        if (tracker == null) {
            try {
                tracker = p0.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
            trackers.put(p0, tracker);
        }
        return p0.cast(tracker);
    }
}
