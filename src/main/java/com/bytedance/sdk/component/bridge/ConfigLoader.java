/*
 * Turns a validated ConfigBuilder into a live bridge. It picks a BridgeBase strategy, initialises
 * it with URL rules from the static registry when available, and then routes JS calls and handler
 * registrations through that strategy. The static registry must be assigned before construction
 * for rule lookup to happen. Each public operation first passes through checkNotClosed, which
 * reports use after close via Logger2.rethrowIfDebug.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.strings.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ConfigLoader {
  public static RuleRegistry registry;

  private final BridgeBase strategy;
  private final WebViewHolder engine;
  private final List<Callback2> callbacks;
  private final ConfigBuilder config;
  private volatile boolean closed;

  public ConfigLoader(ConfigBuilder config) {
    this.callbacks = new ArrayList<>();
    this.closed = false;
    // 初始化url规则器
    UrlRules urlRules = null;

    this.config = config;
    // Rules are looked up only when caching is enabled and a registry exists, otherwise init
    // receives null; getRule throws IllegalArgumentException when fileName is not accepted by the
    // registry.
    if (config.cacheEnabled && registry != null) {
      urlRules = registry.getRule(config.fileName);
    }

    //检查 WebView 可以为空
    if (config.engine != null) {
      // With an engine, a missing source falls back to a new WebViewBridge; without one the
      // builder's source is used as is, which validate requires unless allowNoSource was set.
      this.strategy = config.source != null ? config.source : new WebViewBridge();
    } else {
      this.strategy = config.source;
    }


    // The strategy must be initialised here before any registration below touches strategy.router.
    this.strategy.init(config, urlRules);

    this.engine = config.engine;
    callbacks.add(config.callback);

    // Both calls set static switches, so the most recently built loader's flags apply to the whole
    // process.
    Logger2.setDebugEnabled(config.debugLog);
    DebugLog.setDebug(config.debug);

  }

  private void checkNotClosed() {
    if (closed) {
      Logger2.rethrowIfDebug(new IllegalStateException(StringDecoder.decode(new byte[]{}, 50)));
    }
  }


  public static ConfigBuilder builder(WebViewHolder webview) {
    return new ConfigBuilder( webview);
  }

  /**
   * Forwards the value to the strategy's callJs under the given key.
   */
  @AnyThread
  public <T> void addParam(String key, T param) {
    checkNotClosed();
    strategy.callJs(key, param);
  }

  public ConfigLoader addCallback( String method, ResourceLoader<?, ?> resultCallback) {
    return addCallbackWithTag(method, null, resultCallback);
  }

  /**
   * Registers the handler on the strategy's router keyed by the method name; registration goes
   * through router.registerHandler, the factory variant below through registerFactory.
   */
  @UiThread
  public ConfigLoader addCallbackWithTag(String method, String tag, ResourceLoader<?, ?> resultCallback) {
    checkNotClosed();
    strategy.router.registerHandler(method, resultCallback);
    return this;
  }

  public ConfigLoader addTaskCallback(String method, AbstractCall.CallFactory resultCallback) {
    return addTaskCallbackWithTag(method, null, resultCallback);
  }

  @UiThread
  public ConfigLoader addTaskCallbackWithTag(String method, String tag, AbstractCall.CallFactory resultCallback) {
    checkNotClosed();
    strategy.router.registerFactory(method, resultCallback);
    return this;
  }

  /**
   * 销毁 不再使用的场景 释放资源
   */
  public void close() {
    // Makes close idempotent, so strategy.destroy runs at most once per loader.
    if(closed) return;
    strategy.destroy();
    closed=true;
    for (Callback2 callback : callbacks) {
    }

  }
}
