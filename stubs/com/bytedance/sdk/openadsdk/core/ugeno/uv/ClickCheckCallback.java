// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.ClickCheckCallback, which this repository lacks:
// takes the result of an ad click's check for its ugeno view: it toasts the result on the main thread and, once the check passed, binds the ad's download.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import android.os.Handler;
import android.os.Looper;

import app.codec.StringDecoder;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class ClickCheckCallback implements com.bytedance.sdk.openadsdk.core.s.vf.s.m.s {
    public final BaseUgenoView owner;
    private final AdModel adModel;
    private final BaseWidget focus;

    public ClickCheckCallback(BaseUgenoView owner, AdModel adModel, BaseWidget focus) {
        this.owner = owner;
        this.adModel = adModel;
        this.focus = focus;
    }

    @Override
    public void vf(boolean successful, String status) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, successful, status));
        if (successful && StringDecoder.decode(new byte[]{}, 37).equals(status)) {
            BaseUgenoView.accessBindDownloadListener(owner, adModel, focus);
        }
    }
}
