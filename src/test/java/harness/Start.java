/*
 * The single test resolves the first intent from system properties, then builds and sets up each
 * activity in turn, taking the next one from the start Robolectric recorded, for at most five
 * activities. After a final idle it prints the last activity and its fragment tree and draws its
 * decor view into a PNG; only the last activity is reported and saved.
 */
package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the program as the host does: Robolectric creates the Application from the manifest, then
 * this starts the launcher activity (or the activity named by -Dactivity, with -Daction, -Ddata and
 * -Dextras=key=value,key=value), follows the activities it starts, idles the main looper, saves what
 * the window shows as target/screens/&lt;Activity&gt;.png and prints the activity and its fragments.
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = intent(app);
        System.out.println("application: " + app.getClass().getName());
        Activity activity = null;
        // The walk stops after five activities or when the last one recorded no start with an
        // explicit component, which keeps activities that start each other from looping.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            // Class.forName needs the component's class name, which is why only intents with a
            // component are followed; a class that is not an Activity makes asSubclass throw
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Only the next recorded start is taken; further starts made in the same hop are not
            // followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
        }
        // Runs anything posted since the last hop's idle before the state is printed and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        if (activity instanceof FragmentActivity) {
            print(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        save(activity);
    }

    /**
     * With no -Dactivity the launch intent comes from the package manager for this package;
     * otherwise the named class is set as the component.
     */
    private static Intent intent(Application app) {
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        String action = System.getProperty("action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        // Extras are comma-separated key=value pairs, all put as strings; a pair without '=' or
        // starting with '=' is skipped, and the value is everything after the first '=', so a=b=c
        // gives key a and value b=c. With no -Dextras the split yields one empty string, which is
        // skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return intent;
    }

    /**
     * Recurses into each fragment's child manager, adding two spaces of indent per level.
     */
    private static void print(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            System.out.println(indent + "fragment: " + fragment.getClass().getName()
                    + (fragment.isVisible() ? " (showing)" : ""));
            print(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out reports 0, and Bitmap.createBitmap rejects a
        // zero size, so each side falls back to 1080 x 1920 pixels.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and mkdirs creates target/screens when
        // needed; a later run for the same activity overwrites the file.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
