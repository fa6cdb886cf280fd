// Stand-in for the SDK class com.kwad.sdk.core.JsonParserCreator, which this repository lacks: makes the empty model that a JSON text
// is read into (its callers override the one of these makers that they name).
package com.kwad.sdk.core;

public abstract class JsonParserCreator<T> {
    public JsonModel newInstance() { return null; }

    public JsonModel create() { return null; }

    public T createInstance() { return null; }

    // The model from whichever maker the caller wrote.
    public Object make() {
        Object model = newInstance();
        if (model == null) {
            model = create();
        }
        return model != null ? model : createInstance();
    }
}
