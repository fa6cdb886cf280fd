// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.prefs.ProviderStore, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class ProviderStore {
    public static android.content.Context getContext() { return null; }
}
