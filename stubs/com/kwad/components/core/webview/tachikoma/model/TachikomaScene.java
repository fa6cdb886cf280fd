// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaScene, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaScene {
    public int scene;
    public TachikomaScene() {
    }
}
