package com.norririx.codescan.handyqr.rm

import androidx.room.Room
import com.norririx.codescan.handyqr.bs.HandyApplication
import unnamed.SaveQrDao
import unnamed.SaveQrRepository

/**
 * Opens the database on first use and hands out its access object.
 */
object HandyRoomHelper {

    /**
     * lazy is synchronized, so concurrent first calls still build only one database.
     */
    private val dao: SaveQrRepository by lazy {
        SaveQrDao(Room.databaseBuilder(HandyApplication.instance, HandyDatabase::class.java, "handy_qr.db").build())
    }

    fun dao(): SaveQrRepository = dao
}
