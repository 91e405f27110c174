package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes at full resolution with no sampling; use closes the stream afterwards.
 */
object BitmapLoader {
    /** Null when the picture can't be opened or decoded. */
    fun decodeUri(contentResolver: ContentResolver, uri: Uri): Bitmap? =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
