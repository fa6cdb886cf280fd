// Stand-in for the SDK class com.kwad.components.core.request.AdRequestTask, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request;

public class AdRequestTask {
    public AdRequestTask() {
    }
    public void execute() { }
    public void onStart() { }
}
