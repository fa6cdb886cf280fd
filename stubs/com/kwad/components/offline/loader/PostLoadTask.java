// Stand-in for the SDK class com.kwad.components.offline.loader.PostLoadTask, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.loader;

public class PostLoadTask {
    public PostLoadTask() {
    }
    public PostLoadTask(com.kwad.components.offline.api.InitCallBack p0, com.kwad.components.offline.loader.TkComponentImpl p1) {
    }
}
