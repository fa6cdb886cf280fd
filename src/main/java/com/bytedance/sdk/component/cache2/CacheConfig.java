/*
 * Holds one set of cache settings as public mutable fields; the defaults set here stay in place
 * for any key that parsing does not find, and toString gives a one-line summary for debug logs.
 */
package com.bytedance.sdk.component.cache2;

import app.codec.strings.internal.util.StringDecoder;

import com.text.codec.util.TextDecoder;

import java.util.Map;

/**
 * 缓存配置，由配置 JSON 解析得到
 */
public class CacheConfig {

    public boolean preloadEnabled = false;

    public boolean cacheEnabled = true;

    public Map<String, Integer> preloadKeys = null;

    public Map<String, String> pageParams = null;

    public int maxPages = 10;

    public int minPages = 1;

    public int retryCount = 1;

    public int maxEntries = 10;

    public int priority = 1;

    public int batchSize = 1;

    public int expireSeconds = 900;

    public int timeoutSeconds = 120;

    public String pageTag = null;

    public int lastError = 0;

    public long lastUpdateTime = 0;

    @Override
    public String toString() {
        // The two maps are printed as entry counts, with 0 for null, not as their contents. The
        // other fields are added as they are, so a null pageTag prints as null.
        return StringDecoder.decode(new byte[]{}, 37) + preloadEnabled
                + TextDecoder.decode(new byte[]{}, 192) + cacheEnabled
                + StringDecoder.decode(new byte[]{}, 137) + (preloadKeys != null ? preloadKeys.size() : 0)
                + TextDecoder.decode(new byte[]{}, 180) + (pageParams != null ? pageParams.size() : 0)
                + TextDecoder.decode(new byte[]{}, 116) + maxPages
                + TextDecoder.decode(new byte[]{}, 234) + minPages
                + StringDecoder.decode(new byte[]{}, 24) + retryCount
                + TextDecoder.decode(new byte[]{}, 182) + maxEntries
                + StringDecoder.decode(new byte[]{}, 114) + priority
                + StringDecoder.decode(new byte[]{}, 141) + batchSize
                + TextDecoder.decode(new byte[]{}, 154) + expireSeconds
                + TextDecoder.decode(new byte[]{}, 178) + timeoutSeconds
                + StringDecoder.decode(new byte[]{}, 255) + pageTag;
    }
}
