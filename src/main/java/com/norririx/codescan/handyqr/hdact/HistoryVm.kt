/*
 * Fetches saved QR history of one type in pages of 20 on the IO dispatcher, passing each page to a
 * main-thread callback; refresh and load-more share one page counter.
 */
package com.norririx.codescan.handyqr.hdact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryVm : ViewModel() {

    // Index of the next page to load; advanced only when a page returned data
    private var page = 0

    fun refreshHistory(type: Int, listener: (List<SaveQrEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A refresh restarts at page 0; after three loaded pages page is 3, drops to 0, then
            // becomes 1 if rows return.
            page = 0
            val data = HandyRoomHelper.dao().getByTypePaged(type, page, 20)
            if (data.size > 0) {
                page += 1
            }
            withContext(Dispatchers.Main) {
                listener(data)
            }
        }

    }

    fun loadMoreHistory(type: Int, listener: (List<SaveQrEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Empty results leave page unchanged, so the next call asks for the same page.
            val data = HandyRoomHelper.dao().getByTypePaged(type, page, 20)
            if (data.size > 0) {
                page += 1
            }
            withContext(Dispatchers.Main) {
                listener(data)
            }
        }

    }

    fun deleteHistory(qrData: SaveQrEntity){
        viewModelScope.launch(Dispatchers.IO) {
            HandyRoomHelper.dao().delete(qrData)
        }
    }

}
