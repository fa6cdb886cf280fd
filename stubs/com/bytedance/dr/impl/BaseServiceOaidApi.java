// Stand-in for the bundled ad SDK class com.bytedance.dr.impl.BaseServiceOaidApi, which this repository lacks: the base of the OAID sources read from a maker's service; binds no service.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

public abstract class BaseServiceOaidApi<S> implements OaidApi {
    public final String packageName;

    public BaseServiceOaidApi(String packageName) {
        this.packageName = packageName;
    }

    public Intent getIntent(Context context) {
        return createIntent(context);
    }

    public Intent createIntent(Context context) {
        return null;
    }

    public abstract ServiceConnector.ConnectorCallback<S, String> createConverter();

    @Override
    public boolean support(Context context) {
        return false;
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        return null;
    }
}
