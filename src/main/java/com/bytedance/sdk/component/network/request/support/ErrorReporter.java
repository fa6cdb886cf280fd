/*
 * Turns connection failures and I/O failures of an HTTP call into error reports sent through a
 * TaskMonitor looked up from AutoService. Each report carries a JSON context holding the request
 * URL, built by one shared private helper. Both report methods swallow any Exception raised while
 * reporting, so a failed report does not reach the network code that called them.
 */
package com.bytedance.sdk.component.network.request.support;

import app.strings.codec.runtime.decoder.ByteStringDecoder;

import com.bytedance.sdk.component.http.client.Protocol;
import com.bytedance.sdk.component.http.client.RippleParams;
import com.bytedance.sdk.component.monitor.TaskMonitor;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.strings.codec.core.StringDecoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter implements NetworkEventReporter {
  @Override
  public void reportConnectFailure(final RippleParams ripple, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioException) {
    // If the monitor lookup, the context building or the report itself throws, the empty catch
    // below drops the report.
    try {
      TaskMonitor taskMonitor = AutoService.get(TaskMonitor.class);
      JSONObject context = buildErrorJson(ripple);
      // Only the URL context and the exception reach the monitor; the socket address, proxy and
      // protocol arguments are not reported.
      taskMonitor.reportError(ByteStringDecoder.decode(new byte[] {}, 157), context, ioException);
    } catch (Exception ignored) {
    }
  }

  @Override
  public void reportIoError(final RippleParams ripple, IOException ioException) {
    try {
      TaskMonitor taskMonitor = AutoService.get(TaskMonitor.class);
      JSONObject context = buildErrorJson(ripple);
      taskMonitor.reportError(StringDecoder.decode(new byte[] {}, 244), context, ioException);
    } catch (Exception ignored) {
    }
  }

  private JSONObject buildErrorJson(final RippleParams ripple) throws JSONException {
    JSONObject context = new JSONObject();
    context.put(StringDecoder.decode(new byte[] {}, 135), extractUrl(ripple));
    return context;
  }

  /**
   * Throws NullPointerException when ripple, its request or its url is null; the callers depend on
   * their own catch for that case.
   */
  private String extractUrl(final RippleParams ripple) throws NullPointerException {
    return ripple.request().url().toString();
  }
}
