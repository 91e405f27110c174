package com.norririx.codescan.handyqr

import android.app.ActivityThread
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.google.android.finsky.externalreferrer.StoreReferrerBinder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/**
 * Plays the device's part for an install from the store: installs a store app (com.android.vending)
 * of a version the served installreferrer client accepts, with its referrer service, binds the
 * client's intent to the stand-in binder in stubs/java, and stamps the app's first install time (0
 * under Robolectric, which would make every run an install from 1970). Call it before the clock first
 * runs. In a class marked @LazyApplication(LazyApplication.LazyLoad.ON) call it before anything
 * touches the application: it then creates the application, so the referrer check of
 * Application.onCreate already finds the store, as on a device. Otherwise onCreate's check finds no
 * store and the app's next check (a hot start) gets the referrer.
 */
fun installStoreStandIn() {
    val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
    val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
    // Robolectric keeps installed packages and service bindings outside the application, so this
    // works before the application exists
    val system = ActivityThread::class.java.getMethod("getSystemContext").invoke(RuntimeEnvironment.getActivityThread()) as Context
    val pm = shadowOf(system.packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = service.packageName
        @Suppress("DEPRECATION")
        versionCode = 80837300
        applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
    })
    pm.addServiceIfNotPresent(service)
    pm.addIntentFilterForService(service, IntentFilter(action))
    ShadowApplication().setComponentNameAndServiceForBindServiceForIntent(Intent(action).setComponent(service), service, StoreReferrerBinder())
    val app = RuntimeEnvironment.getApplication()
    // Robolectric leaves this at 0; setting it to now makes the run a fresh install.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
}
