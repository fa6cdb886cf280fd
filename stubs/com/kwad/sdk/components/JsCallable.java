// Stand-in for the SDK class com.kwad.sdk.components.JsCallable, which this repository lacks: a handler that the JS bridge calls by name; only the members its callers use.
package com.kwad.sdk.components;

public interface JsCallable {
    Object call(Object... args);
}
