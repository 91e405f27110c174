package com.norririx.codescan.handyqr

import org.robolectric.RuntimeEnvironment
import HandyStubServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would (README): the launcher activity from the manifest, through
 * HandyApplication, with the clock running; prints each activity as it comes to the front and
 * writes a PNG of the screen in front to target/screen.png. Unless system property
 * handyqr.server.host names a server, the stubs/ server replacement is started first on a free
 * port and the app pointed at it. Not a test: surefire's includes skip it.
 */
@RunWith(HandyTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        private var server: HttpServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty("handyqr.server.host") != null) return
            server = HandyStubServer.start(0).also {
                System.setProperty("handyqr.server.host", "http://127.0.0.1:${it.address.port}/")
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop(0)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val driver = AppDriver(log = true)
        driver.launch(launch)
        driver.settle(System.getProperty("handyqr.wait", "20000").toLong())
        val png = File("target/screen.png")
        driver.screenshot(png)
        println("SCREEN ${driver.front?.javaClass?.simpleName} -> ${png.absolutePath}")
    }
}
