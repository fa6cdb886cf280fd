/*
 * Keeps a per-day show count in one JSON string in preferences. recordShow reads that string,
 * raises or restarts the count, and writes it back; getShowCount reads it and reports zero once
 * the stored day has passed. Both decide "same day" through isSameDay, which formats two
 * timestamps with one shared pattern and compares the resulting strings.
 */
package com.kwad.components.ad.interstitial.daily;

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
public class SingleShowCounter extends JsonModel {
   /**
    * Two times count as the same day when this pattern formats them to equal strings.
    */
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[0], 'T'));
   /**
    * -1 marks that no show has been recorded; isSameDay treats any value at or below zero as a
    * different day.
    */
   public long lastShowTime = -1L;
   public int showCount = 0;

   /**
    * Returns false when either time is not positive or formatting throws, so an unset time never
    * matches today.
    */
   private static boolean isSameDay(long firstTime, long secondTime) {
      if (firstTime > 0L && secondTime > 0L) {
         boolean sameDay;
         try {
            String firstDay = dateFormat.format(new Date(firstTime));
            String secondDay = dateFormat.format(new Date(secondTime));
            sameDay = firstDay.equals(secondDay);
         } catch (Exception e) {
            Logger2.printStackTrace(e);
            sameDay = false;
         }

         return sameDay;
      } else {
         return false;
      }
   }

   public static int getShowCount() {
      String json = PreferenceUtils.getSingleShowCounterJson();
      // No stored JSON means no show has been recorded.
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         SingleShowCounter counter = new SingleShowCounter();

         int count;
         try {
            counter.parseJson(new JSONObject(json));
            // a count stored on another day no longer applies
            if (!isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
               return 0;
            }

            count = counter.showCount;
         } catch (Exception e) {
            // A malformed stored JSON reads as zero shows instead of failing the caller.
            Logger2.printStackTrace(e);
            return 0;
         }

         return count;
      }
   }

   /**
    * Same-day calls raise the count and keep lastShowTime at the day's first show. For example, a
    * count of 2 stored earlier today becomes 3, while a count stored yesterday restarts at 1 with
    * the current time.
    */
   public static void recordShow(Context context) {
      String json = PreferenceUtils.getSingleShowCounterJson();
      SingleShowCounter counter = new SingleShowCounter();
      if (TextUtils.isEmpty(json)) {
         counter.showCount = 1;
         counter.lastShowTime = System.currentTimeMillis();
         PreferenceUtils.saveSingleShowCounterJson(context, counter.toJson().toString());
      } else {
         try {
            counter.parseJson(new JSONObject(json));
            if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
               ++counter.showCount;
            } else {
               counter.showCount = 1;
               counter.lastShowTime = System.currentTimeMillis();
            }

            PreferenceUtils.saveSingleShowCounterJson(context, counter.toJson().toString());
         } catch (Exception e) {
            // If the stored JSON can't be parsed, nothing is written back and this show goes
            // uncounted.
            Logger2.printStackTrace(e);
            return;
         }
      }

   }
}
