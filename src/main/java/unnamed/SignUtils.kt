package unnamed

import com.norririx.codescan.handyqr.kotlinetx.md5

/**
 * Signature of the server requests' Authorization header.
 */
object SignUtils {
    /**
     * Only the text goes in, so equal texts always give the same signature.
     */
    fun sign(text: String): String = text.md5()
}
