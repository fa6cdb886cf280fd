package network

// A server's error answer, with the code it gave.
class ServerException(val code: Int, message: String? = null) : RuntimeException(message)
