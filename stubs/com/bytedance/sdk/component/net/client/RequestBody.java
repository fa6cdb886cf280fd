// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.RequestBody, which this repository does not hold: a request body with its content type.
package com.bytedance.sdk.component.net.client;

import java.nio.charset.StandardCharsets;

public class RequestBody {
    public final MediaType contentType;
    public final byte[] content;

    public RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content.getBytes(StandardCharsets.UTF_8));
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        return new RequestBody(contentType, content);
    }
}
