/*
 * Tests the uninstall apps page. It lists installed packages without system apps and opens a
 * confirming dialog from a row's remove button. When the uninstall screen returns, it drops the
 * picked app only if the package is gone. Packages are installed through Robolectric's shadow
 * package manager, and the open helper waits for the view model's background sort before a test
 * reads the list. A last test drives the view model alone to show that the sorted order is applied
 * on the main thread.
 */
package app.tool.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import app.databinding.mapper.compare.AppListViewModel;
import app.installed.sortui.ClickableTextFragment;
import com.mykj.mjqlzs.R;
import kotlinx.coroutines.Job;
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
        install(host, "demo.user.app", 0);
        UninstallAppsFragment page = open(host);
        java.util.List<PackageInfo> shown = page.getViewModel().getAppList();
        // The row index is taken from the view model's list, since the sort decides where the app
        // lands. The adapter must hold that same list, so the index also names the row on screen.
        int row = shown.indexOf(shown.stream().filter(p -> p.packageName.equals("demo.user.app")).findFirst().get());
        assertEquals(shown, page.getAdapter().getData());

        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its visible rows,
        // so getChildAt can find the row as long as it falls on that first screen.
        page.getBinding().recyclerView.measure(1080, 1920);
        page.getBinding().recyclerView.layout(0, 0, 1080, 1920);
        View remove = page.getBinding().recyclerView.getChildAt(row).findViewById(R.id.gbw);
        remove.performClick();
        // The dialog is added through the child fragment manager, which commits on the main
        // looper, so the looper is drained before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = page.getChildFragmentManager().getFragments().get(0);
        assertEquals(ClickableTextFragment.class, dialog.getClass());
    }

    // System apps are left out; when the uninstall page returns, the picked app leaves the list only if it is gone.
    @Test
    public void systemAppsAreLeftOutAndOnlyAnUninstalledAppLeavesTheList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        install(host, "demo.user.app", 0);
        install(host, "demo.system.app", ApplicationInfo.FLAG_SYSTEM);
        UninstallAppsFragment page = open(host);
        assertFalse(listed(page, "demo.system.app"));

        page.getViewModel().setSelectedIndex(page.getViewModel().getAppList().indexOf(
                page.getViewModel().getAppList().stream().filter(p -> p.packageName.equals("demo.user.app")).findFirst().get()));
        UninstallResultCallback back = new UninstallResultCallback(page);
        back.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertTrue(listed(page, "demo.user.app"));

        // The package is removed before the OK result is delivered, so the page sees an uninstall
        // that went through. The looper is then idled so the list and adapter update on the main
        // thread.
        Shadows.shadowOf(host.getPackageManager()).removePackage("demo.user.app");
        back.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed(page, "demo.user.app"));
        assertEquals(page.getViewModel().getAppList(), page.getAdapter().getData());
        assertEquals(-1, page.getViewModel().getSelectedIndex());
    }

    // The page fills its list, then sorts it on a background thread and hands the order to the main thread; the test waits for that sort to end.
    private static UninstallAppsFragment open(AppCompatActivity host) {
        UninstallAppsFragment page = new UninstallAppsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The view model scope's job is the parent of the launched sort. While that job still has
        // children, the looper is idled so their main-thread work can run.
        Job sorting = ViewModelKt.getViewModelScope(page.getViewModel()).getCoroutineContext().get(Job.Key);
        while (sorting.getChildren().iterator().hasNext()) Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    // Rows read the list by position on the main thread, so a sort reorders it only there, not on its background thread.
    @Test
    public void sortReordersTheListOnlyOnTheMainThread() {
        AppListViewModel model = new AppListViewModel();
        PackageInfo newer = new PackageInfo(), older = new PackageInfo();
        // With newer at 2 and older at 1, the list starts newest first. The assertions below
        // expect sortApps(1) to end with older first, which means ascending install time.
        newer.firstInstallTime = 2;
        older.firstInstallTime = 1;
        model.getAppList().addAll(java.util.Arrays.asList(newer, older));
        model.getMutableApps().setValue(model.getAppList());
        model.sortApps(1);
        // The first child of the scope's job is the sort. The loop spins until either that sort
        // has started a child, taken here as the hand-off to the main thread, or it has ended.
        Job sorting = ViewModelKt.getViewModelScope(model).getCoroutineContext().get(Job.Key).getChildren().iterator().next();
        while (sorting.isActive() && !sorting.getChildren().iterator().hasNext()) Thread.yield(); // sorted, handing over to main
        assertEquals(java.util.Arrays.asList(newer, older), model.getAppList());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(older, newer), model.getAppList());
    }

    private static boolean listed(UninstallAppsFragment page, String name) {
        return page.getViewModel().getAppList().stream().anyMatch(p -> p.packageName.equals(name));
    }

    /**
     * Each fake package gets a matching ApplicationInfo, whose flags decide whether it counts as a
     * system app.
     */
    private static void install(AppCompatActivity host, String name, int flags) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = name;
        app.applicationInfo.flags = flags;
        Shadows.shadowOf(host.getPackageManager()).installPackage(app);
    }
}
