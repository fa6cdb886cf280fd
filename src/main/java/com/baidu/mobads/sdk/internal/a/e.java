/*
 * Passes lifecycle-style calls to the object stored from c.a(listener, this), each one sending a
 * fixed name, plus any arguments, through that object's a method. The event getters and setTarget
 * delegate straight to the same object. a(IAdInterListener) must first run with a non-null
 * listener, because field a starts null and every other method dereferences it.
 */
package com.baidu.mobads.sdk.internal.a;

import core.util.text.codec.strings.StringDecoder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.shared.text.codec.TextDecoder;

import java.util.Map;

public class e implements a {

    private c a;

    public void a(IAdInterListener listener) {
        if (listener != null) {
            // A null listener leaves any earlier value in place, so a later call with null does
            // not clear it.
            a = c.a(listener, this);
        }
    }

    /**
     * This overload and a(Bundle) forward the same Bundle under different names.
     */
    public void b(@Nullable Bundle savedInstanceState) {
        a.a(TextDecoder.decode(new byte[] {}, 182), savedInstanceState);
    }

    public void c() {
        a.a(TextDecoder.decode(new byte[] {}, 103));
    }

    public void d() {
        a.a(StringDecoder.decode(new byte[] {}, 71));
    }

    public void e() {
        a.a(StringDecoder.decode(new byte[] {}, 198));
    }

    public void f() {
        a.a(TextDecoder.decode(new byte[] {}, 73));
    }

    public void g() {
        a.a(StringDecoder.decode(new byte[] {}, 167));
    }

    @Override
    public int getCode() {
        return a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return a.getData();
    }

    @NonNull
    @Override
    public IAdInterListener getDelegator() {
        return a.getDelegator();
    }

    @Override
    public String getMessage() {
        return a.getMessage();
    }

    @Override
    public Object getTarget() {
        return a.getTarget();
    }

    @Override
    public String getType() {
        return a.getType();
    }

    @Override
    public void setTarget(Object o) {
        a.setTarget(o);
    }

    public void a(Context context) {
        a.a(TextDecoder.decode(new byte[] {}, 92), context);
    }

    public void b() {
        a.a(StringDecoder.decode(new byte[] {}, 194));
    }

    public void a(@Nullable Bundle savedInstanceState) {
        a.a(StringDecoder.decode(new byte[] {}, 15), savedInstanceState);
    }

    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only a View result is returned. A null result or any other type yields null.
        Object returnValue = a.a(StringDecoder.decode(new byte[] {}, 95), inflater, container, savedInstanceState);
        if (returnValue instanceof View) {
            return (View) returnValue;
        }
        return null;
    }

    public void a() {
        a.a(TextDecoder.decode(new byte[] {}, 0));
    }

    @Override
    public Object handleEvent(String first, String second, Object[] args) {
        // Always returns null, so when an e is the handler given to d, d writes null back into the
        // event data as the result.
        return null;
    }
}
