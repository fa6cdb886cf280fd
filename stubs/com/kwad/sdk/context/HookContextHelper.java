// Stand-in for the SDK class com.kwad.sdk.context.HookContextHelper, which this repository lacks: the context hooking of the SDK's plugin mode, which is off here: contexts pass through.
package com.kwad.sdk.context;

import android.content.Context;

public class HookContextHelper {
    public static boolean isHookEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapApplicationContext(Context context) {
        return context;
    }

    public static Context unwrapDelegatedContext(Context context) {
        return context instanceof DelegatedContext ? ((DelegatedContext) context).getDelegatedContext() : context;
    }
}
