/*
 * Keeps one process-wide debug flag behind a lazily created singleton, and offers two static
 * factories that each wrap a builder in a ClientConfig. One factory uses a ClientConfigBuilder and
 * UrlConnectionClient; the other uses an OkHttpClient.Builder and RequestFactory. The flag is
 * static, so every caller of setDebugEnabled and isDebugEnabled shares the same value, whatever
 * instance it goes through.
 */
package com.bytedance.sdk.component.net.call;

import app.codec.strings.runtime.core.StringDecoder;

import com.bytedance.sdk.component.net.core.ClientConfig;
import com.bytedance.sdk.component.net.core.call.impl.UrlConnectionClient;
import com.bytedance.sdk.component.network.request.support.RequestFactory;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.runtime.shared.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/**
 * 请求的工厂下分支，这层是公开层，控制一些全局配置的
 */
public class CallFactory {

    /**
     * debug 调试模式,true是调试模式
     */
    private static AtomicBoolean debugEnabled = new AtomicBoolean(true);

    /**
     * Declared volatile so a thread that skips the lock in getInstance sees the fully built object
     * that another thread published.
     */
    private static volatile CallFactory instance = null;

    public void setDebugEnabled(boolean mDebugEnabled) {
        // Logs the requested value before it is stored.
        LogUtils2.log(StringDecoder.decode(new byte[]{},206), TextDecoder.decodeText(new byte[]{},66)+String.valueOf(mDebugEnabled));
        debugEnabled.set(mDebugEnabled);
    }

    public boolean isDebugEnabled() {
        if(debugEnabled==null){
            return true;
        }
        return debugEnabled.get();
    }

    private CallFactory() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static CallFactory getInstance() {
        if (instance == null) {
            synchronized (CallFactory.class) {
                if (instance == null) {
                    instance = new CallFactory();
                }
            }
        }
        return instance;
    }


    /**
     * 带配置参数的调用
     */
    public static ClientConfig newCall(ClientConfig.ClientConfigBuilder builder) {
        // Each call returns a new client built from the given builder; nothing is cached here.
        return new UrlConnectionClient(builder);
    }

    public static ClientConfig newExternalCall(OkHttpClient.Builder builder) {
        return new RequestFactory(builder);
    }

}
