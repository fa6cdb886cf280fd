// Stand-in for the bundled ad SDK interface com.bytedance.pangle.ZeusPluginDecodeCallback (the host's decoder of a plugin's packed config), which this repository lacks: only the member its callers use.
package com.bytedance.pangle;

public interface ZeusPluginDecodeCallback {
    String decode(String content);
}
