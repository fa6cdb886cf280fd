/*
 * Performs a blocking HTTP fetch for the URL in the params and wraps the outcome in an
 * HttpResponse. call reads the whole body into memory and copies headers through collectHeaders
 * only when the params ask for it. Malformed URLs and I/O failures are caught and returned as a
 * response carrying the exception message instead of being thrown.
 */
package com.bytedance.sdk.component.fetch.http;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.fetch.Fetcher;
import com.bytedance.sdk.component.fetch.RippleParams;
import com.bytedance.sdk.component.fetch.core.util.StreamCloser;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.alvotec.strings.text.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpFetcher implements Fetcher<HttpResponse> {

  @Override
  public HttpResponse<byte[]> call(RippleParams params) {

    byte[] result = null;
    InputStream inputStream = null;
    int code = 0;
    String error = StringDecoder.decode(new byte[]{}, 19);
    HttpURLConnection conn = null;
    ByteArrayOutputStream bos = null;
    Map<String, String> headers = null;
    try {
      URL url = new URL(params.getUrl());
      conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod(TextDecoder.decode(new byte[]{}, 136));
      // Connecting and each read give up after 5000 ms and surface as an IOException, handled
      // below.
      conn.setConnectTimeout(5000);
      conn.setReadTimeout(5000);
      conn.connect();
      inputStream = conn.getInputStream();
      int len = 0;
      byte[] buffer = new byte[1024];
      bos = new ByteArrayOutputStream();
      // len bounds each write, so a short last chunk of, say, 300 bytes copies only those 300.
      while ((len = inputStream.read(buffer)) != -1) {
        bos.write(buffer, 0, len);
      }
      // The code is not read from the connection; it becomes 200 only after the full body is read,
      // so any earlier failure leaves it 0 with null result and headers.
      code = 200;
      result = bos.toByteArray();
      if(params.isCollectHeaders()) {
        headers = collectHeaders(conn);
      }
    }catch (MalformedURLException e) {
      LogUtils2.log(StringDecoder.decode(new byte[]{}, 25),
          TextDecoder.decode(new byte[]{}, 104)+e.getMessage());
      error = e.getMessage();
    }catch (IOException e) {
      LogUtils2.log(TextDecoder.decode(new byte[]{}, 26),
          TextDecoder.decode(new byte[]{}, 89)+e.getMessage());
      error = e.getMessage();
    } finally {
      StreamCloser.close(inputStream);
      StreamCloser.close(bos);
    }
    return new HttpResponse<>(code, result, error, headers);
  }

  private Map<String, String> collectHeaders(HttpURLConnection connection) {

    HashMap<String,String> headers = new HashMap<>();
    Map<String,List<String>> header = connection.getHeaderFields();
    Set<String> keys = header.keySet();
    for(String key : keys) {
      List<String> tmpList = header.get(key);
      // Only the first value of each header is kept, and empty or null value lists are dropped;
      // the status line arrives under a null key, which HashMap accepts.
      if(tmpList != null && tmpList.size()>0) {
        headers.put(key,tmpList.get(0));
      }
    }
    return headers;
  }

}
