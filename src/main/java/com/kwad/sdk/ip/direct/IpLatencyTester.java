/*
 * Measures TCP connect latency to one host. It opens several non-blocking socket connects and
 * times how long each takes to complete. testIpLatency starts a ConnectThread, which owns a
 * Selector. Each ProbeTask is connected from the calling thread, queued, then registered by the
 * selector thread, which stamps endTime when finishConnect succeeds. The caller sleeps for the
 * timeout, shuts the thread down and joins it, then has every ProbeTask compute its own result and
 * averages them into an IpResult. A main-thread Handler closes each queued channel once its
 * timeout has passed.
 */
package com.kwad.sdk.ip.direct;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ExceptionUtils;
import com.ooo.ooOo.O.OO;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class IpLatencyTester {

    /**
     * The ProbeTask constructor reads this port, so a change affects only probes created
     * afterwards.
     */
    public static int port = 80;

    public static int defaultPort = 80;

    /**
     * Created when the class loads and bound to the main Looper. It runs the delayed channel
     * closes scheduled by startConnect, so those closes happen only when the main thread is free
     * to run them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * State of one connect attempt. startConnect sets startTime and channel on the caller thread,
     * the selector thread sets endTime and error, and only computeResult sets success and latency.
     */
    public static final class ProbeTask {

        public InetSocketAddress address;

        public long startTime;

        /**
         * Zero means the connect never completed; computeResult uses this as its success test.
         */
        public long endTime = 0;

        public boolean finished = false;

        public Throwable error;

        public SocketChannel channel;

        public long timeoutMillis;

        private boolean success;

        private float latency;

        /**
         * Resolves the host with InetAddress.getByName, which may block on a DNS lookup. A failure
         * is kept in error and leaves address null instead of throwing.
         */
        public ProbeTask(String str) {
            try {
                address = new InetSocketAddress(InetAddress.getByName(str), port);
            } catch (Throwable tr) {
                error = tr;
            }
        }

        /**
         * Call this only after the selector thread has stopped, because it reads fields that
         * thread writes. A completed connect gives success with latency endTime - startTime in
         * milliseconds, e.g. 1040 - 1000 = 40. A recorded error gives failure, and so does
         * neither, which means the connect was still pending at the timeout. Failures leave
         * latency at its default 0.
         */
        public final void computeResult() {
            String string;
            if (endTime != 0) {
                StringBuilder builder = new StringBuilder().append(Long.toString(endTime - startTime));
                string = OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o000O0O(new byte[]{}, 198, builder);
                latency = (endTime - startTime);
                success = true;
            } else if (error != null) {
                string = error.toString();
                success = false;
            } else {
                string = OO.ooO0O0OO(new byte[]{}, 253);
                success = false;
            }
            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 255), address + OO.ooO0O0OO(new byte[]{}, 81) + string);
            finished = true;
        }
    }

    /**
     * Selector loop that finishes the non-blocking connects and records when each one completed.
     */
    public static final class ConnectThread extends Thread {

        /**
         * Tasks waiting to be registered with the selector. Access is guarded by synchronizing on
         * the list itself, because startConnect adds from the caller thread while run drains the
         * list on this thread.
         */
        public LinkedList pendingTasks = new LinkedList();

        /**
         * Volatile so that the run loop sees a flag that shutdown sets from another thread.
         */
        public volatile boolean shutdownRequested = false;

        public Selector selector;

        public ConnectThread() throws IOException {
            selector = Selector.open();
            setName(OO.ooO0O0OO(new byte[]{}, 206));
        }

        /**
         * Starts a non-blocking connect from the calling thread and leaves registration to the
         * selector thread, because register blocks while that thread sits in select(). Queuing the
         * task and calling wakeup lets run register it on its next pass. startTime is read after
         * connect() returns. A connect that completes at once records endTime equal to startTime,
         * which gives latency 0.
         */
        public final void startConnect(ProbeTask probeTask) {
            SocketChannel open = null;
            try {
                open = SocketChannel.open();
                open.configureBlocking(false);
                final boolean connect = open.connect(probeTask.address);
                probeTask.channel = open;
                probeTask.startTime = SystemClock.elapsedRealtime();
                if (connect) {
                    probeTask.endTime = probeTask.startTime;
                    ExceptionUtils.closeQuietly(open);
                } else {
                    synchronized (pendingTasks) {
                        pendingTasks.add(probeTask);
                    }
                    final Selector selector = this.selector;
                    if (selector != null) {
                        try {
                            selector.wakeup();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Throwable error) {
                // On any failure the error is recorded and the method returns, but a delayed close
                // is still scheduled for the channel.
                try {
                    ExceptionUtils.closeQuietly(open);
                    probeTask.error = error;
                } finally {
                    try {
                        final SocketChannel socketChannel2 = open;
                        IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ExceptionUtils.closeQuietly(socketChannel2);
                            }
                        }, probeTask.timeoutMillis);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            // Close the channel once the probe has timed out
            try {
                // Closing a channel also cancels its selection key. A connect still pending when
                // this runs therefore never gets an endTime and counts as a failure.
                final SocketChannel socketChannel = open;
                IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ExceptionUtils.closeQuietly(socketChannel);
                    }
                }, probeTask.timeoutMillis);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Runs only on the selector thread. Each task is registered for OP_CONNECT with itself
         * attached so that processReadyKeys can find it. If the channel was already closed, for
         * example by a delayed close, register throws and the error is recorded instead.
         */
        private void registerPendingChannels() throws IOException {
            synchronized (pendingTasks) {
                while (pendingTasks.size() > 0) {
                    ProbeTask probeTask = (ProbeTask) pendingTasks.removeFirst();
                    try {
                        probeTask.channel.register(selector, SelectionKey.OP_CONNECT, probeTask);
                    } catch (Throwable error) {
                        probeTask.channel.close();
                        probeTask.error = error;
                    }
                }
            }
        }

        @Override
        public final void run() {
            // select() blocks until a connect is ready or until startConnect or shutdown calls
            // wakeup. Ready keys are handled before pending registrations, and the shutdown flag
            // is checked last, so a wakeup from shutdown ends the loop on that same pass.
            // Exceptions are printed and the loop continues.
            while (true) {
                try {
                    if (selector.select() > 0) {
                        processReadyKeys();
                    }
                    registerPendingChannels();
                    if (shutdownRequested) {
                        Selector selector = this.selector;
                        if (selector != null) {
                            try {
                                selector.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return;
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }

        private void processReadyKeys() {
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                SelectionKey selectionKey = iterator.next();
                // The selector never clears its selected set, so a key left in it would be handled
                // again after the next select.
                iterator.remove();
                ProbeTask probeTask = (ProbeTask) selectionKey.attachment();
                SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                try {
                    // finishConnect returns false while the connect is still in progress, which
                    // leaves the key registered. A refused or failed connect throws and is
                    // recorded as the task's error.
                    if (socketChannel.finishConnect()) {
                        selectionKey.cancel();
                        probeTask.endTime = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable error) {
                    ExceptionUtils.closeQuietly(socketChannel);
                    probeTask.error = error;
                }
            }
        }

        /**
         * Called from the caller thread. The wakeup makes a blocked select() return so that run
         * sees the flag.
         */
        public final void shutdown() {
            shutdownRequested = true;
            Selector selector = this.selector;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Blocks the caller for about timeout * 1.2 milliseconds and returns an IpResult. If the
     * thread cannot be created or started, or if the sleep or join fails, the result comes back
     * untouched, with latency -1 and success false.
     */
    public static IpResult testIpLatency(String ip, long timeout) {
        final String ip2 = ip;
        Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 88), ooO0O0OO.ooO0O0OO(new byte[]{}, 190) + ip2);
        // Extra margin on top of the timeout before results are collected
        long timeout2 = timeout / 5;
        final IpResult result = new IpResult(ip2);
        ConnectThread thread = null;
        try {
            thread = new ConnectThread();
        } catch (Throwable throwable3) {
            throwable3.printStackTrace();
        }
        if (thread == null) {
            return result;
        }
        try {
            thread.start();
        } catch (Throwable throwable2) {
            throwable2.printStackTrace();
            return result;
        }
        LinkedList list = new LinkedList();
        int i = 0;
        // Runs retryCount probes, three as set by the IpResult constructor, all with the same
        // timeout. For example, timeout 1000 gives timeout2 200 and timeoutMillis 1200.
        while (i < result.getRetryCount()) {
            ProbeTask probeTask = new ProbeTask(ip2);
            probeTask.timeoutMillis = timeout + timeout2;
            list.add(probeTask);
            try {
                thread.startConnect(probeTask);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            i++;
        }
        try {
            // Waits out the full timeout rather than waiting for completion, so the call always
            // takes this long even when every connect finishes early.
            Thread.sleep(timeout + timeout2);
        } catch (Throwable throwable4) {
            throwable4.printStackTrace();
            return result;
        }
        try {
            thread.shutdown();
            // join makes sure the selector thread has stopped, so the endTime and error values it
            // wrote are visible to computeResult below.
            thread.join();
        } catch (Throwable throwable5) {
            throwable5.printStackTrace();
            return result;
        }
        float f = 0;
        boolean flag = true;
        for (Object object : list) {
            ProbeTask probeTask2 = (ProbeTask) object;
            probeTask2.computeResult();
            // success ends true only if every probe succeeded, because the last setSuccess call
            // carries the AND of all of them.
            flag &= probeTask2.success;
            result.setSuccess(flag);
            // Failed probes add latency 0 and so lower the average: latencies 40 and 60 plus one
            // failure give f = 100, and 100 / 3 is about 33.3.
            f += probeTask2.latency;
        }
        Logger2.d(OO.ooO0O0OO(new byte[]{}, 34), OO.ooO0O0OO(new byte[]{}, 239) + f
                + ooO0O0OO.ooO0O0OO(new byte[]{}, 22) + list.size());
        result.setLatency(f / list.size());
        return result;
    }
}
