/*
 * Hands out MessageHandler instances backed by HandlerThreads, reusing handlers from a SimplePool
 * created with size 2 before starting new threads, and lazily creates two shared named handlers.
 * obtainHandler either takes a pooled handler, sets its callback and renames its thread, or starts
 * a new thread; recycleHandler returns a PooledHandler to the pool and quits its thread if the
 * pool refuses it. quitLooperWhenIdle checks once a second, through a second handler, until the
 * first handler's queue is idle and then clears and quits its looper.
 */
package com.bytedance.sdk.component.handler;

import app.codec.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.MessageHandler;

public class HandlerThreadManager {
  private final SimplePool<PooledHandler> threadPool;
  private Handler primaryHandler;
  private Handler secondaryHandler;

  private HandlerThreadManager() {
    threadPool = SimplePool.create(2);
  }

  /**
   * 获取主handler
   */
  public Handler getPrimaryHandler() {
    if (primaryHandler == null) {
      // Rechecking inside the class lock keeps concurrent first callers from each starting a
      // thread.
      synchronized (HandlerThreadManager.class) {
        if (primaryHandler == null) {
          primaryHandler = obtainNamedHandler(StringDecoder.decode(new byte[]{}, 246));
        }
      }
    }
    return primaryHandler;
  }

  /**
   * 获取次handler
   */
  public Handler getSecondaryHandler() {
    if (secondaryHandler == null) {
      synchronized (HandlerThreadManager.class) {
        if (secondaryHandler == null) {
          secondaryHandler = obtainNamedHandler(com.app.text.codec.StringDecoder.decode(new byte[]{}, 227));
        }
      }
    }
    return secondaryHandler;
  }

  public static class SingletonHolder {
    private static final HandlerThreadManager INSTANCE;

    static {
      INSTANCE = new HandlerThreadManager();
    }

    public static HandlerThreadManager getInstance() {
      return INSTANCE;
    }
  }

  public static HandlerThreadManager getInstance() {
    return SingletonHolder.getInstance();
  }

  public static void scheduleQuit(HandlerThreadManager manager, Handler h, Handler p) {
    manager.quitLooperWhenIdle(h, p);
  }

  /** 等handler空闲就自动停止消息队列 */
  private void quitLooperWhenIdle(final Handler h, final Handler p) {
    if (h.getLooper().getQueue().isIdle()) {
      // Pending messages are removed before quitting so none are left in the stopped looper.
      h.removeCallbacksAndMessages(null);
      h.getLooper().quit();
      return;
    }
    // 1秒后再检查
    p.postDelayed(new Runnable() {
      @Override
      public void run() {
        HandlerThreadManager.scheduleQuit(HandlerThreadManager.this, h, p);
      }
    }, 1000L);
  }

  private PooledHandler createHandler(MessageHandler.Callback w, String threadName) {
    HandlerThread handlerThread = new HandlerThread(threadName);
    handlerThread.start();
    return new PooledHandler(handlerThread, w);
  }

  public MessageHandler obtainHandler(MessageHandler.Callback w, final String threadName) {
    PooledHandler ph = threadPool.acquire();
    if (ph != null) {
      ph.setCallback(w);
      // 更新线程名
      ph.post(new Runnable() {
        @Override
        public void run() {
          Thread.currentThread().setName(threadName);
        }
      });
    } else {
      ph = createHandler(w, threadName);
    }
    return ph;
  }

  public MessageHandler obtainNamedHandler(String name) {
    return obtainHandler(null, name);
  }

  public boolean recycleHandler(MessageHandler h) {
    if (h instanceof PooledHandler) {
      PooledHandler ph = (PooledHandler) h;
      boolean recycled = threadPool.release(ph);
      // A handler the pool does not take has its thread quit, so it does not keep running.
      if (!recycled) {
        ph.quit();
      }
      // True for any PooledHandler, whether pooled or quit; false means the handler was not of
      // this type and was left alone.
      return true;
    }
    return false;
  }

}
