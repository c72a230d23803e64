/*
 * Starts the StubApiServer and launches the manifest's launcher activity under Robolectric. It
 * then waits for the item list or the message to show text and prints every visible text on the
 * screen.
 */
package com.ralreza.prototype

import android.app.Activity
import com.ralreza.news.jinlongkx.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app on the stand-in API server and prints what its first screen shows:
 * mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun launch() {
        val server = startServer()
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the manifest, so the !! fails here if the manifest
        // declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Either list items or a message ends the wait; waitUntil gives up after 10 seconds.
        waitUntil { texts(activity.findViewById(R.id.items)).isNotEmpty() || texts(activity.findViewById(R.id.message)).isNotEmpty() }
        println(texts(activity.window.decorView).joinToString("\n", "--- ${screen.simpleName} shows:\n"))
        server.stop()
    }
}
