package com.norririx.codescan.handyqr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Plays the system's part for a Robolectric run: starts the activities the app asks for, keeps
 * them in a back stack, pauses the one underneath, tears down finished ones, and lets the clock
 * run in small steps. Intents for other apps are kept in [external].
 */
class AppDriver(private val log: Boolean = false) {
    private val app = RuntimeEnvironment.getApplication()
    val stack = ArrayList<ActivityController<out Activity>>()
    val external = ArrayList<Intent>()

    val front: Activity? get() = stack.lastOrNull()?.get()

    fun launch(intent: Intent): Activity {
        startActivity(intent)
        settle(0)
        // Returns whatever is in front after settling. That can be something other than the
        // intent's activity, if that activity finished, started another, or went outside the app.
        return front!!
    }

    /** Starts the app as the launcher does: the manifest's launcher activity. */
    fun launchApp(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // Overrides any component already set on the intent.
        intent.setClass(app, cls)
        // Unchecked cast: if another activity ends up in front, the mismatch shows up where the
        // result is used.
        return launch(intent) as T
    }

    /** Lets [millis] of clock pass in steps, following every start and finish on the way. */
    fun settle(millis: Long, step: Long = 100) {
        var left = millis
        do {
            // Runs at least once even for 0 ms, so work already posted is carried out.
            ShadowLooper.idleMainLooper()
            // A start can finish an activity and a finish can start one, so repeat until neither
            // happens.
            while (followIntents() || dropFinished()) ShadowLooper.idleMainLooper()
            // Checked after draining, so settle(0) still follows every start and finish.
            if (left <= 0) break
            // Example: settle(250) moves the clock by 100, then 100, then 50.
            val d = minOf(step, left)
            ShadowLooper.idleMainLooper(d, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5) // lets background (IO) work hand its results to the main looper
            left -= d
        } while (true)
    }

    /** Runs the clock until [done] holds (background work included); fails after [timeoutMillis] of real time. */
    fun settleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // Measured in real time, not looper time, since background threads run on real time.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            settle(100)
        }
    }

    /** Presses system back on the front activity. */
    fun back() {
        (front as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(0)
    }

    /** The app goes to the background (home button) and, after [awayMillis], comes back. */
    fun leaveAndReturn(awayMillis: Long) {
        // Only the front is paused and stopped; the ones underneath were already stopped when it
        // started.
        stack.lastOrNull()?.pause()?.stop()
        settle(awayMillis)
        stack.lastOrNull()?.restart()?.resume()
        settle(0)
    }

    fun screenshot(file: File) {
        val view = front!!.window.decorView
        // createBitmap throws for a width or height of 0, which a view has before layout.
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun followIntents(): Boolean {
        // nextStartedActivity consumes the intent, so each one is started once.
        val next = shadowOf(app).nextStartedActivity ?: return false
        startActivity(next)
        return true
    }

    private fun startActivity(intent: Intent) {
        val target = intent.component?.className
        // Implicit intents (no component), such as the share chooser, and other packages'
        // activities are only recorded.
        if (target == null || !target.startsWith(app.packageName)) {
            external.add(intent)
            return
        }
        val cls = Class.forName(target).asSubclass(Activity::class.java)
        // The old front is paused before the new one is built and stopped after it is visible, the
        // order the system uses. Finishing activities are left to dropFinished.
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.stop() }
        stack.add(controller)
        if (log) println("FRONT ${cls.simpleName}")
    }

    private fun dropFinished(): Boolean {
        // Destroyed activities are removed too, in case one was destroyed without finishing first.
        val done = stack.filter { it.get().isFinishing || it.get().isDestroyed }
        if (done.isEmpty()) return false
        val wasFront = stack.last() in done
        done.forEach { c ->
            stack.remove(c)
            // Activities already destroyed are not driven through the lifecycle again.
            if (!c.get().isDestroyed) c.pause().stop().destroy()
        }
        // The one underneath comes back only if the front left; removing a background activity
        // leaves the front as it is.
        if (wasFront) stack.lastOrNull()?.let {
            it.restart().resume()
            if (log) println("FRONT ${it.get().javaClass.simpleName}")
        }
        return true
    }
}
