// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.pkg.PackageNameParams, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler.pkg;

public class PackageNameParams implements com.kwad.sdk.core.JsonModel {
    public java.lang.String packageName;
    public PackageNameParams() {
    }
}
