/*
 * Adapts a SparseArray call into a typed applyFunction call. apply wraps the array in a
 * PluginValueSet, then reads the method id under key -99999987, defaulting to 0, and the requested
 * return type under -99999985. It then hands all three to the subclass.
 */
package com.bytedance.sdk.openadsdk.core.plugin2;

import app.plugin.AdInteractionListener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 插件函数
 */
public abstract class PluginFunction  implements Function<SparseArray<Object>, Object> {

    @Override
    public Object apply(SparseArray<Object> argsArray) {
        PluginValueSet values = new AdInteractionListener(argsArray).build();
        return applyFunction(
                // 方法ID
                values.intValue(-99999987, 0),
                // 参数集合
                values,
                // 返回值要求的类型
                values.objectValue(-99999985, Class.class));
    }

    /**
     * 调用函数
     *
     * @param functionId     方法ID
     * @param input          调用参数集合
     * @param outputCallback 返回值要求的类型
     * @return 调用结果
     */
    public abstract <T> T applyFunction(
            int functionId,
            PluginValueSet input,
            Class<T> outputCallback);
}
