/*
 * Carries out one HTTP request over HttpURLConnection, either on the caller's thread through
 * execute or on the dispatcher's pool through enqueue and the inner AsyncCall. Both paths go
 * through getResponseWithInterceptors, which runs the client's interceptors in a chain whose last
 * link calls getResponse. getResponse opens the connection, writes headers and body, and waits for
 * the status line. A call may be started only once. cancel sets a flag that is checked before the
 * chain starts and again after the status arrives. The CallEventTracker records dispatch, connect
 * and timing points and is handed to the response.
 */
package com.bytedance.sdk.component.net.call.impl;

import app.codec.builder.runtime.DecodedAppender;
import app.codec.strings.runtime.core.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.module.network.CallEventTracker;
import com.bytedance.sdk.component.net.core.Call;
import com.bytedance.sdk.component.net.core.Callback;
import com.bytedance.sdk.component.net.core.Interceptor2;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.RequestBody;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.net.core.util.NamedRunnable;
import com.bytedance.sdk.component.net.core.util.Utf8Bytes;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.runtime.shared.TextDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 真正的访问抽象实现类
 */
public class RealCall implements Call {

    /**
     * Checked only at those two points, so a call that is already writing its body or waiting for
     * a status carries on until the status arrives.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);
    // 避免重复请求
    private volatile boolean executed;
    public Request originalRequest;
    public Dispatcher2 dispatcher;

    // 请求的唯一标志
    public final String requestId;
    public CallEventTracker eventListener;

    public RealCall(Request request, Dispatcher2 inDispatcher) {
        originalRequest = request;
        dispatcher = inDispatcher;
        // The random UUID string also appears in the multipart boundary and in the header set by
        // configureConnection.
        requestId = Utf8Bytes.from(UUID.randomUUID().toString()).toText();
        eventListener = new CallEventTracker();

    }


    /**
     * The copy shares the request and dispatcher but starts unexecuted and uncanceled, with a new
     * requestId and a new tracker.
     */
    public Call copy() {
        return new RealCall(originalRequest,dispatcher);
    }

