/*
 * Decides which MatchLevel a bridge call gets for a page URL, or null when the call is refused.
 * checkUrl is the entry RequestRouter uses. It combines a check of the call name against
 * blockedHosts, a host match against allowedHosts and an optional ConfigSource filter. When sync
 * is true it also runs the UrlRules lookup in checkPolicy, and a non-null answer from that lookup
 * wins. The public check methods are synchronized on the instance, and listener registration is
 * passed straight to the shared ConfigLoader.registry.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;

import android.net.Uri;

import com.bytedance.component.sdk.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 域名检查器
 */
public class DomainFilter {

  private final UrlRules config;

  private final Set<String> allowedHosts;

  private final Set<String> blockedHosts;

  private final RuleRegistry dispatcher = ConfigLoader.registry;

  private SettingsProvider.ConfigSource urlFilter;

  public DomainFilter(UrlRules config, Set<String> allowedHosts, Set<String> blockedHosts) {
    this.config = config;
    // Both sets are copied into new LinkedHashSets, so later changes to the caller's sets don't
    // reach the filter, and a null argument becomes an empty set.
    if (allowedHosts == null || allowedHosts.isEmpty()) {
      this.allowedHosts = new LinkedHashSet<>();
    } else {
      this.allowedHosts = new LinkedHashSet<>(allowedHosts);
    }
    if (blockedHosts == null || blockedHosts.isEmpty()) {
      this.blockedHosts = new LinkedHashSet<>();
    } else {
      this.blockedHosts = new LinkedHashSet<>(blockedHosts);
    }
  }

  public final synchronized MatchLevel checkAsync(String url, Call call) {
    return checkPolicy(url, call, false);
  }

  @MainThread
  public final synchronized MatchLevel checkSync(String url, Call call) throws UrlRules.RuleException {
    return checkPolicy(url, call, true);
  }

  @MainThread
  public final synchronized MatchLevel checkUrl(boolean sync, String url, Call call) throws UrlRules.RuleException {
    Uri parse = Uri.parse(url);
    String host = parse.getHost();
    if (host == null) {
      // A URL without a host, such as a relative path, is refused outright.
      return null;
    }
    MatchLevel level = null;
    if (blockedHosts.contains(call.getName())) {
      level = MatchLevel.BLOCKED;
    }
    // The host matches when it equals the domain or ends with a decoded prefix followed by the
    // domain; a match replaces a BLOCKED level set just above.
    for (String domain : allowedHosts) {
      if (parse.getHost().equals(domain) || host.endsWith(StringDecoder.decode(new byte[]{}, 231) + domain)) {
        level = MatchLevel.ALLOWED;
        break;
      }
    }
    // 需要使用UrlFilter，做一下补充
    if (null == level && null != urlFilter && urlFilter.matches(url)) {// 是目标域名
      if (!urlFilter.isDenied(url, call.getName())) {
        level = MatchLevel.ALLOWED;
      } else {
        return null;
      }
    }
    // checkSync and checkAsync re-enter the same monitor, which Java allows. Example: the host is
    // in allowedHosts but the UrlRules level is below the call's required level, so checkPolicy
    // gives null and the ALLOWED from the loop is returned.
    MatchLevel matchLevel = sync ? checkSync(url, call) : checkAsync(url, call);
    return null != matchLevel ? matchLevel : level;
  }

  /**
   * 移除监听器
   *
   * @param listener
   */
  public void removeListener(RuleRegistry.Listener listener) {
    if (dispatcher != null) {
      dispatcher.removeListener(listener);
    }
  }

  public void setUrlFilter(SettingsProvider.ConfigSource urlFilter) {
    this.urlFilter = urlFilter;
  }

  public void addListener(RuleRegistry.Listener listener) {
    if (dispatcher != null) {
      dispatcher.addListener(listener);
    }
  }

  /**
   * Does work only when sync is true and rules exist; otherwise null leaves checkUrl's own level
   * in place. A name in matchedPaths gives null, and a name in matchedHosts gives ALLOWED.
   * Otherwise the rule level is returned only if it is at least the call's required level. A null
   * here refuses the call only when checkUrl found no level of its own.
   */
  private MatchLevel checkPolicy(String url, Call call, boolean sync) {
    if (sync && config != null) {
      UrlRules.MatchResult matchUrl = config.matchUrl(url, allowedHosts);
      if (matchUrl.matchedPaths.contains(call.getName())) {
        return null;
      }
      if (matchUrl.matchedHosts.contains(call.getName())) {
        return MatchLevel.ALLOWED;
      }
      if (matchUrl.level.compareTo(call.getRequiredLevel()) < 0) {
        return null;
      }
      return matchUrl.level;
    }
    return null;
  }
}
