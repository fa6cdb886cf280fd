/*
 * Routes cache loads and saves between file formats. Saves always go through PropertiesFileStore,
 * to a file whose name carries a fixed suffix. Loads prefer that properties file and fall back to
 * legacy readers for files with another suffix, or else return an empty map. Both stores get the
 * codec and a key-encryption flag that is always false.
 */
package com.bytedance.sdk.component.cache.properties;

import app.shared.codec.text.strings.StringDecoder;
import app.util3.AppUtils;

import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.service.codec.Codec;
import com.support.text.codec.TextDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileStoreRouter implements CacheLoader, CacheStore {

    private final Codec codec;
    /**
     * Set to false by the only constructor, so neither store is asked to encrypt or decrypt keys.
     */
    private final boolean encryptKeys;

    public FileStoreRouter(Codec codec) {
        this.codec = codec;
        this.encryptKeys = false;
    }


    @Override
    public Map<String, Object> load(File f) {
        // A file already named with the properties suffix is read directly, skipping the sibling
        // lookup below.
        if (f.getName().endsWith(StringDecoder.decode(new byte[]{}, 136))) {
            return new PropertiesFileStore(codec, encryptKeys).load(f);
        }

        // 优先找properties文件,存在就返回
        File properties = new File(f.getParent(), AppUtils.appendDecodedAndBuild(new byte[]{}, 184, new StringBuilder().append(f.getName())));
        // An empty sibling (length 0) counts as absent, so a blank file does not hide older data.
        if (properties.exists() && properties.length() > 0) {
            return new PropertiesFileStore(codec, encryptKeys).load(properties);
        }

        // 没有已经生成的properties文件，去寻找是否有旧的文件
        if (f.getName().endsWith(TextDecoder.decode(new byte[]{}, 73))) {
            // Legacy files go to FileMapStore when its isAvailable check passes, otherwise to
            // XmlCacheStore.
            if (FileMapStore.isAvailable()) {
                return new FileMapStore(codec, encryptKeys).read(f);
            } else {
                return new XmlCacheStore(codec, encryptKeys).read(f);
            }
        }
        // Any other name yields a new, empty, thread-safe map rather than null, so callers always
        // get something they can write into.
        Map<String, Object> stringObjectMap = new ConcurrentHashMap<>();
        return stringObjectMap;
    }

    @Override
    public void save(Map<String, Object> map, File f) throws IOException {
        // Names lacking the suffix get it appended, giving a sibling file in the same directory.
        if (!f.getName().endsWith(TextDecoder.decode(new byte[]{}, 176))) {
            f = new File(f.getParent(), AppUtils.appendDecodedAndBuild(new byte[]{}, 62, new StringBuilder().append(f.getName())));
        }
        // The false argument requests read permission for all users, not only the owner.
        f.setReadable(true, false);
        new PropertiesFileStore(codec, encryptKeys).save(map, f);
    }
}
