/*
 * Adapts Retrofit calls whose return type is a parameterized Deferred: its type argument becomes
 * the body type the converter parses. Adapting enqueues the call at once and hands back a
 * CompletableDeferred that the call's callback completes, with the body or with an error.
 */
package app.network.client

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/** Lets service methods answer a Deferred of their body: the call runs at once, a failed one fails the Deferred. */
class DeferredCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Answering null lets Retrofit try the next registered factory; a raw Deferred without a
        // type argument is turned down here as well.
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Deferred<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Deferred<Any> {
                val deferred = CompletableDeferred<Any>()
                // Only cancellation reaches the HTTP call; normal or exceptional completion leaves
                // it alone.
                deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        val body = response.body()
                        // A 2xx answer with a null body, such as a 204, fails with HttpException
                        // just as a non-2xx status does, so awaiting callers never see null.
                        if (response.isSuccessful && body != null) deferred.complete(body)
                        else deferred.completeExceptionally(HttpException(response))
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        deferred.completeExceptionally(t)
                    }
                })
                return deferred
            }
        }
    }
}
