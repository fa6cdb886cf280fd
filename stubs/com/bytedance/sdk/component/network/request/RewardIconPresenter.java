// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.RewardIconPresenter (the body of a
// request: text, bytes or a file part), which this repository lacks: the fields and members its callers read.
package com.bytedance.sdk.component.network.request;

public class RewardIconPresenter {
    public enum Type { STRING, BYTES, FILE }

    public Type type;
    public Object contentType;
    public String stringContent;
    public byte[] byteContent;
    private String name;
    private String fileName;

    public String getName() { return name; }

    public String getFileName() { return fileName; }
}
