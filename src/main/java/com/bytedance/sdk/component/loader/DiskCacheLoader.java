/*
 * Looks up the request's disk key in the disk cache chosen by its cache config. A hit goes to
 * ByteDataHandler with no network response, and a miss moves on to CacheFetcher.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.core.ImageRequest;
import com.text.codec.secure.TextDecoder;

public class DiskCacheLoader extends ResponseRouter {

    @Override
    public void route(ImageRequest request) {
        byte[] data = request.getManager().getDiskCache(request.getCacheConfig()).get(request.getDiskCacheKey());
        if (data == null) {
            request.dispatch(new CacheFetcher());
        } else {
            ByteDataHandler handler = new ByteDataHandler(data, null);
            request.dispatch(handler);
        }
    }

    @Override
    public String getTypeName() {
        return TextDecoder.decode(new byte[]{}, 31);
    }
}