    @Override
    public Response execute() throws IOException {
        // Check and set happen under one lock, so two threads cannot both start this call.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException(TextDecoder.decodeText(new byte[]{},48));
            }
            executed = true;
        }
        try {
            //同步的不会在异步线程池执行，而是在当前线程执行
            dispatcher.executed(this);
            //调用拦截器，返回最后的响应数据
            return getResponseWithInterceptors();
        } finally {
            dispatcher.finishSync(this);
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled.get();
    }

    @Override
    public void cancel() {
        canceled.set(true);
    }

    @Override
    public void enqueue(final Callback responseCallback) {
        try {
            // A second start throws IllegalStateException here, which the catch below turns into
            // onFailure instead of letting it escape.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{},104));
                }
                executed = true;
            }

            dispatcher.enqueue(new AsyncCall(responseCallback,this));
        } catch (Throwable e) {
            // With a null callback, the failure is dropped silently.
            if (responseCallback != null) {
                responseCallback.onFailure(RealCall.this, new IOException(e.getMessage()));
            }
        }
    }


    /**
     * The work item that the dispatcher queues and submits. It reports through responseCallback
     * and frees its dispatcher slot when done.
     */
    public final class AsyncCall extends NamedRunnable {
        private final Callback responseCallback;
        private final RealCall realCall;

        public AsyncCall(Callback responseCallback, RealCall realCall) {
            super(StringDecoder.decode(new byte[]{},60));
            this.responseCallback = responseCallback;
            this.realCall = realCall;
        }

        @Override
        public void executeTask() {
            try {
                //记录异步任务开始执行
                if(realCall!=null&& realCall.eventListener!=null){
                    realCall.eventListener.markExecuteStart();
                }
                //调用拦截器完整拦截一遍
                Response response = getResponseWithInterceptors();
                if (response == null) {
                    responseCallback.onFailure(RealCall.this, new IOException(StringDecoder.decode(new byte[]{},71)));
                } else {
                    responseCallback.onResponse(RealCall.this, response);
                }
            } catch (Throwable e) {
                //回调失败
                if (e instanceof IOException) {
                    responseCallback.onFailure(RealCall.this, (IOException) e);
                } else {
                    responseCallback.onFailure(RealCall.this, new IOException(e));
                }
            } finally {
                //通知调度器完成任务
                try {
                    // Runs on every outcome, so the slot is freed and waiting calls are promoted.
                    // Errors here are only logged.
                    realCall.dispatcher.finishAsync(this);
                }catch (Throwable e2){
                    LogUtils2.logError(e2);
                }
            }
        }

        /**
         * The dispatcher calls this when the call enters the running deque.
         */
        public void notifyStart() {
            if(realCall!=null&& realCall.eventListener!=null) {
                realCall.eventListener.markDispatched();
            }
        }
    }

    /**
     * Returns null instead of throwing, both when the call was canceled before starting and when
     * anything in the chain or in getResponse throws. As a result, execute returns null on network
     * failure.
     */
    public Response getResponseWithInterceptors() {
        if(canceled.get()){
            return null;
        }
        try {
            // With no client or no interceptors, the request goes straight to the network.
            if (originalRequest.client == null || originalRequest.client.interceptors == null || originalRequest.client.interceptors.size() <= 0) {
                //没有拦截器的情况
                return getResponse(originalRequest);
            }
            // Works on a copy so that appending the final interceptor leaves the client's list
            // unchanged.
            List<Interceptor2> list = new ArrayList<>(originalRequest.client.interceptors);
            //把最后的拦截放进去,获得返回数据
            list.add(new Interceptor2() {
                @Override
                public Response intercept(Interceptor2.Chain chain) throws IOException {
                    return getResponse(chain.request());
                }
            });

            //构造拦截链，从第一个拦截器开始执行
            Interceptor2.Chain chain = new InterceptorChain(list,originalRequest);
            // Only the first interceptor is called here; moving on to later ones depends on the
            // chain passed in.
            Response response = list.get(0).intercept(chain);
            return response;
        }catch (Throwable e){
            return null;
        }
    }

    private boolean hasPresetHeader() {
        if (originalRequest.headerMap() == null) {
            return false;
        }
        // Looks up a header key, named by a constant, in the original request, not in the request
        // passed to getResponse.
        return originalRequest.headerMap().containsKey(StringDecoder.decode(new byte[]{},235));
    }
    public Response getResponse(Request request) throws IOException {
        HttpURLConnection connection;
        try {
            //客户端的网络设置开始
            if(eventListener!=null) {
                eventListener.markConnectStart();
            }
            // openConnection only prepares the connection; no network traffic happens yet.
            connection = (HttpURLConnection) new URL(request.httpUrl().url().toString()).openConnection();
            //设置请求头参数
            if (request.headerMap() != null && request.headerMap().size() > 0) {
                for(Map.Entry<String, List<String>> entry:request.headerMap().entrySet()){
                    for(String vals:entry.getValue()) {
                        // Each value is added on its own, so a header with several values is sent
                        // several times.
                        connection.addRequestProperty(entry.getKey(), vals);
                    }
                }
            }
            //如果配置了超时时间就设置一下
            if (request.client != null) {
                if (request.client.connectTimeoutUnit != null) {
                    // The configured timeout is converted to milliseconds and cast to int, as
                    // HttpURLConnection expects. Without a unit, the default is kept.
                    connection.setConnectTimeout((int) request.client.connectTimeoutUnit.toMillis(request.client.connectTimeout));
                }

                if (request.client.readTimeoutUnit != null) {
                    connection.setReadTimeout((int) request.client.readTimeoutUnit.toMillis(request.client.readTimeout));
                }
            }

            if (request.body() == null) {
                //没有请求体时设置默认的请求方法
                connection.setRequestMethod(TextDecoder.decodeText(new byte[]{},200));
            } else {
                boolean bHasPreset = hasPresetHeader();
                //没有预设的请求头时，按请求体的类型补充请求头
                if (bHasPreset == false && request.body().mediaType != null) {
                    connection.addRequestProperty(TextDecoder.decodeText(new byte[]{},196), request.body().mediaType.toString());
                }
                connection.setRequestMethod(request.method());

                if (isFilePart(request.body())) {
                    // File bodies turn on output and input and tag the connection with a header
                    // that includes requestId.
                    configureConnection(connection);
                }

                //符合条件的请求方法需要把表单数据写入到网络读写端
                if (TextDecoder.decodeText(new byte[]{},15).equalsIgnoreCase(request.method())) {
                    OutputStream outputStream = connection.getOutputStream();
                    if (isStringPart(request.body())) {
                        outputStream.write(request.body().content.getBytes());
                    } else if (isFilePart(request.body())) {
                        //传递文件
                        writeMultipartFile(request.body().data, outputStream, request.body().name(), request.body().fileName());
                    } else if (isBytesPart(request.body())) {
                        //传递二进制数据
                        outputStream.write(request.body().data);
                    }
                    outputStream.flush();
                    outputStream.close();
                }
            }
            //开始连接
            connection.connect();
            long sentRequestAtMillis = System.currentTimeMillis();
            if(eventListener!=null) {
                //请求拿到连接
                eventListener.markConnected();
                eventListener.setSentAtMillis(sentRequestAtMillis);
            }

            //网络连接成功之后，就等待
            connection.getResponseCode();//会阻塞直到返回头产生
            long receivedResponseAtMillis = System.currentTimeMillis();
            // A cancel that arrives while waiting is honoured here: the connection is dropped and
            // null is returned.
            if(canceled.get()){
                //取消请求的情况
                connection.disconnect();
                return null;
            }
            //这里面就包含了响应头
            HttpConnectionResponse response = new HttpConnectionResponse(connection, request);
            response.sentAtMillis = sentRequestAtMillis;
            response.receivedAtMillis = receivedResponseAtMillis;
            if(eventListener!=null) {
                //拿到响应
                eventListener.setReceivedAtMillis(receivedResponseAtMillis);
            }
            // The response shares this call's tracker, which its handshake method reads.
            response.eventListener = eventListener;
            return response;

        } catch (Exception e) {
            // Every exception, including an IOException, is wrapped in a new IOException.
            throw new IOException(e);
        }
    }

    private void configureConnection(HttpURLConnection connection) {
        if (connection == null)
            return;
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty(TextDecoder.decodeText(new byte[]{},159), StringDecoder.decode(new byte[]{},22) + requestId);
    }

    /**
     * Writes multipart text around the raw bytes: a boundary line built with requestId, a
     * disposition line with name and fileName, further header lines including the data length,
     * then the data, then a closing boundary. Null data or a null stream writes nothing.
     */
    private void writeMultipartFile(byte[] data, OutputStream outputStream, String name, String fileName) throws IOException {
        if (data == null) {
            return;
        }
        if (outputStream == null) {
            return;
        }

        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, TextDecoder.decodeText(new byte[]{},191)),
                true);
        writer.append(TextDecoder.decodeText(new byte[]{},146) + requestId).append(StringDecoder.decode(new byte[]{},167));
        StringBuilder disposition = new StringBuilder(StringDecoder.decode(new byte[]{},173));
        disposition.append(name);
        DecodedAppender.appendDecoded(new byte[]{}, 219, disposition, fileName);
        writer.append(disposition.append(TextDecoder.decodeText(new
                byte[]{},210)).toString()).append(StringDecoder.decode(new byte[]{},69));
        writer.append(StringDecoder.decode(new byte[]{},94)).append(StringDecoder.decode(new byte[]{},143));
        writer.append(StringDecoder.decode(new byte[]{},105) + data.length).append(TextDecoder.decodeText(new byte[]{},42));
        writer.append(TextDecoder.decodeText(new byte[]{},55));
        // The writer buffers, so it is flushed before the raw bytes to keep the text ahead of them
        // in the stream.
        writer.flush();
        outputStream.write(data);
        writer.append(StringDecoder.decode(new byte[]{},16));
        writer.append(TextDecoder.decodeText(new byte[]{},48) + requestId + StringDecoder.decode(new byte[]{},223)).append(StringDecoder.decode(new
                byte[]{},114));
        writer.flush();
        // Closing the writer also closes the underlying output stream it wraps.
        writer.close();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }


    private boolean isStringPart(RequestBody part) {
        // True only when the original method matches a constant, the body type is STRING and the
        // content is non-empty.
        if (part == null || originalRequest == null) {
            return false;
        }

        if (!TextDecoder.decodeText(new byte[]{},73).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }

        if (part.type != RequestBody.BodyType.STRING) {
            return false;
        }
        return !TextUtils.isEmpty(part.content);
    }

    private boolean isFilePart(RequestBody part) {
        // True only for a matching method, a FILE body and data of at least one byte; an empty
        // array returns false.
        if (part == null || originalRequest == null) {
            return false;
        }
        if (!StringDecoder.decode(new byte[]{},153).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }
        if (part.type != RequestBody.BodyType.FILE) {
            return false;
        }

        return part.data != null && part.data.length > 0;
    }

    private boolean isBytesPart(RequestBody part) {
        // Same rule for BYTES bodies: a matching method and at least one byte of data.
        if (part == null || originalRequest == null) {
            return false;
        }
        if (!TextDecoder.decodeText(new byte[]{},246).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }
        if (part.type != RequestBody.BodyType.BYTES) {
            return false;
        }
        return part.data != null && part.data.length > 0;
    }
}
