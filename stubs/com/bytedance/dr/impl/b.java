// Stand-in for the bundled ad SDK class com.bytedance.dr.impl.b (the earlier name of BaseServiceOaidApi), which this repository lacks: binds no service.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;

public abstract class b<S> implements OaidApi {
    public final String packageName;

    public b(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent a(Context context);

    public abstract u5.b<S, String> a();

    @Override
    public boolean support(Context context) {
        return false;
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        return null;
    }
}
