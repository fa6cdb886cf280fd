// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.CloseButtonPresenter, which this repository lacks: tells what kind of resource a web page asks for (its MIME type; a local material or one loaded from the network).
package com.bytedance.sdk.component.adexpress.utils;

import android.net.Uri;

public class CloseButtonPresenter {
    // The kind of a web resource that a page asks for, as a MIME type.
    public static class ResourceRequest {
        private final String type;

        public ResourceRequest(String type) { this.type = type; }

        public String getType() { return type; }
    }

    public enum Type {
        LOCAL, REMOTE;

        public String getType() { return null; }
    }

    public enum ResourceType {
        CACHED, NOT_CACHED;

        public String getType() { return null; }
    }

    public static Type typeOf(String url) {
        if (url == null) return Type.REMOTE;
        String scheme = Uri.parse(url).getScheme();
        return scheme == null || "file".equalsIgnoreCase(scheme) ? Type.LOCAL : Type.REMOTE;
    }
}
