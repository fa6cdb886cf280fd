/*
 * Writes a script file into a temporary folder under the safe name derived from its address, and
 * records the file's MD5 on a resource. A ResourceCache reading that folder must accept a list
 * holding only that resource.
 */
package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.utils.FileNameUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A resource (key: its address, url: its file's MD5) whose file is saved with that MD5 is valid.
    @Test
    public void savedResourceWithMatchingDigestIsValid() throws Exception {
        final File dir = folder.getRoot();
        String address = "https://example.com/a.js";
        // The file must sit under the same name the cache derives from the resource's key; under
        // any other name, the cache would look for a different file.
        File saved = new File(dir, FileNameUtils.toSafeFileName(address));
        Files.write(saved.toPath(), "var a = 1;".getBytes("UTF-8"));
        AdTemplate2.Resource resource = new AdTemplate2.Resource();
        resource.setKey(address);
        // The url field holds the digest, not an address, so the resource is valid only if the
        // saved file's MD5 equals it.
        resource.setUrl(FileNameUtils.fileMd5(saved));

        // getCacheDir is overridden so the cache reads the temporary folder, which TemporaryFolder
        // deletes after the test.
        ResourceCache cache = new ResourceCache() {
            @Override
            public File getCacheDir() {
                return dir;
            }
        };
        assertTrue(cache.isResourceListValid(Collections.singletonList(resource)));
    }
}
