// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.qv_2, which this repository lacks: the fetcher the image loader calls for each task.
package com.bytedance.sdk.component.x;

public abstract class qv_2 {
    public abstract com.bytedance.sdk.component.fetch.http.qv call(com.bytedance.sdk.component.x.cy fetchTask);
}
