// Stand-in for the SDK class com.kwad.library.solder.lib.UpdateCallback, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib;

public class UpdateCallback {
    public UpdateCallback() {
    }
}
