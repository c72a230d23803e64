/*
 * Checks that when a request's onSuccess callback throws InvalidProtocolBufferException,
 * RemoteDataSource does not go on to call onFailure. Each callback call is recorded in a blocking
 * queue, which the test polls with timeouts so it can wait for calls that come later.
 */
package com.ralreza.prototype.source.remote

import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.storage.PreferenceStore
import com.ralreza.prototype.App
import com.ralreza.prototype.base.AccountStore
import com.ralreza.prototype.base.BusWrapper
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.startServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    @Test
    fun aPayloadThatOnSuccessCannotReadIsNoFailure() {
        val server = startServer()
        val app = RuntimeEnvironment.getApplication() as App
        val accountStore = AccountStore(app, PreferenceStore(app.getSharedPreferences("test", 0)))
        val source = RemoteDataSource(app, accountStore, BusWrapper(EventBus.getDefault()), app.component.appSettings())
        // Each callback adds one line here, so the order and number of calls can be checked.
        val calls = LinkedBlockingQueue<String>()
        source.request("hongbao/getList", mapOf("groupId" to "1", "page" to "1"), object : NetCallback {
            override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
                calls.add("onSuccess $cacheKey")
                throw InvalidProtocolBufferException("malformed")
            }

            override fun onFailure(e: Exception) {
                calls.add("onFailure")
            }
        })
        // The expected cache key is the API path plus the parameters as a query string, in map
        // order: groupId=1, then page=1.
        assertEquals("onSuccess hongbao/getList?groupId=1&page=1", calls.poll(10, SECONDS))
        // Any second call within one second, such as onFailure after the throw, fails the test.
        assertNull(calls.poll(1, SECONDS))
        server.stop()
    }
}
