// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.HttpUrl, which this repository does not hold: a url put together from its parts.
package com.bytedance.sdk.component.net.client;

public class HttpUrl {
    private final String url;

    private HttpUrl(String url) { this.url = url; }

    @Override
    public String toString() { return url; }

    public static class Builder {
        private String scheme = "http";
        private String host = "";
        private String path = "";
        private final StringBuilder query = new StringBuilder();

        public Builder scheme(String value) {
            scheme = value;
            return this;
        }

        public Builder host(String value) {
            host = value;
            return this;
        }

        public Builder path(String value) {
            path = value;
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            query.append(query.length() == 0 ? '?' : '&').append(name).append('=').append(value);
            return this;
        }

        public HttpUrl build() { return new HttpUrl(scheme + "://" + host + "/" + path + query); }
    }
}
