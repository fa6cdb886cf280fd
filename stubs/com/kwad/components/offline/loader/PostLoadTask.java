// Stand-in for the SDK class com.kwad.components.offline.loader.PostLoadTask, which this repository lacks: the work run after the Tachikoma component started (nothing more here).
package com.kwad.components.offline.loader;

import com.kwad.components.offline.api.InitCallBack;

public class PostLoadTask implements Runnable {
    public PostLoadTask(InitCallBack callBack, TkComponentImpl component) {
    }

    @Override
    public void run() {
    }
}
