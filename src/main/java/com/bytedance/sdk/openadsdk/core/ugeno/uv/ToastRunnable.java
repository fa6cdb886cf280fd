/*
 * Shows a short toast in the owning view's context; it runs as a Runnable built by
 * ClickCheckCallback with a success flag and a status string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.utils.ShowUtils;

public class ToastRunnable implements Runnable{
    public final ClickCheckCallback outer$;
    public final boolean successful;
    public final String status;

    public ToastRunnable(
            ClickCheckCallback outer$, boolean successful, String status) {
        this.outer$ = outer$;
        this.successful = successful;
        this.status = status;
    }

    @Override
    public void run() {

        String text;
        // The success text is chosen only when the flag is true and the status equals one fixed
        // value; any other status falls back to the other text.
        if (successful && StringDecoder.decode(new byte[]{}, 37).equals(status)) {
            text = StringDecoder.decode(new byte[]{}, 159);
        } else {
            text = StringDecoder.decode(new byte[]{}, 50);
        }
        ShowUtils.showToast(outer$.owner.context, text, 0);
    }
}
