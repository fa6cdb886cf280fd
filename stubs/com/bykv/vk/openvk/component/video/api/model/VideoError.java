// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoError, which this repository lacks:
// an engine's play error: its code, extra code and message.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoError {
    private final int errorCode;
    private final int extraCode;
    private final String errorMessage;

    public VideoError(int errorCode, int extraCode, String errorMessage) {
        this.errorCode = errorCode;
        this.extraCode = extraCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public int getExtraCode() { return extraCode; }
    public String getErrorMessage() { return errorMessage; }
}
