package unnamed

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils

/**
 * Device and install facts sent with the server requests.
 */
object AppInfoUtil {
    /**
     * The Android ID, which can change after a factory reset.
     */
    fun getDeviceId(): String = DeviceUtils.getAndroidID()

    /**
     * Milliseconds since the epoch; an app update does not change it.
     */
    fun getInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    fun getDeviceTag(): String = DeviceUtils.getUniqueDeviceId()
}
