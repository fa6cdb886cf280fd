/*
 * Reproduces a timing case in RequestQueue.route: a second request for the same queue key arrives
 * while the first is still filing its new waiting list. The map's put override starts the second
 * route call at exactly that moment and joins it. The test expects only one request to start
 * loading and both to end up in that key's list. Requests are anonymous stubs that share one key,
 * and their setNext records them as loading.
 */
package com.bytedance.sdk.component.loader;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.fetch.core.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class RequestQueueTest {

    /**
     * A thread-safe list, because setNext can be called from the second thread as well as the test
     * thread.
     */
    private final List<Request> loading = new CopyOnWriteArrayList<>();

    private Request request(final Map<String, List<Request>> waiting) {
        final Request.Context context = new Request.Context() {
            @Override
            public Map<String, List<Request>> getWaitingMap() {
                return waiting;
            }
        };
        return new Request() {
            @Override
            public String getQueueKey() {
                return "https://example.com/a.png";
            }

            @Override
            public Request.Context getContext() {
                return context;
            }

            @Override
            public void setNext(ResponseRouter router) {
                loading.add(this);
            }
        };
    }

    @Test
    public void secondRequestForAKeyArrivingWhileTheFirstOpensItsListWaitsBehindIt() throws Exception {
        final RequestQueue queue = new RequestQueue();
        final Thread[] second = new Thread[1];
        final Map<String, List<Request>> waiting = new HashMap<String, List<Request>>() {
            @Override
            public List<Request> put(String key, List<Request> value) {
                if (second[0] == null) {
                    // the second request arrives just as the first one files its new list
                    second[0] = new Thread(() -> queue.route(request(this)));
                    second[0].start();
                    try {
                        // The one-second limit keeps the first thread from waiting forever if the
                        // second is blocked on something the first holds; after it, the first
                        // request's own put goes ahead.
                        second[0].join(1000);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
                return super.put(key, value);
            }
        };
        queue.route(request(waiting));
        second[0].join();

        assertEquals(1, loading.size());
        // Two requests in the list and one loading means the second request queued behind the
        // first instead of starting its own load or being lost.
        assertEquals(2, waiting.get("https://example.com/a.png").size());
    }
}
