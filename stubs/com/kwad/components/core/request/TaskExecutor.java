// Stand-in for the SDK class com.kwad.components.core.request.TaskExecutor, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.request;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static void execute(com.kwad.components.offline.loader.PostLoadTask p0) { }
}
