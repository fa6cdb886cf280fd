package com.ads;

/**
 * The ad bridge to the app's native library. That library can't load on this host, so the
 * bridge answers in plain Java: it knows no ad configs, so an ad asked for by id comes back
 * as an empty JSON object.
 */
public final class NativeBridge2 {
    private NativeBridge2() {
    }

    /** The JSON config of the ad with the given id, placed at the given size and position. */
    public static String pdQdriSefTgLghb(String adId, int width, int height, int left, int top, int sizeType) {
        return "{}";
    }
}
