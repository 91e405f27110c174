package com.norririx.codescan.handyqr

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the app as a user would (README): the launcher activity from the manifest, through
 * HandyApplication, with the clock running; prints each activity as it comes to the front and
 * writes a PNG of the screen in front to target/screen.png; system property handyqr.taps lists
 * views to tap on the way (see README). Unless system property
 * handyqr.server.host names a server, the stubs/ server replacement is started first on a free
 * port and the app pointed at it; the store app's referrer service is its stubs/ stand-in.
 * Not a test: surefire's includes skip it.
 */
@RunWith(HandyTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        private var ownServer = false

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // A server named by the property is used as it is and left running afterwards.
            ownServer = System.getProperty(StubServer.HOST) == null
            if (ownServer) StubServer.start("start")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            if (ownServer) StubServer.stop()
        }
    }

    @Test
    fun start() {
        // Must come before the application is touched: with LazyApplication ON it creates the
        // application with the store already present.
        installStoreStandIn()
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver(log = true)
        // Defaults to 20 s after launch; each tap then waits a quarter of it, 5 s.
        val wait = System.getProperty("handyqr.wait", "20000").toLong()
        driver.launchApp()
        driver.settle(wait)
        // handyqr.taps: views (by id name) a person taps on the screen in front, or "back", each followed by a wait
        System.getProperty("handyqr.taps", "").split(',').filter { it.isNotBlank() }.forEach { tap ->
            println("TAP $tap")
            if (tap == "back") driver.back()
            else driver.front!!.findViewById<android.view.View>(app.resources.getIdentifier(tap, "id", app.packageName)).performClick()
            driver.settle(wait / 4)
        }
        val png = File("target/screen.png")
        driver.screenshot(png)
        println("SCREEN ${driver.front?.javaClass?.simpleName} -> ${png.absolutePath}")
    }
}
