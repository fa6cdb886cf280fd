// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TemplateInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TemplateInfo {
    public java.lang.String content;
    public TemplateInfo() {
    }
}
