package com.ralreza.prototype.network

interface NetModel {

    /**
     * Sends params to api and answers through callback, off the main thread; returns the request's
     * id.
     */
    fun request(api: String, params: Map<String, String>?, callback: NetCallback): Int
}
