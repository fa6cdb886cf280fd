/*
 * Runs a node's delayed action. scheduleRender evaluates a delay from the node JSON against the
 * engine data and posts message 1001 to a main-looper handler. handleMessage then either parses an
 * animation for a target widget found from the root and starts a ViewAnimator, or forwards the
 * node to the listener. Component, engine and listener are shared between the two calls, so
 * setListener has to run before the message arrives for the listener branch to fire.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import app.codec.strings.core.impl.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.anim.AnimationConfig;
import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.anim.ViewAnimator;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.CallbackHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.text.decode.TextDecoder;

import org.json.JSONObject;

public class DelayedRenderer implements CallbackHandler.MessageCallback {
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread.
	 */
	private Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
	private int delay;
	private Context context;
	private TreeNode component;
	private BaseWidget engine;
	private ClickListener listener;

	public DelayedRenderer(Context context, TreeNode component, BaseWidget engine) {
		this.context = context;
		this.component = component;
		this.engine = engine;
	}

	public void setListener(ClickListener listener) {
		this.listener = listener;
	}

	public void scheduleRender() {
		if (component == null) {
			return;
		}
		// A delay that is not an int, such as an empty string, is logged and nothing is posted;
		// "500" posts the message after 500 ms.
		String trigger = ExpressionEvaluator.evaluate(component.getJson().optString(TextDecoder.decode(new byte[]{}, 36)), engine.getData());
		try {
			delay = Integer.parseInt(trigger);
			handler.sendEmptyMessageDelayed(1001, delay);
		} catch (NumberFormatException ex) {
			LogUtils.logException(ex);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1001) {
			return;
		}
		JSONObject json = component.getJson();
		// either animates a widget found from the root, or forwards the event to the listener
		if (TextUtils.equals(json.optString(TextDecoder.decode(new byte[]{}, 224)), StringDecoder.decode(new byte[]{},
				92))) {
			String targetWidgetId = json.optString(StringDecoder.decode(new byte[]{}, 96));
			BaseWidget widget = engine.findRootWidget(engine).findWidget(targetWidgetId);
			JSONObject animationJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 184));
			AnimationConfig config = AnimationConfig.parse(animationJson, widget);
			new ViewAnimator(widget.getView(), config).start();
		} else {
			if (listener != null) {
				listener.onClick(component, engine, engine);
			}
		}
		// Drops any still-pending 1001 message, so two schedules in a row run the action once.
		handler.removeMessages(1001);
	}

}
