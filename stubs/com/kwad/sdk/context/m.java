// Stand-in for the SDK class com.kwad.sdk.context.m, which this repository lacks: only the members its callers use.
package com.kwad.sdk.context;

public class m {
    public m() {
    }
    /** The app context the SDK was started with. */
    public static android.content.Context Sb() { return com.kwad.sdk.api.KsAdSDK.getContext(); }
}
