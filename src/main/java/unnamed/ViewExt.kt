package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores further clicks within intervalMs of the last handled one; the block
 * gets the clicked view with its own type.
 */
fun <T : View> T.throttleClick(intervalMs: Long = 500, block: (T) -> Unit) {
    // Starts one interval in the past so the very first click always passes. Example: interval
    // 500, now 200: 200 − (−500) = 700 ≥ 500.
    var lastClick = -intervalMs
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is not moved by wall-clock changes, so changing the time cannot block or
        // release clicks.
        if (now - lastClick >= intervalMs) {
            lastClick = now
            block(this)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
