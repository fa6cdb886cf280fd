// Stand-in for the SDK class com.kwad.components.core.proxy.DialogProxyFragment, which this repository lacks: a dialog fragment whose
// pages build their view in onCreateView(inflater, container).
package com.kwad.components.core.proxy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogProxyFragment extends android.app.DialogFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
