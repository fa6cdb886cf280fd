/*
 * Fires a ClickListener's render after a delay, once or repeatedly. start reads the interval and
 * loop flag from the node's JSON, resolves the interval through ExpressionEvaluator against the
 * widget's data, and posts message 1001. handleMessage renders and, when looping, posts the next
 * message. Without a listener set by then, a tick renders nothing.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.runtime.codec.StringDecoder;

import org.json.JSONObject;

public class RefreshTimer implements MessageHandler.MessageCallback {
    private BaseWidget view;
    private TreeNode data;
    private Context context;
    private ClickListener listener;
    private boolean looping;
    private int intervalMs;
    private Handler handler = new MessageHandler(Looper.getMainLooper(), this);

    public RefreshTimer(Context context, TreeNode data, BaseWidget view) {
        this.context = context;
        this.data = data;
        this.view = view;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (data == null) {
            return;
        }
        JSONObject json = data.getJson();
        // If the evaluated interval is not an integer, parseInt throws, the error is logged, and
        // nothing is scheduled.
        String intervalMsStr = json.optString(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 107));
        intervalMsStr = ExpressionEvaluator.evaluate(intervalMsStr, view.getData());
        try{
            intervalMs = Integer.parseInt(intervalMsStr);
            looping = json.optBoolean(StringDecoder.decode(new byte[]{}, 245));
            handler.sendEmptyMessageDelayed(1001, intervalMs);
        }catch (NumberFormatException e){
            LogUtils2.log(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                // The widget is passed as both the view and the completion argument.
                listener.render(data, view, view);
            }
            if (looping) {
                handler.sendEmptyMessageDelayed(1001, intervalMs);
            } else {
                // A one-shot tick also clears any other pending 1001 messages, such as ones left
                // by an earlier start call.
                handler.removeMessages(1001);
            }
        }
    }
}
