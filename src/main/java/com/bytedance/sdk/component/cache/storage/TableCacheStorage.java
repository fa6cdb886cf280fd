/*
 * Uses CacheStorage's storage logic on the table named by the provider's getViewName. It accepts
 * events by EventLogHelper.isStateOneThree and marks loaded records with flags 3 instead of 2. The
 * static helpers put a value between decoded fragments, like CacheStorage.cy.
 */
package com.bytedance.sdk.component.cache.storage;

import app.util3.AppUtils;

import android.content.Context;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import com.guard.strings.runtime.TextDecoder;

public class TableCacheStorage extends CacheStorage {
    public TableCacheStorage(Context context, CachePolicy config, CacheHost cacheOptions) {
        super(context, config, cacheOptions);
    }

    /**
     * Same shape as CacheStorage.cy but with other decoded fragments.
     */
    public static String m(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 161));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 105, sb);
    }

    public static String buildLimitClause(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 175));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 189, sb);
    }


    @Override
    public String getTableName() {
        return this.s_4.getDatabaseProvider().getViewName();
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventLogHelper.isStateOneThree(event);
    }


    @Override
    public byte m() {
        return 3;
    }

    @Override
    public byte s() {
        // Status stays 1, the same as in the parent.
        return 1;
    }
}
