/*
 * An Android screen that lists saved scan history in pages, lets the user mark entries for
 * deletion, and shows a native ad that is re-checked on a countdown. initData wires the buttons
 * and builds the adapter with an empty view and a trailing load-more helper, then refreshList
 * loads the first page; onLoad appends later pages from the view model. Selection is tracked by
 * selectMode and selectedIds, while each row's selectState is rewritten on copies: -1 outside
 * selection, 0 unselected, 1 selected. checkShowNative runs on resume and whenever refreshTimer
 * finishes, and restarts that timer when the ad interval has not yet passed.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dd.DeleteHistoryDialog
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.CardHistoryBinding
import unnamed.HistoryAdapter
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyCardHistory : BaseActivity() {
    /**
     * Accessing binding for the first time inflates the layout and calls setContentView, so the
     * first use in initData is what puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CardHistoryBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: CardHistoryVm by viewModels()
    private var adapter: HistoryAdapter? = null
    private var loadMoreHelper: QuickAdapterHelper? = null
    private var selectMode = false
    /**
     * Holds the ids of rows whose selectState is 1; deleteSelected matches rows against these ids.
     */
    private var selectedIds = mutableListOf<Any?>()

    /**
     * Only onFinish matters here: it re-runs checkShowNative. Callers cancel before start so that
     * the countdown begins again from the full length.
     */
    private val refreshTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() { checkShowNative() }
    }

    override fun initData() {
        binding.backButton.throttleClick { dismissWithAd() }
        binding.deleteButton.throttleClick {
            if (selectMode) {
                // In select mode with nothing chosen, the button just leaves select mode;
                // otherwise the dialog either deletes the chosen rows or resets the list.
                if (selectedIds.isEmpty()) resetList() else { DeleteHistoryDialog(this).setListeners({ deleteSelected() }, { resetList() }).show() }
            } else {
                selectMode = true
                binding.deleteButton.setImageResource(R.drawable.card_delete_sel)
                adapter?.items?.let { list ->
                    val newList = ArrayList<SaveQrEntity>()
                    // Each row is copied with selectState 0 and the new list is submitted, which
                    // turns every visible row into an unselected checkbox row.
                    list.forEach { currentItem -> currentItem.copy().apply { selectState = 0 }.let { newList.add(it) } }
                    adapter?.submitList(newList)
                }
            }
        }
        binding.historyList.layoutManager = LinearLayoutManager(this)
        val historyAdapter = HistoryAdapter()
        adapter = historyAdapter
        historyAdapter.apply {
            isStateViewEnable = true
            setEmptyViewLayout(this@HdyCardHistory, R.layout.empty_history_card)
            emptyView?.let { emptyView ->
                val btnCreate: AppCompatButton? = emptyView.findViewById(R.id.empty_bt_create)
                btnCreate?.throttleClick { startNextAct(HdyCard1::class.java); finish() }
            }
        }
        historyAdapter.setOnItemClickListener { itemAdapter, view, position -> onItemClick(itemAdapter, view, position) }
        loadMoreHelper = QuickAdapterHelper.Builder(historyAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.loadMoreHistory { result ->
                        if (result.isNotEmpty()) {
                            // Rows from a later page are set to 0 while selecting, so they match
                            // the rows already shown; here the result objects themselves are
                            // changed.
                            if (selectMode) result.forEach { it.selectState = 0 }
                            adapter?.addAll(result)
                        }
                        // 不足一页（20条）时标记为没有更多数据
                        if (result.size < 20) loadMoreHelper?.trailingLoadState = LoadState.NotLoading(true)
                        else loadMoreHelper?.trailingLoadState = LoadState.NotLoading(false)
                    }
                }

                override fun onFailRetry() {}
            }).build()
        binding.historyList.adapter = loadMoreHelper?.adapter
        refreshList()
    }

    private fun onItemClick(itemAdapter: BaseQuickAdapter<SaveQrEntity, *>, view: View, position: Int) {
        val item = itemAdapter.getItem(position) ?: return
        if (selectMode) {
            // The tap is ignored while the list is computing its layout, so the adapter is not
            // changed during a layout pass.
            if (binding.historyList.isComputingLayout) return
            // The row is replaced by a changed copy through set. For example, tapping a row with
            // state 0 stores 1 and adds its id, and tapping it again stores 0 and removes the id.
            val entity = item.copy()
            if (item.selectState == 0) {
                entity.selectState = 1
                selectedIds.add(entity.id)
            } else {
                entity.selectState = 0
                selectedIds.remove(entity.id)
            }
            adapter?.set(position, entity)
        } else {
            // Outside select mode, a tap opens the result screen with the row's id, logs the event
            // and closes this screen.
            startNextAct(HdyCardResult::class.java, bundleOf("bundle_key_find_id" to item.id))
            HandyMidServer.getInstance().postEventScreen("card_report_h")
            finish()
        }
    }

    private fun refreshList() {
        loadMoreHelper?.trailingLoadState = LoadState.Loading
        viewModel.refreshHistory { result ->
            if (selectMode) {
                val newList = ArrayList<SaveQrEntity>()
                result.forEach { currentItem -> currentItem.copy().apply { selectState = 0 }.let { newList.add(it) } }
                adapter?.submitList(newList)
            } else adapter?.submitList(result)
            // A first page of 20 rows leaves loading open with NotLoading(false); a page of 7 rows
            // marks the end with NotLoading(true).
            if (result.size < 20) loadMoreHelper?.trailingLoadState = LoadState.NotLoading(true) else loadMoreHelper?.trailingLoadState = LoadState.NotLoading(false)
        }
    }

    /**
     * The kept rows from a delete replace the list; otherwise the current rows are used, or an
     * empty list if there is no adapter. Each row becomes a copy with selectState -1.
     */
    private fun resetList(items: List<SaveQrEntity>? = null) {
        selectMode = false
        binding.deleteButton.setImageResource(R.drawable.card_delete_normal)
        selectedIds.clear()
        val newList = ArrayList<SaveQrEntity>()
        (items ?: adapter?.items ?: ArrayList<SaveQrEntity>()).forEach { currentItem -> currentItem.copy().apply { selectState = -1 }.let { newList.add(it) } }
        adapter?.submitList(newList)
    }

    private fun deleteSelected() {
        val keptList = ArrayList<SaveQrEntity>()
        // Rows whose id is in selectedIds go to deleteHistory; all others are kept, and resetList
        // then shows only the kept rows and clears selectedIds.
        adapter?.items?.forEach { currentItem -> if (selectedIds.contains(currentItem.id)) viewModel.deleteHistory(currentItem) else keptList.add(currentItem) }
        resetList(keptList)
    }

    override fun onDestroy() {
        // The native ad view is released before the activity is torn down.
        binding.nativeView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    override fun onStop() {
        // Cancelling here stops the countdown from ending while the screen is hidden; onResume
        // checks the ad again.
        refreshTimer.cancel()
        super.onStop()
    }

    private var lastNativeShowTime = 0L
    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // With an interval of 60000 ms and a last show 30000 ms ago, no ad is requested and the
        // timer is restarted instead.
        if (System.currentTimeMillis() - lastNativeShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(this, MidMobEnum.NT_HISTORY, binding.nativeView) {
                when (it) {
                    // The show time is recorded only on a completed show, so the interval is
                    // counted from the last ad that actually appeared.
                    NativeShowEnum.SHOW_COMPLETE -> { lastNativeShowTime = System.currentTimeMillis(); binding.mobViewLayout.show() }
                    NativeShowEnum.HIDE_VIEW -> if (lastNativeShowTime == 0L) binding.mobViewLayout.hide() // 仅在未曾显示时隐藏
                    NativeShowEnum.LOADING_RETRY -> lifecycleScope.launch { delay(1000L);checkShowNative() } // 1秒后重试
                    else -> { refreshTimer.cancel();refreshTimer.start() } // 其余情况：重新计时
                }
            }
        } else {
            refreshTimer.cancel()
            refreshTimer.start()
        }
    }
}
