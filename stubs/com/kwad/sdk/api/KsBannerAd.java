// Stand-in for the ad SDK's com.kwad.sdk.api.KsBannerAd: a loaded banner ad.
package com.kwad.sdk.api;

public interface KsBannerAd {
}
