// Stand-in for the device-fingerprint library's callback com.yxcorp.kuaishou.addfp.ResponseDfpCallback.
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int errorCode, String errorMessage);

    void onSuccess(String egid, String dfp);
}
