/*
 * Static helpers that find the root thread group by reflection, count the threads in it, and
 * retire a pool by running its queued tasks and shutting it down once no worker is active.
 * submitDrain is the entry point: it makes the old pool's threads time out quickly and hands the
 * draining to another executor.
 */
package com.bytedance.sdk.component.thread;

import app.codec.StringDecoder;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils{
  /**
   * Reads a static ThreadGroup field by reflection and returns null on any failure, so callers
   * must check for null.
   */
  public static ThreadGroup getRootThreadGroup(){
    try{
      Field field=ThreadGroup.class.getDeclaredField(StringDecoder.decode(new byte[0],86));
      field.setAccessible(true);
      return(ThreadGroup)field.get(ThreadGroup.class);
    }
    catch(Exception e){
      logError(e);
    }
    return null;
  }

  public static void shutdownExecutor(ThreadPoolExecutor executor){
    drainAndShutdown(executor);
  }

  private static void logError(Throwable error){
    String.valueOf(error.getMessage());
  }

  public static int countActiveThreads(){
    ThreadGroup threadGroup=getRootThreadGroup();
    if(threadGroup==null)
      return 0;
    int i=threadGroup.activeCount();
    try{
      // Sized at 1.5 times the estimate; enumerate returns how many threads it actually copied.
      Thread[] threads=new Thread[i/2+i];
      i=threadGroup.enumerate(threads);
      return i;
    }
    catch(Throwable ignored){
    }
    return i;
  }

  // Runs the queued tasks on the calling thread until the pool is idle, then shuts it down.
  private static void drainAndShutdown(ThreadPoolExecutor executor){
    try{
      executor.setKeepAliveTime(1L,TimeUnit.MILLISECONDS);
      executor.allowCoreThreadTimeOut(true);
    }
    catch(Exception e)
    {
      logError(e);
    }
    BlockingQueue queue=executor.getQueue();
    while(true){
      try{
        if((queue!=null)&&(queue.size()>0)){
          while(true){
            // A zero timeout makes poll return null at once when the queue is empty, which ends
            // the inner loop.
            Runnable runnable=(Runnable)queue.poll(0L,TimeUnit.MILLISECONDS);
            if(runnable==null)
              break;
            runnable.run();
          }
        }
        // Checks again every second while workers are busy; shutdown is reached only when the
        // queue is empty and no worker is active, and an exception from a task just restarts the
        // loop.
        if(executor.getActiveCount()!=0)
        {
          Thread.sleep(1000L);
          continue;
        }
      }
      catch(Exception e){
        continue;
      }
      executor.shutdown();
      return;
    }
  }

  public static void submitDrain(ExecutorService executorService,final ThreadPoolExecutor pool){
    if(pool==null)
      return;
    try {
      // Core timeout is turned on before the 2 ms keep-alive is set, so the old pool's idle
      // threads exit soon after draining starts.
      pool.allowCoreThreadTimeOut(true);
      pool.setKeepAliveTime(2L,TimeUnit.MILLISECONDS);
    }
    catch(Exception e){
      logError(e);
    }
    // The drain runs on a thread of executorService, so the caller returns without waiting.
    executorService.execute(new Runnable(){
      public void run(){
        ThreadUtils.shutdownExecutor(pool);
      }
    });
  }
}
