/*
 * Gets the OAID by reflection from a class that is loaded once, when this class initializes. The
 * static block loads the class by name, creates it with its no-argument constructor and finds a
 * method that takes a Context. isAvailable and support report whether all three steps succeeded,
 * and getOaid invokes that method and wraps its string result.
 */
package com.bytedance.dr.impl;

import strings.codec.text.decode.primary.StringDecoder;
import com.strings.codec.secondary.SecondaryStringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.OaidApi;

import java.lang.reflect.Method;

public final class ReflectOaidApi implements OaidApi {

    public static Class<?> implClass;

    public static Object implInstance;

    public static Method oaidMethod;

    static {
        // A failure at any step is logged and leaves that field and later ones null, while fields
        // set earlier keep their values; this is why isAvailable checks all three.
        try {
            implClass = Class.forName(SecondaryStringDecoder.decode(new byte[]{}, 29));
            implInstance = implClass.newInstance();
            oaidMethod = implClass.getMethod(StringDecoder.decode(new byte[]{}, 50), Context.class);
        } catch (Throwable t) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 207), t, new Object[0]);
        }
    }

    public static boolean isAvailable() {
        LoggerImpl.global().debug(LogMessageBuilder.builder(SecondaryStringDecoder.decode(new byte[]{}, 225)).append(implClass != null && implInstance != null && oaidMethod != null).toString());
        return implClass != null && implInstance != null && oaidMethod != null;
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 90);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            OaidApi.Result ret = new OaidApi.Result();
            Method method = oaidMethod;
            Object impl = implInstance;
            if (impl == null || method == null) {
                ret.oaid = null;
            } else {
                try {
                    Object result = method.invoke(impl, context);
                    if (result != null) {
                        // A non-String result throws ClassCastException here, and the inner catch
                        // turns it into a null oaid, as it does for any exception from invoke.
                        ret.oaid = (String) result;
                    }
                } catch (Throwable e) {
                    ret.oaid = null;
                }
            }
            return ret;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, SecondaryStringDecoder.decode(new byte[]{}, 44), e, new Object[0]);
        }
        // Reached only when the outer try fails; callers then get null instead of a Result.
        return null;
    }
}
