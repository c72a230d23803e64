/*
 * Drives HongBaoListActivity for group 1 against the StubApiServer's sample data, covering paging,
 * polling for a newly sent packet, and grabbing shares. The field initializers give each test a
 * new server and activity, and the server is stopped after each test.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import com.ralreza.news.jinlongkx.R
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.open
import com.ralreza.prototype.startServer
import com.ralreza.prototype.texts
import com.ralreza.prototype.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HongBaoListTest {

    private val server = startServer()

    private val activity = open(HongBaoListActivity::class.java) {
        HongBaoListActivity.start(it, null, HongBaoGroup.newBuilder().setId(1).build())
    }

    private fun items() = texts(activity.findViewById<LinearLayout>(R.id.items))

    private fun waitForMessage(text: String) = waitUntil { texts(activity.findViewById(R.id.message)) == listOf(text) }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun pagesAndPutsASentPacketOnTop() {
        waitUntil { items().size == 2 }
        // Page 1 of group 1 holds these two rows, in this order.
        assertEquals(listOf("Cai: 1.00 in 1 shares", "Bob: 3.00 in 2 shares"), items())
        activity.findViewById<View>(R.id.more).performClick()
        waitUntil { items().size == 3 }
        assertEquals("Ann: 6.00 in 3 shares", items()[2])
        // Two packets are sent, but only one new row is expected, with Eve's at the top.
        server.send(1, "Eve", 500, 5)
        server.send(2, "Fay", 800, 4)
        // Advances the main looper's clock by POLL_MILLIS, 3 seconds, so that the pending poll
        // runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { items().size == 4 }
        assertEquals("Eve: 5.00 in 5 shares", items()[0])
    }

    @Test
    fun grabsAShareUntilNoneIsLeftAndAPollKeepsTheResult() {
        waitUntil { items().size == 2 }
        val cai = activity.findViewById<LinearLayout>(R.id.items).getChildAt(0)
        // Cai's packet has one share, so this tap grabs it and the second tap below gets the empty
        // message.
        cai.performClick()
        waitForMessage("Grabbed 1.00")
        server.send(1, "Eve", 500, 5)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { items().size == 3 }
        // The poll's answer carries no failure, so showError leaves the grab's message in place.
        assertEquals(listOf("Grabbed 1.00"), texts(activity.findViewById(R.id.message)))
        cai.performClick()
        waitForMessage("This red packet is empty")
    }
}
