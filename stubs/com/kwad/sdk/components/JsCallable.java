// Stand-in for the SDK class com.kwad.sdk.components.JsCallable, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class JsCallable {
    public JsCallable() {
    }
    public java.lang.Object call(java.lang.Object... p0) { return null; }
}
