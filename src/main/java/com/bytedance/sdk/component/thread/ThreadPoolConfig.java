/*
 * Process-wide singleton that holds thread-pool settings and lazily builds three shared executors:
 * a cached pool, a fixed pool backed by a priority queue, and a one-thread scheduler. Each getter
 * builds its executor on first use with double-checked locking on the instance, reading the
 * current size and keep-alive fields, so setters called earlier shape the new pool. Size and
 * keep-alive setters also push the change into the live pools, creating them if needed. Replacing
 * a pool hands the old one to ThreadUtils.submitDrain, which finishes its queued work on the new
 * pool and then shuts the old one down.
 */
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.component.thread.core.RejectPolicy;
import com.bytedance.sdk.component.thread.executors.CachedPoolExecutor;
import com.bytedance.sdk.component.thread.executors.PriorityPoolExecutor;
import com.bytedance.sdk.component.thread.pool.Callback;
import com.bytedance.sdk.component.thread.pool.TaskTracker;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.util.TextDecoder;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolConfig{
  public static final int processorCount=ThreadPool.CPU_COUNT;
  public static final ThreadPoolConfig INSTANCE=new ThreadPoolConfig();
  private volatile boolean preferCachedPool;
  private int featureFlags;
  public volatile boolean monitorEnabled=true;
  private volatile ThreadPoolExecutor cachedPool;
  private volatile ThreadPoolExecutor fixedExecutor;
  private volatile ScheduledExecutorService scheduledExecutor;
  private TaskTracker taskTracker;
  private Callback callback;
  private boolean debugEnabled;
  private long keepAliveMillis=5000L;
  private long fixedKeepAliveMillis=20000L;
  private volatile boolean initialized;
  private volatile boolean namingEnabled=true;
  private boolean enabledFlag=true;
  private long queueSize=100L;
  private long delayMillis=50L;
  private long shutdownDelayMillis=1000L;
  private long checkDelayMillis=3000L;
  private boolean flag=false;
  private volatile boolean stopped;
  private volatile boolean unusedFlag=true;
  private volatile boolean monitorActive=true;
  private boolean autoAdjust=true;
  private volatile boolean allowCoreTimeout=true;
  /**
   * Capped at 4 whatever the processor count; 8 processors give 4, 2 give 2.
   */
  private int corePoolSize=Math.min(processorCount,4);
  private int maxPoolSize=50;
  private boolean trackPools=true;

  private ThreadPoolConfig(){
  }

  public static boolean isDebugEnabled(ThreadPoolConfig config){
    return config.debugEnabled;
  }

  /**
   * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
   * executor.
   */
  public ThreadPoolExecutor getCachedPool() {
    if (cachedPool == null) {
      synchronized (this) {
        if (cachedPool == null) {
          cachedPool = new CachedPoolExecutor(corePoolSize, maxPoolSize,
                  keepAliveMillis, TimeUnit.MILLISECONDS, new NamedThreadFactory(Thread.MAX_PRIORITY, TextDecoder.decode(new byte[0], 211)) {
            // Overrides the hook so this pool uses plain Thread instead of PoolThread, while
            // keeping the factory's naming and priority rules.
            public Thread createThread(ThreadGroup threadGroup, Runnable runnable,
                                       String name) {
              return new Thread(threadGroup, runnable, name);
            }
          });
          // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keep-alive is not
          // positive; the catch keeps pool creation from failing in that case.
          if(allowCoreTimeout)
          {
            try
            {
              cachedPool.allowCoreThreadTimeOut(true);
            }
            catch(Throwable ignored){
            }
          }
        }
      }
    }
    return cachedPool;
  }

  public boolean getMonitorEnabled() {
    return this.monitorEnabled;
  }

  public boolean getInitialized() {
    return initialized;
  }

  public int getCorePoolSize() {
    return corePoolSize;
  }

  public int getMaxPoolSize() {
    return maxPoolSize;
  }

  public boolean getStopped() {
    return stopped;
  }

  public long getDelayMillis() {
    return delayMillis;
  }

  public Callback getCallback() {
    return callback;
  }

  public ScheduledExecutorService getScheduledExecutor() {
    if(scheduledExecutor == null) {
      synchronized (this) {
        if (scheduledExecutor == null) {
          // One core thread, so scheduled tasks run one after another on it; rejected tasks go to
          // RejectPolicy.DEFAULT_HANDLER.
          scheduledExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
              return new Thread(r, isDebugEnabled(ThreadPoolConfig.this)
                      ? TextDecoder.decode(new byte[0], 92) : TextDecoder.decode(new byte[0], 23));
            }
          }, RejectPolicy.DEFAULT_HANDLER);
        }
      }
    }
    return scheduledExecutor;
  }

  public ThreadPoolExecutor getExecutor() {
    // Checked on every call, so changing preferCachedPool redirects only later submissions.
    if (preferCachedPool) {
      return getCachedPool();
    }
    return getFixedExecutor();
  }

  public boolean isMonitorActive() {
    return (monitorActive) && (ThreadPool.isActive());
  }

  public long getQueueSize() {
    return queueSize;
  }

  public boolean hasFlag(int mask) {
    // True only when every bit of mask is set: flags 6 (binary 110) with mask 2 gives true, with
    // mask 3 gives false; mask 0 always gives true.
    return (featureFlags & mask) == mask;
  }

  public boolean getFlag() {
    return flag;
  }

  public long getCheckDelayMillis() {
    return checkDelayMillis;
  }

  public TaskTracker getTaskTracker() {
    // Created on the first call and reused after that.
    if (taskTracker == null){
      taskTracker = new TaskTracker();
    }
    return taskTracker;
  }

  public ThreadPoolExecutor getFixedExecutor() {
    if (fixedExecutor == null) {
      synchronized (this) {
        if (fixedExecutor == null) {
          // Tasks wait in a PriorityBlockingQueue, and unlike the cached pool this one does not
          // turn on core-thread timeout, using fixedKeepAliveMillis instead.
          fixedExecutor = new PriorityPoolExecutor(corePoolSize,
                  maxPoolSize,
                  fixedKeepAliveMillis,
                  TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new NamedThreadFactory(Thread.MAX_PRIORITY,
                  TextDecoder.decode(new byte[0], 225)) {
            public Thread createThread(ThreadGroup threadGroup,
                                       Runnable runnable, String name) {
              return new Thread(threadGroup, runnable, name);
            }
          });
        }
      }
    }
    return fixedExecutor;
  }

  public boolean getDebugEnabled() {
    return debugEnabled;
  }

  public long getShutdownDelayMillis() {
    return shutdownDelayMillis;
  }
  public void setPreferCachedPool(boolean value)
  {
    preferCachedPool = value;
  }

  public void setAllowCoreTimeout(boolean value){
    // Ignored once stopped; setStopped depends on this and calls it before it sets the flag.
    if(stopped)
      return;
    // Only a pool that already exists is changed now; otherwise the stored value applies when
    // getCachedPool builds it.
    if(cachedPool!=null)
      cachedPool.allowCoreThreadTimeOut(value);
    allowCoreTimeout=value;
  }

  public void setMonitorEnabled(boolean value){
    monitorEnabled=value;
  }

  public void setDebugEnabled(boolean value){
    debugEnabled=value;
  }

  public boolean getAutoAdjust(){
    return autoAdjust;
  }

  public void setFeatureFlags(int flags){
    featureFlags=flags;
  }

  public void setNamingEnabled(boolean value){
    namingEnabled=value;
  }

  /**
   * The field is set first and both pools are reached through their getters, so a pool that did
   * not exist yet is created here with the new size.
   */
  public void setCorePoolSize2(int size){
    corePoolSize=size;
    getFixedExecutor().setCorePoolSize(size);
    getCachedPool().setCorePoolSize(size);
  }

  /**
   * Same pattern as the core size: the field is updated first, so a pool created by the getter
   * already starts with the new maximum.
   */
  public void setMaxPoolSize(int size){
    maxPoolSize=size;
    getFixedExecutor().setMaximumPoolSize(size);
    getCachedPool().setMaximumPoolSize(size);
  }

  public void setAutoAdjust(boolean value)
  {
    autoAdjust=value;
  }

  public boolean getEnabledFlag(){
    return enabledFlag;
  }

  public void setFixedExecutor(ThreadPoolExecutor executor){
    // Null is ignored. The field is swapped before draining, so new work goes to the replacement
    // while a task on it runs the old pool's queued tasks; passing the current pool again does
    // nothing more.
    if(executor==null)
      return;
    ThreadPoolExecutor previous=fixedExecutor;
    fixedExecutor=executor;
    if((previous!=null)&&(previous!=executor)){
      if(previous instanceof PriorityPoolExecutor)
        ((PriorityPoolExecutor)previous).onReplaced();
      ThreadUtils.submitDrain(executor,previous);
    }
  }

  /**
   * The timeout change must come while stopped is still false, because setAllowCoreTimeout returns
   * early after that; passing false only clears the flag and reactivates nothing.
   */
  public void setStopped(boolean value){
    if(value){
      setAllowCoreTimeout(false);
      ThreadPool.setActive(false);
    }
    stopped=value;
  }

  public void setEnabledFlag(boolean value){
    enabledFlag=value;
  }

  public void setCallback(Callback value){
    callback=value;
  }

  public void setShutdownDelayMillis(long millis){
    shutdownDelayMillis=millis;
  }

  public void setCheckDelayMillis(long millis){
    checkDelayMillis=millis;
  }

  public void setCachedPool(ThreadPoolExecutor executor){
    // Same hand-over as setFixedExecutor, except that the old pool gets no onReplaced call.
    if(executor==null)
      return;
    ThreadPoolExecutor previous = cachedPool;
    cachedPool = executor;
    if((previous != null) && (previous != executor))
      ThreadUtils.submitDrain(executor, previous);
  }

  public void setFlag(boolean value)
  {
    flag = value;
  }

  public void setDelayMillis(long millis){
    delayMillis=millis;
  }

  public void setScheduledExecutor(ScheduledExecutorService executor){
    if(executor==null)
      return;
    final ScheduledExecutorService previous=scheduledExecutor;
    scheduledExecutor=executor;
    // The old scheduler is shut down 5000 ms later by a task on the new one, giving work already
    // queued on it time to run; a failure is logged, not thrown.
    if((previous!=null)&&(previous!=executor))
      scheduledExecutor.schedule(new Runnable(){
        public void run(){
          try
          {
            previous.shutdown();
            return;
          }
          catch(Exception e){
            LogUtils2.error(TextDecoder.decode(new byte[0], 7), e);
          }
        }
      },5000L,TimeUnit.MILLISECONDS);
  }

  /**
   * Affects only the cached pool, creating it if needed; setKeepAliveTime throws
   * IllegalArgumentException for a negative value, or for zero while core timeout is on.
   */
  public void setKeepAliveMillis(long millis){
    keepAliveMillis=millis;
    getCachedPool().setKeepAliveTime(millis,TimeUnit.MILLISECONDS);
  }
}
