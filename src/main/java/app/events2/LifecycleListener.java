/*
 * Declares fourteen callbacks, from onCreate through onRefresh, and gives none of them a default
 * body, so an implementer must define all of them. Nothing here fixes the order in which callers
 * invoke them, nor whether the RequestConfig may be null.
 */
package app.events2;

import app.filter.entry.RequestConfig;

/**
 * 生命周期监听器接口，每个回调都携带请求配置。
 */
public interface LifecycleListener {
    void onCreate(RequestConfig config);
    
    void onStart(RequestConfig config);
    
    void onResume(RequestConfig config);
    
    void onPause(RequestConfig config);
    
    void onStop(RequestConfig config);
    
    void onDestroy(RequestConfig config);
    
    void onAttach(RequestConfig config);
    
    void onDetach(RequestConfig config);
    
    void onLoad(RequestConfig config);
    
    void onSave(RequestConfig config);
    
    void onRestore(RequestConfig config);
    
    void onReset(RequestConfig config);
    
    void onClear(RequestConfig config);
    
    void onRefresh(RequestConfig config);
}
