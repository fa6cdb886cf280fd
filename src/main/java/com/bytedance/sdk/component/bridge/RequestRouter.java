/*
 * Routes a bridge request by name to a registered handler or, failing that, to a fresh task from a
 * registered factory, once DomainFilter grants a MatchLevel. ResourceLoader handlers run
 * synchronously, and their result is serialized into the returned RouteResult. Factory tasks
 * answer later through BridgeBase.sendResponse, while the returned RouteResult carries success
 * false and the default log. Tasks stay in activeTasks until their callback fires, so clear can
 * cancel those still pending. The router stays registered as a rule-registry listener from
 * construction until clear removes it.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;

import com.bytedance.component.sdk.annotation.MainThread;
import com.strings.codec.core.ByteStringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class RequestRouter implements RuleRegistry.Listener {

  private final Map<String, Call> handlers = new HashMap<>();
  private final Map<String, AbstractCall.CallFactory> factories = new HashMap<>();

  private final BridgeBase environment;
  private final JsonConverter settings;

  private final DomainFilter permissionChecker;

  private final Dispatcher2 callbackPool;

  // 传给域名检查，决定是否做规则匹配
  private final boolean enabled;

  // 强制允许所有域名
  private final boolean allowAll;

  /**
   * Collects requests whose rule check threw RuleException.
   */
  private final List<ResourceInfo> failedRequests = new ArrayList<>();

  private final Set<AbstractCall> activeTasks = new HashSet<>();

  public RequestRouter(ConfigBuilder configBuilder, BridgeBase environment, UrlRules urlRules) {
    this.environment = environment;
    this.settings = configBuilder.converter;
    this.permissionChecker = new DomainFilter(urlRules, configBuilder.keys, configBuilder.tags);
    this.permissionChecker.addListener(this);
    this.permissionChecker.setUrlFilter(configBuilder.strategy);

    this.callbackPool = configBuilder.reporter;
    this.enabled = configBuilder.cacheEnabled;
    this.allowAll = configBuilder.forceLoad;
  }

  private MatchLevel checkPermission(String url, Call call) {
    // allowAll skips DomainFilter entirely and grants ALLOWED; otherwise enabled decides whether
    // the UrlRules lookup takes part.
    return allowAll ? MatchLevel.ALLOWED : permissionChecker.checkUrl(enabled, url, call);
  }

  /**
   * 按名字查找处理器并执行，没有找到则返回null
   *
   * @param info
   * @param context
   * @return
   * @throws Exception
   */
  @MainThread
  public RouteResult handleRequest(ResourceInfo info, RequestContext context) throws Exception {
    // info.versionName is the lookup key for both handlers and factories.
    Call call = handlers.get(info.versionName);
    try {
      if (null != call) {
        MatchLevel level = checkPermission(context.url, call);
        context.matchLevel = level;
        // A null level means refusal; the BridgeError(-1) thrown here is not caught by the
        // RuleException handler below and reaches the caller.
        if (level == null) {
          Logger2.logInfo(ByteStringDecoder.decode(new byte[]{}, 197) + info);
          throw new BridgeError(-1);
        }
        if (call instanceof ResourceLoader) {
          Logger2.logInfo(StringDecoder.decode(new byte[]{}, 20) + info);
          return invokeHandler(info, (ResourceLoader) call, context);
        }
        if (call instanceof UrlHandler) {
          Logger2.logInfo(StringDecoder.decode(new byte[]{}, 113) + info);
          return handleUrl(info, (UrlHandler) call, level);
        }
      }
      // Reached when no handler has this name, or when the handler is neither a ResourceLoader nor
      // a UrlHandler; a factory under the same name is tried next.
      AbstractCall.CallFactory factory = factories.get(info.versionName);
      if (factory != null) {
        AbstractCall task = factory.create();
        // The name must be set before the permission check, because DomainFilter matches on
        // call.getName().
        task.setName(info.versionName);
        MatchLevel level = checkPermission(context.url, task);
        context.matchLevel = level;
        if (level == null) {
          Logger2.logInfo(ByteStringDecoder.decode(new byte[]{}, 83) + info);
          // reset makes the refused task inactive so it can never deliver; it was never added to
          // activeTasks.
          task.reset();
          throw new BridgeError(-1);
        }
        Logger2.logInfo(ByteStringDecoder.decode(new byte[]{}, 193) + info);
        return invokeTask(info, task, context);
      }
    } catch (UrlRules.RuleException e) {
      Logger2.logWarning(ByteStringDecoder.decode(new byte[]{}, 35) + info, e);
      failedRequests.add(info);
      // A failed rule lookup gives an unsuccessful result instead of an exception.
      return new RouteResult(false, DebugLog.getDefault());
    }
    Logger2.logDebug(ByteStringDecoder.decode(new byte[]{}, 239) + info + StringDecoder.decode(new byte[]{}, 149));
    // null tells the caller that neither a handler nor a factory is registered under this name.
    return null;
  }

  public void registerHandler(String name, ResourceLoader<?, ?> call) {
    call.setName(name);
    // Registering an existing name replaces the earlier handler, and the same holds for factories
    // below.
    this.handlers.put(name, call);
    Logger2.logInfo(ByteStringDecoder.decode(new byte[]{}, 250) + name);
  }

  public void registerFactory(String name, AbstractCall.CallFactory task) {
    this.factories.put(name, task);
    Logger2.logInfo(StringDecoder.decode(new byte[]{}, 29) + name);
  }

  /**
   * 释放资源
   */
  public void clear() {
    // Cancelling resets each task, so any callback it still fires is rejected by checkActive and
    // never reaches sendResponse.
    for(AbstractCall task: activeTasks) {
      task.cancel();
    }
    activeTasks.clear();
    handlers.clear();
    factories.clear();
    permissionChecker.removeListener(this);
  }

  /**
   * 同步处理resourceLoader
   *
   * @param info
   * @param call
   * @param context
   * @return
   */
  @MainThread
  private RouteResult invokeHandler(ResourceInfo info, ResourceLoader call, RequestContext context) throws Exception {
    // The JSON in info.category is parsed into the loader's first type argument before the loader
    // is invoked.
    Object result = call.invoke(parseResult(info.category, call), context);
    return new RouteResult(true, DebugLog.formatLog(settings.toJson(result)));
  }

  /**
   * 处理异步任务
   *
   * @param info
   * @param task
   * @param context
   * @return
   */
  @MainThread
  private RouteResult invokeTask(ResourceInfo info, AbstractCall task, RequestContext context) throws Exception {
    // The task is added before execute because it may deliver during run2, and both callbacks
    // remove it.
    activeTasks.add(task);
    task.execute(parseResult(info.category, task), context, new AbstractCall.ResultCallback() {
      @Override
      public void onSuccess(Object result) {
        // Without an environment the response is dropped, and the task stays in activeTasks until
        // clear.
        if (environment == null) {
          return;
        }
        environment.sendResponse(DebugLog.formatLog(settings.toJson(result)), info);
        activeTasks.remove(task);
      }

      @Override
      public void onError(Throwable e) {
        if (environment == null) {
          return;
        }
        environment.sendResponse(DebugLog.formatError(e), info);
        activeTasks.remove(task);
      }
    });
    // The immediate result carries success false; the real answer goes out through sendResponse.
    return new RouteResult(false, DebugLog.getDefault());
  }

  @MainThread
  private RouteResult handleUrl(ResourceInfo info, UrlHandler call, MatchLevel level) throws Exception {

    new UrlLoader(info.versionName, level, new UrlLoader.Callback() {});
    return new RouteResult(false, DebugLog.getDefault());
  }

  /**
   * 最终结果
   */
  public static final class RouteResult {

    public boolean success;

    public String message;

    private RouteResult(boolean success, String message) {
      this.success = success;
      this.message = message;
    }
  }


  /**
   * 解析泛型
   *
   * @param stub
   * @param result
   * @return
   * @throws JSONException
   */
  private Object parseResult(String stub, Call result) throws JSONException {
    // Only the first type argument, the request type, is used to parse the JSON.
    Type type = getTypeArguments(result)[0];
    return settings.fromJson(stub, type);
  }

  /**
   * 获取得到泛型
   *
   * @param obj
   * @return
   */
  private static Type[] getTypeArguments(Object obj) {
    // Reads the type arguments of the direct superclass, so the concrete class must extend a
    // parameterized type directly. For example, class Foo extends AbstractCall<Req, Resp> yields
    // [Req, Resp]. A subclass of Foo has plain Foo as its superclass, and the cast throws
    // ClassCastException.
    Type genericSuperclass = obj.getClass().getGenericSuperclass();
    if (genericSuperclass == null) {
      throw new IllegalStateException(ByteStringDecoder.decode(new byte[]{}, 163));
    }
    return ((ParameterizedType) genericSuperclass).getActualTypeArguments();
  }
}
