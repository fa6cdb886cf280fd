// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.CloseButtonPresenter, which the first commit lacks: only the nested type its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class CloseButtonPresenter {
    // The kind of a web resource that a page asks for, as a MIME type.
    public static class ResourceRequest {
        private final String type;

        public ResourceRequest(String type) { this.type = type; }

        public String getType() { return type; }
    }
}
