// Stand-in for the Baidu mobads SDK: its start-up configuration; here only the start-up listener.
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }
}
