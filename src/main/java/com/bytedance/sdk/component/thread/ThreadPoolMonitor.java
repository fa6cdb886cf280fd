/*
 * Tracks registered executors through weak references and, on request, picks idle ones or trims
 * their spare threads. findExecutors narrows the registered pools to running ones with an empty
 * queue and at least one free thread, optionally sorted by idle-thread count. acquireExecutor and
 * checkAndAdjust build on it and then schedule a report on the shared scheduler from
 * ThreadPoolConfig. A report walks the same idle pools and briefly cuts each one's keep-alive so
 * idle threads exit, then restores the old settings 10 ms later. Access to the reference list is
 * synchronized on the instance.
 */
package com.bytedance.sdk.component.thread;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.thread.core.TrackedExecutor;
import com.bytedance.sdk.component.thread.pool.NamedQueue;
import com.bytedance.sdk.component.executor.pool.PriorityThreadFactory;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.util.TextDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings(value = "unchecked")
public class ThreadPoolMonitor{
	public static final ThreadPoolMonitor INSTANCE = new ThreadPoolMonitor();
	/**
	 * Weak references let a registered executor be garbage collected without unregister; entries
	 * whose referent is gone are skipped when scanning.
	 */
	private final List<WeakReference<ThreadPoolExecutor>> executorRefs = new ArrayList<>();
	private Observer2 listener;
	private Listener callback;

	private ThreadPoolMonitor(){
		// Calling getScheduler here creates the shared scheduler as soon as the monitor singleton
		// is built.
		getScheduler().schedule(new Runnable(){
			public void run(){
			}
		},1L,TimeUnit.MINUTES);
	}

	private void reportExecutors(){
		// Only idle, running pools with empty queues are reported, in registration order.
		List<ThreadPoolExecutor> list = findExecutors(null,false,false);
		if ((list == null) || (list.size() == 0))
			return;
		if (listener != null)
			ThreadUtils.countActiveThreads();
		HashMap map = new HashMap<>();
		for (ThreadPoolExecutor executor : list) {
			if (executor != null) {
				ThreadFactory threadFactory = executor.getThreadFactory();
				if ((threadFactory instanceof NamedThreadFactory))
					map.put(((NamedThreadFactory) threadFactory).namePrefix + TextDecoder.decode(new byte[0], 122) + executor.hashCode(),
									Integer.valueOf(executor.getPoolSize()));
				else if ((threadFactory instanceof PriorityThreadFactory))
					map.put(((PriorityThreadFactory) threadFactory).getDelegateName() + TextDecoder.decode(new byte[0], 176) + executor.hashCode(),
									Integer.valueOf(executor.getPoolSize()));
				else
					map.put(threadFactory.getClass().getName() + StringDecoder.decode(new byte[0], 247) + executor.hashCode(),
									Integer.valueOf(executor.getPoolSize()));
				reportExecutor(executor);
			}
		}
		if (listener != null)
			ThreadUtils.countActiveThreads();
	}

	private ScheduledExecutorService getScheduler(){
		return ThreadPoolConfig.INSTANCE.getScheduledExecutor();
	}

  public static void triggerReport(ThreadPoolMonitor monitor){
    monitor.reportExecutors();
  }

	/**
	 * Compares by identity and keeps scanning after a match, so every entry for this executor is
	 * removed.
	 */
	public synchronized void unregister(TrackedExecutor executor){
		Iterator iterator = executorRefs.iterator();
		while(true){
			if(!iterator.hasNext())
				return;
			if(((WeakReference)iterator.next()).get()!=executor)
				continue;
			iterator.remove();
		}
	}

	/**
	 * Unregistering first keeps at most one entry per executor; the nested call reuses the lock
	 * already held.
	 */
	public synchronized void register(TrackedExecutor executor){
		unregister(executor);
		executorRefs.add(new WeakReference(executor));
	}

	public String describeQueue(BlockingQueue queue){
		if((queue instanceof NamedQueue))
			return ((NamedQueue)queue).getName();
		return queue.getClass().getName();
	}

	/**
	 * Returns the matching pool with the most idle threads, or null when none passes the filter; a
	 * non-null reason also excludes pools whose queue is a priority queue.
	 */
	public ThreadPoolExecutor acquireExecutor(String tag,String reason){
		List<ThreadPoolExecutor> executors = findExecutors(reason,false,true);
		logThreadStates(executors, tag);
		ThreadPoolExecutor executor = executors.size() > 0 ? executors.get(0) : null;
		scheduleReport();
		return executor;
	}

	private synchronized List<ThreadPoolExecutor> findExecutors(String reason,boolean checkIgnore,boolean checkPriority){
		ArrayList result = new ArrayList();
		for(WeakReference<ThreadPoolExecutor> reference : executorRefs){
			if(reference==null)
				continue;
			ThreadPoolExecutor executor = reference.get();
			if(executor==null)
				continue;
			BlockingQueue<Runnable> queue = executor.getQueue();
			// A NamedQueue is unwrapped, so a priority queue behind a name still counts as one.
			boolean isPriority = queue instanceof NamedQueue ? ((NamedQueue) queue).getDelegate() instanceof PriorityBlockingQueue : queue instanceof PriorityBlockingQueue;
			// Skips pools that are shut down or terminating, have queued work, have no free
			// thread, or use a priority queue when a reason is given; a pool of 4 threads with 4
			// active is skipped, one with 3 active is kept, and a pool with no threads is always
			// skipped.
			boolean filter2 = (executor.isShutdown()) || (executor.isTerminated())
							|| (executor.isTerminating()) || (!executor.getQueue().isEmpty()) || ((reason != null) && (isPriority))
							|| (executor.getActiveCount() >= executor.getPoolSize());
			if(filter2)
				continue;
			result.add(executor);
			// With checkIgnore the scan stops at the first match, and the sort below is skipped.
			if(checkIgnore)
				break;
		}
		if((checkPriority) && (!checkIgnore)){
			try{
				// Executors with more idle threads come first.
				Collections.sort(result,new Comparator<ThreadPoolExecutor>(){
					public int compare(ThreadPoolExecutor first,ThreadPoolExecutor second){
						// Idle count is pool size minus active: a pool of 5 with 2 active (3 idle)
						// sorts after a pool of 4 with none active (4 idle).
						int i = first.getPoolSize() - first.getActiveCount();
						int j = second.getPoolSize() - second.getActiveCount();
						if(j > i)
							return 1;
						if(i > j)
							return -1;
						return 0;
					}
				});
			}
			catch(Exception e){
				// The counts are read live and may change mid-sort, which can make the sort throw;
				// the list is then returned in whatever order it reached.
				LogUtils2.error(e);
			}
		}
		result.size();
		executorRefs.size();
		return result;
	}

