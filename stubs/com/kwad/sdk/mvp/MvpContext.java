// Stand-in for the SDK type com.kwad.sdk.mvp.MvpContext, which this repository lacks: the state a page's presenters share (the ad it shows).
package com.kwad.sdk.mvp;

public class MvpContext extends PresenterContext {
}
