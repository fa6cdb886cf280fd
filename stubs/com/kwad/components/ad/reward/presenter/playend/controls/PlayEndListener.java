// Stand-in for the SDK interface com.kwad.components.ad.reward.presenter.playend.controls.PlayEndListener, which this repository lacks.
package com.kwad.components.ad.reward.presenter.playend.controls;

public interface PlayEndListener {
    void onPlayEnd();
}
