/*
 * Collects the settings for a bridge and, through build, checks them and passes itself to a
 * ConfigLoader, which reads these public fields directly. Setters return the same builder so calls
 * chain, and validation runs only in build, so fields may be set in any order. The two
 * constructors differ only in whether an engine is attached; each starts both string sets empty
 * and insertion-ordered.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.decode.table.impl.TableStringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.web.WebViewHolder;
import com.strings.codec.text.StringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

public class ConfigBuilder {
    public WebViewHolder engine;
    public String name;
    public JsonConverter converter;
    public boolean debugLog;
    public boolean forceLoad;
    public BridgeBase source;

    /**
     * Final reference: only the contents of the set change after construction.
     */
    public final Set<String> keys ;
    public Context context;
    public Callback2 callback;
    public boolean allowNoSource;
    public SettingsProvider.ConfigSource strategy;
    public String fileName;
    public Dispatcher2 reporter;
    public final Set<String> tags ;// 标签集合
    public boolean debug;
    public boolean cacheEnabled;// 是否启用 URL 规则

    /**
     * Leaves engine null, so validate later requires either a source or allowNoSource.
     */
    public ConfigBuilder() {
        name = TableStringDecoder.decode(new byte[]{}, 99);
        fileName = TableStringDecoder.decode(new byte[]{}, 117);
        keys = new LinkedHashSet<>();
        this.tags = new LinkedHashSet<>();
    }
    public ConfigBuilder(WebViewHolder engine) {

        name = StringDecoder.decode(new byte[]{}, 69);
        fileName = StringDecoder.decode(new byte[]{}, 240);
        keys = new LinkedHashSet<>();
        this.tags = new LinkedHashSet<>();
        this.engine = engine;
    }

    // 无 WebView 时需要 source 或 allowNoSource；有 WebView 时需要 name；converter 必须设置
    private void validate() {
        // Precedence groups this as (no engine and no fallback and no source) OR (engine present
        // with empty name) OR (no converter); any one group throws. Example: engine set, name
        // empty, converter set makes the second group true, so build fails.
        if (engine == null && !allowNoSource && source == null
                || TextUtils.isEmpty(name) && engine != null
                || converter == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 36));
        }
    }
    public Context getContext() {
        return this.context;
    }



    /**
     *  @描述: 设置 是否启动调试日志
     */
    public ConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }


    public ConfigBuilder setSource(BridgeBase strategy) {
        this.source = strategy;
        return this;
    }

    public ConfigLoader build() {
        // Must run before the loader is constructed, because the loader's constructor calls init
        // on the chosen strategy straight away.
        validate();
        return new ConfigLoader(this);
    }

    public ConfigBuilder setName(String url) {

        this.name = url;
        return this;

    }

    /**
     * JsonConverter.create always returns a new wrapper, so converter is non-null after this call
     * even when the adapter passed in is null.
     */
    public ConfigBuilder setConverter(JsonAdapter i) {
        this.converter = JsonConverter.create(i);
        return this;
    }

    public ConfigBuilder setDebugLog(boolean b) {
        debugLog = b;
        return this;
    }

    /**
     * One-way switch: nothing in this builder sets forceLoad back to false.
     */
    public ConfigBuilder forceLoad(){
        this.forceLoad = true;
        return this;
    }

}
