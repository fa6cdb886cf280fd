// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.MediaType, which this repository does not hold: a content type and its charset.
package com.bytedance.sdk.component.net.client;

import java.nio.charset.Charset;

public class MediaType {
    private final String value;

    private MediaType(String value) { this.value = value; }

    public static MediaType parse(String value) { return value == null ? null : new MediaType(value); }

    public Charset charset(Charset fallback) {
        int i = value.toLowerCase().indexOf("charset=");
        if (i < 0) {
            return fallback;
        }
        try {
            return Charset.forName(value.substring(i + 8).split(";")[0].trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    @Override
    public String toString() { return value; }
}