	public void scheduleReport(){
		// Runs only while the enabled flag is set; the report runs 100 ms later on the scheduler
		// thread, not on the caller's.
		if(ThreadPoolConfig.INSTANCE.getEnabledFlag())
			getScheduler().schedule(new Runnable(){
				public void run(){
					ThreadPoolMonitor.triggerReport(ThreadPoolMonitor.this);
				}
			},100L,TimeUnit.MILLISECONDS);
	}

	// Lets idle threads time out almost at once, then restores the previous keep-alive settings.
	private void reportExecutor(ThreadPoolExecutor executor){
		TimeUnit unit = TimeUnit.NANOSECONDS;
    final long l = executor.getKeepAliveTime(unit);
    final boolean bool = executor.allowsCoreThreadTimeOut();
    // A 1 ns keep-alive with core timeout on makes idle threads, core ones included, exit almost
    // at once.
    executor.setKeepAliveTime(1L,unit);
    // When core timeout was already on, it is switched off and on again before the restore is
    // scheduled.
    if(bool)
      executor.allowCoreThreadTimeOut(false);
    executor.allowCoreThreadTimeOut(true);
    final ThreadPoolExecutor pool = executor;
    getScheduler().schedule(new Runnable(){
      public void run(){
        ThreadPoolExecutor target = pool;
        // The saved keep-alive is restored while core timeout is still on, and a zero value would
        // make setKeepAliveTime throw, so 0 becomes 60 ns; a saved 5,000,000,000 ns is restored
        // unchanged.
        long keepAlive = l == 0L ? 60L : l;
        target.setKeepAliveTime(keepAlive,TimeUnit.NANOSECONDS);
        // Core timeout goes back to its saved state only after the keep-alive is positive again.
        pool.allowCoreThreadTimeOut(bool);
      }
    },10L,TimeUnit.MILLISECONDS);
	}

	private void logThreadStates(List<ThreadPoolExecutor> executors,String tag){
		if((executors == null) || (executors.size() == 0))
			return;
		// Does nothing unless a callback is set.
		if(callback == null)
			return;
		HashMap poolSizes = new HashMap();
		for(ThreadPoolExecutor executor : executors){
			if(executor == null)
				continue;
			ThreadFactory threadFactory = executor.getThreadFactory();
			if((threadFactory instanceof NamedThreadFactory))
				poolSizes.put(((NamedThreadFactory)threadFactory).namePrefix + TextDecoder.decode(new byte[0], 206) +
								executor.hashCode(), executor.getPoolSize());
			else if((threadFactory instanceof PriorityThreadFactory))
				poolSizes.put(((PriorityThreadFactory)threadFactory).getDelegateName() + TextDecoder.decode(new byte[0], 94) +
								executor.hashCode(), executor.getPoolSize());
			else
				poolSizes.put(threadFactory.getClass().getName() + StringDecoder.decode(new byte[0], 234) +
								executor.hashCode(), executor.getPoolSize());
		}
		HashMap waitingCounts = new HashMap();
		ThreadGroup threadGroup = ThreadUtils.getRootThreadGroup();
		int j = threadGroup.activeCount();
		// The array is 1.5 times activeCount because that count is only an estimate; enumerate
		// returns how many threads it actually copied, at most the array length.
		Thread[] threads = new Thread[j/2+j];
		int k = threadGroup.enumerate(threads);
		for(j = 0; j < k; j++){
			Thread thread = threads[j];
			Thread.State state = thread.getState();
			// Only blocked or waiting threads are counted, grouped by name after a pattern is
			// stripped from it.
			if((state == Thread.State.BLOCKED) || (state == Thread.State.WAITING) || (state == Thread.State.TIMED_WAITING)){
				String name = thread.getName().replaceAll(TextDecoder.decode(new byte[0], 157), "");
				Integer count = (Integer)waitingCounts.get(name);
				waitingCounts.put(name,Integer.valueOf(count == null ? 1 : count.intValue() + 1));
			}
		}
	}

  public void checkAndAdjust(String tag)
  {
    // Unlike acquireExecutor this passes no reason, so pools with priority queues stay in the
    // list.
    List<ThreadPoolExecutor> executors = findExecutors(null, false, true);
    if((executors == null) || (executors.size() == 0))
      return;
    logThreadStates(executors, tag);
    executors.size();
    // Trims idle threads in the most idle pool right away, then schedules a report that trims
    // every idle pool.
    ThreadPoolExecutor first = executors.get(0);
    if(first != null)
      reportExecutor(first);
    scheduleReport();
  }

	public interface Listener{
	}

	public interface Observer2 {
	}
}
