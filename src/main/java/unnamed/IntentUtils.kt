package unnamed

import android.content.Intent
import android.net.Uri

/**
 * The text is parsed as given, so its scheme alone decides which app opens it.
 */
object IntentUtils {
    /** Opens the text (a link, geo:, tel:, mailto:...) in whatever app handles it. */
    fun getViewUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
