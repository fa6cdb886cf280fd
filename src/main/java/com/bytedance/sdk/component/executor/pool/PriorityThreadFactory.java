/*
 * Creates threads through a delegate factory, falling back to a NamedThreadFactory when given
 * null, and wraps each new thread in a DelegatingThread when ThreadPoolConfig has a flag set for
 * this factory's priority value.
 */
package com.bytedance.sdk.component.executor.pool;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {


  private final ThreadFactory delegate;
  private final int priority;

  public PriorityThreadFactory(ThreadFactory delegate, int priority) {
    if (null != delegate) {
      this.delegate = delegate;
    } else {
      this.delegate = new NamedThreadFactory(StringDecoder.decode(new byte[]{}, 208));
    }

    this.priority = priority;
  }


  @Override
  public Thread newThread(Runnable runnable) {
    Thread t = this.delegate.newThread(runnable);
    // The config is checked for each new thread, so a flag change affects only threads created
    // after it.
    if (this.shouldWrapThread()) {
      t = new DelegatingThread(t);
    }

    return t;
  }


  public boolean shouldWrapThread() {
    return ThreadPoolConfig.INSTANCE.hasFlag(this.priority);
  }

  public final String getDelegateName() {
    return this.delegate.getClass().getName();
  }

}
