/*
 * Mutable holder of show and click caps, counters and reset times for one unit. By default it
 * allows 5 shows and 2 clicks, and both limit times default to one day in milliseconds.
 */
package com.norririx.codescan.handyqr.entity

import java.util.concurrent.TimeUnit

class MobSaveData {
    var mobId: Long =0
    var mobTypeName: String = ""
    var unitId: String = ""
    var showMax: Int = 5
    var showLimitTime: Long =TimeUnit.DAYS.toMillis(1) // 单位毫秒
    var showResetTime:Long =0
    var showCount:Int =0
    var clickMax:Int = 2
    var clickLimitTime:Long =TimeUnit.DAYS.toMillis(1) // 单位毫秒
    var clickResetTime:Long =0 // 重置
    var clickCount:Int =0
}
