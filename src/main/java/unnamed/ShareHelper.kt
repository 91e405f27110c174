package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {
    /** Writes the image to the share cache as name.jpg and opens the system share sheet for it. */
    fun shareQrBitmap(activity: Activity, bitmap: Bitmap, name: String) {
        // mkdirs does nothing when the folder already exists.
        val dir = File(activity.cacheDir, "share").apply { mkdirs() }
        // The same name overwrites the earlier file, so repeated shares do not pile up.
        val file = File(dir, "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The authority has to match a FileProvider declared in the manifest whose paths cover
        // cache/share.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title lets the system use its default chooser heading.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
