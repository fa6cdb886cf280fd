// Stand-in for the HeyTap push SDK's HeytapPushManager (not served by Maven Central): only the call the
// app's push provider makes; it registers with no push service.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }
}
