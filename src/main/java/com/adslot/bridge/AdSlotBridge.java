package com.adslot.bridge;

/** Keeps the ad slot that the ad config manager picked last, with its index (-1 when none was picked). */
public final class AdSlotBridge {
    private static String adSlot = "";
    private static int index = -1;

    private AdSlotBridge() {
    }

    public static synchronized void setAdSlot(String slot, int slotIndex) {
        adSlot = slot == null ? "" : slot;
        index = slotIndex;
    }
}
