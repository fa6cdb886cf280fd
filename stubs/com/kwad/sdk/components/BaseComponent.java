// Stand-in for the SDK class com.kwad.sdk.components.BaseComponent, which this repository lacks: a component that ComponentCenter holds
// under its type.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class BaseComponent {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public int priority() {
        return 0;
    }
}
