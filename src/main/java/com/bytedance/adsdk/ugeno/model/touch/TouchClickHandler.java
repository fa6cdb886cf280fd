/*
 * Turns raw touch events on a widget into click or swipe actions. onTouch stores the ACTION_DOWN
 * position. On ACTION_UP or ACTION_CANCEL it either fires a plain tap, fires the click action at
 * once when no minimum distance is set, or measures the movement along the configured direction
 * and fires only when it reaches minDistance. performAction enforces the click budget and the
 * clickable flag that enableClickAfterDelay clears. When a gesture is rejected and recording is
 * on, the recorded events are replayed to the root view through TouchTrail.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import app.codec.strings.core.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.TreeNode;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.strings.text.decode.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class TouchClickHandler {
	private Context context;
	private TreeNode clickAction;
	private boolean clickOnly;
	private TreeNode slideAction;
	/**
	 * Float.MIN_VALUE marks that no ACTION_DOWN has been seen since the last reset.
	 */
	private float downX = Float.MIN_VALUE;
	private float downY = Float.MIN_VALUE;

	private int minDistance = 0;
	private String direction;
	/**
	 * Integer.MAX_VALUE means unlimited for maxClicks and no timeout for delayMillis; both
	 * defaults remain when clickAction is null or lacks the keys.
	 */
	private int maxClicks = Integer.MAX_VALUE;
	private int delayMillis = Integer.MAX_VALUE;
	private AtomicBoolean clickable = new AtomicBoolean(true);
	private TouchTrail touchTrail;
	private boolean recordTouches;

	public TouchClickHandler(Context context, TreeNode clickAction, TreeNode slideAction, boolean clickOnly, boolean recordTouches) {
		this.context = context;
		this.clickAction = clickAction;
		this.slideAction = slideAction;
		this.clickOnly = clickOnly;
		this.recordTouches = recordTouches;
		loadConfig();
	}

	public TouchClickHandler(Context context, TreeNode clickTreeNode, boolean clickOnly, boolean recordTouches) {
		this.context = context;
		this.clickAction = clickTreeNode;
		this.clickOnly = clickOnly;
		this.recordTouches = recordTouches;
		loadConfig();
	}

	/**
	 * Reads distance, direction, click budget and delay from the click action JSON. With no click
	 * action the defaults stay, but the trail is still created when recording is on.
	 */
	private void loadConfig() {
		if (recordTouches) {
			touchTrail = new TouchTrail();
		}
		if (clickAction == null) {
			return;
		}
		minDistance = clickAction.getJson().optInt(TextDecoder.decode(new byte[]{}, 246));
		direction = clickAction.getJson().optString(StringDecoder.decode(new byte[]{}, 191));
		maxClicks = clickAction.getJson().optInt(TextDecoder.decode(new byte[]{}, 18), Integer.MAX_VALUE);
		delayMillis = clickAction.getJson().optInt(StringDecoder.decode(new byte[]{}, 238), Integer.MAX_VALUE);
		if (clickable.get()) {
			return;
		}
	}

	public void resetDownPosition() {
		downX = Float.MIN_VALUE;
		downY = Float.MIN_VALUE;
	}

	public void enableClickAfterDelay() {
		// With no configured delay nothing is scheduled, so clicks stay enabled for the handler's
		// lifetime.
		if (delayMillis == Integer.MAX_VALUE) {
			return;
		}
		// once the delay has passed, further clicks are ignored
		android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				clickable.set(false);
			}
		}, delayMillis);
	}

	public boolean onTouch(ClickListener listener, BaseWidget widget, MotionEvent event, boolean b) {
		if (touchTrail != null) {
			// 如果已经处理过，则不再处理
			if (touchTrail.isDispatched(event)) {
				return false;
			}
			// 先把事件记录起来
			touchTrail.recordEvent(widget, event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel with no recorded down is ignored and reported as unhandled.
			if (event.getAction() == MotionEvent.ACTION_CANCEL && (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE)) {
				return false;
			}

			float upX = event.getX();
			float upY = event.getY();

			// 如果开启了点击事件，且不是滑动事件，则触发点击事件
			if (clickOnly && Math.abs(upX - downX) <= 10 && Math.abs(upY - downY) <= 10 && listener != null) {
				resetDownPosition();
				listener.onClick(slideAction, widget, widget);
				return true;
			}

			// 最小滑动距离为0，直接触发点击事件
			if (minDistance == 0 && listener != null) {
				resetDownPosition();
				performAction(listener, clickAction, widget);
				return true;
			}

			// Both deltas go through DimensionParser.toPxInt before being compared with
			// minDistance. The direction then picks a signed axis: with the first direction a
			// converted vertical delta of -120 gives distance 120. A direction that matches none
			// uses the straight-line length.
			int distance = DimensionParser.toPxInt(context, upX - downX);
			int height = DimensionParser.toPxInt(context, upY - downY);
			if (TextUtils.equals(direction, TextDecoder.decode(new byte[]{}, 90))) {
				distance = -height;
			} else if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 27))) {
				distance = height;
			} else if (TextUtils.equals(direction, StringDecoder.decode(new byte[]{}, 221))) {
				distance = -distance;
			} else if (TextUtils.equals(direction, TextDecoder.decode(new byte[]{}, 20))) {
				distance = distance;
			} else {
				distance = (int) Math.abs(Math.sqrt(Math.pow(distance, 2) + Math.pow(height, 2)));
			}

			// 如果滑动的距离大于等于触发滑动的距离，则触发滑动事件
			if (distance >= minDistance) {
				if (listener != null) {
					resetDownPosition();
					performAction(listener, clickAction, widget);
					return true;
				}
			} else {
				// A move that is too short resets the down point and hands the recorded events
				// back to the root view.
				resetDownPosition();
				dispatchTrail(widget);
				return false;
			}

			// Reached only when the distance was enough but no listener was given.
			resetDownPosition();
			break;
		}
		// Every other action, including ACTION_MOVE and ACTION_DOWN, reports the event as handled.
		return true;

	}

	private void dispatchTrail(BaseWidget widget) {
		if (touchTrail != null) {
			touchTrail.dispatchAll(widget);
		}
	}

	private void performAction(ClickListener listener, TreeNode action, BaseWidget widget) {
		// A used-up budget or an expired delay is handled like a rejected gesture, so the trail is
		// replayed instead of clicking. With a budget of 2, two clicks fire, the count reaches 0,
		// and the third replays.
		if (maxClicks <= 0) {
			dispatchTrail(widget);
			return;
		}
		if (!clickable.get()) {
			dispatchTrail(widget);
			return;
		}
		listener.onClick(action, widget, widget);
		if (maxClicks != Integer.MAX_VALUE) {
			maxClicks = maxClicks - 1;
		}
	}

}
