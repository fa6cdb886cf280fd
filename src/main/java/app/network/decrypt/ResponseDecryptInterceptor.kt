/*
 * Replaces each response body with the output of HttpClientProvider.unwrapJson, keeping the
 * original text when that throws, and rebuilds the response around the new body.
 */
package app.network.decrypt

import app.network.client.HttpClientProvider
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 响应数据解密拦截器
 */
class ResponseDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val rawResponseBody = response.body
        val mediaType = rawResponseBody?.contentType()
        // string() reads the body to the end, so a new body must be built below; a null body
        // becomes an empty string.
        var content = rawResponseBody?.string() ?: ""

        try {
            val decryptContent = HttpClientProvider.unwrapJson(content)

            content = decryptContent
        } catch (e: Exception) {
            // 解密失败时保留原始内容
            e.printStackTrace()
        }

        // The original media type is reused so later readers see the same content type.
        return response.newBuilder()
            .body(content.toResponseBody(mediaType))
            .build()
    }
}
