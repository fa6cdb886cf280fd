// Stand-in for the SDK class com.kwad.components.ad.push.AdPushRecorder, which this repository lacks: counts the push windows shown and dismissed.
package com.kwad.components.ad.push;

public class AdPushRecorder {
    private static final AdPushRecorder INSTANCE = new AdPushRecorder();
    private int shown;
    private int dismissed;

    public static AdPushRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void onPushShown() {
        shown++;
    }

    public synchronized void onPushDismissed() {
        dismissed++;
    }
}
