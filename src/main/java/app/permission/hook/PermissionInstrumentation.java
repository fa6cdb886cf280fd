package app.permission.hook;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.network.log.AppLog;
import app.permission.hook.checker.PermissionChecker;
import app.dialog2.StatusDialogFragment;

import com.strings.guard.codec.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionInstrumentation extends Instrumentation {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 163);

    private Instrumentation baseInstrumentation;

    public PermissionInstrumentation(Instrumentation baseInstrumentation) {
        this.baseInstrumentation = baseInstrumentation;
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {

        AppLog.warnLine(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 230), app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 6));

        baseInstrumentation.callActivityOnCreate(activity, icicle);
    }

    /**
     * 跳转页面
     */
    @Override
    public ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, String target,
                                            Intent intent, int requestCode, Bundle options) {
        try {
            String[] permissions = intent.getStringArrayExtra(StringDecoder.decode(new byte[]{}, 117));
            AppLog.warnLine(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 200) + intent);

            if (permissions != null && permissions.length > 0) {
                String firstDeniedPermission = PermissionChecker.instance.findFirstDenied(context, permissions);
                AppLog.warnLine(StringDecoder.decode(new byte[]{}, 27), app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 146) + firstDeniedPermission);

                if (!TextUtils.isEmpty(firstDeniedPermission) && context instanceof FragmentActivity) {
                    if (!isPermissionGranted((FragmentActivity) context, firstDeniedPermission)) {

                        AppLog.warnLine(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 234), app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 81));
                        StatusDialogFragment dialogFragment = new StatusDialogFragment();

                        Bundle args = new Bundle();
                        args.putString(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 188), firstDeniedPermission);
                        dialogFragment.setArguments(args);

                        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 71));

                    }

                }

            }
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, 65)).getDeclaredMethod(StringDecoder.decode(new byte[]{}, 186), Context.class, IBinder.class, IBinder.class, String.class, Intent.class,
                    int.class, Bundle.class);

            ActivityResult result = (ActivityResult) method.invoke(baseInstrumentation, context, contextThread, token, target, intent, requestCode, options);

            return result;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        return null;

    }

    /**
     * 初始化
     */
    public void init() {
        try {
            Field mInstrumentationField = Instrumentation.class.getDeclaredField(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 93));
            mInstrumentationField.setAccessible(true);
            Object mInstrumentation = mInstrumentationField.get(baseInstrumentation);

            Field mThreadField = Instrumentation.class.getDeclaredField(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 227));
            mThreadField.setAccessible(true);
            Object mThread = mThreadField.get(baseInstrumentation);

            Field mComponentField = Instrumentation.class.getDeclaredField(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 179));
            mComponentField.setAccessible(true);
            Object mComponent = mComponentField.get(baseInstrumentation);

            Method init = Instrumentation.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 201), Class.forName(StringDecoder.decode(new byte[]{}, 177)),
                    Context.class, Context.class, ComponentName.class, Class.forName(StringDecoder.decode(new byte[]{}, 223)),
                    Class.forName(StringDecoder.decode(new byte[]{-31, -113, -23, -106, -15, -90, -48, 85, 20, 8, 74, -3, -4, -29, -24, 62, -53, 39, -22, -30, 75, 41, -78, 30, 80, -105, -86, -75, 83, -108, 53, 110, 7, 88, 116}, 132)));

            init.setAccessible(true);
            init.invoke(this, mInstrumentation, baseInstrumentation.getContext(),
                    baseInstrumentation.getTargetContext(),
                    baseInstrumentation.getTargetContext(),
                    mThread, mComponent
            );

        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
            AppLog.warnLine(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 210), app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 194) + e.getMessage());
        }
    }

    /**
     * 判断是否授权了权限
     *
     * @param activity   Activity
     * @param permission 权限
     * @return 是否授权
     */
    public boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 跳转页面
     */
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode, Bundle options) {
        try {
            AppLog.warnLine(app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 118) + intent);
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, 156))

                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, 20),
                            Context.class, IBinder.class, IBinder.class, Activity.class,
                            Intent.class, int.class, Bundle.class
                    );
            ActivityResult result = (ActivityResult) method.invoke(baseInstrumentation, who, contextThread, token, target, intent, requestCode, options);
            return result;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {

        }

        return null;
    }
}
