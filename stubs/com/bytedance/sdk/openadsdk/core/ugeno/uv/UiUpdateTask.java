// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.UiUpdateTask, which this repository lacks:
// the named task a ugeno view posts to update its list once the guide is passed or the last item shows.
// The list's update belongs to the render host, which is not rebuilt: the task keeps what it was handed and changes nothing.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class UiUpdateTask implements Runnable {
    public final BaseUgenoView owner;
    public final String name;
    public final BaseWidget widget;

    public UiUpdateTask(BaseUgenoView owner, String name, BaseWidget widget) {
        this.owner = owner;
        this.name = name;
        this.widget = widget;
    }

    @Override
    public void run() {
    }
}
