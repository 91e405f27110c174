package unnamed

/**
 * Process-wide ad and hot-start flags.
 */
object AdSettings {
    /** The user left the app through an ad click; cleared when the app comes back. */
    private var adClicked = false
    /** The app went to the background (ON_STOP) and its next ON_START is a return. */
    private var returning = false
    /** Ads are off: the server's ad list was short. */
    private var blocked = false
    /**
     * Set while the splash screen shows; these three flags are read only through isSuppressed.
     */
    private var splashActive = false
    private var startAgainActive = false
    private var pickingMedia = false
    /** Return to the screen underneath instead of opening the main screen. */
    private var restarting = false
    /** The ad config sync has finished. */
    private var mobReady = false
    /** Paid events above this value (micros) also log a purchase event. */
    private var valueThreshold = 0L

    fun setAdClicked(clicked: Boolean) { adClicked = clicked }
    fun isAdClicked(): Boolean = adClicked

    fun setReturning(returning: Boolean) { this.returning = returning }
    fun isReturning(): Boolean = returning

    /**
     * A short ad list is recorded as the blocked flag that isBlocked reports.
     */
    fun setLowAdCount(low: Boolean) { blocked = low }
    fun isBlocked(): Boolean = blocked

    /** There is no purchase in this app, so nobody is VIP. */
    fun isVip(): Boolean = false

    fun setSplashActive(active: Boolean) { splashActive = active }
    fun setStartAgainActive(active: Boolean) { startAgainActive = active }
    fun setPickingMedia(picking: Boolean) { pickingMedia = picking }
    /** A splash screen is up or the user is picking an image: no hot start. */
    fun isSuppressed(): Boolean = splashActive || startAgainActive || pickingMedia

    /**
     * Plain field, so the value lasts only for this process.
     */
    fun setRestarting(restart: Boolean) { restarting = restart }
    fun isRestarting(): Boolean = restarting

    fun setMobReady(ready: Boolean) { mobReady = ready }
    fun isMobReady(): Boolean = mobReady

    /**
     * Micros: 1,000,000 micros make one unit of currency, so 500,000 is half a unit.
     */
    fun setValueThreshold(micros: Long) { valueThreshold = micros }
    fun getValueThreshold(): Long = valueThreshold
}
