// Stand-in for the SDK class com.kwad.sdk.crash.message.BackTraceElement, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.message;

public class BackTraceElement {
    public void parseJson(org.json.JSONObject p0) { }
    public java.lang.String mFileName;
    public int mIndex;
    public java.lang.String mLine;
    public long mLineNumber;
    public java.lang.String mMethodName;
    public boolean mNeedClustering;
    public BackTraceElement() {
    }
}
