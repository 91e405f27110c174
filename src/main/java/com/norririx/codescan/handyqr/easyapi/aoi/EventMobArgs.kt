/*
 * Carries the fields of one ad event; HandyLogApi.withMobEvent reads each through its getter and
 * copies it into the log request's args map under the same key as that field's @HttpRename.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

import com.hjq.http.annotation.HttpRename

data class EventMobArgs(
    @HttpRename("egk") private var midPositionId: String = "",
    @HttpRename("ppk") private var unitId: String = "",
    @HttpRename("alx") private var format: String = MidMobFormat.INTERSTITIAL.value,
    @HttpRename("lwn") private var mobAction: String = "SHOW",
    @HttpRename("umj") private var mobValue: String = "",
    @HttpRename("uvarf") private var mobCurrency: String = "",
    @HttpRename("drgf") private var source: String = "AdMob",
) {
    fun getFormat(): String = format

    fun getMidPositionId(): String = midPositionId

    fun getMobAction(): String = mobAction

    fun getMobCurrency(): String = mobCurrency

    fun getMobValue(): String = mobValue

    fun getSource(): String = source

    fun getUnitId(): String = unitId
}
