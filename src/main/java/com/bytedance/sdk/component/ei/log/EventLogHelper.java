/*
 * Gathers debug text, timing counters and short histories for batches of cached log events. Most
 * helpers sort each CacheEvent by its status and type codes and by its host's key, then read text
 * or numbers out of JSON strings nested inside the event's JSON. Some helpers write history back
 * into those nested strings. Four LinkedLists keep the last ten payloads, sessions, ad ids and
 * traces; synchronized methods append to them and join them into the strings that attachTimingInfo
 * and attachRecentInfo store. The reporting methods are gated on ExecutorConfig flags and either
 * log through AppLog or add to the shared TaskScheduler.stats counters. updateLastReport keeps
 * running totals and a JSON snapshot that getLastReport returns.
 */
package com.bytedance.sdk.component.ei.log;

import app.util3.AppUtils;
import stringguard.runtime.builder.appender.StringAppender;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult;
import com.bytedance.sdk.component.network.stats.NetworkStats;
import com.bytedance.sdk.component.cache.CacheResult;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.alvotec.strings.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogHelper {
   /**
    * Each history list is capped at ten entries by its append method, which drops the oldest entry
    * first. All access goes through static synchronized methods, so the class lock guards these
    * lists.
    */
   private static final LinkedList<String> recentAdIds = new LinkedList();
   private static final LinkedList<String> recentSessions = new LinkedList();
   private static final LinkedList<String> recentEvents = new LinkedList();
   private static final LinkedList<String> recentTraces = new LinkedList();
   /**
    * Counts per key, changed only in incrementKeyCount; nothing in this class removes entries.
    */
   private static final Map<String, Integer> requestCounts = new HashMap();
   /**
    * Holds the latest JSON snapshot built by updateLastReport, or a fixed fallback text when
    * building it throws; until the first call it holds this initial value.
    */
   private static String lastReport = StringDecoder.decode(new byte[]{}, 235);
   /**
    * Running totals kept across all updateLastReport calls; this class never resets them.
    */
   private static int totalCount = 0;
   private static int successCount = 0;
   /**
    * Each stampRecords call takes one new value for its whole batch, so events stamped together
    * share a number and later batches get larger ones.
    */
   private static AtomicLong sequenceNumber = new AtomicLong();

   /**
    * Adds the event, evicting the oldest entry when ten are already held, then joins the whole
    * history. Example: after appending e1 to e12 the list holds e3 to e12, and the result has
    * those ten items, each followed by the separator.
    */
   private static synchronized String appendRecentEvent(String event) {
      // The size is checked before adding, so a full list loses its first entry and stays at ten;
      // 10L only widens the comparison to long.
      if (recentEvents.size() >= 10L) {
         recentEvents.removeFirst();
         recentEvents.add(event);
      } else {
         recentEvents.add(event);
      }

      StringBuilder builder = new StringBuilder();

      String item;
      // The separator is appended in the loop's update step, after every item, so the result
      // always ends with a separator; the list is never empty here because an item was just added.
      for(Iterator iterator = recentEvents.iterator(); iterator.hasNext(); builder.append(StringDecoder.decode(new byte[]{}, 138))) {
         item = (String)iterator.next();
         builder.append(item);
      }

      return builder.toString();
   }

   /**
    * Runs only when the host's config has timing enabled. It stores the event's age as its
    * duration and adds it to the shared stats. For status-0 events with tracing on, it also writes
    * the joined session history into a nested JSON string. Exceptions are swallowed, so a bad
    * nested string leaves the duration set but no history written.
    */
   public static void attachTimingInfo(CacheEvent event, CacheHost host) {
      if (host != null && host.getExecutorConfig() != null && host.getExecutorConfig().isTimingEnabled()) {
         try {
            // Age is now minus creation time; an event created at 1000 and handled at 1500 gets
            // 500. reportTimings resets the creation time, so after it runs this measures only the
            // time since that call.
            long elapsed = System.currentTimeMillis() - event.getCreatedTime();
            TaskScheduler.stats.recordBytes(elapsed);
            event.setDuration(elapsed);
            if (event.getStatus() == 0 && host.getExecutorConfig() != null && host.getExecutorConfig().isTraceEnabled()) {
               String payload = getPayloadText(event, host);
               // isDisabled returns false for every input, so this early return is never taken
               // with its current body.
               if (isDisabled(payload)) {
                  return;
               }

               JSONObject extras = event.getJson();
               String json = event.getJson().optString(StringDecoder.decode(new byte[]{}, 1));
               // optString gives "" for a missing key, which TextUtils.isEmpty treats as absent.
               // An existing nested object keeps its fields, and the session history is added only
               // when the checked field is empty. The object is then written back as a string.
               if (!TextUtils.isEmpty(json)) {
                  JSONObject inner = new JSONObject(json);
                  if (TextUtils.isEmpty(inner.optString(AppUtils.decode(new byte[]{}, 155)))) {
                     inner.put(StringDecoder.decode(new byte[]{}, 121), appendRecentSession(payload));
                  }

                  extras.put(StringDecoder.decode(new byte[]{}, 138), inner.toString());
                  return;
               }

               // With no nested string, a new object holding only the session history is created
               // and stored in the event JSON.
               JSONObject created = new JSONObject();
               created.put(StringDecoder.decode(new byte[]{}, 50), appendRecentSession(payload));
               extras.put(AppUtils.decode(new byte[]{}, 57), created.toString());
            }

         } catch (Exception e) {
         }
      }
   }

   /**
    * Returns "" when the host is null or text output is off. Otherwise it prefers the payload
    * text, falls back to the ad payload, and returns null when both are empty. Each non-empty
    * result gets its own decoded prefix.
    */
   public static String buildDebugText(CacheEvent event, CacheHost host) {
      if (host != null && host.getExecutorConfig() != null && host.getExecutorConfig().isTextEnabled()) {
         String payload = getPayloadText(event, host);
         // Both getPayloadText and getAdPayload return null for excluded and alt hosts. Such
         // events therefore reach the null return, as do events whose keys are missing and read
         // back as "".
         if (TextUtils.isEmpty(payload)) {
            if (TextUtils.isEmpty(getAdPayload(event, host))) {
               return null;
            } else {
               StringBuilder adBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 179));
               adBuilder.append(getAdPayload(event, host));
               return adBuilder.toString();
            }
         } else {
            StringBuilder payloadBuilder = new StringBuilder(AppUtils.decode(new byte[]{}, 224));
            payloadBuilder.append(payload);
            return payloadBuilder.toString();
         }
      } else {
         return "";
      }
   }

   /**
    * Same ten-entry cap and join as appendRecentEvent, with its own separator; attachTimingInfo is
    * its only caller in this class.
    */
   private static synchronized String appendRecentSession(String session) {
      if (recentSessions.size() >= 10L) {
         recentSessions.removeFirst();
         recentSessions.add(session);
      } else {
         recentSessions.add(session);
      }

      StringBuilder builder = new StringBuilder();

      String item;
      for(Iterator iterator = recentSessions.iterator(); iterator.hasNext(); builder.append(StringDecoder.decode(new byte[]{}, 54))) {
         item = (String)iterator.next();
         builder.append(item);
      }

      return builder.toString();
   }

   /**
    * The only method that touches recentAdIds. It returns the joined history, with each id
    * followed by a separator.
    */
   public static synchronized String appendRecentAdId(String adId) {
      if (recentAdIds.size() >= 10L) {
         recentAdIds.removeFirst();
         recentAdIds.add(adId);
      } else {
         recentAdIds.add(adId);
      }

      StringBuilder builder = new StringBuilder();

      String item;
      for(Iterator iterator = recentAdIds.iterator(); iterator.hasNext(); builder.append(StringDecoder.decode(new byte[]{}, 243))) {
         item = (String)iterator.next();
         builder.append(item);
      }

      return builder.toString();
   }

   /**
    * Works like the trace branch of attachTimingInfo but is not gated on timing. It stores the
    * joined event-payload history and the joined trace history in a nested JSON string. A null
    * event or host throws inside the try and is logged instead of propagating.
    */
   public static void attachRecentInfo(CacheEvent event, CacheHost host) {
      try {
         if (event.getStatus() != 0 || host.getExecutorConfig() == null || !host.getExecutorConfig().isTraceEnabled()) {
            return;
         }

         JSONObject extras = event.getJson();
         String payload = getPayloadText(event, host);
         if (isDisabled(payload)) {
            return;
         }

         String json = extras.optString(AppUtils.decode(new byte[]{}, 174));
         // An existing nested object keeps its content and gets both histories only when its
         // checked field is empty; an event handled twice therefore keeps the first histories
         // written.
         if (!TextUtils.isEmpty(json)) {
            JSONObject inner = new JSONObject(json);
            if (TextUtils.isEmpty(inner.optString(StringDecoder.decode(new byte[]{}, 199)))) {
               inner.put(StringDecoder.decode(new byte[]{}, 78), appendRecentEvent(payload));
               // Only reads the trace list; entries are added by appendTrace through
               // reportEachSuccess.
               String traces = joinRecentTraces();
               inner.put(AppUtils.decode(new byte[]{}, 163), traces);
            }

            extras.put(StringDecoder.decode(new byte[]{}, 227), inner.toString());
            return;
         }

         JSONObject created = new JSONObject();
         created.put(StringDecoder.decode(new byte[]{}, 19), appendRecentEvent(payload));
         created.put(AppUtils.decode(new byte[]{}, 98), joinRecentTraces());
         extras.put(AppUtils.decode(new byte[]{}, 218), created.toString());
      } catch (Exception e) {
         LogUtils2.logException(e);
      }

   }

   /**
    * True only for a non-null status-0 event whose host key matches isCurrentType.
    */
   public static boolean isAdSuccess(CacheEvent type, CacheHost host) {
      if (type == null) {
         return false;
      } else {
         if (type.getStatus() == 0) {
            if (isCurrentType(host)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Returns the count after incrementing it: the first call for a key gives 1 and the second
    * gives 2. A null or empty key returns 0 and leaves the map untouched.
    */
   public static synchronized int incrementKeyCount(String key) {
      if (!TextUtils.isEmpty(key)) {
         Integer count = requestCounts.get(key);
         if (count == null) {
            requestCounts.put(key, 1);
            return 1;
         } else {
            int next = count + 1;
            requestCounts.put(key, next);
            return next;
         }
      } else {
         return 0;
      }
   }

   /**
    * Keeps the same ten-entry cap as the other histories but returns nothing; joinRecentTraces
    * reads the list.
    */
   private static synchronized void appendRecentTrace(String trace) {
      if (recentTraces.size() >= 10L) {
         recentTraces.removeFirst();
         recentTraces.add(trace);
      } else {
         recentTraces.add(trace);
      }

   }

   /**
    * Returns null for a null event, null JSON, or an excluded or alt host, and when the nested
    * string is missing or fails to parse; a parse failure is also logged. Otherwise it returns one
    * field of the nested object, or "" when that field is absent.
    */
   public static String getResponseMessage(CacheEvent event, CacheHost host) {
      if (event != null) {
         if (event.getJson() == null) {
            return null;
         } else if (isExcludedType(host)) {
            return null;
         } else if (isAltType(host)) {
            return null;
         } else {
            String json = event.getJson().optString(AppUtils.decode(new byte[]{}, 178));
            if (!TextUtils.isEmpty(json)) {
               try {
                  JSONObject parsed = new JSONObject(json);
                  return parsed.optString(AppUtils.decode(new byte[]{}, 198));
               } catch (JSONException e) {
                  LogUtils2.logException(e);
               }
            }

            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * TextUtils.equals compares null safely, so a host with a null key is not marked unless the
    * compared value is also null.
    */
   public static boolean isMarkedType(CacheHost host) {
      return host != null && TextUtils.equals(host.getKey(), AppUtils.decode(new byte[]{}, 218));
   }

   /**
    * A missing nested string reads as "", and new JSONObject("") throws; that case is caught,
    * logged and returns 0. optInt also gives 0 for a missing field, so 0 covers both absence and
    * failure. The method takes the class lock shared with the history methods.
    */
   public static synchronized int getResultCode(CacheEvent event, CacheHost host) {
      if (event != null && event.getJson() != null) {
         try {
            String json = event.getJson().optString(AppUtils.decode(new byte[]{}, 157));
            JSONObject parsed = new JSONObject(json);
            return parsed.optInt(StringDecoder.decode(new byte[]{}, 32));
         } catch (Exception e) {
            LogUtils2.logException(e);
            return 0;
         }
      } else {
         return 0;
      }
   }

   public static boolean isDeferred(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 0) {
            if (event.getType() == 2) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Returns -1 for a null event or JSON, for any status other than 1, and when the nested string
    * fails to parse, which includes a missing string read as "". A parsed object without the field
    * gives optInt's default of 0.
    */
   public static int getErrorCode(CacheEvent event, CacheHost host) {
      if (event != null && event.getJson() != null) {
         if (event.getStatus() != 1) {
            return -1;
         } else {
            String json = event.getJson().optString(AppUtils.decode(new byte[]{}, 233));

            try {
               JSONObject parsed = new JSONObject(json);
               return parsed.optInt(StringDecoder.decode(new byte[]{}, 70));
            } catch (JSONException e) {
               LogUtils2.logException(e);
               return -1;
            }
         }
      } else {
         return -1;
      }
   }

   /**
    * Returns "" when no traces exist; otherwise each trace is followed by a separator.
    */
   private static synchronized String joinRecentTraces() {
      StringBuilder builder = new StringBuilder();

      String item;
      for(Iterator iterator = recentTraces.iterator(); iterator.hasNext(); builder.append(AppUtils.decode(new byte[]{}, 247))) {
         item = (String)iterator.next();
         builder.append(item);
      }

      return builder.toString();
   }

   /**
    * Type-3 events read their payload from one key and all other types from another. A missing key
    * yields "", while excluded cases yield null; callers test with TextUtils.isEmpty, which treats
    * both as absent.
    */
   public static String getPayloadText(CacheEvent event, CacheHost host) {
      if (event != null) {
         if (event.getJson() == null) {
            return null;
         } else if (isExcludedType(host)) {
            return null;
         } else if (isAltType(host)) {
            return null;
         } else {
            if (event.getType() == 3) {
               return event.getJson().optString(AppUtils.decode(new byte[]{}, 59));
            }

            return event.getJson().optString(StringDecoder.decode(new byte[]{}, 34));
         }
      } else {
         return null;
      }
   }

   /**
    * Acts only on a list holding exactly one type-1, status-0 event. It reads a code from a nested
    * JSON string taken either from an object field or from a top-level string field. When the code
    * is nonzero, it removes a field, writes the object back to where it came from and returns the
    * code. Every other case, including any Throwable, returns 0.
    */
   public static int extractSingleCode(List<CacheEvent> event, CacheHost host) {
      if (event != null && event.size() == 1) {
         try {
            CacheEvent first = event.get(0);
            if (first != null) {
               if (first.getType() == 1) {
                  JSONObject extras = first.getJson();
                  if (extras != null) {
                     if (first.getStatus() != 0) {
                        return 0;
                     }

                     // optJSONObject returns null when the key is missing or not an object, which
                     // selects the top-level string instead.
                     JSONObject nested = extras.optJSONObject(AppUtils.decode(new byte[]{}, 217));
                     String json;
                     if (nested == null) {
                        json = extras.optString(AppUtils.decode(new byte[]{}, 188));
                     } else {
                        json = nested.optString(StringDecoder.decode(new byte[]{}, 201));
                     }

                     JSONObject parsed = new JSONObject(json);
                     // With a default of 0, an absent code leaves the event JSON unchanged; only a
                     // nonzero code triggers the rewrite.
                     int code = parsed.optInt(AppUtils.decode(new byte[]{}, 117), 0);
                     if (code != 0) {
                        parsed.remove(AppUtils.decode(new byte[]{}, 79));
                        // The rewritten string goes back into the same container it was read from;
                        // the nested object is then put back into the event JSON.
                        if (nested == null) {
                           extras.put(AppUtils.decode(new byte[]{}, 23), parsed.toString());
                        } else {
                           nested.put(AppUtils.decode(new byte[]{}, 232), parsed.toString());
                           extras.put(AppUtils.decode(new byte[]{}, 126), nested);
                        }

                        return code;
                     }
                  }
               }
            }
         } catch (Throwable e) {
            LogUtils2.logException(e);
         }
      }

      return 0;
   }

   /**
    * Uses the same exclusions as getPayloadText, but reads a single key for every event type.
    */
   public static String getAdPayload(CacheEvent event, CacheHost host) {
      if (event != null) {
         if (event.getJson() == null) {
            return null;
         } else if (isExcludedType(host)) {
            return null;
         } else if (isAltType(host)) {
            return null;
         } else {
            return event.getJson().optString(AppUtils.decode(new byte[]{}, 160));
         }
      } else {
         return null;
      }
   }

   public static boolean isPendingRetry(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 2) {
            if (event.getType() == 3) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean isAltType(CacheHost host) {
      return host != null && TextUtils.equals(host.getKey(), AppUtils.decode(new byte[]{}, 232));
   }

   /**
    * Judges the whole batch by its first element: a null first element or status 0 lets stamping
    * go ahead. Each event with a nested string gets the batch sequence number, the current time
    * and, when the result has a non-empty tag, the tag joined to its success flag. Events without
    * a nested string are left untouched, and any Throwable is logged.
    */
   public static void stampRecords(List<CacheEvent> events, String source, CacheResult result) {
      try {
         if (events == null) return;
         if (events.size() == 0) return;

         CacheEvent first = (CacheEvent)events.get(0);
         if (first == null || first.getStatus() == 0) {
            // The counter advances once per qualifying call even if no event gets stamped. The
            // first such batch gets 1 and the next gets 2.
            long sequence = sequenceNumber.incrementAndGet();

            for (CacheEvent event : events) {
               if (event == null) {
                  continue;
               }

               JSONObject extras = event.getJson();
               if (extras == null) {
                  continue;
               }

               String json = extras.optString(StringDecoder.decode(new byte[]{}, 179));
               if (!TextUtils.isEmpty(json)) {
                  JSONObject inner = new JSONObject(json);
                  inner.put(AppUtils.decode(new byte[]{}, 110), sequence);
                  inner.put(StringDecoder.decode(new byte[]{}, 192), System.currentTimeMillis());
                  if (result != null) {
                     String resultTag = result.getTag();
                     boolean success = result.isSuccess();
                     if (!TextUtils.isEmpty(resultTag)) {
                        // String concatenation turns the boolean into "true" or "false" after the
                        // tag and the separator.
                        inner.put(AppUtils.decode(new byte[]{}, 209), resultTag + StringDecoder.decode(new byte[]{}, 32) + success);
                     }
                  }

                  extras.put(StringDecoder.decode(new byte[]{}, 139), inner.toString());
               }
            }
         }
      } catch (Throwable e) {
         LogUtils2.logException(e);
      }
   }

   public static boolean isStateOneTwo(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 1) {
            if (event.getType() == 2) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean isExcludedType(CacheHost host) {
      return host != null && TextUtils.equals(host.getKey(), AppUtils.decode(new byte[]{}, 143));
   }

   public static boolean isAnyTypeFlag(CacheHost host) {
      return isCurrentType(host) || isMarkedType(host);
   }

   /**
    * Only the first element is checked; later events in the list do not affect the result.
    */
   public static boolean hasFirstReady(List<CacheEvent> event, CacheHost host) {
      if (event != null && event.size() != 0) {
         CacheEvent first = event.get(0);
         if (first == null) {
            return false;
         } else {
            return first.getStatus() == 0 && isCurrentType(host);
         }
      } else {
         return false;
      }
   }

   public static boolean isStateZeroOne(CacheEvent event) {
      return event != null && event.getStatus() == 0 && event.getType() == 1;
   }

   public static boolean isStateOneThree(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 1) {
            if (event.getType() == 3) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean isStateThreeTwo(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 3) {
            if (event.getType() == 2) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Codes 71 and 76 use the same decode arguments and so share a label. Codes not listed here,
    * such as 75, get the default label.
    */
   public static String getStatusLabel(int status) {
      switch (status) {
         case 71:
            return StringDecoder.decode(new byte[]{}, 51);
         case 72:
            return StringDecoder.decode(new byte[]{}, 103);
         case 73:
            return AppUtils.decode(new byte[]{}, 56);
         case 74:
            return StringDecoder.decode(new byte[]{}, 244);
         case 76:
            return StringDecoder.decode(new byte[]{}, 51);
         case 77:
            return AppUtils.decode(new byte[]{}, 107);
         default:
            return AppUtils.decode(new byte[]{}, 241);
      }
   }

   /**
    * Unlike getResponseMessage, every absent, excluded or unparsable case returns "" rather than
    * null, and a parse failure is also logged.
    */
   public static String getPreviewText(JSONObject extras, CacheHost host) {
      if (extras == null) {
         return "";
      } else if (isExcludedType(host)) {
         return "";
      } else if (isAltType(host)) {
         return "";
      } else {
         String json = extras.optString(AppUtils.decode(new byte[]{}, 233));
         if (TextUtils.isEmpty(json)) {
            return "";
         } else {
            try {
               JSONObject parsed = new JSONObject(json);
               return parsed.optString(StringDecoder.decode(new byte[]{}, 58));
            } catch (JSONException e) {
               LogUtils2.logException(e);
               return "";
            }
         }
      }
   }

   /**
    * For each non-null event with a nonzero creation time, it adds the event's age to one stats
    * counter, increments another and resets the creation time to now. Every non-null event then
    * gets attachRecentInfo. A null host, config or list throws inside the try and is logged.
    */
   public static void reportTimings(List<CacheEvent> event, CacheHost host) {
      try {
         if (host.getExecutorConfig().isTimingEnabled()) {
            for (CacheEvent item : event) {
               if (item != null) {
                  if (item.getCreatedTime() != 0L) {
                     long elapsed = System.currentTimeMillis() - item.getCreatedTime();
                     NetworkStats stats = TaskScheduler.stats;
                     stats.getConnectCount().incrementAndGet();
                     stats.getFailureCount().getAndAdd(elapsed);
                     // Resetting the creation time means a later attachTimingInfo measures only
                     // from this moment.
                     item.setCreatedTime(System.currentTimeMillis());
                  }

                  attachRecentInfo(item, host);
               }
            }

            // Adds the full list size, which counts null elements and events with no creation
            // time.
            TaskScheduler.stats.getCacheHits().getAndAdd(event.size());
         }
      } catch (Exception e) {
         LogUtils2.logException(e);
      }
   }

   public static boolean isCurrentType(CacheHost host) {
      return host != null && TextUtils.equals(host.getKey(), StringDecoder.decode(new byte[]{}, 104));
   }

   /**
    * True for 71 and 72, two of the codes getStatusLabel maps to labels.
    */
   public static boolean isRetryStatus(int type) {
      return type == 72 || type == 71;
   }

   public static void appendOptionalField(JSONObject extras, CacheRecord record, CacheHost host, int type) {
      if (host == null) {
         return;
      }

      ExecutorConfig config = host.getExecutorConfig();
      // All three conditions must hold for the method to go on: a config exists, text output is
      // enabled, and the host key is the current or the marked one.
      if (config == null || !config.isTextEnabled() || !isAnyTypeFlag(host)) {
         return;
      }

      extras.optString(AppUtils.decode(new byte[]{}, 19));

   }

   /**
    * Runs only when the host and config exist, text output is on, the events are non-null, and the
    * host is neither excluded nor alt. It builds one fragment per event: status 0 gives payload
    * details and status 1 gives the error code and ad payload; other statuses add nothing. It logs
    * a single line under a success or a failure tag.
    */
   public static void reportBatchResult(List<CacheEvent> events, int status, String source, CacheHost host) {
      if (host != null) {
         ExecutorConfig config = host.getExecutorConfig();
         if (config != null && config.isTextEnabled()) {
            if (events != null) {
               if (isExcludedType(host)) {
                  return;
               }

               if (isAltType(host)) {
                  return;
               }

               String tag;
               StringBuilder builder = new StringBuilder();
               boolean hasSuccess = false;
               Iterator<CacheEvent> iterator = events.iterator();

               // The outer loop runs its body once: the inner loop drains the iterator, then the
               // code either returns after the success log or breaks to the failure log below.
               while(true) {
                  while(iterator.hasNext()) {
                     CacheEvent event = iterator.next();
                     if (event.getStatus() == 0) {
                        JSONObject extras = event.getJson();
                        String payload = getPayloadText(event, host);
                        if (event.getType() == 3) {
                           if (extras != null) {
                              // For type-3 events with JSON present, the payload from
                              // getPayloadText is replaced by another field of the event JSON.
                              payload = extras.optString(StringDecoder.decode(new byte[]{}, 198));
                           }

                           StringAppender.appendDecoded(new byte[]{}, 55, builder, payload);
                           builder.append(StringDecoder.decode(new byte[]{}, 151));
                        } else {
                           // Duration is 0 when the nested timing string is absent or unreadable,
                           // and the result code is 0 in the same cases. A zero code takes the
                           // branch that appends no number.
                           long duration = getDurationMs(host, event);
                           int resultCode = getResultCode(event, host);
                           StringAppender.appendDecodedLong(new byte[]{32, 123}, 120, builder, duration);
                           StringAppender.appendDecoded(new byte[]{}, 114, builder, payload);
                           if (resultCode == 0) {
                              builder.append(AppUtils.decode(new byte[]{}, 120));
                           } else {
                              StringAppender.appendDecodedInt(new byte[]{}, 227, builder, resultCode);
                              builder.append(StringDecoder.decode(new byte[]{}, 49));
                           }
                        }

                        hasSuccess = true;
                     } else if (event.getStatus() == 1) {
                        String adPayload = getAdPayload(event, host);
                        int errorCode = getErrorCode(event, host);
                        StringAppender.appendDecodedNumber(new byte[]{-80, -21}, 146, builder, errorCode);
                        StringAppender.appendDecoded(new byte[]{}, 12, builder, adPayload);
                        builder.append(StringDecoder.decode(new byte[]{}, 159));
                     }
                  }

                  // Any single status-0 event sets hasSuccess, so a batch with one success among
                  // failures is still logged under the success tag.
                  if (!hasSuccess) {
                     break;
                  }

                  tag = AppUtils.decode(new byte[]{}, 17);
                  StringBuilder successMessage = new StringBuilder(AppUtils.decode(new byte[]{}, 177));
                  successMessage.append(builder);
                  successMessage.append(getStatusLabel(status));
                  StringAppender.appendDecoded(new byte[]{}, 167, successMessage, source);
                  // The trailing count is events.size(), so a batch of three events ends with 3
                  // even when some added no fragment.
                  AppLog.info(tag, successMessage.append(StringDecoder.decode(new byte[]{}, 221)).append(events.size()).toString(), host);
                  return;
               }

               tag = StringDecoder.decode(new byte[]{}, 246);
               StringBuilder failureMessage = new StringBuilder(AppUtils.decode(new byte[]{}, 71));
               failureMessage.append(builder);
               failureMessage.append(getStatusLabel(status));
               StringAppender.appendDecoded(new byte[]{}, 96, failureMessage, source);
               AppLog.info(tag, failureMessage.append(AppUtils.decode(new byte[]{}, 162)).append(events.size()).toString(), host);
            }
         }
      }
   }

   /**
    * Applies the same test as isStateZeroOne: status 0 and type 1.
    */
   public static boolean isDisabledEvent(CacheEvent event) {
      if (event == null) {
         return false;
      } else {
         if (event.getStatus() == 0) {
            if (event.getType() == 1) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Records one trace entry, made of the payload, the response message and the source, for
    * status-0 events when tracing is enabled. config must be non-null because it is read without a
    * check.
    */
   private static void appendTrace(CacheEvent event, String source, ExecutorConfig config, CacheHost host) {
      String payload = getPayloadText(event, host);
      if (isDisabled(payload)) {
         return;
      }

      String message = getResponseMessage(event, host);
      if (event.getStatus() == 0 && config.isTraceEnabled()) {
         StringBuilder builder = StringAppender.newBuilder(payload);
         StringAppender.appendDecoded(new byte[]{}, 210, builder, message);
         appendRecentTrace(StringAppender.appendDecodedToString(new byte[]{105}, 131, builder, source));
      }

   }

   /**
    * Returns 0 for a null event or JSON, for a missing field, and on any parse failure. A missing
    * nested string reads as "" and fails to parse, so such an event logs an error through AppLog
    * on every call.
    */
   public static long getDurationMs(CacheHost host, CacheEvent event) {
      if (event != null) {
         if (event.getJson() == null) {
            return 0L;
         } else {
            try {
               String json = event.getJson().optString(StringDecoder.decode(new byte[]{}, 123));
               JSONObject parsed = new JSONObject(json);
               return parsed.optLong(StringDecoder.decode(new byte[]{}, 45));
            } catch (Exception e) {
               AppLog.error(e.getMessage(), host);
               return 0L;
            }
         }
      } else {
         return 0L;
      }
   }

   /**
    * Both counters are incremented before the snapshot is built, so they advance even when
    * building fails. Example: calls with success true, false, true leave successCount at 2 and
    * totalCount at 3. The session id comes from the controller registered under a fixed key;
    * without a config, a fixed placeholder is stored instead.
    */
   public static void updateLastReport(boolean success, int code, String message, String detail, int subCode, String extra) {
      ++totalCount;
      if (success) {
         ++successCount;
      }

      try {
         JSONObject report = new JSONObject();
         report.put(StringDecoder.decode(new byte[]{}, 161), success);
         report.put(AppUtils.decode(new byte[]{}, 212), successCount);
         report.put(StringDecoder.decode(new byte[]{}, 129), totalCount);
         report.put(StringDecoder.decode(new byte[]{}, 170), code);
         report.put(AppUtils.decode(new byte[]{}, 192), detail);
         report.put(AppUtils.decode(new byte[]{}, 255), subCode);
         report.put(AppUtils.decode(new byte[]{}, 126), extra);
         report.put(AppUtils.decode(new byte[]{}, 165), message);
         ExecutorConfig config = ComponentRegistry.getController(StringDecoder.decode(new byte[]{}, 9)).getSession().getExecutorConfig();
         if (config != null) {
            report.put(AppUtils.decode(new byte[]{}, 18), config.getSettings().getSessionId());
         } else {
            report.put(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 211));
         }

         // Replaced only on full success; any exception, including from the controller lookup,
         // stores the fixed fallback text instead.
         lastReport = report.toString();
      } catch (Exception e) {
         lastReport = StringDecoder.decode(new byte[]{}, 144);
      }

   }

   public static String getLastReport() {
      return lastReport;
   }

   /**
    * Skips excluded, null and alt hosts. Unlike the other methods, it finds the config through
    * ComponentRegistry using the host key rather than through host.getExecutorConfig.
    */
   public static void reportErrorDetail(CacheEvent event, CacheHost host, String source) {
      if (!isExcludedType(host)) {
         if (host != null) {
            if (isAltType(host)) {
               return;
            }

            ExecutorConfig config = ComponentRegistry.getController(host.getKey()).getSession().getExecutorConfig();
            if (config == null) {
               return;
            }

            if (config.isTextEnabled()) {
               if (!TextUtils.isEmpty(getAdPayload(event, host))) {
                  getErrorCode(event, host);
               }

               if (!TextUtils.isEmpty(getPayloadText(event, host))) {
                  // getDurationMs logs through AppLog when the nested timing string cannot be
                  // parsed.
                  getDurationMs(host, event);
               }

            }
         }
      }
   }

   /**
    * Builds one log line listing, for each event, the payload and a nonzero duration for status 0,
    * or the ad payload and error code for status 1; other statuses are skipped. The event count
    * and the source are then appended. A type-3 success with no JSON logs a separate info line
    * instead. Exceptions are logged with their message.
    */
   public static void reportListSummary(List<CacheEvent> event, CacheHost host, String source) {
      if (host == null) {
         return;
      } else {
         try {
            ExecutorConfig config = host.getExecutorConfig();
            if (config != null) {
               if (config.isTextEnabled()) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(AppUtils.decode(new byte[]{}, 100));

                  for (CacheEvent item : event) {
                     long duration;
                     if (item.getStatus() == 1) {
                        builder.append(getAdPayload(item, host));
                        builder.append(StringDecoder.decode(new byte[]{}, 238));
                        builder.append(getErrorCode(item, host));
                        builder.append(StringDecoder.decode(new byte[]{}, 99));
                     } else if (item.getStatus() == 0) {
                        if (item.getType() == 3) {
                           if (item.getJson() == null) {
                              AppLog.info(StringDecoder.decode(new byte[]{}, 226), AppUtils.decode(new byte[]{}, 157), host);
                           } else {
                              builder.append(item.getJson().optString(StringDecoder.decode(new byte[]{}, 194)));
                              duration = getDurationMs(host, item);
                              // The duration is appended only when nonzero, so events without
                              // timing data leave no empty duration field.
                              if (duration != 0L) {
                                 builder.append(StringDecoder.decode(new byte[]{}, 75));
                                 builder.append(duration);
                              }

                              builder.append(StringDecoder.decode(new byte[]{}, 138));
                           }
                        } else {
                           builder.append(getPayloadText(item, host));
                           duration = getDurationMs(host, item);
                           if (duration != 0L) {
                              builder.append(AppUtils.decode(new byte[]{}, 245));
                              builder.append(duration);
                           }

                           builder.append(AppUtils.decode(new byte[]{}, 238));
                        }
                     }
                  }

                  builder.append(AppUtils.decode(new byte[]{}, 224));
                  StringBuilder sizeText = new StringBuilder(StringDecoder.decode(new byte[]{}, 29));
                  sizeText.append(event.size());
                  builder.append(sizeText.toString());
                  StringBuilder sourceText = new StringBuilder(StringDecoder.decode(new byte[]{}, 255));
                  sourceText.append(source);
                  builder.append(sourceText.toString());
                  AppLog.info(AppUtils.decode(new byte[]{}, 198), builder.toString(), host);
               }
               // Once a config exists, the method returns here whether or not text output was
               // enabled.
               return;
            }
         } catch (Exception e) {
            AppLog.error(AppUtils.decode(new byte[]{}, 34), e.getMessage(), host);
         }
      }
   }

   /**
    * Runs when the host's config has timing enabled. Code 200 adds the elapsed time and batch size
    * to the success counters. Any other code logs an error, adds the size to a counter chosen by
    * whether the code is -1, and adds the elapsed time and one miss. It then appends a line to the
    * stats log buffer. Exceptions are swallowed without logging.
    */
   public static void recordResult(int code, List<CacheEvent> events, long startTime, CacheHost host, UploadResult record) {
      try {
         if (host != null) {
            if (host.getExecutorConfig().isTimingEnabled()) {
               // Elapsed time is measured from the caller's startTime; a start of 10000 and a
               // finish at 10250 give 250.
               long elapsed = System.currentTimeMillis() - startTime;
               NetworkStats stats;
               if (code == 200) {
                  stats = TaskScheduler.stats;
                  stats.getWriteCount().getAndAdd(elapsed);
                  stats.getActiveCount().incrementAndGet();
                  stats.getReadCount().getAndAdd(events.size());
                  stats.getRetryCount().getAndAdd(events.size());
               } else {
                  AppLog.error(new StringBuilder(StringDecoder.decode(new byte[]{}, 133)).append(code).append(StringDecoder.decode(new byte[]{}, 101)).toString(), host);
                  if (code == -1) {
                     TaskScheduler.stats.getSendDuration().getAndAdd(events.size());
                  } else {
                     TaskScheduler.stats.getResponseCount().getAndAdd(events.size());
                  }

                  stats = TaskScheduler.stats;
                  stats.getSendBytes().getAndAdd(elapsed);
                  stats.getCacheMisses().incrementAndGet();
                  // Stays -1 when the list is empty or its first element is null; otherwise it
                  // takes the first event's status.
                  byte firstStatus = -1;
                  if (events.isEmpty() == false) {
                     CacheEvent first = events.get(0);
                     if (first != null) {
                        firstStatus = first.getStatus();
                     }
                  }

                  // With an upload record, the buffer line carries its header, code and message;
                  // without one, it carries only the numeric code passed in.
                  if (record != null) {
                     String name = record.header;
                     int recordCode = record.code;
                     String message = record.message;
                     stats.getLogBuffer().append(firstStatus).append(StringDecoder.decode(new byte[]{}, 205)).append(name).append(AppUtils.decode(new byte[]{}, 88)).append(recordCode).append(AppUtils.decode(new byte[]{}, 60)).append(message).append(AppUtils.decode(new byte[]{}, 235));
                  } else {
                     stats.getLogBuffer().append(firstStatus).append(StringDecoder.decode(new byte[]{}, 250)).append(code).append(StringDecoder.decode(new byte[]{}, 75));
                  }

               }
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * Requires a config with both timing and tracing enabled and a non-null list; appendTrace then
    * records only the status-0 events. A null host throws inside the try and is logged with its
    * message.
    */
   public static void reportEachSuccess(List<CacheEvent> events, String source, CacheHost host) {
      try {
         ExecutorConfig config = host.getExecutorConfig();
         if (config == null) {
            return;
         }

         if (config.isTimingEnabled()) {
            if (events == null) {
               return;
            }

            if (config.isTraceEnabled()) {
               Iterator<CacheEvent> iterator = events.iterator();

               while(iterator.hasNext()) {
                  CacheEvent event = iterator.next();
                  if (event != null) {
                     appendTrace(event, source, config, host);
                  }
               }
            }
         }
      } catch (Exception e) {
         AppLog.error(e.getMessage(), host);
      }

   }

   /**
    * attachTimingInfo, attachRecentInfo and appendTrace return early when this is true; with this
    * body they always continue.
    */
   public static boolean isDisabled(String payload) {
      // No payload is filtered out.
      return false;
   }
}
