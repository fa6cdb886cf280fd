// Stands in for the ad SDK class com.bytedance.sdk.component.request.DownloadResult, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.request;

import java.util.Map;

public class DownloadResult {
    public String getBody() { return getBodyString(); }
    public byte[] getBodyBytes() { return null; }
    public String getBodyString() { return null; }
    public String getContent() { return null; }
    private java.io.File file;
    public java.io.File getFile() { return file; }
    public long getFileSize() { return 0L; }
    public Map<String,String> getHeaders() { return null; }
    public String getMessage() { return null; }
    public boolean isSuccess() { return false; }
    public boolean isSuccessful() { return false; }
    public DownloadResult(boolean p0, java.lang.Object p1, java.lang.String p2, java.util.Map<java.lang.String,java.lang.String> p3, Object p4, java.lang.Object p5, java.lang.Object p6) {}
    public void setBytes(byte[] p0) {  }
    public DownloadResult() {}
    public void setExtras(java.util.Map<String, Object> p0) {  }
    public void setFile(java.io.File p0) { this.file = p0; }
}
