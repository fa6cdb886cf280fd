/*
 * Tracks two daily show counts, a primary one and a secondary one, which share one lastShowTime
 * and one JSON string in preferences. Each record method reads that JSON and either increments its
 * own counter on the same day, or on a new day sets its counter to 1, zeroes the other and stamps
 * the current time, then saves. The getters return the stored values without checking the day.
 */
package com.kwad.components.ad.interstitial.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.PreferenceUtils;
import com.strings.codec.shared.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class ShowCounter extends JsonModel {
   /**
    * isSameDay compares two times by their strings under this pattern.
    */
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[0], 'c'));
   /**
    * Shared by both counters; -1 means nothing has been recorded, and isSameDay never matches it.
    */
   public long lastShowTime = -1L;
   public int secondaryShowCount = 0;
   public int showCount = 0;

   /**
    * False for a non-positive time or a formatting error.
    */
   private static boolean isSameDay(long firstTime, long secondTime) {
      if (firstTime > 0L && secondTime > 0L) {
         boolean sameDay;
         try {
            String firstDay = dateFormat.format(new Date(firstTime));
            String secondDay = dateFormat.format(new Date(secondTime));
            sameDay = firstDay.equals(secondDay);
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            sameDay = false;
         }

         return sameDay;
      } else {
         return false;
      }
   }

   /**
    * Returns the stored count with no day check, so a count from an earlier day is reported until
    * a record call resets it.
    */
   public static int getShowCount() {
      String json = PreferenceUtils.getShowCounterJson();
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         ShowCounter counter = new ShowCounter();

         int count;
         try {
            counter.parseJson(new JSONObject(json));
            count = counter.showCount;
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            // A parse failure reads as zero.
            count = 0;
         }

         return count;
      }
   }

   /**
    * Same storage and day-blind read as getShowCount, but for the secondary counter.
    */
   public static int getSecondaryShowCount() {
      String json = PreferenceUtils.getShowCounterJson();
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         ShowCounter counter = new ShowCounter();

         int count;
         try {
            counter.parseJson(new JSONObject(json));
            count = counter.secondaryShowCount;
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            count = 0;
         }

         return count;
      }
   }

   public static void recordShow(Context context) {
      String json = PreferenceUtils.getShowCounterJson();
      ShowCounter counter = new ShowCounter();
      if (TextUtils.isEmpty(json)) {
         // With no stored JSON, the secondary counter keeps its default of 0.
         counter.showCount = 1;
         counter.lastShowTime = System.currentTimeMillis();
         PreferenceUtils.saveShowCounterJson(context, counter.toJson().toString());
      } else {
         try {
            counter.parseJson(new JSONObject(json));
            // Same-day increments leave lastShowTime at the day's first show, whichever counter
            // set it.
            if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
               ++counter.showCount;
            } else {
               // a new day starts both counters over
               counter.showCount = 1;
               counter.secondaryShowCount = 0;
               counter.lastShowTime = System.currentTimeMillis();
            }

            PreferenceUtils.saveShowCounterJson(context, counter.toJson().toString());
         } catch (Exception e) {
            // On a parse failure nothing is saved and this show goes uncounted.
            Logger2.printStackTraceOnly(e);
            return;
         }
      }

   }

   /**
    * Mirror of recordShow for the secondary counter. For example, stored values of show 2 and
    * secondary 1 from yesterday become secondary 1, show 0 and lastShowTime now, while the same
    * values stored today become secondary 2 and show 2.
    */
   public static void recordSecondaryShow(Context context) {
      String json = PreferenceUtils.getShowCounterJson();
      ShowCounter counter = new ShowCounter();
      if (TextUtils.isEmpty(json)) {
         counter.secondaryShowCount = 1;
         counter.lastShowTime = System.currentTimeMillis();
         PreferenceUtils.saveShowCounterJson(context, counter.toJson().toString());
      } else {
         try {
            counter.parseJson(new JSONObject(json));
            if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
               ++counter.secondaryShowCount;
            } else {
               counter.secondaryShowCount = 1;
               // A new day clears the primary counter as well, so both counts always refer to the
               // day in lastShowTime.
               counter.showCount = 0;
               counter.lastShowTime = System.currentTimeMillis();
            }

            PreferenceUtils.saveShowCounterJson(context, counter.toJson().toString());
         } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return;
         }
      }

   }
}
