/*
 * Static logging helpers that look up the host's session by key through AnimationConfig. Levels 4,
 * 5 and 6 map to info, warn and error, and 100 is printed at error level. Output appears only when
 * the session's ExecutorConfig enables logging or the level is 100. The log tag is the configured
 * tag plus a fixed suffix plus an optional sub-tag.
 */
package com.bytedance.sdk.component.ei.log;

import android.text.TextUtils;

import com.app.strings.codec.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.impl.AnimationConfig;
import com.bytedance.sdk.component.utils.LogUtils2;

public class AppLog {
   /**
    * Returns null when there is no session for the key or the session has no ExecutorConfig.
    */
   private static String getTag(String key) {
      CacheHost host = loadConfig(key);
      if(host == null) {
         return null;
      } else {
         ExecutorConfig executorConfig = host.getExecutorConfig();
         return executorConfig == null?null:executorConfig.getTag();
      }
   }

   private static boolean isEnabled(String key) {
      CacheHost host = loadConfig(key);
      if(host == null) {
         return false;
      } else {
         ExecutorConfig executorConfig = host.getExecutorConfig();
         return executorConfig == null?false:executorConfig.isLogEnabled();
      }
   }

   /**
    * A null or empty key yields null without a session lookup.
    */
   private static CacheHost loadConfig(String key) {
      return TextUtils.isEmpty(key)?null:AnimationConfig.getSession(key);
   }

   /**
    * A null host means nothing is logged at all, including at the always level.
    */
   public static void error(String message, CacheHost host) {
      if(host != null) {
         print((String)null, message, host.getKey(), 6);
      }
   }

   public static void error(String subTag, String message, CacheHost host) {
      if(host != null) {
         print(subTag, message, host.getKey(), 6);
      }
   }

   public static void info(String message, CacheHost host) {
      if(host != null) {
         print((String)null, message, host.getKey(), 4);
      }
   }

   public static void info(String subTag, String message, CacheHost host) {
      if(host != null) {
         print(subTag, message, host.getKey(), 4);
      }
   }

   public static void logAlways(String message, CacheHost host) {
      if(host != null) {
         print((String)null, message, host.getKey(), 100);
      }
   }

   /**
    * Takes the key directly, so no host is needed.
    */
   public static void logInfo(String subTag, String message, String key) {
      print(subTag, message, key, 4);
   }

   // Level 100 is written at error level even when logging is disabled for the key.
   private static void print(String subTag, String message, String key, int level) {
      try {
         if(isEnabled(key) || level == 100) {
            String tag = getTag(key);
            // A missing tag becomes an empty string before the fixed suffix is appended.
            String prefix = (tag == null ? "" : tag) + StringDecoder.decode(new byte[0], 226);
            if(!TextUtils.isEmpty(subTag)) {
               prefix = prefix + subTag;
            }

            // A level outside 4, 5, 6 and 100 passes the check but prints nothing.
            if(level == 4) {
               LogUtils2.info(prefix, message);
               return;
            }

            if(level == 5) {
               LogUtils2.warn(prefix, message);
               return;
            }

            if(level == 6 || level == 100) {
               LogUtils2.error(prefix, message);
            }
         }
      } catch (Exception e) {
         LogUtils2.exception(e);
      }
   }

   public static void warn(String message, CacheHost host) {
      if(host != null) {
         print((String)null, message, host.getKey(), 5);
      }
   }

   public static void warn(String subTag, String message, CacheHost host) {
      if(host != null) {
         print(subTag, message, host.getKey(), 5);
      }
   }
}
