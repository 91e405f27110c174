/*
 * A screen for making a code: the user picks a code type in an endless horizontal gallery and
 * fills in the form group for that type. Pressing create turns the form into one content string,
 * saves it and opens HdyCreateResult. The fields tid, shownTid, selectedIndex and currentGroup
 * keep the gallery selection and the visible form in step, and updateShownGroup is their one place
 * of change. Separately, a native view slot is checked on resume, with a one-second retry and a
 * countdown timer that schedule later checks.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.databinding.HdyCreate2Binding
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.entity.Create1Entity
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rlayoutmanager.GalleryLayoutManager
import com.norririx.codescan.handyqr.rlayoutmanager.ScaleTransformer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.Create2Adapter
import unnamed.EmailQrBuilder
import unnamed.GeoQrBuilder
import unnamed.PhoneQrBuilder
import unnamed.SmsQrBuilder
import unnamed.VCardContact
import unnamed.WifiQrBuilder
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyCreate2 : BaseActivity() {

    /**
     * The first read of binding inflates the layout and sets it as the content view, so the screen
     * only gets its layout once initData touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HdyCreate2Binding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Holds the tid whose group was last shown, so that updateShownGroup does nothing when the
     * same type is selected again; starting at 0 makes the first call run unless tid is itself 0.
     */
    private var shownTid = 0
    /**
     * The form group now visible, or null before the first updateShownGroup; hiding always goes
     * through this field.
     */
    private var currentGroup: ViewGroup? = null
    /**
     * A position in the gallery's virtual endless range, not an index into createListData;
     * position % createListData.size maps it back to an entry.
     */
    private var selectedIndex = 0
    private var tid = CodeTypeEnum.TID_TEXT.value
    /**
     * Holds one of "WPA", "WEP" or "nopass", set only by the three Wi-Fi buttons and passed
     * unchanged to WifiQrBuilder.
     */
    private var wifiEncryption = "WPA"

    /**
     * Twelve entries, and their order is the gallery order, since a gallery position modulo 12
     * picks the entry, so reordering changes which type each position means.
     */
    private val createListData by lazy {
        arrayListOf(
            Create1Entity(
                name = getString(R.string.ct_social_facebook),
                groupID = 1,
                createTID = CodeTypeEnum.TID_SOCIAL_FB.value,
                iconResource = R.drawable.ct_fb,
                strokeColorResource = R.color.ct_c_fb,
            ),
            Create1Entity(
                name = getString(R.string.ct_social_whatsapp),
                groupID = 1,
                createTID = CodeTypeEnum.TID_SOCIAL_WTS.value,
                iconResource = R.drawable.ct_whats,
                strokeColorResource = R.color.ct_c_whats,
            ),
            Create1Entity(
                name = getString(R.string.ct_social_instagram),
                groupID = 1,
                createTID = CodeTypeEnum.TID_SOCIAL_INS.value,
                iconResource = R.drawable.ct_ins,
                strokeColorResource = R.color.ct_c_instagram,
            ),
            Create1Entity(
                name = getString(R.string.ct_social_youtube),
                groupID = 1,
                createTID = CodeTypeEnum.TID_SOCIAL_YTB.value,
                iconResource = R.drawable.ct_ytb,
                strokeColorResource = R.color.ct_c_ytb,
            ),
            Create1Entity(
                name = getString(R.string.ct_text),
                groupID = 1,
                createTID = CodeTypeEnum.TID_TEXT.value,
                iconResource = R.drawable.ct_text,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_url),
                groupID = 1,
                createTID = CodeTypeEnum.TID_URL.value,
                iconResource = R.drawable.ct_url,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_wifi),
                groupID = 1,
                createTID = CodeTypeEnum.TID_WIFI.value,
                iconResource = R.drawable.ct_wifi,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_email),
                groupID = 1,
                createTID = CodeTypeEnum.TID_EMAIL.value,
                iconResource = R.drawable.ct_email,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_sms),
                groupID = 1,
                createTID = CodeTypeEnum.TID_SMS.value,
                iconResource = R.drawable.ct_sms,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_position),
                groupID = 1,
                createTID = CodeTypeEnum.TID_POSITION.value,
                iconResource = R.drawable.ct_postion,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_contact),
                groupID = 1,
                createTID = CodeTypeEnum.TID_CONTACT.value,
                iconResource = R.drawable.ct_contact,
                strokeColorResource = R.color.handy_theme2,
            ),
            Create1Entity(
                name = getString(R.string.ct_phone),
                groupID = 1,
                createTID = CodeTypeEnum.TID_PHONE.value,
                iconResource = R.drawable.ct_phone,
                strokeColorResource = R.color.handy_theme2,
            ),
        )
    }

    // Start position near the middle of the endless gallery, aligned to the first item
    private val centerFirstPosition by lazy {
        // Int.MAX_VALUE / 2 is 1073741823 and 1073741823 % 12 is 3, so the start is 1073741820, a
        // multiple of 12 whose modulo maps to the first entry, with room to scroll either way.
        val data = createListData
        Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % data.size
    }

    override fun preCreate() {
        // Runs before initData, asking MobMgrInter to check IT_CREATE_EDIT for this screen.
        MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_CREATE_EDIT)
    }

    override fun initData() {

        binding.backButton.throttleClick { dismissWithAd() }

        // Bundle.getInt returns 0 when the key is missing, and that 0 then replaces the TID_TEXT
        // default.
        intent?.extras?.let {
            tid = it.getInt("bundle_key_tid")
        }

        // Turns the requested tid into a virtual position, e.g. TID_WIFI at index 6 gives
        // 1073741826; if no entry matches, selectedIndex stays 0 and the gallery starts at its
        // very first position.
        createListData.forEachIndexed { index, entity ->
            if (entity.createTID == tid) {
                selectedIndex = index + centerFirstPosition
            }
        }

        // Shows the matching form before the gallery is attached, so the form is right even if no
        // selection callback fires at start.
        updateShownGroup()

        val create2Adapter = Create2Adapter()

        val layoutManager = GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL)
        layoutManager.setItemTransformer(ScaleTransformer())
        // Fires when the gallery settles on a position; it keeps the adapter's highlight, tid and
        // the visible form in step.
        layoutManager.setOnItemSelectedListener { recyclerView, _, position ->
            if (!binding.recyclerView.isComputingLayout) {
                selectedIndex = position
                create2Adapter.setSelectedPosition(position)
                create2Adapter.notifyDataSetChanged()

                tid = createListData[position % createListData.size].createTID
                updateShownGroup()
            }
        }
        // Needs selectedIndex already computed above, since it sets where the gallery first lands.
        layoutManager.attach(binding.recyclerView, selectedIndex)
        // A standalone State used only to satisfy smoothScrollToPosition when an item is tapped;
        // tapping scrolls, and the selected listener then does the rest.
        val recyclerState = RecyclerView.State()
        create2Adapter.setOnItemClickListener { _, _, position ->
            layoutManager.smoothScrollToPosition(binding.recyclerView, recyclerState, position)
        }
        binding.recyclerView.adapter = create2Adapter
        // The highlighted position is set before the list is submitted, so the first bind already
        // marks the start item.
        create2Adapter.setSelectedPosition(selectedIndex)
        create2Adapter.submitList(createListData)

        // Each of the three Wi-Fi buttons sets the encryption value, marks itself selected and the
        // other two unselected, and shows the password field, except nopass, which hides it.
        binding.wpaButton.throttleClick {
            wifiEncryption = "WPA"
            binding.wpaButton.setBackgroundResource(R.drawable.bg_wifi_select)
            binding.wepButton.setBackgroundResource(R.drawable.bg_wifi_unselect)
            binding.noPassButton.setBackgroundResource(R.drawable.bg_wifi_unselect)

            binding.wpaButton.setTextColor(getColor(R.color.white))
            binding.wepButton.setTextColor(getColor(R.color.handy_text2))
            binding.noPassButton.setTextColor(getColor(R.color.handy_text2))

            binding.editWifiPassword.show()
        }
        binding.wepButton.throttleClick {
            wifiEncryption = "WEP"
            binding.wepButton.setBackgroundResource(R.drawable.bg_wifi_select)
            binding.wpaButton.setBackgroundResource(R.drawable.bg_wifi_unselect)
            binding.noPassButton.setBackgroundResource(R.drawable.bg_wifi_unselect)

            binding.wpaButton.setTextColor(getColor(R.color.handy_text2))
            binding.wepButton.setTextColor(getColor(R.color.white))
            binding.noPassButton.setTextColor(getColor(R.color.handy_text2))

            binding.editWifiPassword.show()
        }
        binding.noPassButton.throttleClick {
            wifiEncryption = "nopass"
            binding.noPassButton.setBackgroundResource(R.drawable.bg_wifi_select)
            binding.wepButton.setBackgroundResource(R.drawable.bg_wifi_unselect)
            binding.wpaButton.setBackgroundResource(R.drawable.bg_wifi_unselect)

            binding.wpaButton.setTextColor(getColor(R.color.handy_text2))
            binding.wepButton.setTextColor(getColor(R.color.handy_text2))
            binding.noPassButton.setTextColor(getColor(R.color.white))

            binding.editWifiPassword.hide()
        }

        // Builds the content from the form group of the current tid; types without their own
        // group, such as the social entries and URL, use whatever is in contentText.
        binding.createButton.throttleClick {

            val data = when(tid) {
                CodeTypeEnum.TID_TEXT.value -> {
                    binding.textInput.text.toString()
                }
                CodeTypeEnum.TID_EMAIL.value -> {
                    EmailQrBuilder(
                        to = binding.emailTo.text.toString(),
                        subject = binding.emailSubject.text.toString(),
                        body = binding.emailBody.text.toString(),
                    ).build()
                }
                CodeTypeEnum.TID_WIFI.value -> {
                    WifiQrBuilder(
                        wifiEncryption = wifiEncryption,
                        wifiName = binding.wifiSsid.text.toString(),
                        wifiPassword = binding.editWifiPassword.text.toString(),
                    ).build()
                }
                CodeTypeEnum.TID_SMS.value -> {
                    SmsQrBuilder(
                        phoneNumber = binding.smsNumber.text.toString(),
                        content = binding.smsMessage.text.toString()
                    ).build()
                }
                CodeTypeEnum.TID_POSITION.value -> {
                    GeoQrBuilder(
                        latitude = binding.positionLat.text.toString(),
                        longitude = binding.positionLng.text.toString()
                    ).build()
                }
                CodeTypeEnum.TID_PHONE.value -> {
                    PhoneQrBuilder(binding.phoneNumber.text.toString()).build()
                }
                CodeTypeEnum.TID_CONTACT.value -> {
                    val firstName = binding.contactFirstName.text.toString()
                    val lastName = binding.contactLastName.text.toString()
                    val phone = binding.contactPhone.text.toString()
                    val email = binding.contactEmail.text.toString()
                    // VCardContact is built from positional arguments; only first name, last name,
                    // email and phone are filled and every other slot is null, so the argument
                    // order must match its constructor.
                    VCardContact(
                        firstName, lastName, null, null, null, email, null, null, null, null, null,
                        phone, null, null, null, null, null, null, null, null
                    ).toVCardString()
                }
                else -> {
                    binding.contentText.text.toString()
                }
            }

            // Runs the steps in order inside the lifecycle scope: save, open the result screen,
            // post the screen event, then finish so this screen closes after the next one is
            // started.
            lifecycleScope.launch {
                SaveQrEntity(contentText = data).saveQrDataByCheckTid()
                startNextAct(HdyCreateResult::class.java)
                HandyMidServer.getInstance().postEventScreen("create_report")
                finish()
            }
        }
    }

    /**
     * Maps tid to its form group and swaps which group is visible; the early return below means a
     * repeat of the same tid does no work at all.
     */
    private fun updateShownGroup() {
        if (shownTid == tid) return
        shownTid = tid

        val group = when(tid) {
            CodeTypeEnum.TID_TEXT.value -> {
                binding.textGroup
            }
            CodeTypeEnum.TID_EMAIL.value -> {
                binding.emailGroup
            }
            CodeTypeEnum.TID_WIFI.value -> {
                binding.wifiGroup
            }
            CodeTypeEnum.TID_SMS.value -> {
                binding.smsGroup
            }
            CodeTypeEnum.TID_POSITION.value -> {
                binding.positionGroup
            }
            CodeTypeEnum.TID_PHONE.value -> {
                binding.phoneGroup
            }
            CodeTypeEnum.TID_CONTACT.value -> {
                binding.contactGroup
            }
            else -> {
                // For the shared default group, a prefix is written into contentText on every
                // change of tid, replacing what the user typed; switching from one default type to
                // another keeps the group but resets the text.
                when(tid) {
                    CodeTypeEnum.TID_SOCIAL_FB.value -> {
                        binding.contentText.setText("https://www.facebook.com/")
                    }
                    CodeTypeEnum.TID_SOCIAL_INS.value -> {
                        binding.contentText.setText("https://www.instagram.com/")
                    }
                    CodeTypeEnum.TID_SOCIAL_WTS.value -> {
                        binding.contentText.setText("https://www.whatsapp.com/")
                    }
                    CodeTypeEnum.TID_SOCIAL_YTB.value -> {
                        binding.contentText.setText("https://www.youtube.com/")
                    }
                    else -> {
                        binding.contentText.setText("https://")
                    }
                }
                binding.defaultGroup
            }
        }

        // Hiding and showing happen only when the group really changes, so moving between two
        // default-group types leaves the views alone.
        if (group != currentGroup) {
            currentGroup?.hide()
            group.show()
            currentGroup = group
        }
    }

    /**
     * Time of the last SHOW_COMPLETE; 0 means nothing has been shown yet on this screen.
     */
    private var lastNativeShowTime = 0L

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // A new check is made only after AdConfig.intervalMillis have passed since the last show;
        // sooner than that, the countdown is restarted to try again later.
        if (System.currentTimeMillis() - lastNativeShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance()
                .checkShowMob(this, MidMobEnum.NT_CREATE, binding.mobNative) {
                    when (it) {
                        NativeShowEnum.SHOW_COMPLETE -> {
                            lastNativeShowTime = System.currentTimeMillis()
                            binding.layoutMobView.show()
                        }
                        NativeShowEnum.HIDE_VIEW -> {
                            // Hides the slot only if nothing was ever shown, so content shown
                            // earlier stays visible when a later check returns HIDE_VIEW.
                            if (lastNativeShowTime == 0L) {
                                binding.layoutMobView.hide()
                            }
                        }
                        NativeShowEnum.LOADING_RETRY -> {
                            // Retries after one second; the lifecycle guard at the top ends the
                            // retry if the screen has stopped by then.
                            lifecycleScope.launch {
                                delay(1000L)
                                checkShowNative()
                            }
                        }
                        else -> {
                            // Cancel before start makes the countdown begin again from its full
                            // length rather than run twice.
                            countDownTimer.cancel()
                            countDownTimer.start()
                        }
                    }
                }
        } else {
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    /**
     * Only onFinish matters: at the end of AdConfig.countdownMillis it runs checkShowNative again,
     * which may restart this same timer.
     */
    private val countDownTimer = object: CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // no ops
        }

        override fun onFinish() {
            checkShowNative()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground makes a fresh check, which restarts the cycle that onStop
        // broke off.
        checkShowNative()
    }

    override fun onStop() {
        // Stopping the countdown here keeps onFinish from starting checks while the screen is not
        // visible.
        countDownTimer.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // The native view is destroyed before super.onDestroy, while binding still refers to it.
        binding.mobNative.destroy()
        super.onDestroy()
    }
}
