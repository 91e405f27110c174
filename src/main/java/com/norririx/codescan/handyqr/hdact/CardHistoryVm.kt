/*
 * Loads saved business-card records from the Room DAO in pages of 20 on the IO dispatcher and
 * hands each page to the caller's listener on the main thread. pageIndex is the state shared by
 * loading and refreshing: refreshHistory sets it back to 0 before its query, and both raise it by
 * one after a non-empty page. Deletion runs in the background, leaves pageIndex alone and reports
 * nothing back.
 */
package com.norririx.codescan.handyqr.hdact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.codescan.handyqr.bs.AppValue
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardHistoryVm : ViewModel() {

    //当前页
    private var pageIndex: Int = 0

    /**
     * 加载名片历史记录
     */
    fun loadMoreHistory(listener: (List<SaveQrEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = HandyRoomHelper.dao().getByTypePaged(AppValue.CodeSaveTypeEnum.S_CARD.value, pageIndex, 20)
            // An empty page leaves pageIndex unchanged, so the next load repeats the same request;
            // after two full pages it stays at 2.
            if (data.size > 0) {
                pageIndex++
            }
            // The listener runs on the main thread even when the list is empty.
            withContext(Dispatchers.Main) {
                listener(data)
            }
        }
    }


    /**
     * 重新加载历史记录
     */
    fun refreshHistory(listener: (List<SaveQrEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            pageIndex = 0
            val data = HandyRoomHelper.dao().getByTypePaged(AppValue.CodeSaveTypeEnum.S_CARD.value, pageIndex, 20)
            if (data.size > 0) {
                pageIndex++
            }
            withContext(Dispatchers.Main) {
                listener(data)
            }
        }
    }


    /**
     * 删除历史记录
     */
    fun deleteHistory(qrData: SaveQrEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            HandyRoomHelper.dao().delete(qrData)
        }
    }

}
