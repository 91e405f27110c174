package unnamed

/**
 * Native ad refresh timing. The server's app config may raise intervalMillis (RdyMobInit), and the
 * screens' refresh countdowns run for the same length.
 */
object AdConfig {
    var intervalMillis: Long = 10_000L

    /**
     * Not stored, so it always follows intervalMillis, including later changes.
     */
    val countdownMillis: Long
        get() = intervalMillis
}
