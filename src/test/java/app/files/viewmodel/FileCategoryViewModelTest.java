package app.files.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import app.feature.settings.model.ConfigGroup;
import app.feature.settings.model.ConfigItem;
import app.lib.adapter.base.multi.entity.LevelProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import app.cleanup.DiskFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCategoryViewModelTest {
    // Loading scans storage for the known extensions, lists each found file under its group
    // (the group checked, with the files' size) and then moves the page to stage 1.
    @Test
    public void loadFilesListsFoundFilesUnderTheirGroup() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "sub");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clip.114"))) { out.write(new byte[5]); }
        new File(dir, "note.txt").createNewFile();
        FileCategoryViewModel model = new FileCategoryViewModel();
        model.loadFiles();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(model.getItemsLiveData().getValue() != null && Integer.valueOf(1).equals(model.getProgress().getValue()))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<LevelProvider> items = model.getItemsLiveData().getValue();
        assertEquals(4, items.size());
        ConfigItem videos = (ConfigItem) items.get(1);
        assertEquals(5L, videos.getValue());
        assertEquals(true, videos.getEnabled());
        assertEquals("clip.114", ((ConfigGroup) items.get(2)).getLabel());
        assertEquals(Integer.valueOf(1), model.getProgress().getValue());
    }

    // A finished scan lists each file under the group of its extension, by first letter whatever its case;
    // files of no group are left out.
    @Test
    public void finishedScanSortsFilesByInitialUnderTheirGroups() throws Exception {
        FileCategoryViewModel model = new FileCategoryViewModel();
        model.onFinish(Arrays.asList(disk("B.114", 1), disk("C.79", 2), disk("a.112", 3), disk("d.txt", 4)));
        shadowOf(Looper.getMainLooper()).idle();
        List<LevelProvider> items = model.getItemsLiveData().getValue();
        assertEquals(6, items.size());
        assertEquals(4L, ((ConfigItem) items.get(1)).getValue());
        assertEquals("a.112", ((ConfigGroup) items.get(2)).getLabel());
        assertEquals("B.114", ((ConfigGroup) items.get(3)).getLabel());
        assertEquals(2L, ((ConfigItem) items.get(4)).getValue());
        assertEquals("C.79", ((ConfigGroup) items.get(5)).getLabel());
        assertEquals(Integer.valueOf(2), model.getProgress().getValue());
    }

    // Hiding a group rebuilds the rows; the list the page was last handed stays as it was until the new one arrives.
    @Test
    public void rebuildingLeavesTheListHandedToThePageAlone() throws Exception {
        FileCategoryViewModel model = new FileCategoryViewModel();
        model.onFinish(Arrays.asList(disk("B.114", 1), disk("a.112", 3)));
        shadowOf(Looper.getMainLooper()).idle();
        List<LevelProvider> shown = model.getItemsLiveData().getValue();
        ((ConfigItem) shown.get(1)).setVisible(false);
        model.rebuildItems();
        assertEquals(5, shown.size());
    }

    private static DiskFile disk(String name, int size) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[size]); }
        return new DiskFile(file);
    }
}
