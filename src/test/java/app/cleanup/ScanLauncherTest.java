/*
 * Runs ScanLauncher over files written under Robolectric's external storage and checks which files
 * FileScanner reports. scan installs a listener that collects item names, then blocks until every
 * job the launcher starts has finished. FileScanner keeps its filter, listener, roots and results
 * in static fields, so the After method puts each one back after every test.
 */
package app.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanLauncherTest {
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[] {1, 2, 3}); }
    }

    @After
    public void resetScanner() {
        FileScanner.filter = null;
        FileScanner.model = null;
        // The default root set is the single Placeholder.taskId entry; resetting it undoes the
        // empty set one test installs.
        FileScanner.path = Collections.singleton(FileScanner.Placeholder.taskId);
        FileScanner.taskId.clear();
    }

    private static List<String> scan() throws InterruptedException {
        List<String> found = new ArrayList<>();
        FileScanner.model = new FileScanListener() {
            @Override public void onFinish(List<FileEntry> items) {}
            @Override public void onStart() {}
            @Override public void onItem(FileEntry item) { found.add(item.getName()); }
        };
        // runBlocking holds the test thread until awaitAll has joined every deferred job the
        // launcher returned, so found is complete when it is returned.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> kotlinx.coroutines.AwaitKt.awaitAll(new ScanLauncher(scope).launch(), cont));
        return found;
    }

    // Without a filter every file is kept; with external storage not among the roots it isn't scanned.
    @Test
    public void noFilterKeepsAllAndRootsChooseWhatIsScanned() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "x.txt"));
        write(new File(root, "y.jpg"));
        List<String> found = scan();
        assertTrue(found.contains("x.txt") && found.contains("y.jpg"));
        // With an empty root set nothing is scanned, so the two files written above are not
        // reported.
        FileScanner.path = Collections.emptySet();
        assertEquals(List.of(), scan());
    }

    // The scan walks external storage with its subfolders and keeps the files the filter accepts.
    @Test
    public void scanFindsFilteredFilesInSubfolders() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "a.jpg"));
        write(new File(root, "deep/inner/b.mp4"));
        write(new File(root, "c.txt"));
        // The filter rejects only the txt extension, so c.txt is dropped while the jpg and the mp4
        // in the nested folder are kept.
        FileScanner.filter = entry -> !entry.getExtension().equals("txt");
        List<String> found = scan();
        // Sorting removes any dependence on the order in which files are reported.
        Collections.sort(found);
        assertEquals(List.of("a.jpg", "b.mp4"), found);
        // taskId collects the kept entries: two of them, and the first is 3 bytes long, as write
        // makes every file.
        assertEquals(2, FileScanner.taskId.size());
        assertEquals(3L, FileScanner.taskId.get(0).getLength());
    }
}
