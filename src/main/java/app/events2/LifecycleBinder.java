package app.events2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ads.controller.slot.AdSlot;
import app.sdk.core.ads.controller.render.AdContainer;

/**
 * 生命周期绑定器接口。
 */
public interface LifecycleBinder {
    /**
     * 绑定生命周期回调监听器。
     * @param owner 生命周期所有者
     * @param id 绑定标识
     * @param listener 生命周期回调监听器
     */
    void bindObserver(LifecycleOwner owner, String id, LifecycleListener listener);
    
    /**
     * 带广告位与容器绑定生命周期回调监听器。
     * @param owner 生命周期所有者
     * @param id 绑定标识
     * @param listener 生命周期回调监听器
     */
    void bindWithFactory(LifecycleOwner owner, String id, AdSlot adSlot, AdContainer adContainer, LifecycleListener listener);
    
    /**
     * 带广告位绑定生命周期回调监听器。
     * @param owner 生命周期所有者
     * @param id 绑定标识
     * @param listener 生命周期回调监听器
     */
    void bindWithPolicy(LifecycleOwner owner, String id, AdSlot adSlot, LifecycleListener listener);
    
    /**
     * 解除生命周期回调监听器的绑定。
     * @param owner 生命周期所有者
     * @param id 要解绑的标识
     * @param listener 要解绑的监听器
     */
    void unbindObserver(LifecycleOwner owner, String id, LifecycleListener listener);
    
    /**
     * 检查指定ID是否已绑定。
     */
    boolean isBound(String id);
    
    /**
     * 停止所有绑定
     */
    void stopAll(Context context, String... vararg);
}
