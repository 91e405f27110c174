/*
 * Builds a runtime permission request: permission() collects names in order, and request() asks
 * the system only for those not yet granted. If every permission is already held, request()
 * reports success at once without showing anything. Otherwise it registers a one-off launcher in
 * the activity's result registry, launches the system dialog, and on the result sorts the whole
 * list into granted and denied by checking each permission again.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * One request can call both methods, onGranted with the granted part and then onDenied with the
 * rest.
 */
interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** doNotAskAgain: the system will not show the request again, only the settings page helps. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean)
}

/**
 * Runtime permission request that can be started at any point of an activity's life.
 */
class PermissionRequest private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String): PermissionRequest = apply { permissions.add(permission) }

    /**
     * Example: CAMERA is held and CONTACTS is asked and refused, so onGranted gets [CAMERA] with
     * allGranted false, then onDenied gets [CONTACTS].
     */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        // The launcher is declared before it is assigned so that the result lambda can unregister
        // it.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering by key without a lifecycle owner allows a call in any lifecycle state, but
        // the entry must be unregistered by hand. Each key must be unique in the registry, so the
        // shared counter makes a fresh one for every call.
        launcher = activity.activityResultRegistry.register(
            "permission_request_${requestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            val (granted, denied) = permissions.partition { isGranted(it) }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                // If any denied permission has rationale false after a refusal, the whole denial
                // is reported as doNotAskAgain.
                val forever = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(denied.toMutableList(), forever)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private var requestCount = 0

        fun with(activity: ComponentActivity): PermissionRequest = PermissionRequest(activity)
    }
}
