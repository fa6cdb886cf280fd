// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.naming.NameTransformer, which this repository lacks: the thread-pool callback (ThreadPoolConfig.setCallback) that renames the pool's threads.
package com.bytedance.sdk.component.thread.naming;

import com.bytedance.sdk.component.thread.pool.Callback;

public abstract class NameTransformer extends Callback {
    public abstract String transform(String input);
}
