// Stand-in for the SDK class com.kwad.sdk.context.ViewInflateHelper, which this repository lacks: inflates the SDK's layouts.
package com.kwad.sdk.context;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflateHelper {
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
