/*
 * Keeps one UrlRules per name, created on first request with cache size, listener and executor
 * from SettingsProvider. getRule refuses names that are neither in the allowed collection nor
 * equal to one fixed special name. Listeners live in a copy-on-write set, so they can be added and
 * removed while another thread iterates it.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.builder.support.DecodingStringBuilders;
import runtime.strings.decode.table.impl.TableStringDecoder;

import android.text.TextUtils;

import com.strings.codec.text.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class RuleRegistry  {

    private Map<String, UrlRules> rulesByName = new ConcurrentHashMap<>();
    private Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private SettingsProvider settings;
    private Collection<String> allowedHosts;

    public RuleRegistry(SettingsProvider settings, Collection<String> allowedHosts) {
        this.settings = settings;
        this.allowedHosts = allowedHosts;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 获取指定名称的规则。
     *
     * @param name 规则名称
     * @return 规则
     */
    public UrlRules getRule(String name) {

        // A refused name throws IllegalArgumentException whose message includes the name; a null
        // allowedHosts throws NullPointerException.
        if (!allowedHosts.contains(name) &&
                !TextUtils.equals(name, StringDecoder.decode(new byte[]{}, 28))) {
            StringBuilder builder = new StringBuilder(TableStringDecoder.decode(new byte[]{}, 93)).append(name);
            throw new IllegalArgumentException(DecodingStringBuilders.appendAndBuild(new byte[]{}, 55, builder));
        }

        // Passes null JSON, so an existing rule is returned unchanged and a new one starts with no
        // rules loaded.
        return getOrCreateRule(name, null);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * 获取规则，不存在时根据JSON创建；已存在且JSON不为空时更新。
     *
     * @param name 规则名称
     * @param json 规则JSON
     */
    private UrlRules getOrCreateRule(String name, JSONObject json) {

        // The get and put are separate steps, so concurrent first requests for one name can each
        // construct a UrlRules, and the map keeps the last one put.
        UrlRules rule = rulesByName.get(name);
        if (rule == null) {
            rule = new UrlRules(name, settings.getMatchCacheSize(), settings.getListener(), settings.getExecutor(), json);
            rulesByName.put(name, rule);
        } else if (json != null) {
            rule.update(json);
        }
        return rule;
    }

    public interface Listener {
    }
}
