// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.playable.PlayableManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class PlayableManager {
    private static final PlayableManager INSTANCE = new PlayableManager();
    // the ads whose playable pages are shown now, and when each ad's playable was asked for ahead
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private final Map<Object, Long> preloadTimes = Collections.synchronizedMap(new IdentityHashMap<Object, Long>());
    public static com.bytedance.sdk.openadsdk.core.playable.PlayableManager getInstance() { return INSTANCE; }
    public long getPreloadTime(Object p0) { Long t = preloadTimes.get(p0); return t != null ? t : 0L; }
    // nothing is fetched in the stand-in: a playable is never preloaded
    public boolean tryPreload(Object p0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener p1) { return false; }
    public void preload(Object p0) { if (p0 != null) preloadTimes.put(p0, System.currentTimeMillis()); }
    public synchronized void register(Object p0) { if (p0 != null) registered.add(p0); }
    public synchronized void unregister(Object p0) { registered.remove(p0); }
    public synchronized boolean isRegistered(Object p0) { return registered.contains(p0); }
    // forgets the ad's playable: neither shown nor asked for ahead any more
    public synchronized void clear(Object p0) { registered.remove(p0); preloadTimes.remove(p0); }
}
