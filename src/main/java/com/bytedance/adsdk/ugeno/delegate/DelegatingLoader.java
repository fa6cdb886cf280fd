/*
 * Wraps another ClickListener. render runs the subclass's own doRender when this loader passes
 * canRender, and otherwise hands the call to the wrapped delegate. dispatch is always forwarded.
 * For the subclass path to be taken, callers must set key and data (and leave enabled true) before
 * render.
 */
package com.bytedance.adsdk.ugeno.delegate;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.visitor.TreeVisitor;
import com.strings.runtime.codec.StringDecoder;

import org.json.JSONObject;

public abstract class DelegatingLoader implements ClickListener {
    public ClickListener delegate;
    public boolean enabled = true;
    public boolean ready = false;

    public String key;

    public JSONObject data;

    public abstract void doRender(TreeNode node, RenderTarget view, RenderCompletion completion);

    public DelegatingLoader(ClickListener delegate) {
        this.delegate = delegate;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void delegateRender(TreeNode node, RenderTarget view, RenderCompletion completion) {
        // With no delegate, both the fallback render and dispatch do nothing rather than throw.
        if(delegate == null) {
            return;
        }
        delegate.render(node, view, completion);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canRender() {
        // All four checks must pass. The key test uses String.compareTo, so it holds when key
        // sorts at or after the decoded string. A null key is rejected first, so compareTo never
        // receives null.
        return enabled && key != null && StringDecoder.decode(new byte[]{-77}, 12).compareTo(key) <= 0 && data != null;
    }

    @Override
    public void render(TreeNode node, RenderTarget view, RenderCompletion completion) {
        if (canRender()) {
            doRender(node, view, completion);
        } else {
            delegateRender(node, view, completion);
        }
    }

    @Override
    public void dispatch(BaseWidget view, String eventType, TreeVisitor.VisitCallback callback) {
        if(delegate == null) {
            return;
        }
        delegate.dispatch(view, eventType, callback);
    }
}
