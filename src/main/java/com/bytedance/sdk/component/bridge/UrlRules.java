/*
 * Holds URL trust rules grouped by root domain and answers which MatchLevel a URL gets, along with
 * the allow and deny strings of every matching rule. matchUrl checks trusted home origins first,
 * then an LRU cache keyed on scheme, authority and path, and only then scans the rules for the
 * URL's root domain. Rules arrive as JSON through the constructor or update. Until a parse has
 * run, rule lookup throws RuleException.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.decode.table.impl.TableStringDecoder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.component.sdk.annotation.WorkerThread;
import com.strings.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlRules {
  private final String name;
  /**
   * Keyed by root domain as produced by getRootDomain; each list keeps the JSON array order.
   */
  private final Map<String, List<Rule>> rulesByHost = new ConcurrentHashMap<>();

  // 匹配结果缓存
  private final LruCache<String, MatchResult> matchCache;
  /**
   * Set true at the end of each parse that returns normally, including one that caught a
   * JSONException partway; nothing resets it.
   */
  private volatile boolean loaded = false;
  private final SettingsProvider.SettingsListener logger;

  /**
   * 构造一个新的规则。
   *
   * @param name  规则名称
   * @param matchLimit 匹配结果缓存大小
   * @param logger 设置监听器
   * @param executor 规则执行器
   * @param json 包含规则的JSON
   */
  @WorkerThread
  public UrlRules(String name, int matchLimit, SettingsProvider.SettingsListener logger, Executor executor, JSONObject json) {
    this.name = name;
    // Zero or negative sizes fall back to 16 entries, since LruCache rejects non-positive sizes.
    if (matchLimit <= 0) {
      matchCache = new LruCache<>(16);
    } else {
      matchCache = new LruCache<>(matchLimit);
    }
    this.logger = logger;
    if (json == null) {
      // Without JSON the rules stay unloaded until update runs; the returned tag is discarded.
      logTag(name);
    } else {
      update( json);
    }
  }

  /**
   * 更新规则集。请注意，这目前是同步的。
   *
   * @param ruleset 规则源
   */
  public void update(JSONObject ruleset) {
    // Parsing clears every host first, so concurrent readers may briefly see an empty or partial
    // map; matchCache is not cleared, so URLs already cached keep their earlier results.
    parseRules(ruleset);
    logTag(name);
  }

  /**
   * 根据当前规则规定的策略解析URL。
   * @param urlString URL
   * @param homeOrigins 策略上下文中提到的受信任来源
   * @return 代表匹配规则的MatchResult对象
   */
  public MatchResult matchUrl(String urlString, Set<String> homeOrigins) {
    MatchResult result;
    Uri url = Uri.parse(urlString);
    String scheme = url.getScheme();
    String host = url.getAuthority();
    String path = url.getPath();
    String key = new Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .path(path)
            .toString();
    result = new MatchResult();

    // A URL without authority gets NONE before the trusted-origin check and the cache are
    // consulted.
    if (host == null || host.isEmpty()) {
      result.level = MatchLevel.NONE;
      return result;
    } else {
      // 检查域名是否是主机域名或其子域名
      for (String home : homeOrigins) {
        // Trusted when the host equals an origin or ends with a fixed prefix text followed by that
        // origin; trusted results are returned without being cached.
        if (host.equals(home) || host.endsWith(StringDecoder.decode(new byte[]{}, 68) + home)) {
          result.level = MatchLevel.TRUSTED;
          return result;
        }
      }
    }

    // On a miss, matchHostRules computes the result and stores it in the cache itself, and throws
    // RuleException if no parse has run yet.
    result = matchCache.get(key);
    if (result != null) {
      return result;
    } else {
      result = matchHostRules(key);
    }
    return result;
  }

  private static String logTag(String name) {
    return TableStringDecoder.decode(new byte[]{}, 75) + name;
  }

  /**
   * 从JSON解析所有规则。
   *
   * @param json 规则JSON
   */
  @WorkerThread
  private void parseRules(JSONObject json) {
    // On a JSONException the map keeps the hosts parsed before the failure, and the failing host
    // may hold a partial list, because its list is put into the map before its rules are parsed.
    rulesByHost.clear();
    try {
      JSONObject jsonObject = json.getJSONObject(StringDecoder.decode(new byte[]{}, 228));
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()){
        String key = keys.next();
        JSONArray jsonValue = jsonObject.getJSONArray(key);
        List<Rule> ruleList = new LinkedList<>();
        rulesByHost.put(key, ruleList);
        for (int i=0;i<jsonValue.length();i++){
          JSONObject rule = jsonValue.getJSONObject(i);
          Rule newRule = parseRule(rule);
          ruleList.add(newRule);
        }
      }
    } catch (JSONException e) {
      Logger2.logError(TableStringDecoder.decode(new byte[]{}, 191) + json.toString(), e );
    }

    loaded = true;
  }

  @WorkerThread
  private static Rule parseRule(JSONObject json) throws JSONException {
    Rule rule = new Rule();
    // pattern and level are required: a missing key throws JSONException and stops the whole
    // parse, and an invalid regex throws PatternSyntaxException, which the JSONException catch
    // does not handle.
    rule.pattern = Pattern.compile(json.getString(StringDecoder.decode(new byte[]{}, 96)));
    rule.level = MatchLevel.fromString(json.getString( TableStringDecoder.decode(new byte[]{}, 252)));
    rule.allowList = new ArrayList<>();
    // Both lists are optional and default to empty.
    JSONArray allowArray = json.optJSONArray(TableStringDecoder.decode(new byte[]{}, 186));
    if (allowArray != null) {
      for (int i = 0; i < allowArray.length(); i++) {
        String allowValue = allowArray.getString(i);
        rule.allowList.add(allowValue);
      }
    }
    rule.denyList = new ArrayList<>();
    JSONArray denyArray = json.optJSONArray(TableStringDecoder.decode(new byte[]{}, 26));
    if (denyArray != null) {
      for (int i = 0; i < denyArray.length(); i++) {
        String denyValue = denyArray.getString(i);
        rule.denyList.add(denyValue);
      }
    }
    return rule;
  }

  private MatchResult matchHostRules(String urlString)
      throws RuleException {
    MatchResult result = new MatchResult();
    Uri url = Uri.parse(urlString);
    String scheme = url.getScheme();
    String host = url.getAuthority();
    String root = getRootDomain(host);
    // A missing scheme or a host with fewer than two dot-separated parts gives NONE and is not
    // cached.
    if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host) || root == null) {
      result.level = MatchLevel.NONE;
      return result;
    } else {
      List<Rule> rules = getRulesForHost( root);
      // No rules for the root domain returns NONE without caching.
      if (rules == null) {
        return result;
      }

      for (Rule rule : rules) {
        // find matches anywhere in the key, not the whole string. The level only rises, since a
        // rule replaces it when its enum order is equal or higher, so the final level is the
        // highest among matches; lists from every matching rule are merged.
        if (rule.pattern.matcher(urlString).find()) {
          if (rule.level.compareTo(result.level) >= 0) {
            result.level = rule.level;
          }
          // Allow entries go into matchedHosts and deny entries into matchedPaths.
          result.matchedHosts.addAll(rule.allowList);
          result.matchedPaths.addAll(rule.denyList);
        }
      }

      // The cached object is the same mutable instance returned to the caller, so changing it
      // alters later cached answers for this key.
      matchCache.put(urlString, result);
      return result;
    }
  }

  // 取域名的最后两段
  private static String getRootDomain( String host) {
    if (host == null) {
      return null;
    }
    // split takes a regular expression. Two parts return the host unchanged; with more, for
    // example four parts, parts[2] and parts[3] are joined by a fixed separator.
    String[] parts = host.split( StringDecoder.decode(new byte[]{}, 255));
    int length = parts.length;
    if (length < 2) {
      return null;
    } else if (length == 2) {
      return host;
    } else {
      return  parts[length - 2] +  TableStringDecoder.decode(new byte[]{}, 21) + parts[length - 1];
    }
  }

  private List<Rule> getRulesForHost(String host) throws RuleException {
    // Thrown only before the first parse; after a parse that caught an error, loaded is true and
    // lookups use whatever was stored.
    if (!loaded) throw new RuleException(TableStringDecoder.decode(new byte[]{}, 5));
    return rulesByHost.get(host);
  }

  /**
   * Starts at NONE with empty sets, so a URL no rule matches reads as the lowest level.
   */
  public static final class MatchResult {
    public MatchResult() {
      level = MatchLevel.NONE;
      matchedHosts = new HashSet<>();
      matchedPaths = new HashSet<>();
    }

    public MatchLevel level ;
    public Set<String> matchedHosts ;
    public Set<String> matchedPaths ;
  }

  public static final class Rule {
    public Pattern pattern;
    public MatchLevel level;
    public List<String> allowList;
    public List<String> denyList;

    private Rule() {}
  }

  public static class RuleException extends IllegalStateException {
    public RuleException(String message) {
      super(message);
    }
  }
}
