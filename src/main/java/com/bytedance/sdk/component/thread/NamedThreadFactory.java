/*
 * Builds non-daemon threads with a clamped priority and predictable names for executors. The
 * constructor fixes a thread group and a name prefix once. Each newThread call then appends a
 * separator and a running counter to that prefix. Subclasses override createThread to change the
 * Thread type while keeping the naming and priority handling.
 */
package com.bytedance.sdk.component.thread;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.thread.core.PoolThread;
import com.strings.codec.util.TextDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
  /**
   * Starts at 1, so the first thread gets suffix 1; getAndIncrement is atomic, so concurrent
   * newThread calls never share a number.
   */
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  private final ThreadGroup group;
  private int priority;
  public final String namePrefix;

  public NamedThreadFactory(String name) {
    this(Thread.NORM_PRIORITY, name);
  }

  public Thread newThread(Runnable runnable) {
    Thread thread = createThread(group, runnable, namePrefix + 
      TextDecoder.decode(new byte[] { -81 }, 222) + threadNumber.getAndIncrement());
    // A new Thread inherits daemon status from the thread that creates it, so this reset keeps
    // pool threads from being daemon ones.
    if (thread.isDaemon()) {
      thread.setDaemon(false);
    }
    // Thread.setPriority throws IllegalArgumentException outside 1..10, so the field is clamped
    // and written back first; for example 15 becomes 10 and 0 becomes 1.
    if (priority > 10) {
      priority = 10;
    } else if (priority <= 0) {
      priority = 1;
    }
    thread.setPriority(priority);
    return thread;
  }

  /**
   * Default hook returning a PoolThread; newThread applies the name, daemon and priority rules to
   * whatever this returns.
   */
  public Thread createThread(ThreadGroup threadGroup, Runnable runnable, String name) {
    return new PoolThread(threadGroup, runnable, name);
  }

  public NamedThreadFactory(int priority, String name) {
    this.priority = priority;
    group = new ThreadGroup(
      new StringBuilder(StringDecoder.decode(new byte[0], 89)).append(name).toString());
    StringBuilder nameBuilder = new StringBuilder(StringDecoder.decode(new byte[0], 37));
    // The debug flag is read only here, so changing it later leaves the prefix of existing
    // factories unchanged.
    nameBuilder.append(ThreadPoolConfig.INSTANCE.getDebugEnabled() ? TextDecoder.decode(new byte[] { -96 }, 42) : "");
    nameBuilder.append(name);
    namePrefix = nameBuilder.toString();
  }
}
