package unnamed

/**
 * Name of the screen last shown, reported with ad events.
 */
object PageTracker {
    /**
     * Empty until the first onPageShow; each call overwrites, so only the latest name is kept.
     */
    private var currentPage = ""

    fun onPageShow(name: String) {
        currentPage = name
    }

    fun getCurrentPage(): String = currentPage
}
