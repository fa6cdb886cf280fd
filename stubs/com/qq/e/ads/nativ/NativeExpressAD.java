// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeExpressAD, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Loads native express ads: a load hands back plain ad views; only a test's own call makes the next load fail. */
public class NativeExpressAD {
    private static boolean failNext;
    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static void failNextLoad() {
        failNext = true;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD(int count) {
        if (failNext) {
            failNext = false;
            listener.onNoAD(new AdError(5004, "no ad"));
            return;
        }
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new NativeExpressADView(context, listener));
        }
        listener.onADLoaded(list);
    }
}
