// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler {
    public WebCardVideoPositionHandler() {
    }
    public static class VideoPosition {
        public int borderRadius;
        public int height;
        public double heightWidthRation;
        public int leftMargin;
        public double leftMarginRation;
        public int topMargin;
        public double topMarginRation;
        public int width;
        public double widthRation;
        public VideoPosition() {
        }
        public static class KSAdJSCornerModel {
            public double bottomLeft;
            public double bottomRight;
            public double topLeft;
            public double topRight;
            public KSAdJSCornerModel() {
            }
        }
    }
}
