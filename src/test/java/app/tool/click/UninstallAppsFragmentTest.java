package app.tool.click;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.installed.sortui.ClickableTextFragment;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UninstallAppsFragmentTest {

    @Test
    public void listsUserAppsAndARowsRemoveButtonAsksFirst() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PackageInfo app = new PackageInfo();
        app.packageName = "demo.user.app";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        Shadows.shadowOf(host.getPackageManager()).installPackage(app);

        UninstallAppsFragment page = new UninstallAppsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        java.util.List<PackageInfo> shown = page.getViewModel().getAppList();
        int row = shown.indexOf(shown.stream().filter(p -> p.packageName.equals("demo.user.app")).findFirst().get());
        assertEquals(shown, page.getAdapter().getData());

        page.getBinding().recyclerView.measure(1080, 1920);
        page.getBinding().recyclerView.layout(0, 0, 1080, 1920);
        View remove = page.getBinding().recyclerView.getChildAt(row).findViewById(R.id.gbw);
        remove.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = page.getChildFragmentManager().getFragments().get(0);
        assertEquals(ClickableTextFragment.class, dialog.getClass());
    }
}
