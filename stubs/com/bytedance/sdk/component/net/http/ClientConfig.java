// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.ClientConfig, which this repository lacks: the HTTP client that makes calls.
// It reaches no network: every call ends in an IOException.
package com.bytedance.sdk.component.net.http;

public class ClientConfig {
    public Call newCall(Request request) { return new Call(request); }

    public static class Call {
        private final Request request;
        public Call(Request request) { this.request = request; }
        public Response execute() throws java.io.IOException {
            throw new java.io.IOException("no network for " + (request == null ? null : request.url));
        }
    }
}
