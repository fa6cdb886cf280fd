// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.MessageHandler, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MessageHandler extends android.os.Handler {
    public static class Callback {
    }
}
