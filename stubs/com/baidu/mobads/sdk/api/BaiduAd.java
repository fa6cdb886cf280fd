// Stand-in for the Baidu mobads SDK: what its ads share (the price level and the bidding results); only a test's own call makes the next load fail.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public abstract class BaiduAd {
    static boolean failNext;

    public static void failNextLoad() {
        failNext = true;
    }

    static boolean takeFailure() {
        boolean fail = failNext;
        failNext = false;
        return fail;
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {
    }
}
