/*
 * Logs OkHttp traffic as an interceptor configured through the nested LoggingConfig builder, whose
 * build() creates the interceptor. Each call logs the request, times chain.proceed, then logs the
 * response, choosing the body-printing or plain printer call from the content subtype. All
 * printing goes through InterceptorPrinter, either inline on the calling thread or as Runnables
 * posted to the configured executor. When the response body is logged it is read in full, so the
 * interceptor returns a rebuilt response carrying the logged string as its body.
 */
package app.network.logging;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.stringkit.codec.core.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
  private final LoggingConfig config;

  /**
   * Copied from the config once at construction, so calling setEnabled on the config afterwards
   * has no effect on this interceptor; the mode, by contrast, is read on every call.
   */
  private final boolean loggingEnabled;

  public static class LoggingConfig {
    /**
     * Static, so setTag on any config changes the fallback tag for every config and interceptor in
     * the process.
     */
    private static String tag = StringDecoder.decode(new byte[]{}, 233);
    private Executor executor;
    private String requestTag;
    private String responseTag;
    private LogSink logSink;
    private int level;
    private boolean verbose;
    private LogMode mode;
    /**
     * Left at the boolean default of false; unless setEnabled(true) is called before build(),
     * intercept passes every request straight through.
     */
    private boolean enabled;

    public static Executor executorOf(LoggingConfig config) {
      return config.executor;
    }

    /**
     * Defaults are verbose off, level Log.INFO (which getType returns) and mode LogMode.taskId;
     * the executor, the per-direction tags and the sink stay null until set.
     */
    public LoggingConfig() {
      this.verbose = false;
      this.level = Log.INFO;
      this.mode = LogMode.taskId;
    }

    public int getType() {
      return this.level;
    }

    public LogMode getMode() {
      return mode;
    }

    public boolean isVerbose() {
      return this.verbose;
    }

    public LoggingConfig setLevel(int level) {
      this.level = level;
      return this;
    }

    public LoggingConfig setMode(LogMode mode) {
      this.mode = mode;
      return this;
    }

    public LoggingConfig setLogSink(final LogSink logSink) {
      this.logSink = logSink;
      return this;
    }

    public LoggingConfig setTag(final String tag) {
      LoggingConfig.tag = tag;
      return this;
    }

    public LoggingConfig setRequestTag(final String requestTag) {
      this.requestTag = requestTag;
      return this;
    }

    public LoggingConfig setResponseTag(String responseTag) {
      this.responseTag = responseTag;
      return this;
    }

    public LogSink getLogSink() {
      return logSink;
    }

    public Executor getExecutor() {
      return executor;
    }

    public LoggingConfig setVerbose(boolean verbose) {
      this.verbose = verbose;
      return this;
    }

    public LoggingConfig setExecutor(Executor executor) {
      this.executor = executor;
      return this;
    }

    public LoggingConfig setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public LoggingInterceptor build() {
      return new LoggingInterceptor(this);
    }

    /**
     * A null or empty per-direction tag falls back to the shared static tag; for example, a
     * requestTag of "" with tag "Net" gives "Net" for requests.
     */
    public String tagFor(boolean isRequest) {
      if (isRequest) {
        return TextUtils.isEmpty(requestTag) ? tag : requestTag;
      }
      return TextUtils.isEmpty(responseTag) ? tag : responseTag;
    }

    public static boolean enabledOf(LoggingConfig config) {
      return config.enabled;
    }
  }

  /**
   * Private, so instances come only from LoggingConfig.build(); the config reference is kept
   * rather than copied, so later setter calls other than setEnabled still change how this
   * interceptor logs.
   */
  private LoggingInterceptor(LoggingConfig config) {
    this.config = config;
    this.loggingEnabled = LoggingConfig.enabledOf(this.config);
  }

  /**
   * The four factory methods capture their arguments as finals so the same InterceptorPrinter call
   * can run later on the executor with the values taken at intercept time.
   */
  private static Runnable requestBodyTask(final LoggingConfig config,
      final Request request) {
    return new Runnable() {
      @Override
      public void run() {
        InterceptorPrinter.logRequestBody(config, request);
      }
    };
  }

  private static Runnable responseTask(final LoggingConfig config, final long tookMs, final boolean isSuccessful,
      final int code, final String headers, final List<String> segmentList, final String message) {
    return new Runnable() {
      @Override
      public void run() {
        InterceptorPrinter.logResponse(config, tookMs, isSuccessful, code, headers, segmentList, message);
      }
    };
  }

  private static Runnable requestTask(final LoggingConfig config,
      final Request request) {
    return new Runnable() {
      @Override
      public void run() {
        InterceptorPrinter.logRequest(config, request);
      }
    };
  }

  private static Runnable responseBodyTask(final LoggingConfig config, final long tookMs, final boolean isSuccessful,
      final int code, final String headers, final String bodyString, final List<String> segmentList, final String message,
      final String responseUrl) {
    return new Runnable() {
      @Override
      public void run() {
        InterceptorPrinter.logResponseBody(config, tookMs, isSuccessful, code, headers, bodyString, segmentList, message,
            responseUrl);
      }
    };
  }

  /**
   * A missing subtype (no body or no content type) counts as loggable; otherwise the subtype must
   * contain one of five decoded substrings.
   */
  private boolean isLoggableType(String subtype) {
    if (subtype == null) return true;
    return subtype.contains(app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 31)) ||
        subtype.contains(app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 184)) ||
        subtype.contains(app.util.codec.impl.internal.StringDecoder.decode(new byte[]{}, 50)) ||
        subtype.contains(StringDecoder.decode(new byte[]{}, 31)) ||
        subtype.contains(StringDecoder.decode(new byte[]{}, 228));
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    final Request request = chain.request();
    // A disabled config or LogMode.none skips all logging work, including the response-body read
    // and the rebuild below.
    if (!loggingEnabled || config.getMode() == LogMode.none) {
      return chain.proceed(request);
    }

    String requestContentType = null;
    final RequestBody requestBody = request.body();
    // Only the subtype of the media type, the part after the slash, is kept for the loggable
    // check.
    if (requestBody != null && requestBody.contentType() != null) {
      requestContentType = requestBody.contentType().subtype();
    }

    // Read once per call; a null executor makes every print below run synchronously on the thread
    // that called intercept.
    final Executor executor = LoggingConfig.executorOf(config);
    // Logging the request
    if (isLoggableType(requestContentType)) {
      if (executor != null) {
        executor.execute(requestBodyTask(config, request));
      } else {
        InterceptorPrinter.logRequestBody(config, request);
      }
    } else {
      if (executor != null) {
        executor.execute(requestTask(config, request));
      } else {
        InterceptorPrinter.logRequest(config, request);
      }
    }

    // nanoTime is monotonic, so wall-clock changes don't affect the measurement, and toMillis
    // truncates, e.g. 2,700,000 ns gives 2 ms. If proceed throws, the IOException propagates after
    // the request has already been logged.
    final long startTs = System.nanoTime();
    final Response response = chain.proceed(request);
    final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTs);

    // These values are taken here on the calling thread, so deferred tasks get plain values
    // instead of touching the response object.
    final List<String> segmentList = request.url().encodedPathSegments();
    final String header = response.headers().toString();
    final int code = response.code();
    final boolean isSuccessful = response.isSuccessful();
    final String message = response.message();

    final ResponseBody body = response.body();
    MediaType contentType = null;
    if (body != null) {
      contentType = body.contentType();
    }

    String responseContentType = null;
    if (contentType != null) {
      responseContentType = contentType.subtype();
    }

    if (isLoggableType(responseContentType)) {
      // body.string() reads and closes the whole body, which OkHttp allows only once; a null body
      // is logged as the formatted empty string.
      final String responseAsString = InterceptorPrinter.formatBody(body != null ? body.string() : "");
      final String responseUrl = response.request().url().toString();
      if (executor != null) {
        executor.execute(responseBodyTask(config, tookMs, isSuccessful, code, header, responseAsString, segmentList, message,
            responseUrl));
      } else {
        InterceptorPrinter.logResponseBody(config, tookMs, isSuccessful, code, header, responseAsString, segmentList, message,
            responseUrl);
      }

      // The original body was consumed above, so the response is rebuilt around the formatted
      // string with the original content type; downstream code reads formatBody's output rather
      // than the raw bytes.
      final ResponseBody newBody = ResponseBody.create(contentType, responseAsString);
      return response.newBuilder().body(newBody).build();
    } else {
      if (executor != null) {
        executor.execute(responseTask(config, tookMs, isSuccessful, code, header, segmentList, message));
      } else {
        InterceptorPrinter.logResponse(config, tookMs, isSuccessful, code, header, segmentList, message);
      }
      // A body that isn't loggable is never read, so the original response is returned as is and
      // its stream is still unread for the caller.
      return response;
    }
  }
}
