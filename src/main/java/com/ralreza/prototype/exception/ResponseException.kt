package com.ralreza.prototype.exception

/**
 * The server answered with a code other than 1; the message is the server's.
 */
class ResponseException(val code: Int, msg: String?) : Exception(msg)
