// Stand-in for the SDK class com.yxcorp.kuaishou.addfp.ResponseDfpCallback, which the first commit lacks: only the members its callers use.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
    public ResponseDfpCallback() {
    }
    public void onFailed(int p0, java.lang.String p1) { }
    public void onSuccess(java.lang.String p0, java.lang.String p1) { }
}
