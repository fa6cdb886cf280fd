// Stand-in for the SDK class com.kwad.components.ad.splashscreen.local.SplashSkipViewModel, which this repository lacks: a JSON model with the fields its parser reads and writes.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel implements com.kwad.sdk.core.JsonModel {
    public int skipSecond;
}
