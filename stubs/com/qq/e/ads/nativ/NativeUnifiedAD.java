// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeUnifiedAD, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Loads self-rendered native ads: a load hands back plain ad data; only a test's own call makes the next load fail. */
public class NativeUnifiedAD {
    private static boolean failNext;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public static void failNextLoad() {
        failNext = true;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        if (failNext) {
            failNext = false;
            listener.onNoAD(new AdError(5004, "no ad"));
            return;
        }
        List<NativeUnifiedADData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new NativeUnifiedADData(posId));
        }
        listener.onADLoaded(list);
    }
}
