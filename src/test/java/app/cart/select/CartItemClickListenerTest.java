/*
 * Checks the taps that CartItemClickListener handles on the list page's rows, against the page's
 * FileCategoryViewModel. Two real cache files of 5 and 7 bytes are fed to the model, and its items
 * are put in a fresh MultiItemAdapter. Child clicks are sent by hand with bare views that carry
 * the row ids. After each tap, items idles the main looper and reads the model's live list again.
 * The adapter gets that new list before the next tap, so positions match.
 */
package app.cart.select;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import app.cleanup.DiskFile;
import app.feature.settings.model.ConfigGroup;
import app.feature.settings.model.ConfigItem;
import app.files.viewmodel.FileCategoryViewModel;
import app.lib.adapter.base.multi.entity.LevelProvider;
import app.ui.multiitem.MultiItemAdapter;
import com.mykj.mjqlzs.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartItemClickListenerTest {
    // The list page's rows answer taps through its listener: a file row unchecks that file and its
    // group then sums only the checked files; a group row checks or unchecks the whole group.
    @Test
    public void fileAndGroupRowTapsChangeTheSelection() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListFragment page = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "list")
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        FileCategoryViewModel model = page.getViewModel();
        model.onFinish(Arrays.asList(new DiskFile(file(host, "a.114", 5)), new DiskFile(file(host, "b.114", 7))));
        MultiItemAdapter adapter = new MultiItemAdapter();
        adapter.setInitData(new CartItemClickListener(page));
        adapter.submitList(items(model));

        // Position 2 is a file row. After the tap it is disabled, and the item at 1 is disabled
        // too with value 7, the 7-byte file still checked, so the unchecked file is the 5-byte
        // one.
        adapter.getInitData().onItemChildClick(adapter, row(host, R.id.yue), 2);
        List<LevelProvider> shown = items(model);
        assertEquals(false, ((ConfigGroup) shown.get(2)).getEnabled());
        assertEquals(false, ((ConfigItem) shown.get(1)).getEnabled());
        assertEquals(7L, ((ConfigItem) shown.get(1)).getValue());

        adapter.submitList(shown);
        // Tapping the item at position 1 checks the whole group again: it is enabled and its value
        // is back to 5 + 7 = 12.
        adapter.getInitData().onItemChildClick(adapter, row(host, R.id.vt_), 1);
        shown = items(model);
        assertEquals(true, ((ConfigItem) shown.get(1)).getEnabled());
        assertEquals(12L, ((ConfigItem) shown.get(1)).getValue());
    }

    private static List<LevelProvider> items(FileCategoryViewModel model) {
        // Idling first lets the live data take the model's newest list before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return model.getItemsLiveData().getValue();
    }

    private static View row(AppCompatActivity host, int id) {
        View view = new View(host);
        view.setId(id);
        // A view that is never attached, carrying only the row id, is enough to send a child click
        // here.
        return view;
    }

    private static File file(AppCompatActivity host, String name, int size) throws Exception {
        File file = new File(host.getCacheDir(), name);
        // The file holds size zero bytes, so its length is size, which the model sums.
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[size]); }
        return file;
    }
}
