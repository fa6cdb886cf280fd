// Stand-in for the ad SDK's com.kwad.sdk.api.KsNativeAd: a loaded native ad.
package com.kwad.sdk.api;

public class KsNativeAd extends KsBidAd {
}
