// Stand-in for the bundled ad SDK's template render engine interface com.bytedance.sdk.component.render.listener.ResultListenerProvider, which this repository lacks.
package com.bytedance.sdk.component.render.listener;

public interface ResultListenerProvider {
    ResultListener getResultListener();
}
