// Stand-in for the SDK class com.kwad.sdk.context.m, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class m {
    public m() {
    }
    public Object Sb() { return null; }
}
