// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.s.dispatch.BaseDispatcher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.s.dispatch;

public class BaseDispatcher {
    public void onThreadReady() {  }
}
