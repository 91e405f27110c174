package com.norririx.codescan.handyqr

import HandyStubServer
import com.sun.net.httpserver.HttpServer
import java.io.File

/**
 * The stubs/ app server for a run: [start] serves it on a free port, logs its record to
 * target/stub-server-NAME.log and points the app at it (system property handyqr.server.host).
 */
object StubServer {
    const val HOST = "handyqr.server.host"
    private var server: HttpServer? = null
    private var log = File("target/stub-server.log")

    /**
     * Throws if start has not run.
     */
    val host: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(name: String) {
        // Deleted, so the record holds this run only.
        log = File("target/stub-server-$name.log").apply { delete() }
        // Set before the server starts, so it writes to this run's file.
        System.setProperty("handyqr.server.log", log.path)
        // Port 0 lets the system pick a free port; host reads it back.
        server = HandyStubServer.start(0)
        System.setProperty(HOST, host)
    }

    fun stop() {
        server?.stop(0)
        System.clearProperty(HOST)
    }

    /** The server's record so far, one request a line. */
    fun record(): List<String> = if (log.exists()) log.readLines() else emptyList()
}
