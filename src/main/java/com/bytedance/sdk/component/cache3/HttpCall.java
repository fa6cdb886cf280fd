/*
 * Builds a POST request from a URL and body held on the call object, sends it either synchronously
 * through execute or asynchronously through enqueue, and turns the network response into a
 * DownloadResult. One of the body setters must run first, because both send paths stop before
 * building a request while body is null. Both paths copy the response headers into a plain map.
 * They then ask HeaderChecker whether the body should be kept only as raw bytes; otherwise the
 * body becomes text, and the raw bytes are also kept when keepBytes is set. Extras from the
 * network response are copied onto the result last.
 */
package com.bytedance.sdk.component.cache3;

import app.codec.text.bytes.decoding.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.ClientConfig;
import com.bytedance.sdk.component.net.client.FormBody;
import com.bytedance.sdk.component.net.client.HttpRequest;
import com.bytedance.sdk.component.net.client.MediaType;
import com.bytedance.sdk.component.net.client.NetCall;
import com.bytedance.sdk.component.net.client.NetCallback;
import com.bytedance.sdk.component.net.client.NetHeaders;
import com.bytedance.sdk.component.net.client.NetResponse;
import com.bytedance.sdk.component.net.client.RequestBody;
import com.bytedance.sdk.component.net.client.util.CharsetUtil;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.net.HeaderChecker;
import com.bytedance.sdk.component.request.net.RequestLogger;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpCall extends BaseHttpCall {
   /**
    * Payload for the next send. Each setter overwrites it, so the last setter called wins.
    */
   public RequestBody body = null;

   public HttpCall(ClientConfig builder) {
      super(builder);
   }


   /**
    * Any exception while reading the content type yields null, which charsetFrom then maps to the
    * default charset.
    */
   private MediaType mediaTypeFrom(NetResponse.Body body) {
      try {
         return body.contentType();
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Does nothing when either argument is null.
    */
   private void copyExtras(DownloadResult response, NetResponse result) {
      if(response != null && result != null) {
         response.setExtras(result.extras());
      }

   }

   /**
    * The default charset is returned when there is no media type or when resolving the charset
    * throws. It is also passed to charset() as the fallback, so a type such as "text/plain" with
    * no charset parameter decodes with the default.
    */
   private Charset charsetFrom(MediaType dataType) {
      try {
         return dataType != null?dataType.charset(CharsetUtil.DEFAULT_CHARSET):CharsetUtil.DEFAULT_CHARSET;
      } catch (Exception e) {
         return CharsetUtil.DEFAULT_CHARSET;
      }
   }

   /**
    * A null or empty argument is replaced by a decoded constant before the body is created, so
    * this setter never leaves body null.
    */
   public void setStringBody(String content) {
      String value = TextUtils.isEmpty(content) ? com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 176) : content;
      this.body = RequestBody.create(MediaType.parse(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 64)), value);
   }

   /**
    * A null JSON object sends a decoded fallback string instead. Otherwise the object's toString
    * output is sent under the media type parsed from a decoded constant.
    */
   public void setJsonBody(JSONObject json) {
      String fallback = com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 72);
      String value = json != null ? json.toString() : fallback;
      this.body = RequestBody.create(MediaType.parse(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 208)), value);
   }

   /**
    * A null or empty map still produces a form body with no fields rather than a null body.
    */
   public void setFormBody(Map<String, String> params) {
      FormBody.Builder formBuilder = new FormBody.Builder();
      if(params != null && !params.isEmpty()) {
         for(String key : params.keySet()) {
            formBuilder.add(key, params.get(key));
         }
      }
      this.body = formBuilder.build();
   }

   public void setBody(String mediaType, byte[] data) {
      this.body = RequestBody.create(MediaType.parse(mediaType), data);
   }

   /**
    * Fails early through the callback when the URL is empty or no body was set. Otherwise it
    * queues the POST on the inherited client. Any exception thrown while building or queuing the
    * request is logged and reported as an IOException that carries only its message.
    */
   public void enqueue(final DownloadCallback callback) {
      try {
         final HttpRequest.Builder builder = new HttpRequest.Builder();
         if(TextUtils.isEmpty(this.url)) {
            callback.onFailure(this, new IOException(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 188)));
            return;
         }

         builder.url(this.url);
         if(this.body == null) {
            if(callback != null) {
               callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 184)));
            }

            return;
         }

         this.applyHeaders(builder);
         builder.tag((Object)this.getTag());
         HttpRequest request = builder.post(this.body).build();
         // Both overrides do nothing when no DownloadCallback was given.
         this.client.newCall(request).enqueue(new NetCallback() {
            @Override
            public void onFailure(NetCall call, IOException exception) {
               if(callback != null) {
                  callback.onFailure(HttpCall.this, exception);
               }

            }

            @Override
            public void onResponse(NetCall call, final NetResponse response) throws IOException {
               if(callback != null) {
                  IOException exception = null;
                  DownloadResult realResult = null;
                  // A null response is reported as a failure, not as an empty result.
                  if(response == null) {
                     callback.onFailure(HttpCall.this, new IOException(StringDecoder.decode(new byte[]{}, 44)));
                  } else {
                     try {
                        // Headers are copied into a plain map keyed by name as received, and a
                        // repeated name keeps its last value. For the header matched below, a
                        // value of "ABC" is stored as is and also as "abc" under the second key.
                        HashMap headers = new HashMap();
                        final NetHeaders responseHeaders = response.headers();
                        if(responseHeaders != null) {
                           for(int index = 0; index < responseHeaders.size(); ++index) {
                              String name = responseHeaders.name(index);
                              String value = responseHeaders.value(index);
                              headers.put(name, value);
                              // Also store the lower-cased value of this header under a second key
                              if(name != null && name.equalsIgnoreCase(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 132))) {
                                 headers.put(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 206), value == null?"":value.toLowerCase());
                              }
                           }
                        }

                        // A response flagged by HeaderChecker keeps only its bytes, with a null
                        // text body. With keepBytes, the bytes are decoded using the response
                        // charset and both forms are kept. Otherwise the library's string() reads
                        // the text directly.
                        if(HeaderChecker.isTrustedResponse(headers)) {
                           byte[] bytes = response.body().bytes();
                           realResult = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, (String)null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                           realResult.setBytes(bytes);
                        } else if(HttpCall.this.keepBytes) {
                           byte[] bytes = response.body().bytes();
                           // A missing or unreadable content type falls back to the default
                           // charset, so decoding still proceeds in that case.
                           String content = new String(bytes, HttpCall.this.charsetFrom(HttpCall.this.mediaTypeFrom(response.body())));
                           realResult = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, content, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                           realResult.setBytes(bytes);
                        } else {
                           realResult = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                        }

                        HttpCall.this.copyExtras(realResult, response);
                     } catch (Throwable e) {
                        // Any failure while reading headers or the body is wrapped, so it reaches
                        // the caller through onFailure instead of escaping the network callback.
                        exception = new IOException(e);
                     }

                     // A result built without error goes to onResponse. Otherwise the wrapped
                     // exception, or a generic IOException when none was recorded, goes to
                     // onFailure.
                     if(realResult != null) {
                        callback.onResponse(HttpCall.this, realResult);
                     } else {
                        IOException failure = exception != null?exception:new IOException(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 206));
                        callback.onFailure(HttpCall.this, failure);
                     }
                  }
               }

            }
         });
      } catch (Throwable e) {
         LogUtils2.logThrowable(e);
         callback.onFailure(this, new IOException(e.getMessage()));
      }

   }

   @Override
   public DownloadResult execute() {
      DownloadResult result = null;

      try {
         HttpRequest.Builder builder = new HttpRequest.Builder();
         if(TextUtils.isEmpty(this.url)) {
            RequestLogger.log(StringDecoder.decode(new byte[]{}, 121), com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 174));
            // Code 5000, with both timestamps set to 1, marks a request that was never sent
            // because the URL was empty. The missing-body case below uses the same shape.
            result = new DownloadResult(false, 5000, com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 192), (Map)null, StringDecoder.decode(new byte[]{}, 171), 1L, 1L);
            return result;
         }

         builder.url(this.url);
         if(this.body == null) {
            RequestLogger.log(StringDecoder.decode(new byte[]{}, 35), com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 229));
            DownloadResult emptyBodyResult = new DownloadResult(false, 5000, StringDecoder.decode(new byte[]{}, 225), (Map)null, StringDecoder.decode(new byte[]{}, 255), 1L, 1L);
            return emptyBodyResult;
         }

         this.applyHeaders(builder);
         builder.tag((Object)this.getTag());
         // Blocks the calling thread until the client returns a response or throws.
         NetResponse response = this.client.newCall(builder.post(this.body).build()).execute();
         if(response != null) {
            HashMap headers = new HashMap();
            NetHeaders responseHeaders = response.headers();
            if(null != responseHeaders) {
               for(int index = 0; index < responseHeaders.size(); ++index) {
                  String name = responseHeaders.name(index);
                  String value = responseHeaders.value(index);
                  headers.put(name, value);
                  // Also store the lower-cased value of this header under a second key
                  if(name != null && name.equalsIgnoreCase(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 47))) {
                     headers.put(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 104), value == null?"":value.toLowerCase());
                  }
               }
            }

            if(HeaderChecker.isTrustedResponse(headers)) {
               byte[] bytes = response.body().bytes();
               result = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, (String)null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
               result.setBytes(bytes);
            } else if(this.keepBytes) {
               byte[] bytes = response.body().bytes();
               String content = new String(bytes, this.charsetFrom(this.mediaTypeFrom(response.body())));
               result = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, content, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
               result.setBytes(bytes);
            } else {
               result = new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            }

            this.copyExtras(result, response);
         }
      } catch (Throwable e) {
         // Code 5001 marks an exception thrown while building, sending or reading the request. The
         // exception message becomes the result message, and the headers are null.
         result = new DownloadResult(false, 5001, e.getMessage(), (Map)null, StringDecoder.decode(new byte[]{}, 206), 1L, 1L);
      }

      return result;
   }

}
