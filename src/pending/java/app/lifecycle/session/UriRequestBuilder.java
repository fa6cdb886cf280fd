/*
 * Builds a request for a Uri and loads it through registered components. The constructor takes a
 * string id from a shared counter and stores the Uri string in extras. load picks a context, wraps
 * the builder and callback in a SessionHolder and creates a DismissLoadingEvent. It then builds
 * one target per registered component type in a priority queue and passes queue, session and event
 * to AdViewHolder.dispatch.
 */
package app.lifecycle.session;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.Lifecycle;

import app.codec.internal.strings.impl.StringDecoder;
import app.lifecycle.core.base.Placeholder;
import app.lifecycle.core.util.ResultHelperLog;

import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class UriRequestBuilder extends BaseRequestBuilder<UriRequestBuilder> {

    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public String requestId;
    public Context context;
    public Lifecycle lifecycle;
    public long timestamp;
    public int priority;
    public Uri uri;

    public UriRequestBuilder(@NonNull Uri uri) {
        super();
        this.uri = uri;
        // getAndIncrement starts at 0, so the first builder's id is "0"; ids stay distinct across
        // builders until the counter wraps.
        requestId = String.valueOf(idCounter.getAndIncrement());
        extras.putString(StringDecoder.decode(new byte[]{}, 205), uri.toString());
    }

    public Context getContext() {
        return context;
    }

    public void load(Context context, ResultCallback callback) {
        UriRequestBuilder self = this;
        // A null context falls back to Placeholder.getContext().
        self.context = context == null ? Placeholder.getContext() : context;
        SessionHolder holder = new SessionHolder();
        holder.session = self;
        holder.listener = callback;
        ResultHelperLog log = ResultHelperLog.INSTANCE;
        log.debug(StringDecoder.decode(new byte[]{}, 127));
        log.debug(StringDecoder.decode(new byte[]{}, 111), holder.session.requestId, holder.session.uri, holder.listener != null);
        DismissLoadingEvent event = new DismissLoadingEvent(holder);
        log.debug(StringDecoder.decode(new byte[]{}, 134), holder.session.requestId);
        // Copying into a set leaves each type once and lets the loop iterate the copy instead of
        // the registry's collection.
        Set<Class> componentTypes = new ArraySet<>(ComponentRegistry.components);
        // Capacity 5 only sizes the queue at first; PriorityComparator decides the order in which
        // targets are polled.
        PriorityQueue queue = new PriorityQueue<>(5, new ComponentRegistry.PriorityComparator());
        for (Class type : componentTypes)
            queue.add(ComponentRegistry.createTarget(type));
        AdViewHolder.dispatch(queue, holder.session, event);
    }
}
