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
import java.util.List;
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
        long end = System.currentTimeMillis() + 5000;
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
}
