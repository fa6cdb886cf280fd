// Stand-in for the SDK class com.kwad.sdk.components.ComponentCenter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class ComponentCenter {
    public ComponentCenter() {
    }
    public static void get(java.lang.Class<com.kwad.sdk.components.DevelopMangerComponents> p0) { }
    public static com.kwad.sdk.components.DevelopMangerComponents getComponent(java.lang.Class<com.kwad.sdk.components.DevelopMangerComponents> p0) { return null; }
    public static void register(java.lang.Class<com.kwad.components.core.offline.api.obiwan.ObiwanComponent> p0, com.kwad.components.offline.loader.TkComponentImpl p1) { }
    public static void register(java.lang.Class<com.kwad.components.core.offline.api.tk.TkComponent> p0, com.kwad.components.offline.obiwan.ObiwanAdapter p1) { }
}
