// Stands in for the ad SDK class com.bytedance.sdk.component.widget.web.BizWebView, which the first commit does not hold: the business web view, an SSWebView.
package com.bytedance.sdk.component.widget.web;

import com.bytedance.sdk.component.widget.SSWebView;

public class BizWebView extends SSWebView {
    public BizWebView(Object context) {
        super(context);
    }
}
