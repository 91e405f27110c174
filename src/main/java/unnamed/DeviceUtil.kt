/*
 * Device facts read through DeviceUtils; getDeviceType reports either tablet or phone.
 */
package unnamed

import com.blankj.utilcode.util.DeviceUtils

object DeviceUtil {
    fun getDeviceType(): String = if (DeviceUtils.isTablet()) "tablet" else "phone"

    fun getSdkVersion(): Int = DeviceUtils.getSDKVersionCode()

    fun getManufacturer(): String = DeviceUtils.getManufacturer()
}
