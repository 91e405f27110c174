/*
 * Sets up ads and install attribution for the process and reacts to the app returning to the
 * foreground. init starts MobileAds, checks the install referrer, and registers this singleton for
 * activity callbacks and process lifecycle events; the referrer step ends by syncing remote ad
 * config, which is skipped once a non-empty ad list has been stored. reportAdValue turns
 * paid-event micros into a currency amount and sends it to the Facebook logger and the app server.
 * onStateChanged combines AdSettings flags with the two ad managers to decide whether a return
 * opens HdyStartAgain, acting on the activity recorded by onActivityStarted.
 */
package com.norririx.codescan.handyqr.dmob

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.appevents.AppEventsLogger
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.norririx.codescan.handyqr.bs.HandyApplication
import com.norririx.codescan.handyqr.easyapi.aoi.EventMobArgs
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.hdact.HdyStartAgain
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.util.Currency
import kotlin.LazyThreadSafetyMode
import unnamed.AdConfig
import unnamed.AdSettings
import unnamed.AppInfoUtil

class RdyMobInit :
    Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    
    private val tag = "MOB_RdyMobInit"
    
    private var midConfigLoaded = false
    /**
     * The last started activity, updated by onActivityStarted and never cleared; the ON_START
     * handling runs only when it is set.
     */
    private var currentActivity: Activity? = null

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RdyMobInit() }
        
        fun getInstance(): RdyMobInit = instanceLazy.value
    }

    fun init(application: Application) {
        MobileAds.initialize(application) {}
        // The referrer check also triggers syncMobConfig on each of its paths.
        application.applicationContext.also { checkInstallReferrer(it) }
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun reportAdValue(adValue: AdValue, showPosition: String, mobUnitId: String, formatName: String) {
        // For example, valueMicros 1,250,000 gives a revenue of 1.25 in adValue.currencyCode.
        val revenue = BigDecimal(adValue.valueMicros).divide(BigDecimal(1e6))

        // Purchase logging needs micros above the configured threshold and the event-miss flag
        // unset; syncMobConfig writes that flag from the "Interval time" key.
        if (adValue.valueMicros > AdSettings.getValueThreshold()
            && !MMKV.defaultMMKV().decodeBool("save_key_event_miss", false)
        ) {
            AppEventsLogger.newLogger(HandyApplication.instance.applicationContext)
                .logPurchase(revenue, Currency.getInstance(adValue.currencyCode))
        }

        // The server event goes out for any positive value, regardless of the threshold and the
        // flag.
        if (adValue.valueMicros > 0) {
            HandyMidServer.getInstance().postEventMob(
                EventMobArgs(
                    showPosition,
                    mobUnitId,
                    formatName,
                    "SHOW",
                    revenue.toString(),
                    adValue.currencyCode
                )
            )
        }
    }

    private fun syncMobConfig() {
        // An empty ad list leaves this flag false, so a later call syncs again.
        if (midConfigLoaded) return
        HandyMidServer.getInstance().syncXptProduct { productInfo ->
            if (productInfo.mazvpmiqo > 4) {
                AdConfig.intervalMillis = productInfo.mazvpmiqo * 1000L
            }

            productInfo.ujclisols?.forEach { keyValueBean ->
                try {
                    // "threshold" is converted to micros (0.05 becomes 50,000) so it can be
                    // compared with AdValue.valueMicros in reportAdValue.
                    when (keyValueBean.getKey()) {
                        "threshold" -> AdSettings.setValueThreshold((keyValueBean.getValue().toDouble() * 1_000_000).toLong())
                        "Interval time" -> {
                            // Hours become millis, so 120 becomes 432,000,000. Only intervals
                            // above 100 hours can set the miss flag; any other value resets it to
                            // false.
                            val time = (keyValueBean.getValue().toDouble() * 3600000).toLong()
                            // purchase events stop once the install is older than the configured interval
                            if (time > 100 * 3600000
                                && System.currentTimeMillis() - AppInfoUtil.getInstallTime(HandyApplication.instance) > time
                            ) {
                                MMKV.defaultMMKV()
                                    .encode("save_key_event_miss", true)
                            } else MMKV.defaultMMKV()
                                .encode("save_key_event_miss", false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        HandyMidServer.getInstance().syncXptAdList { list ->
            list.forEach { HMobConfigUtil.saveConfig(it) }
            // Fewer than 5 entries marks the ad list as low, and this also runs for an empty list.
            AdSettings.setLowAdCount(list.size < 5)
            if (list.isNotEmpty()) midConfigLoaded = true
        }
    }

    fun checkInstallReferrer(context: Context) {
        // This is a var because the referrer callback assigns the fetched value before caching it.
        var referrerStr = MMKV.defaultMMKV().decodeString("save_key_install_ref")
        // The referrer is fetched once and cached. Later launches re-send the install event until
        // one upload has succeeded (its saved flag), then go to the config sync.
        if (referrerStr.isNullOrEmpty()) {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails = referrerClient.installReferrer
                                referrerStr = response.installReferrer
                                MMKV.defaultMMKV().encode("save_key_install_ref", referrerStr)
                                HandyMidServer.getInstance().postEventInstall()
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // This runs for every response code, failures included, so the config sync
                    // does not depend on getting a referrer.
                    syncMobConfig()
                }

                override fun onInstallReferrerServiceDisconnected() = syncMobConfig()
            })
        } else { HandyMidServer.getInstance().postEventInstall(); syncMobConfig() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This reacts to process-level events: ON_STOP sets returning, so the next ON_START is
        // handled as a return from the background.
        if (event == Lifecycle.Event.ON_START) {
            currentActivity?.also {
                Log.d(tag, "onStateChanged : ${it::class.java.name}")
                if (AdSettings.isReturning()) {
                    AdSettings.setAdClicked(false)
                    if (!AdSettings.isBlocked()) {
                        // This looks for a live AdActivity. If an app-open ad is showing, it marks
                        // restarting, opens HdyStartAgain and finishes the ad activity. Otherwise,
                        // if an interstitial is ready, it first shows the back-cache ad on the
                        // current activity. Either branch resets returning and leaves.
                        ActivityUtils.getActivityList().forEach { activity ->
                            if (activity is AdActivity) {
                                if (MobMgrOpen.getInstance().isShowing()) {
                                    AdSettings.setRestarting(true)
                                    ActivityUtils.startActivity(HdyStartAgain::class.java, 0, 0)
                                    activity.finish()
                                    AdSettings.setReturning(false)
                                    return
                                }
                                if (MobMgrInter.getInstance().canShow()) {
                                    MobMgrInter.getInstance().showBackCacheMob(it)
                                    ActivityUtils.startActivity(HdyStartAgain::class.java, 0, 0)
                                    activity.finish()
                                    AdSettings.setReturning(false)
                                    return
                                }
                            }
                        }
                    }
                }
                // A showing app-open ad, a ready interstitial or suppression skips the restart
                // screen; without any of these, HdyStartAgain is started.
                if (!AdSettings.isBlocked()) {
                    if (MobMgrOpen.getInstance().isShowing() || MobMgrInter.getInstance().canShow() || AdSettings.isSuppressed()) {
                        AdSettings.setReturning(false)
                        return
                    } else ActivityUtils.startActivity(HdyStartAgain::class.java, 0, 0)
                }
            }
            // This is reached whenever no early return happened, including when no activity has
            // started yet.
            AdSettings.setReturning(false)
        } else if (event == Lifecycle.Event.ON_STOP) AdSettings.setReturning(true)
    }
    
    /**
     * Only started activities are tracked; the other activity callbacks do nothing.
     */
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    
    override fun onActivityResumed(activity: Activity) {}
    
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
