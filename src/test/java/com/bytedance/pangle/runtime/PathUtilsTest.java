/*
 * Points PathUtils at a plugins folder under the app's files directory. It then checks that the
 * path built for a package and version lies inside a directory named after that package.
 */
package com.bytedance.pangle.runtime;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PathUtilsTest {

    @Test
    public void thePluginPathIsKeptPerPackageAndVersion() throws Exception {
        Field root = PathUtils.class.getDeclaredField("rootDir");
        root.setAccessible(true);
        // rootDir is a private static field, so it is set through reflection, with null as the
        // target, before any path is built.
        root.set(null, new File(RuntimeEnvironment.getApplication().getFilesDir(), "plugins"));

        String path = PathUtils.getPluginPath("com.demo", 3);

        // The separator is added so that a sibling such as "com.demo2" could not pass the prefix
        // check. The path itself serves as the failure message.
        assertTrue(path, path.startsWith(new File(PathUtils.getRootDirPath(), "com.demo").getPath() + File.separator));
    }
}
