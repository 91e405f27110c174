/*
 * Shows a two-column list of code types to create and, when a non-header entry is tapped, opens
 * HdyCreate2 with that entry's type id and closes this screen. Before that, preCreate asks
 * MobMgrInter to check for an ad at IT_CREATE. A native ad slot is driven by checkShowNative:
 * onResume starts it, and its callback records a completed show, hides the slot, retries after a
 * second, or re-arms the countdown timer that calls it again. lastShowTime and timer are shared by
 * these paths. onStop cancels the timer, and onDestroy destroys the native ad view.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum.*
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.entity.Create1Entity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityHdyCreate1Binding
import unnamed.AdConfig
import unnamed.Create1ListAdapter
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyCreate1 : BaseActivity() {
    /**
     * Whichever member touches binding first inflates the layout and also calls setContentView.
     * SYNCHRONIZED makes that happen once even if two threads race.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHdyCreate1Binding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Entries appear in this order. Two carry only a title and 0, and act as section rows. The
     * rest carry 1, a TID value and an icon, and that TID is what onItemClick forwards.
     */
    private val createListData: ArrayList<Create1Entity> by lazy {
        arrayListOf(
            Create1Entity(getString(R.string.ct_social_qr), 0),
            Create1Entity(
                getString(R.string.ct_social_facebook),
                1,
                TID_SOCIAL_FB.value,
                R.drawable.ct_fb
            ),
            Create1Entity(
                getString(R.string.ct_social_whatsapp),
                1,
                TID_SOCIAL_WTS.value,
                R.drawable.ct_whats
            ),
            Create1Entity(
                getString(R.string.ct_social_instagram),
                1,
                TID_SOCIAL_INS.value,
                R.drawable.ct_ins
            ),
            Create1Entity(
                getString(R.string.ct_social_youtube),
                1,
                TID_SOCIAL_YTB.value,
                R.drawable.ct_ytb
            ),
            Create1Entity(getString(R.string.ct_work), 0),
            Create1Entity(getString(R.string.ct_text), 1, TID_TEXT.value, R.drawable.ct_text),
            Create1Entity(getString(R.string.ct_url), 1, TID_URL.value, R.drawable.ct_url),
            Create1Entity(getString(R.string.ct_wifi), 1, TID_WIFI.value, R.drawable.ct_wifi),
            Create1Entity(
                getString(R.string.ct_email),
                1,
                TID_EMAIL.value,
                R.drawable.ct_email
            ),
            Create1Entity(getString(R.string.ct_sms), 1, TID_SMS.value, R.drawable.ct_sms),
            Create1Entity(
                getString(R.string.ct_position),
                1,
                TID_POSITION.value,
                R.drawable.ct_postion
            ),
            Create1Entity(
                getString(R.string.ct_contact),
                1,
                TID_CONTACT.value,
                R.drawable.ct_contact
            ),
            Create1Entity(getString(R.string.ct_phone), 1, TID_PHONE.value, R.drawable.ct_phone),
        )
    }

    // 上次原生广告展示完成的时间
    private var lastShowTime: Long = 0
    /**
     * One-shot countdown of AdConfig.countdownMillis ms whose finish re-runs checkShowNative. onTick is
     * ignored, and the 1000 ms tick only sets the callback rate.
     */
    private val timer: CountDownTimer =
        object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                checkShowNative()
            }
        }


    /**
     * getItem returns null for a position with no item, so such a tap does nothing. Group rows are
     * also ignored. finish() follows startNextAct, so going back from HdyCreate2 does not return
     * here.
     */
    private inline fun onItemClick(
        adapter: BaseQuickAdapter<Create1Entity, *>,
        view: View,
        pos: Int
    ) {
        adapter.getItem(pos)?.let {
            if (!it.isGroup()) {
                startNextAct(
                    HdyCreate2::class.java, bundleOf(
                        "bundle_key_tid" to it.createTID
                    )
                )
                finish()
            }
        }
    }

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }
        val adapter = Create1ListAdapter()
        // The function reference fits the listener's (adapter, view, position) shape, so
        // onItemClick receives the tapped position directly.
        adapter.setOnItemClickListener(::onItemClick)
        binding.rvList.layoutManager = QuickGridLayoutManager(this, 2)
        binding.rvList.adapter = adapter
        adapter.submitList(this.createListData)
    }

    override fun preCreate() {
        // 显示插页广告
        MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_CREATE)
    }

    /**
     * The native ad view is destroyed before super.onDestroy, while the binding still holds it.
     */
    override fun onDestroy() {
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    /**
     * Cancelling stops a pending countdown from calling checkShowNative while the screen is
     * hidden. onResume starts the checks again.
     */
    override fun onStop() {
        timer.cancel()
        super.onStop()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Re-checks are throttled: a native ad is requested only once more than
        // AdConfig.intervalMillis has passed since the last completed show. lastShowTime starts at 0,
        // so the first check after launch always requests.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance()
                .checkShowMob(this, MidMobEnum.NT_CREATE, binding.mobNative) {
                    // The callback may run several times for one request. Each result below either
                    // changes the slot's visibility or schedules the next check.
                    when (it) {
                        NativeShowEnum.SHOW_COMPLETE -> {
                            lastShowTime = System.currentTimeMillis()
                            binding.layoutMobView.show()
                        }

                        NativeShowEnum.HIDE_VIEW -> {
                            // The slot is hidden only if no show has completed yet. After one
                            // success, a later HIDE_VIEW leaves the earlier ad visible.
                            if (lastShowTime == 0L) {
                                binding.layoutMobView.hide()
                            }
                        }

                        NativeShowEnum.LOADING_RETRY -> {
                            // The coroutine belongs to lifecycleScope, so destroying the screen
                            // cancels it. If it wakes after onStop, the STARTED check ends it.
                            lifecycleScope.launch {
                                delay(1000L)
                                checkShowNative()
                            }
                        }

                        else -> {
                            // Any other result waits a full countdown before checking again.
                            // cancel() before start() restarts the countdown from its full length
                            // instead of leaving an earlier one running.
                            timer.cancel()
                            timer.start()
                        }
                    }
                }
        } else {
            // Too soon since the last show, so the check is deferred. For example, if
            // intervalMillis is 30000 and the last show was 10000 ms ago, the difference of 10000
            // is not greater than 30000, and the timer rechecks after countdownMillis.
            timer.cancel()
            timer.start()
        }
    }

}
