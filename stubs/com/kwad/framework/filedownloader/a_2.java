// Stand-in for the SDK class com.kwad.framework.filedownloader.a_2, which the first commit lacks: only the members its callers use.
package com.kwad.framework.filedownloader;

public class a_2 {
    public a_2() {
    }
}
