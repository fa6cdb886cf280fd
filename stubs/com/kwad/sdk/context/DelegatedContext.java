// Stand-in for the SDK class com.kwad.sdk.context.DelegatedContext, which this repository lacks: a context that stands for another.
package com.kwad.sdk.context;

import android.content.Context;

public interface DelegatedContext {
    Context getDelegatedContext();
}
