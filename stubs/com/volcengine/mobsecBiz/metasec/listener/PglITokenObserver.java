// Stand-in for the bundled ad SDK class com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver, which this repository lacks: a plain class with only the members its callers use.
package com.volcengine.mobsecBiz.metasec.listener;

public class PglITokenObserver {
    public void onTokenLoaded(String p0) { }
}
