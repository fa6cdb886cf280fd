/*
 * Provides one process-wide Handler for posting work. It is backed either by a Looper taken from
 * the executor config of the first CacheHost passed in, or by a background HandlerThread it starts
 * itself. getInstance builds the singleton once with double-checked locking, so CacheHost
 * arguments on later calls have no effect. getHandler creates the Handler lazily on whichever
 * Looper applies, and starts a fresh thread and Handler under the class lock when there is no
 * external Looper and the thread is missing or has exited. getTimeout hands out a shared static
 * timeout that falls back to 3000 when it is not positive.
 */
package com.bytedance.sdk.component.network.handler;

import app.codec.text.strings.decoder.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.bytedance.sdk.component.eventlog.api.CacheHost;

/**
 * 工作处理器类
 * 负责管理处理线程和Handler
 * 采用单例模式确保全局唯一实例
 * 
 */
public class WorkHandler {
    
    /**
     * 单例实例
     * 使用volatile关键字确保多线程环境下的可见性
     */
    private static volatile WorkHandler instance = null;
    
    /**
     * 默认超时时间，默认值为3000
     */
    private static int timeoutMs = 3000;

    /**
     * 处理线程，优先级为BACKGROUND
     */
    private volatile HandlerThread handlerThread = null;
    
    /**
     * 消息处理器
     */
    private volatile Handler handler = null;

    /**
     * Set only when the CacheHost supplies a Looper; in that case handlerThread stays null and
     * getHandler never starts a thread.
     */
    private Looper looper = null;
    private WorkHandler(CacheHost cachedFileBean) {
        // Each link in the chain is checked, so a null host, config or Looper falls through to
        // starting an own thread instead of throwing.
        if (cachedFileBean != null && cachedFileBean.getExecutorConfig() != null && cachedFileBean.getExecutorConfig().getLooper() != null) {
            this.looper = cachedFileBean.getExecutorConfig().getLooper();
        } else {
            handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 88), Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
    }

    /**
     * 获取WorkHandler单例实例
     * 使用双重检查锁定模式确保线程安全
     * 
     * @return WorkHandler单例实例
     */
    public static WorkHandler getInstance(CacheHost cachedFileBean) {
        if (instance == null) {
            synchronized (WorkHandler.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new WorkHandler(cachedFileBean);
                }
            }
        }
        return instance;
    }

    /**
     * 获取超时时间
     * 
     * @return 超时时间
     */
    public int getTimeout() {
        if (timeoutMs <= 0) {
            timeoutMs = 3000;  // 非正值时恢复默认值
        }
        return timeoutMs;
    }

    /**
     * 获取消息处理器
     * 采用双重检查锁定确保线程安全地初始化Handler
     * 如果没有外部Looper且handlerThread为空或已停止，则重新创建并启动handlerThread
     * 
     * @return Handler实例
     */
    public Handler getHandler() {
        if (looper != null) {
            if (handler == null) {
                synchronized (WorkHandler.class) {
                    if (handler == null) {
                        handler = new Handler(looper);
                    }
                }
            }
        } else if (handlerThread != null && handlerThread.isAlive()) {
            if (handler == null) {
                synchronized (WorkHandler.class) {
                    if (handler == null) {
                        handler = new Handler(handlerThread.getLooper());
                    }
                }
            }
        } else {
            // Reached when there is no external Looper and the thread is null or has exited. The
            // re-check under the lock stops two callers from both starting a thread. The Handler
            // is replaced together with the thread, so it never stays bound to an exited thread's
            // Looper.
            synchronized (WorkHandler.class) {
                if (handlerThread == null || !handlerThread.isAlive()) {
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 140), -1);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handler;
    }
}
