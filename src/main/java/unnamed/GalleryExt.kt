package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.norririx.codescan.handyqr.bs.HandyApplication

/**
 * Writes the image into the gallery (MediaStore) in the given format; null when it can't be
 * stored. The MIME type is the format's own (the media provider refuses a wildcard type).
 */
fun Bitmap.saveToGallery(format: Bitmap.CompressFormat): Uri? {
    // Example: PNG gives the suffix "png" and the MIME type image/png.
    val type = format.name.lowercase()
    val resolver = HandyApplication.instance.contentResolver
    val values = ContentValues().apply {
        // The millisecond timestamp gives each save its own name.
        put(MediaStore.Images.Media.DISPLAY_NAME, "handy_qr_${System.currentTimeMillis()}.$type")
        put(MediaStore.Images.Media.MIME_TYPE, "image/$type")
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // Quality 100 is the highest; PNG is lossless and ignores it.
    resolver.openOutputStream(uri)?.use { compress(format, 100, it) }
    return uri
}
