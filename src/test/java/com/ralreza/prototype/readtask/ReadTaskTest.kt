/*
 * Checks ReadTaskActivity against the StubApiServer: the listed titles and the route's title, the
 * server's message for a code other than 1, a refused connection, and the tips dialog's buttons.
 * The server field is nullable because the refused-connection test stops its own server at once
 * and leaves nothing for stop.
 */
package com.ralreza.prototype.readtask

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.ralreza.news.jinlongkx.R
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.open
import com.ralreza.prototype.startServer
import com.ralreza.prototype.texts
import com.ralreza.prototype.waitUntil
import com.ralreza.stub.StubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadTaskTest {

    private var server: StubApiServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Opens the activity through its start method, with an optional route.
     */
    private fun open(route: RouteProto.Route? = null) = open(ReadTaskActivity::class.java) { ReadTaskActivity.start(it, route) }

    private fun message(activity: ReadTaskActivity): String {
        // Only a failure fills the message, so this waits for one and times out after 10 seconds
        // if the request succeeds.
        waitUntil { activity.findViewById<TextView>(R.id.message).text.isNotEmpty() }
        return activity.findViewById<TextView>(R.id.message).text.toString()
    }

    @Test
    fun listsTheServersItemsUnderTheRoutesTitle() {
        server = startServer()
        val activity = open(RouteProto.Route.newBuilder().setTitle("Reading tasks").build())
        waitUntil { texts(activity.findViewById(R.id.items)).isNotEmpty() }
        assertEquals(listOf("Morning headlines", "Tech weekly", "City sports round-up"), texts(activity.findViewById(R.id.items)))
        assertEquals("Reading tasks", activity.title)
    }

    @Test
    fun showsTheServersMessageForAnotherCode() {
        // The suffix adds a path segment to the base URL, so the server is asked for
        // elsewhere/reading/getItems and answers with a code other than 1 and this message.
        server = startServer("/elsewhere")
        assertEquals("Unknown api: elsewhere/reading/getItems", message(open()))
    }

    @Test
    fun showsAFailedConnection() {
        // The server is stopped before the screen opens, so the connection is refused and
        // onFailure reports the IOException.
        startServer().stop()
        assertTrue(message(open()).contains("refused"))
    }

    @Test
    fun tipsButtonsCloseTheDialogAndBtn2FinishesTheScreen() {
        server = startServer()
        val activity = open()
        for (button in listOf(R.id.btn1, R.id.btn2)) {
            activity.findViewById<View>(R.id.tips).performClick()
            // Runs the dialog's show transaction so that the dialog can be found by its tag.
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog") as ReadTaskTipsDialog
            dialog.view!!.findViewById<View>(button).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            // Lets the main looper's queued work run before the asserts.
            shadowOf(getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog"))
            // Only btn2 finishes the activity; btn1 leaves it open for the second round.
            assertEquals(button == R.id.btn2, activity.isFinishing)
        }
    }
}
