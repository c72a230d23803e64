package com.ralreza.prototype

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralreza.stub.StubApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the stand-in API server on the sample data and points the app at its URL with suffix.
 */
fun startServer(suffix: String = ""): StubApiServer {
    val server = StubApiServer(File("stubs/sample-data.txt"))
    (RuntimeEnvironment.getApplication() as App).component.appSettings().apiBaseUrl = server.url + suffix
    return server
}

/**
 * Runs start from an activity, as the app's screens do, and opens the screen that it starts.
 */
fun <T : Activity> open(screen: Class<T>, start: (Context) -> Unit): T {
    val from = Robolectric.buildActivity(Activity::class.java).get()
    start(from)
    return Robolectric.buildActivity(screen, shadowOf(from).nextStartedActivity).setup().get()
}

/**
 * Runs the main looper until condition holds, while answers arrive from the network threads.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * The texts that view shows, in order.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
