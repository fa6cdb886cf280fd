/*
 * Receives the result of an express render started by a RenderTask and acts on the task's
 * ExpressRenderer. On failure it notifies the interact listener and sends a failure event with the
 * code, message and renderer type. On success it stores the view as the content view, hides it and
 * attaches it to the host group with the template root and rect reporter. It then asks the
 * renderer to show the view, which takes effect only if onShow has already run.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.sdk.component.adexpress.countdown.ExpressRenderInfo;
import com.bytedance.sdk.component.adexpress.countdown.ExpressRenderListener;
import com.support.strings.codec.StringDecoder;

import java.util.HashMap;

public class RenderCallback implements ExpressRenderListener {

    private final RenderTask task;

    public RenderCallback(RenderTask task) {
        this.task = task;
    }

    @Override
    public void onRenderFail(int code, String msg) {
        task.renderer.interactListener.onRenderFailed(task.group);
        HashMap<String, Object> value = new HashMap<>();
        value.put(StringDecoder.decode(new byte[]{}, 174), code);
        value.put(StringDecoder.decode(new byte[]{}, 90), msg);
        value.put(TextDecoder.decode(new byte[]{}, 73), task.renderer.getType());
        task.renderer.eventSender.sendEvent(false, value);
    }

    @Override
    public void onRenderSuccess(View view, ExpressRenderInfo express) {
        // A null view is ignored, with no event and no failure callback.
        if (view == null) {
            return;
        }
        ExpressRenderer.setContentView(task.renderer, view);
        // Kept GONE so it stays hidden until the shown flag is set.
        ExpressRenderer.getContentView(task.renderer).setVisibility(View.GONE);

        // True only when the content view is a ViewGroup whose first child is currently GONE; it
        // is passed to attachView unchanged.
        boolean hasChild = false;
        if (ExpressRenderer.getContentView(task.renderer) instanceof ViewGroup) {
            if (((ViewGroup) ExpressRenderer.getContentView(task.renderer)).getChildCount() > 0) {
                View child = ((ViewGroup) ExpressRenderer.getContentView(task.renderer)).getChildAt(0);
                hasChild = child != null && child.getVisibility() == View.GONE;
            }
        }

        // The renderer's express view is dereferenced here, so it must already be set when a
        // render succeeds.
        task.renderer.attachView(task.group, task.view, ExpressRenderer.getContentView(task.renderer),task.animated, hasChild,
                ExpressRenderer.getExpressView(task.renderer).getTemplateRoot(), ExpressRenderer.getTouchHelper(task.renderer));
        ExpressRenderer.showExpressView(task.renderer);
    }
}
