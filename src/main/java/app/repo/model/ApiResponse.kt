package app.repo.model

/**
 * A server reply as the app's repositories hand it on: its status code, message and data.
 * Gson fills it from the reply's JSON; a reply with code 200 succeeded.
 */
class ApiResponse<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    @get:JvmName("successFlag")
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    fun isSuccess(): Boolean = code == SUCCESS_CODE

    val isError: Boolean
        get() = !isSuccess()

    override fun toString(): String = "ApiResponse(code=$code, message=$message, data=$data)"

    companion object {
        const val SUCCESS_CODE = 200
        const val ERROR_CODE = -1

        @JvmStatic
        fun <T> ofSuccess(data: T?): ApiResponse<T> = create(SUCCESS_CODE, null, data)

        @JvmStatic
        fun <T> create(code: Int = ERROR_CODE, message: String? = null, data: T? = null): ApiResponse<T> =
            ApiResponse<T>().also {
                it.code = code
                it.message = message
                it.data = data
            }
    }
}
