/*
 * Encodes params as a form, posts it on a new thread to AppSettings.apiBaseUrl followed by the api
 * name, and passes the envelope's code, msg and data to the callback. An IOException goes to
 * onFailure instead. Each call returns a new id at once, before its thread finishes.
 */
package com.ralreza.prototype.source.remote

import android.content.Context
import android.util.Log
import com.ralreza.prototype.base.AccountStore
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.data.proto.ResponseProto
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.source.DataSource
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Posts each request form-encoded to the API and reads the ResponseProto envelope it answers with.
 */
class RemoteDataSource(context: Context, accountStore: AccountStore, bus: BusWrapper, private val settings: AppSettings) : DataSource {

    /**
     * Counts calls, so ids start at 1 and rise by one per request.
     */
    private val lastId = AtomicInteger()

    override fun request(api: String, params: Map<String, String>?, callback: NetCallback): Int {
        // Keys and values are UTF-8 form-encoded and joined with &, so groupId 1 and page 2 give
        // groupId=1&page=2; null params give an empty form.
        val form = params.orEmpty().entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
        // The base URL is read at call time, so a changed AppSettings applies from the next
        // request.
        val url = settings.apiBaseUrl + "/" + api
        thread {
            val response = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
                // Parses the whole body as the envelope; an HTTP error status makes inputStream
                // throw an IOException, which goes to onFailure.
                connection.inputStream.use { ResponseProto.Response.parseFrom(it) }
            } catch (e: IOException) {
                callback.onFailure(e)
                return@thread
            }
            // What onSuccess throws, such as a malformed payload, is the callback's own fault: it
            // is logged, not reported as a failed request.
            try {
                // The cacheKey is the api alone for an empty form and api?form otherwise, such as
                // hongbao/getList?groupId=1&page=2.
                callback.onSuccess(response.code, response.msg, response.data.toByteArray(), if (form.isEmpty()) api else "$api?$form")
            } catch (e: Exception) {
                Log.e(TAG, "onSuccess of $api failed", e)
            }
        }
        // Returned without waiting for the request's thread.
        return lastId.incrementAndGet()
    }

    companion object {
        private const val TAG = "RemoteDataSource"
    }
}
