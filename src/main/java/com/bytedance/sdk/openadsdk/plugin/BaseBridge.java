/*
 * Dispatches numbered calls to reflected methods on one shared target. registerMethod maps an int
 * id to a Method, setTarget fixes the receiver, and call looks the id up and invokes it. Both
 * registerMethod and setTarget must run before call can succeed.
 */
package com.bytedance.sdk.openadsdk.plugin;

import app.support.codec.text.decoder.StringDecoder;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils2;

import java.lang.reflect.Method;

public abstract class BaseBridge implements LogRegistrar {

    /**
     * Registering the same id twice replaces the earlier Method.
     */
    private SparseArray<Method> methods = new SparseArray<>();
    private Object target;

    public abstract String getTag();

    @Override
    public <T> T call(int what, Object... objects) {
        // A missing method or target is logged and yields null rather than throwing.
        Method method = methods.get(what);
        if (null == method || null == target) {
            LogUtils2.log(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 191)).append(what).append(StringDecoder.decode(new byte[]{}, 24)).toString());
            return null;
        }
        try {
            // a Class target means the registered method is static
            if (target instanceof Class) {
                return (T) method.invoke(null, objects);
            }
            return (T) method.invoke(target, objects);
        } catch (Throwable th) {
            LogUtils2.log(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 80)).append(what).append(StringDecoder.decode(new byte[]{}, 206)).append(th.getMessage()).toString());
            return null;
        }
    }

    @Override
    public void registerMethod(int id, Method method) {
        this.methods.put(id, method);
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }
}
