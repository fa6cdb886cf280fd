// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.RequestBody, which this repository lacks: the body of a request (text, bytes or a file part), with the fields its callers read.
package com.bytedance.sdk.component.net.core;

public class RequestBody {
    public enum BodyType { STRING, BYTES, FILE }

    public BodyType type;
    public MediaType mediaType;
    public String content;
    public byte[] data;
    private String name;
    private String fileName;

    public RequestBody(BodyType type, MediaType mediaType, String content, byte[] data, String name, String fileName) {
        this.type = type;
        this.mediaType = mediaType;
        this.content = content;
        this.data = data;
        this.name = name;
        this.fileName = fileName;
    }

    public String name() { return name; }

    public String fileName() { return fileName; }
}
