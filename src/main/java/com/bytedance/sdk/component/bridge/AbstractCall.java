/*
 * Base for asynchronous calls that report a result to a callback at most once: execute stores the
 * context and callback and hands off to run2, and deliverResult or deliverError forward to that
 * callback and then reset. reset clears active, so checkActive refuses any later delivery,
 * including one attempted after cancel. Nothing here sets active back to true, so each instance
 * delivers once; RequestRouter gets a fresh instance per request from a CallFactory.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;

import com.bytedance.component.sdk.annotation.CallSuper;
import com.strings.codec.core.ByteStringDecoder;

/**
 * 异步调用的基类，结果只回调一次，回调后重置
 * @param <P>
 * @param <R>
 */
public abstract class AbstractCall<P, R> extends Call<P, R> {

    // 实际回调对象
    private ResultCallback resultCallback;

    // 是否还可以回调结果
    private boolean active = true;

    private RequestContext request;


    private boolean checkActive() {
        if (!active) {
            // When inactive, debug mode throws this exception through Logger2; otherwise the
            // delivery is dropped and false is returned.
            Logger2.rethrowIfDebug(new IllegalStateException(ByteStringDecoder.decode(new byte[]{}, 92) + getName() + StringDecoder.decode(new byte[]{}, 122) + hashCode()));
            return false;
        }
        return true;
    }

    @CallSuper
    public void reset() {
        active = false;
        request = null;
    }

    public final void deliverEmpty() {
        // Goes through the error path with a null throwable, so the callback's onError receives
        // null.
        deliverError(null);
    }

    /**
     * 子类和外部调用，任务取消，总之会重置，
     */
    public void cancel() {
        onCancel();
        // onCancel runs first; after reset, checkActive rejects any delivery the cancelled work
        // still attempts.
        reset();
    }


    public abstract void onCancel();


    public abstract void run2(P p, RequestContext request) throws Exception;

    /**
     * 回调结果并重置
     *
     * @param p
     */
    public final void deliverResult(R p) {
        if (checkActive()) {
            resultCallback.onSuccess(p);
            reset();
        }
    }

    public final void deliverError(Throwable throwable) {
        if (checkActive()) {
            resultCallback.onError(throwable);
            reset();
        }
    }

    public void execute(P p, RequestContext request, ResultCallback callback) throws Exception {
        this.request = request;
        this.resultCallback = callback;
        // The callback is stored before run2 because run2 may deliver before it returns.
        run2(p, request);
    }


    public interface CallFactory {

        AbstractCall create();

    }

    public interface ResultCallback {

        void onSuccess(Object result);

        void onError(Throwable throwable);
    }

}
