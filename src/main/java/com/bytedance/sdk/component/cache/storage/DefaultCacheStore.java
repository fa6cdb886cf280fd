/*
 * Supplies an event store with a table name from the host's database config, a cacheability test,
 * priority 1 and pending status 0. Also offers two static helpers that wrap text between fixed
 * strings.
 */
package com.bytedance.sdk.component.cache.storage;

import app.util3.AppUtils;
import protection.runtime.decode.core.text.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.track.api.DatabaseConfig;

public class DefaultCacheStore extends EventStore {
   public DefaultCacheStore(Context context, CachePolicy policy, CacheHost host) {
      super(context, policy, host);
   }

   public static String formatMessage(String text) {
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 228));
      builder.append(text);
      return AppUtils.appendDecodedAndBuild(new byte[]{}, 91, builder);
   }

   public static String formatDetail(String text) {
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 53));
      builder.append(text);
      return AppUtils.buildDecodedText(new byte[]{}, 27, builder);
   }

   @Override
   public String getTableName() {
      // With no database provider the table name is null, which is passed on to every table query
      // made with it.
      DatabaseConfig config = this.sdkConfig.getDatabaseProvider();
      String tableName;
      if(config != null) {
         tableName = config.getTableName();
      } else {
         tableName = null;
      }

      return tableName;
   }

   @Override
   public boolean isCacheable(CacheEvent event) {
      // An event is cacheable exactly when EventLogHelper.isStateZeroOne accepts it.
      return EventLogHelper.isStateZeroOne(event);
   }

   @Override
   public byte getPriority() {
      return 1;
   }

   @Override
   public byte getPendingStatus() {
      return 0;
   }
}
