package com.ads;

/**
 * The ad bridge to the app's native ad engine. That library can't load on this host, so the
 * bridge answers in plain Java for an engine that holds no ad configs: no ad id is valid or
 * ready, an ad asked for comes back as an empty JSON object, loads report -1 (nothing started),
 * and the reports and closes it is told of change nothing.
 */
public final class NativeBridge2 {
    private NativeBridge2() {
    }

    public static void init() {
    }

    /** The JSON config of the ad with the given id, placed at the given size and position. */
    public static String pdQdriSefTgLghb(String adId, int width, int height, int left, int top, int sizeType) {
        return "{}";
    }

    public static String requestAdInfo(String adId, int width, int height, int left, int top, int sizeType) {
        return pdQdriSefTgLghb(adId, width, height, left, top, sizeType);
    }

    public static String requestAdJson(String payload) {
        return "{}";
    }

    public static String buildAdPayload(String adId) {
        return "{}";
    }

    public static boolean checkAdPolicy(String adId, String customData) {
        return false;
    }

    public static String fetchAdConfig(String adId) {
        return "";
    }

    public static boolean isValidAd(String adId) {
        return false;
    }

    public static boolean checkAdReady(String adId) {
        return false;
    }

    public static boolean isAdLimited(String adId) {
        return false;
    }

    public static boolean isAdOpenInLevel(String adId, int level) {
        return false;
    }

    public static boolean isAwakenReady() {
        return false;
    }

    public static int loadAdById(String adId) {
        return -1;
    }

    public static int loadAdWithParams(String adId, int level, int userId) {
        return -1;
    }

    public static void loadAllAds() {
    }

    public static void openInnerAd(String adId) {
    }

    public static void reportClick(String adId) {
    }

    public static void reportConfig(String configId) {
    }

    public static void reportConfigSizes(String configId, int width, int height) {
    }

    public static void reportAdResult(String adId, int result) {
    }

    public static void closeAd(String adId) {
    }

    public static void closeAllAds() {
    }

    public static void closeBanner(int collapse) {
    }

    /** The engine's key for an ad id: the id itself. */
    public static String qwkJEdk(String adId) {
        return adId;
    }
}
