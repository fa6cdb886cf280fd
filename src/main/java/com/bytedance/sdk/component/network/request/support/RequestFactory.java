/*
 * Builds OkHttp calls from the SDK's NetRequest objects and returns an adapter bound to the same
 * OkHttpClient. The constructor builds one client from the given builder, and the adapter and
 * every call made by buildRequest share it. buildRequest copies the URL, the headers, one body
 * chosen by its type, an optional no-cache directive and an extra header map onto an OkHttp
 * Request. It then wraps the resulting Call in an HttpNetCall.
 */
package com.bytedance.sdk.component.network.request.support;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.request.ClientConfig;
import com.bytedance.sdk.component.network.request.NetCall;
import com.bytedance.sdk.component.network.request.NetRequest;
import com.bytedance.sdk.component.network.request.NetworkAdapter;
import com.bytedance.sdk.component.network.request.RewardIconPresenter;
import com.strings.codec.core.StringDecoder;

import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestFactory extends ClientConfig {
  public OkHttpClient client;
  public NetworkAdapter adapter;

  public RequestFactory(OkHttpClient.Builder builder) {
    super(builder);
    // The builder goes to the superclass first and is then built here; client and adapter are set
    // once, so later calls use the same client settings.
    client = builder.build();
    adapter = new HttpClientAdapter(client);
  }

  @Override
  public NetworkAdapter getAdapter() {
    return adapter;
  }

  @Override
  public NetCall buildRequest(NetRequest originRequest) {
    // A null request yields null instead of a call, so callers must check the result.
    if (originRequest == null) {
      return null;
    }

    Request.Builder builder = new Request.Builder();

    // url
    builder.url(originRequest.getUrl());

    // header
    if (originRequest.getHeaders() != null) {
      // headers() replaces any headers set so far; the header map applied at the end uses
      // addHeader, so its values are added after these.
      builder.headers(originRequest.getHeaders().build());
    }

    // body
    if (originRequest.getBody() != null) {
      // The checks run in the order STRING, FILE, BYTES and attach at most one body. A body whose
      // type does not match or whose content is empty attaches nothing, so the request keeps
      // OkHttp's default GET method.
      if (hasStringBody(originRequest.getBody())) {
        RequestBody body = RequestBody.create(
          MediaType.parse(originRequest.getBody().contentType.toString()),
          originRequest.getBody().stringContent);

        // OkHttp rejects a request body for GET or HEAD, so the request's method must be one that
        // allows a body.
        builder.method(originRequest.getMethod(), body);
      } else if (hasRawBody(originRequest.getBody())) {
        // A FILE body is sent as a multipart form. Its single part is named by getName and
        // getFileName, and its bytes are typed with a fixed decoded media type rather than the
        // body's own contentType.
        RequestBody requestBody = RequestBody.create(
          MediaType.parse(StringDecoder.decode(new byte[] {}, 92)),
          originRequest.getBody().byteContent);

        MultipartBody body = new MultipartBody
          .Builder()
          .setType(MultipartBody.FORM)
          .addFormDataPart(originRequest.getBody().getName(), originRequest.getBody().getFileName(), requestBody)
          .build();

        builder.method(originRequest.getMethod(), body);
      } else if (hasBinaryBody(originRequest.getBody())) {
        RequestBody body = RequestBody.create(
          MediaType.parse(originRequest.getBody().contentType.toString()),
          originRequest.getBody().byteContent
        );
        builder.method(originRequest.getMethod(), body);
      }
    }

    // cache control
    if (originRequest.getCacheConfig() != null && originRequest.getCacheConfig().noCache) {
      // no-cache makes any cached response be revalidated with the server before use.
      builder.cacheControl(new CacheControl.Builder().noCache().build());
    }

    // builder header
    if (originRequest.getHeaderMap() != null && originRequest.getHeaderMap().size() > 0) {
      // Each value under a key becomes its own header line, so a key mapped to [a, b] adds two
      // headers with that name, and an empty list adds none.
      for (Map.Entry<String, List<String>> next : originRequest.getHeaderMap().entrySet()) {
        for (String v : next.getValue()) {
          builder.addHeader(next.getKey(), v);
        }
      }
    }

    // newCall only creates the call; it is not executed here.
    return new HttpNetCall(client.newCall(builder.build()));
  }

  /**
   * A STRING body counts only when TextUtils.isEmpty finds its text neither null nor empty.
   */
  private boolean hasStringBody(RewardIconPresenter body) {
    if (body == null) {
      return false;
    }
    if (body.type != RewardIconPresenter.Type.STRING) {
      return false;
    }
    return !TextUtils.isEmpty(body.stringContent);
  }

  /**
   * BYTES and FILE bodies both need at least one byte; a zero-length array is treated as no body.
   */
  private boolean hasBinaryBody(RewardIconPresenter body) {
    if (body == null) {
      return false;
    }
    if (body.type != RewardIconPresenter.Type.BYTES) {
      return false;
    }
    return body.byteContent != null && body.byteContent.length > 0;
  }

  private boolean hasRawBody(RewardIconPresenter body) {
    if (body == null) {
      return false;
    }
    if (body.type != RewardIconPresenter.Type.FILE) {
      return false;
    }
    return body.byteContent != null && body.byteContent.length > 0;
  }
}
