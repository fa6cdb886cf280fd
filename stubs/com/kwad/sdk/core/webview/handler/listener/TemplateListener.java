// Stand-in for the SDK class com.kwad.sdk.core.webview.handler.listener.TemplateListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.handler.listener;

public class TemplateListener {
    public TemplateListener() {
    }
}
