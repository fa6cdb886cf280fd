// Stand-in for the SDK class com.kwad.sdk.api.loader.Wrapper, which this repository lacks: wraps a context for the SDK's plugin resources (no plugin here: the context stays as it is).
package com.kwad.sdk.api.loader;

import android.content.Context;

public class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
