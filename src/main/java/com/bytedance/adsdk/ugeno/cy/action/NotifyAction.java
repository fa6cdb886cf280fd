/*
 * Dispatches a named event. execute reads the event name from params and passes it to the
 * EventHandler that the engine's LayoutCallback returns for that name. Nothing happens when params
 * is empty, or when there is no callback or no handler.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import app.codec.strings.decode.core.StringCodec;

import com.bytedance.adsdk.ugeno.event.TreeVisitor;
import com.bytedance.adsdk.ugeno.event.callback.ActionListener;
import com.bytedance.adsdk.ugeno.event.callback.EventHandler;
import com.bytedance.adsdk.ugeno.event.callback.LayoutCallback;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyAction extends BaseAction {
    private List<ActionListener> listeners = new CopyOnWriteArrayList<>();

    public NotifyAction(BaseWidget engine, String tag, TreeVisitor.VisitCallback config) {
        super(engine, tag, config);
    }

    @Override
    public void execute() {
        if (params == null || params.size() <= 0) {
            return;
        }
        // If the key is absent, eventName is null and is still passed to getEventHandler.
        String eventName = params.get(StringCodec.decode(new byte[]{}, 0));
        LayoutCallback layoutCallback = engine.getLayoutCallback();
        if (layoutCallback != null) {
            EventHandler handler = layoutCallback.getEventHandler(eventName);
            if (handler != null) {
                handler.handle(eventName);
            }
        }
    }
}
