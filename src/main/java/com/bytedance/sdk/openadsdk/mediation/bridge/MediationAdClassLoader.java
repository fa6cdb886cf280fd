/*
 * Serves as a single shared bridge that takes two operation codes through either call, with a
 * ValueSet, or applyFunction, with a raw SparseArray. Code 8106 reads a class name from a
 * MediationLoaderConfig, creates an instance through its no-argument constructor and, if that
 * instance is a Function, passes it a freshly built argument array. Code 8229 only reports whether
 * a named class resolves. Class lookup failures are printed and logged, never rethrown.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.v.q.kyZAL;

import java.util.function.Function;

import o00o0oO0.o000000o.ooO0o00.ooO0o00.ooO0o00.ooO0o00.oO_2;
import o00o0oO0.o000O0.oO.ooO0o00.ooO0o00.ooO0o00;

public class MediationAdClassLoader extends a implements Bridge {

    /**
     * The field is volatile so a thread that sees it non-null also sees the finished constructor's
     * writes, which the double-checked locking below relies on.
     */
    private static volatile MediationAdClassLoader sInstance;

    private MediationAdClassLoader() {
    }

    public static MediationAdClassLoader getInstance() {
        if (sInstance == null) {
            synchronized (MediationAdClassLoader.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new MediationAdClassLoader();
                }
            }
        }
        return sInstance;
    }

    /**
     * When obj is not a Function, nothing happens. Otherwise the argument array gets the context
     * under 8009 and, under 8424, the nested entry's array if that entry is a ValueSet or
     * SparseArray, else the whole input array. For example, a missing 8424 entry means the
     * Function receives the caller's full input under 8424. Two fixed entries are added under
     * negative keys before apply is called.
     */
    private void applyLoaderFunction(Object obj, ValueSet values) {
        SparseArray<Object> input = values.sparseArray();
        if (obj instanceof Function) {
            Function<SparseArray, Void> fun = (Function<SparseArray, Void>) obj;
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(8009, a.objectValue(input.get(8009), Context.class, null));
            Object object = a.objectValue(input.get(8424), Object.class, null);
            SparseArray array = null;
            if (object instanceof ValueSet) {
                array = ((ValueSet) object).sparseArray();
            } else if (object instanceof SparseArray) {
                array = (SparseArray) object;
            }
            if (array != null) {
                sparseArray.put(8424, array);
            } else {
                sparseArray.put(8424, input);
            }
            sparseArray.put(-99999987, 8241);
            sparseArray.put(-99999985, Void.class);
            fun.apply(sparseArray);
        }
    }

    @Override
    @RequiresApi(api = 19)
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        // This path produces no value: even after a successful instantiation control falls through
        // to the final return null.
        if (type == 8106) {
            // 创建类的实例
            MediationLoaderConfig config = MediationLoaderConfig.create(values);
            values.objectValue(8009, Context.class);
            String className = null;
            try {
                className = config.getClassName();
                Class<?> forName = Class.forName(className);
                // newInstance needs an accessible no-argument constructor; without one the
                // IllegalAccessException or InstantiationException is only printed below.
                Object obj = forName.newInstance();
                applyLoaderFunction(obj, values);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                // The error is logged only for names with the checked prefix; other missing
                // classes leave only the printed stack trace.
                if (isPrefixedClassName(className)) {
                    Log.e(ooO0o00.ooO0o00(new byte[]{}, 236), ooO0o00.ooO0o00(new byte[]{}, 221));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (type == 8229) {
            // 判断class是否存在
            String className = values.stringValue(8010);
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isPrefixedClassName(className)) {
                    Log.e(ooO0o00.ooO0o00(new byte[]{}, 30), kyZAL.ooO0o00(new byte[]{}, 50));
                }
                // tClass is not consulted; the Boolean is cast to T unchecked, so a caller asking
                // for a type other than Boolean gets a ClassCastException at its own assignment.
                return (T) Boolean.FALSE;
            }
            return (T) Boolean.TRUE;
        }
        // Any code other than 8106 or 8229 returns null.
        return null;
    }

    /**
     * Mirrors call, but reads from a SparseArray. For 8106 the input is wrapped into a ValueSet
     * twice, once for the config and again for applyLoaderFunction.
     */
    @Override
    public <T> T applyFunction(int functionId, SparseArray<Object> input, Class<T> retType) {
        if (functionId == 8106) {
            // 创建类的实例
            MediationLoaderConfig config = MediationLoaderConfig.create(oO_2.oO0OoOOO(input).ooOoOo());
            String className = null;
            try {
                className = config.getClassName();
                Class<?> forName = Class.forName(className);
                Object obj = forName.newInstance();
                applyLoaderFunction(obj, oO_2.oO0OoOOO(input).ooOoOo());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isPrefixedClassName(className)) {
                    Log.e(ooO0o00.ooO0o00(new byte[]{}, 107), kyZAL.ooO0o00(new byte[]{}, 72));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (functionId == 8229) {
            // 判断class是否存在
            String className = a.objectValue(input.get(8010), String.class, null);
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isPrefixedClassName(className)) {
                    Log.e(kyZAL.ooO0o00(new byte[]{}, 88), ooO0o00.ooO0o00(new byte[]{}, 174));
                }
                return (T) Boolean.FALSE;
            }
            return (T) Boolean.TRUE;
        }
        return null;
    }

    /**
     * Null or empty names return false, so the failure paths can pass a className that was never
     * assigned.
     */
    private boolean isPrefixedClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return className.startsWith(kyZAL.ooO0o00(new byte[]{}, 240));
    }

    @Override
    public ValueSet values() {
        // No values are exposed by this bridge.
        return null;
    }
}
