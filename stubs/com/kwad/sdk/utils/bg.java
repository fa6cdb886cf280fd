// Stand-in for the SDK class com.kwad.sdk.utils.bg, which this repository lacks: a unit of work (as Task).
package com.kwad.sdk.utils;

public abstract class bg extends Task {
}
