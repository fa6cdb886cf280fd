/*
 * A HandlerThread that tells an optional BaseDispatcher when its looper is prepared; the listener
 * must be set before that point, because onLooperPrepared runs once on the new thread.
 */
package com.bytedance.sdk.component.ei.s.s.dispatch;

import android.os.HandlerThread;

import com.strings.codec.TextDecoder;

public class DispatchThread extends HandlerThread {
    private BaseDispatcher listener;

    public DispatchThread() {
        super(TextDecoder.decode(new byte[]{}, 142));
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Reading the field once means the null check and the call use the same value, even if
        // setListener runs on another thread in between.
        BaseDispatcher listener = this.listener;
        if (listener != null) {
            listener.onThreadReady();
        }
    }

    public void setListener(BaseDispatcher listener) {
        this.listener = listener;
    }
}
