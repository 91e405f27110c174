package com.norririx.codescan.handyqr.rm

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import unnamed.BarcodeFormatConverter

/**
 * The app's one database: saved scans, created codes and cards in table_handy_qr. Its access
 * object is the hand-written SaveQrDao.
 */
@Database(entities = [SaveQrEntity::class], version = 1, exportSchema = false)
@TypeConverters(BarcodeFormatConverter::class)
abstract class HandyDatabase : RoomDatabase()
