// Stand-in for the SDK type com.kwad.components.core.urlReplace.UrlReplacer, which this repository lacks: asks the ad server for a replacement of a jump URL; no server is reached here, so no replacement arrives and the caller's timeout handles the jump.
package com.kwad.components.core.urlReplace;

public class UrlReplacer {
    private volatile boolean canceled;

    public void replace(String url, UrlReplaceCallback callback) {
    }

    public void cancel() {
        canceled = true;
    }
}
