/*
 * Shows a paged list of saved history records of one kind, scan or create, chosen by two tabs,
 * together with a native ad slot that keeps refreshing itself. initData wires the tabs, the
 * adapter with its empty view and click handlers, and a QuickAdapterHelper whose trailing loader
 * asks HistoryVm for the next page. refreshList replaces the whole list for the current
 * codeSaveType. Both paths treat a page of fewer than 20 items as the end of the data. The ad
 * check starts in onResume and schedules itself again through a one-second coroutine delay or a
 * CountDownTimer, and onStop cancels that timer.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.AppValue
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.dd.DeleteHistoryDialog
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.HistoryAdapter
import unnamed.HistoryBinding
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyHistory : BaseActivity() {

    /**
     * Time of the last successful native ad show. A value of 0 means no ad has been shown yet, and
     * only then does HIDE_VIEW hide the slot.
     */
    private var lastShownTime = 0L

    /**
     * The first access inflates the layout and calls setContentView, so the first binding use in
     * initData sets the screen content.
     */
    private val binding: HistoryBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HistoryBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<HistoryVm>()

    private var adapter: HistoryAdapter? = null

    private var pagingHelper: QuickAdapterHelper? = null

    /**
     * Holds the history kind passed to the view model. It starts on the scan tab and also decides
     * which result screen a tapped row opens.
     */
    private var codeSaveType: Int = AppValue.CodeSaveTypeEnum.S_SCAN.value

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }

        refreshList()

        binding.tabScan.throttleClick {
            // Tapping the tab that is already selected does nothing. Switching tabs swaps both
            // backgrounds and reloads from the first page.
            if (codeSaveType != AppValue.CodeSaveTypeEnum.S_SCAN.value) {
                codeSaveType = AppValue.CodeSaveTypeEnum.S_SCAN.value
                binding.tabScan.setBackgroundResource(R.drawable.shape_base_button_bg)
                binding.tabCreate.setBackgroundResource(android.R.color.transparent)
                refreshList()
            }
        }
        binding.tabCreate.throttleClick {
            if (codeSaveType != AppValue.CodeSaveTypeEnum.S_CREATE.value) {
                codeSaveType = AppValue.CodeSaveTypeEnum.S_CREATE.value
                binding.tabCreate.setBackgroundResource(R.drawable.shape_base_button_bg)
                binding.tabScan.setBackgroundResource(android.R.color.transparent)
                refreshList()
            }
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(this@HdyHistory)

        adapter = HistoryAdapter().also {
            // The state view has to be enabled for the empty layout to appear when the list has no
            // items.
            it.isStateViewEnable = true
            it.setEmptyViewLayout(this@HdyHistory, R.layout.empty_history)
            // Both empty-view buttons open scan or create and finish this screen, so pressing back
            // does not return to an empty history.
            it.emptyView?.let {
                val btScan = it.findViewById<AppCompatButton>(R.id.empty_bt_scan)
                btScan?.throttleClick {
                    startNextAct(HdyScan::class.java)
                    finish()
                }
            }
            it.emptyView?.let {
                val btCreate = it.findViewById<AppCompatButton>(R.id.empty_bt_create)
                btCreate?.throttleClick {
                    startNextAct(HdyCreate1::class.java)
                    finish()
                }
            }
        }


        // The result screen looks up the record by its id under "bundle_key_find_id". The active
        // tab picks the target screen, and a screen event is posted before this activity finishes.
        adapter?.setOnItemClickListener { itemAdapter, _, position ->
            itemAdapter.getItem(position)?.let { entity ->
                if (codeSaveType == AppValue.CodeSaveTypeEnum.S_SCAN.value) {
                    startNextAct(
                        HdyScanResult::class.java,
                        bundleOf("bundle_key_find_id" to entity.id)
                    )
                    HandyMidServer.getInstance().postEventScreen("scan_report_h")
                    finish()
                } else {
                    startNextAct(
                        HdyCreateResult::class.java,
                        bundleOf("bundle_key_find_id" to entity.id)
                    )
                    HandyMidServer.getInstance().postEventScreen("create_report_h")
                    finish()
                }
            }
        }

        adapter?.addOnItemChildClickListener(R.id.btn_delete) { itemAdapter, _, position ->
            itemAdapter.getItem(position)?.let {
                DeleteHistoryDialog(this@HdyHistory).setListeners(
                    {
                        // The row is removed from the adapter before the delete reaches the view
                        // model, so the list updates without waiting on storage; position is the
                        // one captured when the button was tapped.
                        adapter?.removeAt(position)
                        viewModel.deleteHistory(it)
                    },
                    null
                ).show()


            }
        }

        // Wraps the adapter so a trailing load item follows the last row. The RecyclerView gets
        // the helper's combined adapter, not adapter itself.
        pagingHelper = QuickAdapterHelper.Builder(adapter!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {

                    override fun onLoad() {
                        // A full page of 20 leaves loading enabled. A page of 7 appends 7 rows and
                        // marks the end, so onLoad is not called again until refreshList resets
                        // the state.
                        viewModel.loadMoreHistory(codeSaveType) {
                            if (it.isNotEmpty()) {
                                adapter?.addAll(it)
                            }
                            if (it.size < 20) {
                                pagingHelper?.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                pagingHelper?.trailingLoadState = LoadState.NotLoading(false)
                            }
                        }
                    }

                    // A retry after a failed load does nothing.
                    override fun onFailRetry() {
                        return
                    }
            })
            .build()

        binding.rvHistory.adapter = pagingHelper?.adapter
    }

    private fun refreshList() {
        // Shows the loading state while the first page is fetched. submitList replaces the rows
        // rather than appending, so switching tabs drops the previous list.
        pagingHelper?.trailingLoadState = LoadState.Loading
        viewModel.refreshHistory(codeSaveType) {
            adapter?.submitList(it)
            // fewer than 20 items means there is nothing more to load
            if (it.size < 20) {
                pagingHelper?.trailingLoadState = LoadState.NotLoading(true)
            } else {
                pagingHelper?.trailingLoadState = LoadState.NotLoading(false)
            }
        }
    }


    override fun onDestroy() {
        // Releases the native ad view before the activity is torn down.
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun preCreate() {
        // Requests a load for MidMobEnum.IT_SCAN_HISTORY before the content is created. The empty
        // callback ignores the result.
        MobMgrInter.getInstance().loadMob(this, MidMobEnum.IT_SCAN_HISTORY) {}
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground starts a new ad check.
        checkShowNative()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Native ads refresh at most once per AdConfig.intervalMillis; inside that window
        // only the retry timer is restarted, and it calls back here when it finishes.
        if (System.currentTimeMillis() - lastShownTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(
                this@HdyHistory, MidMobEnum.NT_HISTORY, binding.mobNative
            ) { resultEnum ->
                when (resultEnum) {
                    // Recording the show time opens a new interval window. Until that window
                    // passes, later checks only restart the timer.
                    NativeShowEnum.SHOW_COMPLETE -> {
                        lastShownTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }
                    NativeShowEnum.HIDE_VIEW -> {
                        if (lastShownTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }
                    // Polls again after one second. lifecycleScope cancels the delay when the
                    // activity is destroyed, and the STARTED check stops the loop while the screen
                    // is stopped.
                    NativeShowEnum.LOADING_RETRY -> {
                        lifecycleScope.launch {
                            delay(1000L)
                            checkShowNative()
                        }
                    }
                    else -> {
                        // Any other result waits AdConfig.countdownMillis before checking again; cancel
                        // before start restarts the countdown instead of overlapping runs.
                        timer.cancel()
                        timer.start()
                    }
                }
            }
        } else {
            timer.cancel()
            timer.start()
        }
    }

    /**
     * Ticks once a second, but only onFinish matters: once AdConfig.countdownMillis has passed, it
     * runs the check again. The timer is created when the activity is constructed, so it exists
     * before any lifecycle callback uses it.
     */
    private val timer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() = checkShowNative()
    }

    override fun onStop() {
        // Cancelling here keeps the countdown from calling back while the screen is hidden.
        // onResume starts the cycle again.
        timer.cancel()
        super.onStop()
    }
}
