/*
 * Keeps a copy of the current gesture's touch events and can replay them into the window's root
 * view. recordEvent clears the list on ACTION_DOWN and stores each event, copied with
 * MotionEvent.obtain and shifted by the widget's window position. dispatchAll sends every stored
 * event to the root view after 300 ms, adds a key per event to dispatchedKeys and recycles the
 * copy. isDispatched builds a key from an event's down time and pointer id and checks it against
 * that set; TouchClickHandler calls it first and drops events it reports.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import app.codec.keys.core.KeyJoiner;
import app.codec.strings.core.impl.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.strings.text.decode.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TouchTrail {
	/**
	 * Overwritten on every recorded event, using the target's content description.
	 */
	public String tag = TextDecoder.decode(new byte[]{}, 19);
	private List<MotionEvent> events = new ArrayList<>();
	/**
	 * Synchronized set, filled inside the posted runnable and read by isDispatched.
	 */
	private Set<String> dispatchedKeys = Collections.synchronizedSet(new HashSet<String>());

	public void recordEvent(BaseWidget target, MotionEvent event) {
		if (target == null) {
			return;
		}
		if (event == null) {
			return;
		}
		if (events == null) {
			return;
		}
		tag = StringDecoder.decode(new byte[]{}, 21) + target.getContentDescription();
		View widgetView = target.getView();
		int[] widgetLocation = new int[2];
		widgetView.getLocationInWindow(widgetLocation);

		// Offsets come from getLocationInWindow, so the stored copy is positioned relative to the
		// window rather than to the widget.
		int offsetX = widgetLocation[0];
		int offsetY = widgetLocation[1];

		// 如果是ACTION_DOWN（即触摸的第一个事件），就清空列表，开始一个新的触摸轨迹。
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			events.clear();
		}

		// 创建一个新的MotionEvent副本，无论是哪种动作。
		MotionEvent newEvent = MotionEvent.obtain(event);

		// 根据视图的偏移量调整事件坐标。
		newEvent.offsetLocation(offsetX, offsetY);

		// 将新的事件添加到事件列表中。
		events.add(newEvent);
	}

	public boolean isDispatched(MotionEvent event) {
		if (event == null) {
			return false;
		}
		if (dispatchedKeys == null) {
			return false;
		}
		// 获取当前触摸事件的活动指针的索引。
		int pointerIndex = event.getActionIndex();
		// 获取活动指针的ID。
		int pointerId = event.getPointerId(pointerIndex);
		// 获取触摸事件的down time。
		long downTime = event.getDownTime();
		// 根据活动指针ID和down time生成一个key。
		StringBuilder builder = new StringBuilder().append(downTime);
		String key = KeyJoiner.buildKey(new byte[]{}, 135, builder, pointerId);
		// 如果dispatchedKeys包含了该key，则表示事件已经被分发过，返回true。
		return dispatchedKeys.contains(key);
	}

	public void dispatchAll(final BaseWidget widget) {
		if (events.isEmpty()) {
			return;
		}
		if (dispatchedKeys == null) {
			return;
		}
		if (widget == null) {
			return;
		}
		if (widget.getView() == null) {
			return;
		}
		if (widget.getView().getRootView() == null) {
			return;
		}
		// 使用Handler将触摸事件延时分发到主线程中执行。
		Handler handler = new Handler(Looper.getMainLooper());
		final View rootView = widget.getView().getRootView();
		events.size();
		// The runnable reads the shared list when it runs, so events recorded during the 300 ms
		// wait are replayed too. The list is cleared afterwards.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				for (MotionEvent event : events) {
					// 如果事件不为空，则获取其活动指针的ID和down time，并生成一个key。
					if (event != null) {
						int pointerId = event.getPointerId(event.getActionIndex());
						long downTime = event.getDownTime();
						StringBuilder builder = new StringBuilder().append(downTime);
						String key = KeyJoiner.buildDispatchedKey(new byte[]{41}, 227, builder, pointerId);
						// 将生成的key添加到dispatchedKeys中，表示该事件已经被分发过。
						dispatchedKeys.add(key);
						// 将触摸事件分发到rootView中处理。
						rootView.dispatchTouchEvent(event);
						// 回收事件对象，释放内存。
						event.recycle();
					}
				}
				events.clear();
			}
		}, 300);
	}
}
