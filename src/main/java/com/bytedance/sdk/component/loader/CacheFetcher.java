/*
 * Looks up a request's bytes locally before going to the network. Depending on the cache config it
 * reads either the context's cache for that config or the first hit among the context's byte
 * sources. A hit goes to ByteDataHandler and may be written back, a miss goes to NetworkLoader.
 */
package com.bytedance.sdk.component.loader;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.fetch.AnimationConfig;
import com.bytedance.sdk.component.fetch.ByteSource;
import com.bytedance.sdk.component.fetch.CacheConfig;
import com.bytedance.sdk.component.fetch.core.Request;

import java.util.Collection;

public class CacheFetcher  extends RouteStep{

  @Override
  public void route(Request request) {

    byte[] result = null;
    String key = request.getCacheKey();
    CacheConfig config = request.getCacheConfig();
    // The cache config must be non-null here; the regular cache is read only when caching is
    // allowed and the config is not disk-only.
    if(!(request.isNoCache() || config.isDiskOnly())) {
      result = readCache(request,key);
    }else {
      result = readFromPool(request, key);
    }
    if(result == null) {
      request.setNext(new NetworkLoader());
    }else {
      // With no callback, ByteDataHandler routes non-encoded type 2 bytes on to NetworkLoader.
      request.setNext(new ByteDataHandler(result, null));
      // Write-back stores the same array under the same key after the next step is set.
      if (config.shouldWriteBack()) {
        request.getContext().getWriterFor(config).put(key, result);
      }
    }
  }

  private byte[] readFromPool(Request request,String key) {

    byte[] result = null;
    AnimationConfig cache = request.getContext().getCacheFor(request.getCacheConfig());
    Collection<ByteSource> pool =  request.getContext().getFetchers();
    if(pool == null) {
      return null;
    }
    // Sources are tried in iteration order and the first non-null read wins; an empty pool yields
    // null, like a missing one.
    for(ByteSource fetcher : pool) {
      result = fetcher.read(key);
      if(result != null) {
        break;
      }
    }
    return result;
  }

  private byte[] readCache(Request request,String key) {

    AnimationConfig cache = request.getContext().getCacheFor(request.getCacheConfig());
    if(cache == null) {
      return null;
    }
    return (byte[])cache.get(key);
  }

  @Override
  public String getTypeName() {
    return StringDecoder.decode(new byte[]{},
        115);
  }
}
