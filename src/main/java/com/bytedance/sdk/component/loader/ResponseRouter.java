/*
 * Chooses where a request's data is looked for, from its cache config. No config means
 * NetworkLoader; otherwise in-memory wins over on-disk, which goes to CacheFetcher, and a config
 * with neither also goes to NetworkLoader.
 */
package com.bytedance.sdk.component.loader;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.fetch.CacheConfig;
import com.bytedance.sdk.component.fetch.core.Request;

public class ResponseRouter extends RouteStep {

  @Override
  public void route(Request request) {

    CacheConfig config = request.getCacheConfig();
    if(config == null) {
      request.setNext(new NetworkLoader());
    }else {
      if(config.isInMemory()) {
        request.setNext(new CloseButtonPresenter());
      }else if(config.isOnDisk()) {
        request.setNext(new CacheFetcher());
      }else {
        request.setNext(new NetworkLoader());
      }
    }
  }

  @Override
  public String getTypeName() {
    return StringDecoder.decode(new byte[]{},
        214);
  }
}
