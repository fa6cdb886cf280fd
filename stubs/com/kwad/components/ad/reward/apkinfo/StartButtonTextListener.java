// Stand-in for the SDK type com.kwad.components.ad.reward.apkinfo.StartButtonTextListener, which this repository lacks: hears the app card's start-button text change, with the download status.
package com.kwad.components.ad.reward.apkinfo;

public interface StartButtonTextListener {
    void onStartButtonTextChanged(String text, int status);
}
