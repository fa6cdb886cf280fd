/*
 * Buffers cacheable events in memory and writes them to a database table in delayed batches, and
 * answers count, fullness and record queries against that table. addEvent appends to pendingEvents
 * while holding the object lock and posts flushTask at most once per delay window on the work
 * handler. When the task runs, it copies and clears the buffer under the same lock and inserts the
 * copy outside it. removeEvents drops matching keys only from the buffer, and buildResult deletes
 * sent events from storage when the result code allows it.
 */
package com.bytedance.sdk.component.cache.storage;

import app.util3.AppUtils;
import protection.runtime.decode.core.text.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.events.core.store.AnimationConfig;
import com.bytedance.sdk.component.cache.CacheResult;
import com.bytedance.sdk.component.ei.database.DbFacade;
import com.bytedance.sdk.component.network.handler.WorkHandler;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.guard.strings.codec.StringCipher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseEventCache extends AnimationConfig implements EventFetcher {
   /**
    * Guarded by this object's monitor: addEvent, removeEvents and flushTask each read or change it
    * only while holding that lock.
    */
   public final List<CacheEvent> pendingEvents;
   private final Context context;
   private CacheHost logger;
   /**
    * True from the moment a flush is posted until flushTask runs, so a burst of addEvent calls
    * posts a single delayed task.
    */
   private boolean flushScheduled = false;
   private CachePolicy settings;
   private final Runnable flushTask;

   public BaseEventCache(Context context, CacheHost logger, CachePolicy settings) {
      this.pendingEvents = new ArrayList<>();
      // Moves the queued events to the database in one batch
      this.flushTask = new Runnable() {
         @Override
         public void run() {
            List<CacheEvent> events;
            synchronized(BaseEventCache.this) {
               if(BaseEventCache.this.pendingEvents.isEmpty()) {
                  BaseEventCache.this.flushScheduled = false;
                  return;
               }

               // Copying and clearing under the lock lets new events queue while the slow insert
               // below runs unlocked; resetting the flag here lets the next addEvent post a fresh
               // task.
               events = new ArrayList<>(BaseEventCache.this.pendingEvents);
               BaseEventCache.this.pendingEvents.clear();
               BaseEventCache.this.flushScheduled = false;
            }

            BaseEventCache.this.saveEvents(events);
         }
      };
      this.context = context;
      this.logger = logger;
      this.settings = settings;
   }

   /**
    * Reached only from the synchronized addEvent, so checking and setting the flag cannot
    * interleave with flushTask. The delay and handler come from the subclass's host config.
    */
   private void scheduleFlush() {
      if(!this.flushScheduled) {
         WorkHandler workHandler = WorkHandler.getInstance(this.getEventConfig());
         workHandler.getHandler().postDelayed(this.flushTask, workHandler.getTimeout());
         this.flushScheduled = true;
      }
   }

   public int getCachedCount() {
      int count = 0;
      Cursor cursor = null;
      try {
         // The count is read from column 0 of the first row; if anything throws, count stays 0 and
         // the cursor is still closed in the finally block.
         cursor = DbFacade.query(this.getContext(), this.getTableName(), new String[]{}, null, null, null, null, null, this.logger);
         if(cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
         }
      } catch (Exception e) {
         // a failed query counts as an empty cache
      } finally {
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Exception e) {
            }
         }
      }

      return count;
   }

   public Context getContext() {
      return this.context;
   }

   public List<CacheEvent> loadEvents(int status, int loadedCount, CacheEvent event, boolean debugLoggingEnabled) {
      // Returns null unless settings exist, an event is given, the status counts as a retry and
      // the event is cacheable.
      if(this.settings != null && event != null && EventLogHelper.isRetryStatus(status) && this.isCacheable(event)) {
         int max = this.settings.getMax();
         // Only the remaining headroom is queried: with max 50 and loadedCount 20, up to 30
         // records are requested; at loadedCount 50 or more nothing is loaded.
         if(max > loadedCount) {
            String selection = StringDecoder.decode(new byte[]{}, 173);
            return this.queryRecords(max - loadedCount, selection, status, debugLoggingEnabled);
         }
      }

      return null;
   }

   public synchronized void addEvent(CacheEvent event) {
      // Events with no JSON or an empty key are dropped silently; the key is what removeEvents and
      // removeMatching match on later.
      if(this.isCacheable(event) && event.getJson() != null && !TextUtils.isEmpty(event.getKey())) {
         this.pendingEvents.add(event);
         this.scheduleFlush();
      }
   }

   public CacheResult buildResult(int resultCode, List<CacheEvent> logs) {
      CacheResult result = new CacheResult();
      // Eligibility is judged from the first log alone; a null or empty list, or a non-cacheable
      // first event, leaves the message unset and handled false.
      if(logs != null && logs.size() != 0 && logs.get(0) != null && this.isCacheable(logs.get(0))) {
         // codes 200, -1 and -3 delete the sent events; any other code is reported as a message
         if(resultCode != 200 && resultCode != -1 && resultCode != -3) {
            result.setMessage(StringCipher.decrypt(new byte[]{}, 157).concat(String.valueOf(resultCode)));
         } else {
            // The string returned by delete becomes the result's message.
            result.setMessage(this.delete(logs));
         }
         result.setHandled(true);
      } else {
         result.setHandled(false);
      }

      return result;
   }

   /**
    * Called from flushTask on the work handler thread without the lock. The whole batch is
    * inserted at once, then each event is reported individually.
    */
   public void saveEvents(List<CacheEvent> events) {
      DbFacade.insert(this.getContext(), this.getTableName(), events, this.logger);
      Iterator<CacheEvent> iterator = events.iterator();

      while(iterator.hasNext()) {
         CacheEvent event = iterator.next();
         EventLogHelper.reportErrorDetail(event, this.logger, StringDecoder.decode(new byte[]{}, 207));
      }

   }

   @Override
   public List<CacheEvent> fetchEvents(int status, CacheEvent cacheEvent, boolean debugLoggingEnabled, List<String> logs, String name) {
      // Loaded records whose keys appear in logs are stripped; the rest are returned, or null when
      // none remain.
      List<CacheEvent> events = this.loadRecords(StringCipher.decrypt(new byte[]{}, 188), status, debugLoggingEnabled);
      if(this.removeMatching(events, logs)) {
         this.getTableName();
         events.size();
         return events;
      }

      return null;
   }

   /**
    * Affects only events still waiting in the buffer; rows already flushed to the table are
    * untouched. Errors are logged with the table name and not rethrown.
    */
   public synchronized void removeEvents(List<String> ids) {
      if(ids != null && !ids.isEmpty()) {
         try {
            Iterator<CacheEvent> iterator = this.pendingEvents.iterator();

            while(iterator.hasNext()) {
               CacheEvent event = iterator.next();
               if(event != null) {
                  String eventId = event.getKey();
                  if(!TextUtils.isEmpty(eventId) && ids.contains(eventId)) {
                     iterator.remove();
                  }
               }
            }

            return;
         } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append(this.getTableName());
            message.append(StringCipher.decrypt(new byte[]{}, 122));
            message.append(e.getMessage());
            AppLog.error(StringCipher.decrypt(new byte[]{}, 11), message.toString(), this.logger);
            return;
         }
      }

   }

   @Override
   public boolean isFull(int status, String name, CacheEvent event) {
      if(this.settings == null) {
         return false;
      } else {
         int count = this.getCachedCount();
         int threshold = this.settings.getMin();
         StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 149));
         builder.append(this.getTableName());
         AppUtils.appendDecodedInt(new byte[]{}, 79, builder, count);
         AppUtils.appendDecodedInt(new byte[]{}, 187, builder, threshold);
         builder.append(StringCipher.decrypt(new byte[]{}, 8));
         builder.append(EventLogHelper.getStatusLabel(status));
         AppLog.info(builder.toString(), this.logger);
         boolean full;
         if(count >= threshold) {
            full = true;
         } else {
            full = false;
         }

         return full;
      }
   }

   @Override
   public boolean hasCachedEvents(String name) {
      if(this.settings == null) {
         return false;
      } else {
         int count = this.getCachedCount();
         StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 246));
         builder.append(this.getTableName());
         AppLog.info(AppUtils.appendDecodedIntBuild(new byte[]{}, 80, builder, count), this.logger);
         return count > 0;
      }
   }

   /**
    * Filters the list in place and reports whether anything is left, so a non-empty list with no
    * logs to match also yields true. After an exception, the partly filtered list still decides
    * the result.
    */
   private boolean removeMatching(List<CacheEvent> list, List<String> logs) {
      if(list != null && !list.isEmpty() && logs != null && !logs.isEmpty()) {
         try {
            Iterator<CacheEvent> iterator = list.iterator();

            while(iterator.hasNext()) {
               CacheEvent event = iterator.next();
               if(event != null) {
                  String eventId = event.getKey();
                  if(!TextUtils.isEmpty(eventId) && logs.contains(eventId)) {
                     iterator.remove();
                  }
               }
            }
         } catch (Throwable e) {
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 249));
            message.append(e.getMessage());
            AppLog.error(StringCipher.decrypt(new byte[]{}, 211), message.toString(), this.logger);
         }
      }

      return list != null && !list.isEmpty();
   }

   public abstract CacheHost getEventConfig();

   public abstract String getTableName();
}
