/*
 * When the request has no memory key yet, generates both its memory key and its disk key with the
 * manager's key generator, then hands it to RequestQueue. Keys that were already set are kept. A
 * preset memory key also stops the disk key from being generated.
 */
package com.bytedance.sdk.component.loader;

import app.strings.codec.decoder.runtime.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.CacheKeyGenerator;
import com.bytedance.sdk.component.image.core.ImageRequest;

public class CacheKeyResolver extends ResponseRouter {

    @Override
    public void route(ImageRequest request) {
        if (TextUtils.isEmpty(request.getMemoryCacheKey())) {
            CacheKeyGenerator keyGenerator = request.getManager().getKeyGenerator();
            request.setMemoryCacheKey(keyGenerator.generateMemoryKey(request));
            request.setDiskCacheKey(keyGenerator.generateDiskKey(request));
        }
        request.dispatch(new RequestQueue());
    }

    @Override
    public String getTypeName() {
        return StringDecoder.decode(new byte[]{}, 131);
    }
}
