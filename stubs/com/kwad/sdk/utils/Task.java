// Stand-in for the SDK class com.kwad.sdk.utils.Task, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class Task {
    public Task() {
    }
    public void doTask() { }
    public void onOaidReceived(java.lang.String p0) { }
}
