package com.ralreza.prototype.network

interface NetCallback {

    /**
     * The server answered; code 1 is success and data holds the api's message. cacheKey names the
     * api with its params.
     */
    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)

    /**
     * The server could not be reached or its answer could not be read.
     */
    fun onFailure(e: Exception)
}
