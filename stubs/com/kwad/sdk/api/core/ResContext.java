// Stand-in for the SDK class com.kwad.sdk.api.core.ResContext, which this repository lacks: a context that wraps the host's context.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
