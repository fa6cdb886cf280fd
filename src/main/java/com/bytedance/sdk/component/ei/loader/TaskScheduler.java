/*
 * Routes cache events from one CacheHost to a MessageDispatcher that it creates lazily and starts
 * at most once per scheduler. begin() creates the dispatcher and posts its start message.
 * enqueue() stamps the event's creation time, makes sure the dispatcher exists, and updates the
 * static request statistics. It then hands the event to the dispatcher. When monitoring is
 * enabled, the event that brings the shared counter to 200 turns the static NetworkStats into a
 * stats event, enqueues it and resets the statistics. On the main thread, work is moved to the
 * preferred executor from ExecutorConfig, or to the fallback executor when there is no preferred
 * one.
 */
package com.bytedance.sdk.component.ei.loader;

import app.codec.text.strings.impl.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.Scheduler2;
import com.bytedance.sdk.component.eventlog.impl.AnimationConfig;
import com.bytedance.sdk.component.ei.s.s.dispatch.MessageDispatcher;
import com.bytedance.sdk.component.network.stats.NetworkStats;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.Monitor;
import com.bytedance.sdk.component.ei.s.upload.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class TaskScheduler implements Scheduler2 {
   /**
    * The field is static, so the counter and statistics are shared by every scheduler instance in
    * the process.
    */
   public static final NetworkStats stats = new NetworkStats();
   public static final long startTime = System.currentTimeMillis();
   /**
    * Set only by dispatchTask, with monitoring enabled, when an event's policy sequence is exactly
    * 1.
    */
   public static long firstEventTime = 0L;
   /**
    * Delegates to compareTasks through compareViaScheduler so that the anonymous class can reach
    * the private method.
    */
   private final Comparator<CacheEvent> comparator;
   private volatile Handler handler;
   private CacheHost config;
   /**
    * A value of 1 reads as running and 2 as paused; any other value is neither.
    */
   public volatile int state;
   /**
    * Volatile so the unlocked null check in ensureWorker sees a dispatcher published by another
    * thread.
    */
   private volatile MessageDispatcher worker;

   public TaskScheduler(CacheHost host) {
      // A raw Comparator is used, so each argument is cast to CacheEvent and anything else throws
      // ClassCastException.
      Comparator taskComparator = new Comparator() {
         @Override
         public int compare(Object a, Object b) {
            return this.compareWith((CacheEvent) a, (CacheEvent) b);
         }

         public int compareWith(CacheEvent first, CacheEvent second) {
            return compareViaScheduler(TaskScheduler.this, first, second);
         }
      };
      this.comparator = taskComparator;
      this.config = host;
   }

   public static int compareViaScheduler(TaskScheduler scheduler, CacheEvent first, CacheEvent second) {
      return scheduler.compareTasks(first, second);
   }

   public static void flushViaScheduler(TaskScheduler scheduler, ExecutorConfig executorConfig, long sequence) {
      scheduler.flush(executorConfig, sequence);
   }

   /**
    * Null events sort first, and two nulls are equal. Events with different flags compare by their
    * difference, so flags 1 against 3 gives -2 and the lower flags come first. With equal flags,
    * the result comes from the policy priority and then the sequence; a missing policy counts as 0
    * for both values.
    */
   private int compareTasks(CacheEvent first, CacheEvent second) {
      if(first == null) {
         if(second == null) {
            return 0;
         }

         return -1;
      } else if(second == null) {
         return 1;
      } else if(first.getFlags() != second.getFlags()) {
         return first.getFlags() - second.getFlags();
      } else {
         long firstSequence;
         long firstPriority;
         if(first.getPolicy() != null) {
            firstPriority = first.getPolicy().getPriority();
            firstSequence = first.getPolicy().getSequence();
         } else {
            firstSequence = 0L;
            firstPriority = 0L;
         }

         long secondPriority;
         long secondSequence;
         if(second.getPolicy() != null) {
            secondPriority = second.getPolicy().getPriority();
            secondSequence = second.getPolicy().getSequence();
         } else {
            secondSequence = 0L;
            secondPriority = 0L;
         }

         // When either priority is 0, the events compare as equal. For example, priorities 5 and 3
         // give 2, so the first event sorts after the second.
         if(firstPriority != 0L && secondPriority != 0L) {
            firstPriority -= secondPriority;
            // A priority gap larger than the int range is reported as equal instead of being cast
            // down.
            if((long)Math.abs(firstPriority) > 2147483647L) {
               return 0;
            } else if(firstPriority == 0L) {
               // Equal priorities fall back to the sequence difference, but only when both
               // sequences are nonzero.
               if(firstSequence != 0L && secondSequence != 0L) {
                  return (int)(firstSequence - secondSequence);
               } else {
                  return 0;
               }
            } else {
               return (int)firstPriority;
            }
         } else {
            return 0;
         }
      }
   }

   @Override
   public void begin() {
      // Nothing starts without a host, because the dispatcher is built from it.
      if(this.config == null) {
         return;
      }

      this.ensureWorker(this.config.getKey());
      this.start();
   }

   @Override
   public void enqueue(CacheEvent event) {
      // A null event or host is not queued and is logged only at the always-printed level.
      CacheHost host = this.config;
      if(event != null && host != null) {
         String key = host.getKey();
         // The creation time is stamped before any dispatch, so the dispatcher sees the enqueue
         // time.
         event.setCreatedTime(System.currentTimeMillis());
         this.ensureWorker(key);
         ExecutorConfig executorConfig = this.config.getExecutorConfig();
         MessageDispatcher dispatcher = this.worker;
         if(dispatcher != null) {
            // Statistics are counted before the event is queued. Off the main thread, a flush that
            // fires here enqueues the stats event ahead of this event.
            this.dispatchTask(executorConfig, event);
            // The second argument is true only for events whose flags equal 4.
            dispatcher.enqueue(event, event.getFlags() == 4);
         }

      } else {
         AppLog.logAlways(com.app.strings.codec.StringDecoder.decode(new byte[0], 27), this.config);
      }
   }

   /**
    * Uses double-checked locking on this. It returns true only for the call that creates and
    * starts the dispatcher. It returns false when one already exists, when AnimationConfig reports
    * the key as unregistered, when config is null, or when construction throws; a thrown error is
    * logged.
    */
   public boolean ensureWorker(String key) {
      try {
         if(this.worker == null && !AnimationConfig.isUnregistered(key) && this.config != null) {
            synchronized(this) {
               if(this.worker == null) {
                  MessageDispatcher dispatcher = new MessageDispatcher(this.config, this);
                  this.worker = dispatcher;
                  this.worker.startWorker();
                  return true;
               }
            }
         }
      } catch (Throwable e) {
         AppLog.error(e.getMessage(), this.config);
      }

      return false;
   }

   public boolean isPaused() {
      return this.state == 2;
   }

   public boolean isRunning() {
      return this.state == 1;
   }

   public void setHandler(Handler handler) {
      this.handler = handler;
   }

   public void setState(int state) {
      this.state = state;
   }

   @Override
   public void start() {
      CacheHost host = this.config;
      if(host != null && host.getExecutorConfig() != null) {
         AppLog.warn(StringDecoder.decode(new byte[0], 104), host);
         ExecutorConfig executorConfig = host.getExecutorConfig();
         // The dispatcher is read once, so the posted task uses the instance seen at call time
         // even if the field changes later.
         MessageDispatcher dispatcher = this.worker;
         if(Looper.myLooper() == Looper.getMainLooper()) {
            Executor executor = executorConfig.getPreferredExecutor();
            if(executor == null) {
               executor = executorConfig.getFallbackExecutor();
            }

            if(executor == null) {
               AppLog.warn(com.app.strings.codec.StringDecoder.decode(new byte[0], 140), host);
               return;
            }

            executor.execute(new PriorityTask(StringDecoder.decode(new byte[0], 21)) {
               @Override
               public void run() {
                  if(dispatcher != null) {
                     dispatcher.postEvent(72, StringDecoder.decode(new byte[0], 44));
                  }

               }
            });
         } else if(dispatcher != null) {
            dispatcher.postEvent(72, com.app.strings.codec.StringDecoder.decode(new byte[0], 16));
         }
      } else {
         AppLog.warn(StringDecoder.decode(new byte[0], 196), host);
      }
   }

   // Counts events and flushes the collected stats when the counter reaches 200.
   private void dispatchTask(ExecutorConfig executorConfig, CacheEvent event) {
      // Runs only when monitoring is enabled. The counter is tested for equality, so a flush fires
      // only on the event that brings the count to exactly 200.
      try {
         if(executorConfig != null && executorConfig.isMonitorEnabled()) {
            // Without an event or policy, the sequence is 0 and never counts as the first event.
            long sequence = event != null && event.getPolicy() != null ? event.getPolicy().getSequence() : 0L;
            if(sequence == 1L) {
               firstEventTime = System.currentTimeMillis();
            }

            AtomicLong counter = TaskScheduler.stats.getRequestCount();
            Monitor.increment(counter, 1, this.config);
            if(counter.get() == 200L) {
               // On the main thread the flush is sent to an executor. With no executor, the method
               // still returns and that flush is skipped.
               if(Looper.getMainLooper() == Looper.myLooper()) {
                  Executor executor = executorConfig.getPreferredExecutor();
                  if(executor == null) {
                     executor = executorConfig.getFallbackExecutor();
                  }

                  if(executor != null) {
                     executor.execute(new PriorityTask(com.app.strings.codec.StringDecoder.decode(new byte[0], 170)) {
                        @Override
                        public void run() {
                           flushViaScheduler(TaskScheduler.this, executorConfig, sequence);
                        }
                     });
                  }

                  return;
               }

               this.flush(executorConfig, sequence);
            }
         }
      } catch (Exception e) {
         LogUtils2.exception(e);
      }
   }

   private void flush(ExecutorConfig executorConfig, long sequence) {
      MessageDispatcher dispatcher = this.worker;
      // Without a config or dispatcher, nothing is enqueued and the statistics are kept rather
      // than reset.
      if(executorConfig != null && dispatcher != null) {
         NetworkStats networkStats = stats;
         // The stats JSON is built with the triggering event's sequence and enqueued with the flag
         // true.
         dispatcher.enqueue(executorConfig.createStatsEvent(networkStats.toJson(sequence, this.config)), true);
         networkStats.reset();
      }
   }

   public MessageDispatcher getWorker() {
      return this.worker;
   }
}
