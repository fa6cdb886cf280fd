// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.FormBody, which this repository does not hold: a url-encoded form body.
package com.bytedance.sdk.component.net.client;

import java.net.URLEncoder;

public class FormBody extends RequestBody {
    private FormBody(byte[] content) {
        super(MediaType.parse("application/x-www-form-urlencoded"), content);
    }

    public static class Builder {
        private final StringBuilder form = new StringBuilder();

        public Builder add(String name, String value) {
            try {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
            return this;
        }

        public FormBody build() { return new FormBody(form.toString().getBytes()); }
    }
}
