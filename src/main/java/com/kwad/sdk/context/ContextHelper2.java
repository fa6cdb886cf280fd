/*
 * Resolves the host Application and converts Contexts between plain, resource-wrapped and
 * delegated forms, depending on SDK initialization and two config switches. wrapContextIfNeed and
 * unwrapContext first check initialization and the context-wrap flag. They then pick
 * HookContextHelper when hooking is enabled and ContextHelper otherwise, and report through
 * ServiceProvider any result whose type does not match the expected mode. The static sApplication
 * field is shared by getApplication2, resolveApplication and setApplication. Once set, it
 * short-circuits resolution. Inflater helpers wrap the context before inflating and clear two
 * inflater fields by reflection when the context is resource-wrapped.
 */
package com.kwad.sdk.context;

import app.codec.format.decoder.MessageDecoder;
import app.codec.text.decoder.StringDecoder;

import com.text.codec.util.TextDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityCallbackManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ReflectUtils;

public final class ContextHelper2 {

    /**
     * Cached Application; whichever of setApplication or resolveApplication assigns it first wins,
     * and later resolution returns it without re-checking.
     */
    private static Application sApplication;

    /**
     * 保证初始化。
     */
    private static boolean ensureInitialized() {
        // Failure is reported as a caught exception rather than thrown, so callers decide whether
        // to continue; getApplication2 ignores the result.
        if (!SdkState.getInstance().isInitialized()) {
            // 报一个 ex
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 224)));
            return false;
        }
        return true;
    }

    public static Application getApplication2() {
        ensureInitialized();

        // 暂存 Context
        Application realRes = resolveApplication();

        // With hooking on, the cached field is replaced by the wrapped result, and later calls
        // feed that stored value back into the wrapper via resolveApplication's cache hit.
        if (HookContextHelper.isHookEnabled()) {
            sApplication = (Application) HookContextHelper.wrapContextIfNeed(realRes);
        }
        return sApplication;
    }

    /**
     * 正确获取 app
     */
    private static Application resolveApplication() {
        // Order of attempts: cache, the provider context itself, its application context, an
        // unwrapped application context, the lifecycle manager, the wrapper's base context, then
        // reflection.
        if (sApplication != null) {
            return sApplication;
        }
        Context ctx = ServiceProvider.getContext();
        if (ctx instanceof Application) {
            sApplication = (Application) ctx;
            return sApplication;
        }
        Context appCtx = ctx.getApplicationContext();
        if (appCtx instanceof Application) {
            sApplication = (Application) appCtx;
            return sApplication;
        }

        Context realCtx;
        // Reaching here means the application context is not an Application, so it is assumed to
        // be one of the SDK wrappers and unwrapped according to its kind.
        if (isDelegatingContext(appCtx)) {
            realCtx = HookContextHelper.unwrapApplicationContext(appCtx);
        } else if (ContextHelper.isResContext(appCtx)) {
            realCtx = ContextHelper.getApplicationContextSafe(appCtx);
        } else {
            realCtx = ctx.getApplicationContext();
        }

        if (realCtx instanceof Application) {
            sApplication = (Application) realCtx;
        } else {
            // The Application recorded by the activity lifecycle manager takes priority over
            // digging into the wrapper's base context.
            Application application = ActivityCallbackManager.getInstance().getApplication();
            if (application != null) {
                sApplication = application;
            } else if (realCtx instanceof ContextWrapper) {
                Context t = ((ContextWrapper) realCtx).getBaseContext();
                // getBaseContext can return null on a wrapper that was never attached, so the null
                // check guards the getApplicationContext call.
                if (t != null) {
                    t = t.getApplicationContext();
                }

                if (t instanceof Application) {
                    sApplication = (Application) t;
                }
            }
        }

        if (sApplication == null) {
            sApplication = fallbackApplication();
        }

        // toApplication passes an Application through unchanged; anything else is reported and
        // turns the cache into null.
        sApplication = toApplication(sApplication);
        return sApplication;
    }

    private static Application fallbackApplication() {
        // Two static fields are read by reflection; the first non-null value wins, and the second
        // is returned as-is even when null.
        Object obj = ReflectUtils.getStaticValue(TextDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 103));
        if (obj != null) {
            return (Application) obj;
        }
        obj = ReflectUtils.getStaticValue(TextDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 196));
        return (Application) obj;
    }

    public static View inflateView(Context context, @LayoutRes int resId, @Nullable ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = getLayoutInflater(context);
        return inflater.inflate(resId, root, attachToRoot);
    }

    private static boolean isDelegatingContext(Context context) {
        return context instanceof DelegatedContext;
    }

    public static LayoutInflater cloneInflater(Context orign, Context ctx) {
        // The inflater comes from the base context of orign, so a wrapper around orign does not
        // affect it; the clone is then bound to ctx.
        LayoutInflater inflater = LayoutInflater.from(getBaseContextOf(orign));

        inflater = inflater.cloneInContext(ctx);
        injectFactory(inflater);
        return inflater;
    }

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // A wrapped Activity is recovered by unwrapping; if that still fails, the current Activity
        // tracked by the lifecycle manager is returned, which may be null.
        context = unwrapContext(context);
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return ActivityCallbackManager.getInstance().getCurrentActivity();
    }

    @NonNull
    private static Context checkWrappedContext(Context res) {
        // After wrapping, the expected type depends on mode: a DelegatedContext when hooking, a
        // resource context otherwise. A mismatch is only reported, and the context is still
        // returned.
        if (HookContextHelper.isHookEnabled()) {
            if (!isDelegatingContext(res)) {
                boolean isDebug = ServiceProvider.get(ConfigService.class).isDebug();

                StringBuilder msgBuilder = new StringBuilder(TextDecoder.decode(new byte[]{}, 74));
                msgBuilder.append(res.getClass().getName());
                String message = MessageDecoder.appendAndBuild(new byte[]{}, 155, msgBuilder, isDebug);

                ServiceProvider.reportSdkCaughtException(new RuntimeException(message));
            }
        } else {
            if (!ContextHelper.isResContext(res)) {

                boolean isDebug = ServiceProvider.get(ConfigService.class).isDebug();

                StringBuilder msgBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 134));
                msgBuilder.append(res.getClass().getName());
                String message = MessageDecoder.appendFlagAndBuild(new byte[]{}, 21, msgBuilder, isDebug);

                ServiceProvider.reportSdkCaughtException(new RuntimeException(message));
            }
        }
        return res;
    }

    @NonNull
    public static Context unwrapContext(Context ctx) {
        // Returns the input untouched when the SDK is not initialized, wrapping is disabled, or
        // the context is neither kind of wrapper.
        if (!ensureInitialized()) {
            return ctx;
        }
        ConfigService confSer = ServiceProvider.get(ConfigService.class);
        if (!confSer.isContextWrapEnabled()) {
            return ctx;
        }
        if (isPlainContext(ctx)) {
            return ctx;
        }

        Context res;
        if (isDelegatingContext(ctx)) {
            res = HookContextHelper.unwrapDelegatedContext(ctx);
        } else {
            res = ContextHelper.unwrapContextIfNeed(ctx);
        }

        return reportUnexpectedContext(res);
    }

    private static Context reportUnexpectedContext(Context res) {
        // An unwrap result that is still a resource or delegated context means unwrapping stopped
        // early; this is reported but the value is still returned.
        if (ContextHelper.isResContext(res) || res instanceof DelegatedContext) {

            boolean isDebug = ServiceProvider.get(ConfigService.class).isDebug();

            StringBuilder msgBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 121));
            msgBuilder.append(res.getClass().getName());
            String message = MessageDecoder.appendAndBuild(new byte[]{}, 31, msgBuilder, isDebug);

            ServiceProvider.reportSdkCaughtException(new RuntimeException(message));
        }
        return res;
    }

    private static Application toApplication(Context ctx) {
        if (ctx instanceof Application) {
            return (Application) ctx;
        }

        boolean isDebug = ServiceProvider.get(ConfigService.class).isDebug();

        StringBuilder msgBuilder = new StringBuilder(TextDecoder.decode(new byte[]{}, 189));
        msgBuilder.append(ctx.getClass().getName());
        // The report includes the offending class name and the current context-wrap flag.
        MessageDecoder.appendFlag(new byte[]{}, 224, msgBuilder, isDebug);
        msgBuilder.append(StringDecoder.decode(new byte[]{}, 169));
        msgBuilder.append(ServiceProvider.get(ConfigService.class).isContextWrapEnabled());

        ServiceProvider.reportSdkCaughtException(new RuntimeException(msgBuilder.toString()));
        return null;

    }

    public static boolean isPlainContext(Context appCtx) {
        return !isDelegatingContext(appCtx) && !ContextHelper.isResContext(appCtx);
    }

    /**
     * Each round strips a resource wrapper, then a delegation layer, and stops as soon as the
     * context is plain. With the first round plus five loop rounds, at most six rounds run; a
     * still-wrapped context is returned after that.
     */
    public static Context unwrapToBase(Context base) {
        try {
            if (ContextHelper.isResContext(base)) {
                base = ContextHelper.unwrapResContext(base);
            }

            if (base instanceof DelegatedContext) {
                base = ((DelegatedContext) base).getDelegatedContext();
            }

            if (isPlainContext(base)) {
                return base;
            }

            // 最多再解包 5 层
            for (int i = 0; i < 5; i++) {
                if (ContextHelper.isResContext(base)) {
                    base = ContextHelper.unwrapResContext(base);
                }

                if (base instanceof DelegatedContext) {
                    base = ((DelegatedContext) base).getDelegatedContext();
                }

                if (isPlainContext(base)) {
                    return base;
                }
            }

        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }

        return base;
    }

    public static LayoutInflater getLayoutInflater(Context ctx) {
        // Wrapping happens first, so the resource-context check below sees the wrapped context,
        // not the caller's.
        ctx = wrapContextIfNeed(ctx);
        LayoutInflater inflater;

        // Only inflaters built on resource-wrapped contexts get two fields cleared by reflection;
        // plain inflaters are used as created.
        if (ContextHelper.isResContext(ctx)) {
            inflater = LayoutInflater.from(ctx);
            injectFactory(inflater);
        } else {
            inflater = LayoutInflater.from(ctx);
        }

        return inflater;
    }

    private static Context getBaseContextOf(Context context) {
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
    }

    public static int getThemeResId(Context ctx) {
        // The framework theme wrapper does not expose its theme id, so a field is read by
        // reflection, with 0 when it is missing; the AppCompat wrapper exposes a getter.
        if (ctx instanceof ContextThemeWrapper) {
            Object value = ReflectUtils.getFieldValue(ctx,
                    TextDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 36));

            if (value != null) {
                return (Integer) value;
            }

            return 0;
        } else if (ctx instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return ((androidx.appcompat.view.ContextThemeWrapper) ctx).getThemeResId();
        } else {
            return 0;
        }
    }

    /**
     * Goes through getLayoutInflater, so the same wrapping and field clearing apply as in
     * inflateView.
     */
    public static View inflate(Context context, @LayoutRes int resId, @Nullable ViewGroup root) {
        LayoutInflater inflater = getLayoutInflater(context);
        return inflater.inflate(resId, root);
    }

    public static void onActivityDestroy(Activity activity) {
        ContextHelper.onDestroy(activity);
    }

    public static void setBooleanPref(Context ctx, boolean b) {
        try {
            // Uses private-mode preferences; apply writes asynchronously, and any throwable is
            // only logged.
            ctx.getSharedPreferences(TextDecoder.decode(new byte[]{}, 147), Context.MODE_PRIVATE).edit()
                    .putBoolean(TextDecoder.decode(new byte[]{}, 223), b).apply();
        } catch (Throwable t) {
            Logger2.printStackTrace(t);
        }
    }

    /**
     * 包装一下 Context,如果需要。
     */
    @NonNull
    public static Context wrapContextIfNeed(Context res) {
        if (!ensureInitialized()) {
            return res;
        }
        ConfigService confSer = ServiceProvider.get(ConfigService.class);
        if (!confSer.isContextWrapEnabled()) {
            return res;
        }

        // The hook switch picks the wrapper implementation, and checkWrappedContext then verifies
        // that the result has the type this mode is expected to produce.
        boolean isHookContextEnable = HookContextHelper.isHookEnabled();
        if (isHookContextEnable) {
            res = HookContextHelper.wrapContextIfNeed(res);
        } else {
            res = ContextHelper.wrapContextIfNeed(res);
        }

        return checkWrappedContext(res);
    }

    public static void setApplication(Application application) {
        // Only the first non-null value is kept; a later call cannot replace an Application that
        // is already cached.
        if (sApplication == null) {
            sApplication = application;
        }
    }

    private static void injectFactory(LayoutInflater inflater) {
        // Both fields are set to null by name through ReflectUtils.
        ReflectUtils.setFieldValue(inflater, StringDecoder.decode(new byte[]{}, 167), null);
        ReflectUtils.setFieldValue(inflater, TextDecoder.decode(new byte[]{}, 154), null);
    }

}
