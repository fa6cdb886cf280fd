// Stand-in for the SDK class com.kwad.sdk.function.Consumer, which this repository lacks: only the members its callers use.
package com.kwad.sdk.function;

public class Consumer<T0> {
    public Consumer() {
    }
    public void accept(org.json.JSONArray p0) { }
}
