/*
 * Picks the next routing step for a request whose bytes are already in hand, from the request's
 * type and what ByteChecks reports about the data. Compressed data goes straight to SuccessResult,
 * encoded data to BytesDecoder, and type 2 either falls back to NetworkLoader or fails.
 */
package com.bytedance.sdk.component.loader;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.image.HttpResult;
import com.bytedance.sdk.component.fetch.core.Request;
import com.bytedance.sdk.component.fetch.core.util.ByteChecks;

public class ByteDataHandler implements Route{

  private HttpResult callback;
  private byte[] data;

  public ByteDataHandler(byte[] data,
      HttpResult callback) {
    this.data = data;
    this.callback = callback;
  }

  @Override
  public void route(Request request) {

    int type = request.getType();
    RouteStep next = null;
    // data must be non-null, since its length is recorded before any branch.
    request.setSize(data.length);
    // Type 1 and any unrecognised type share one branch; type 3 never decodes and only flags
    // compressed data.
    switch (type) {
      case 1:
      default:
        if(ByteChecks.isCompressed(data)) {
          next = new SuccessResult(data, data, callback,true);
        }else if(ByteChecks.isEncoded(data)) {
          next = new BytesDecoder(data, callback);
        }else {
          next = new SuccessResult(data, data, callback,false);
        }
        break;
      case 3:
        next = new SuccessResult(data, data, callback,ByteChecks.isCompressed(data));
        break;
      case 2:
        if(ByteChecks.isEncoded(data)) {
          next = new BytesDecoder(data, callback);
        }else if(callback == null) {
          next = new NetworkLoader();
        }else {
          next = new ErrorResult(1001,
              StringDecoder.decode(new byte[]{}, 102),null);
        }
        break;
    }
    request.setNext(next);
  }

  @Override
  public String getTypeName() {
    return StringDecoder.decode(new byte[]{}, 152);
  }
}
