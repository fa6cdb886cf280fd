package app.permission.hook;

import android.app.Activity;
import android.app.Instrumentation;

import app.network.log.AppLog;

import com.strings.guard.codec.StringDecoder;

import java.lang.reflect.Field;

public class ActivityHooker {

    private static final String hookTag = app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 88);

    public static void install(Activity activity) {
        try {
            Field mInstrumentationField = Activity.class.getDeclaredField(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 99));
            mInstrumentationField.setAccessible(true);

            Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(activity);

            if (mInstrumentation instanceof PermissionInstrumentation) {
                return;
            }

            PermissionInstrumentation permissionInstrumentation = new PermissionInstrumentation(mInstrumentation);
            mInstrumentationField.set(activity, permissionInstrumentation);

            permissionInstrumentation.init();

        } catch (Exception e) {
            AppLog.warnLine(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 40) + e.getMessage());
            e.printStackTrace();
        }
    }

}
