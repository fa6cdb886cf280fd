/*
 * Tracks request sessions in a static map from requestId to a shared InvokeResult, so that
 * detaching any request can find its group. The constructor registers the primary session and
 * every pending session under one holder. detach or updateState records a state per request and
 * forwards it to the controller as a numeric phase. Once every pending request has a state,
 * destroySession unregisters the primary request, calls the result callback and schedules a
 * lifecycle close on the main thread. A lifecycle ON_DESTROY event detaches the primary session if
 * it is still registered.
 */
package app.lifecycle.session;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.framework.service.ServiceLocator;
import app.core.util.DebugLogger;
import app.core.util.StringUtil;
import app.core.util.ThreadUtil;
import app.protect.text.codec.impl.TextDecoder;
import com.guard.text.codec.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话注册
 */
public class SessionRegistry {
    // 存储所有 sessions，以 requestId 为 key
    public static final Map<String, InvokeResult> sessions = new ConcurrentHashMap<String, InvokeResult>();
    /**
     * Created through ServiceLocator in the constructor; dispatchState does nothing when it is
     * null.
     */
    public final SessionController controller;
    public final ResultCallback listener;
    @NonNull
    public UriRequestBuilder session;

    /**
     * States are written only for requests found in sessions, and the group is finished when
     * states has as many entries as pendingSessions.
     */
    public final Map<String, UriRequestBuilder> pendingSessions = new ConcurrentHashMap<String, UriRequestBuilder>();
    public final Map<String, String> states = new ConcurrentHashMap<String, String>();

    static {
        StringDecoder.decode(new byte[]{}, 168);
        StringDecoder.decode(new byte[]{}, 104);
        TextDecoder.decode(new byte[]{}, 222);
        StringDecoder.decode(new byte[]{}, 148);
        TextDecoder.decode(new byte[]{}, 35);
        TextDecoder.decode(new byte[]{}, 254);
        TextDecoder.decode(new byte[]{}, 179);
        TextDecoder.decode(new byte[]{}, 98);
    }

    // When session open with current lifecycle (LifecycleOwner), dispose this session when lifecycle destroy.
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        /**
         * Called when a state transition event happens.
         *
         * @param source The source of the event
         * @param event  The event
         */
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Every lifecycle event other than destroy is ignored.
            if (event != Lifecycle.Event.ON_DESTROY) {
                return;
            }

            // destroySession removes the primary id from sessions, so a destroy event that arrives
            // after the group has finished does nothing.
            if (sessions.containsKey(session.requestId)) {
                DebugLogger.INSTANCE.warn(TextDecoder.decode(new byte[]{}, 118), session.requestId);
                detach(session, StringDecoder.decode(new byte[]{}, 239));
            }
        }
    };

    /**
     * 构造
     * @param session   第一个请求的会话
     * @param pending   多个的会话
     * @param holder    使用的结果集的会话
     * @param listener  接收结果的回调
     */
    public SessionRegistry(@NonNull UriRequestBuilder session, @NonNull Collection<UriRequestBuilder> pending,
                           @NonNull InvokeResult holder, ResultCallback listener) {
        sessions.put(session.requestId, holder);
        this.controller = (SessionController) ServiceLocator.get(SessionController.class).create();
        this.session = session;
        this.listener = listener;

        for (UriRequestBuilder task : pending) {
            sessions.put(task.requestId, holder);
            pendingSessions.put(task.requestId, task);
        }

        // Dispose session if current lifecycle is destroyed.
        if (null != session.lifecycle) {
            // The open task runs on the main thread, where lifecycle observation is expected to
            // happen.
            ThreadUtil.runOnMainThread(new SessionOpenTask(this, session));
        }
    }

    /**
     * 分离指定请求会话，
     * @param session   使用到的请求会话
     * @param state     标志
     */
    synchronized public static void detach(UriRequestBuilder session, String state) {
        if (session == null) {
            return;
        }

        String requestId = session.requestId;
        // A null or empty requestId, or one that is no longer registered, makes detach a no-op.
        InvokeResult holder = StringUtil.isEmpty(requestId) ? null : sessions.get(requestId);
        if (holder == null) return;

        // Detaching the primary request gives its state to each pending request that has none yet.
        // Example: with pending A, B and C, where A already has a state, B and C receive this
        // state, states reaches 3 entries, and the group is destroyed.
        if (holder.registry.session.requestId.equals(requestId)) {
            if (holder.registry.pendingSessions.size() > 1) {
                DebugLogger.INSTANCE.warn(StringDecoder.decode(new byte[]{}, 105), requestId);
            }

            for (String key : holder.registry.pendingSessions.keySet()) {
                if (!holder.registry.states.containsKey(key)) {
                    updateState(key, state);
                }
            }
        } else {
            updateState(requestId, state);
        }

        // When only a pending request is detached, the group is destroyed only once that request
        // fills the last missing state.
        if (holder.registry.states.size() == holder.registry.pendingSessions.size()) {
            destroySession(holder);
        }
    }

    synchronized public static void destroySession(@NonNull InvokeResult holder) {
        DebugLogger.INSTANCE.debug(StringDecoder.decode(new byte[]{}, 172), holder.registry.session.requestId, holder.registry.session.uri, holder.registry.states.toString());
        // Removing the id before the callback runs means that a detach of the same primary session
        // during onAttach finds no holder and returns.
        sessions.remove(holder.registry.session.requestId);  // before dispatch result

        ResultCallback l = holder.registry.listener;
        // Without a listener the group is still torn down, but no result is delivered.
        if (l != null) l.onAttach(holder);

        // Close lifecycle.
        if (holder.registry.session.lifecycle != null) {
            ThreadUtil.runOnMainThread(new SessionCloseTask(holder));
        }
        DebugLogger.INSTANCE.debug(TextDecoder.decode(new byte[]{}, 203));
    }

    synchronized public static void updateState(String requestId, String state) {
        // updateState removes each id at the end, so a repeated update for the same id finds no
        // holder and does nothing.
        InvokeResult holder = sessions.get(requestId);
        if (holder != null) {
            if (StringDecoder.decode(new byte[]{}, 165).equals(state))
                DebugLogger.INSTANCE.warn(TextDecoder.decode(new byte[]{}, 203), requestId);
            holder.registry.states.put(requestId, state);

            // The state is forwarded to the controller before the id is removed from the shared
            // map.
            holder.registry.dispatchState(holder.registry.pendingSessions.get(requestId), state);
            sessions.remove(requestId);

            DebugLogger.INSTANCE.debug(TextDecoder.decode(new byte[]{}, 159), requestId, state);
        }
    }

    /**
     * 分发状态
     * @param session   使用到的请求会话
     * @param state     标志
     */
    public final synchronized void dispatchState(UriRequestBuilder session, String state) {
        if (controller == null || session == null) return;

        // Any state that matches neither check is sent to the controller as phase 0.
        int phase = 0;
        if (StringDecoder.decode(new byte[]{110,1,119,37,75,26,125,-72,-4}, 208).equals(state)) {
            phase = 1;
        } else if (TextDecoder.decode(new byte[]{}, 165).equals(state) || StringDecoder.decode(new byte[]{}, 133).equals(state)) {
            phase = 2;
        }

        controller.dispatch(session, phase);
    }
}
