/*
 * Keeps per-placement ad limits and usage counters as JSON in a dedicated MMKV store, keyed by
 * placement id. saveConfig writes limits taken from server ad data while keeping the stored
 * counters. recordShow and recordClick advance those counters inside time windows. findValidConfig
 * reads the record and returns null when the type differs or a count has reached its cap. A
 * placement with nothing stored falls back to createDefaultConfig, whose limits are MobSaveData's
 * own defaults.
 */
package com.norririx.codescan.handyqr.dmob

import com.google.gson.Gson
import com.norririx.codescan.handyqr.easyapi.aoi.HdyqAd
import com.norririx.codescan.handyqr.entity.MobSaveData
import com.norririx.codescan.handyqr.kotlinetx.EventLogger
import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object HMobConfigUtil {

    // ================= 核心查询逻辑 =================

    /**
     * 获取有效的配置。
     * 逻辑：检查时间窗口内的次数是否达到上限。
     *
     * @param mobEnum 广告ID枚举
     * @param typeEnum 广告类型枚举
     * @return 如果可以展示，返回配置对象；如果达到上限，返回 null
     */
    fun findValidConfig(mobEnum: MidMobEnum, typeEnum: MobTypeEnum): MobSaveData? {


        var key = mobEnum.id.toString()
        val jsonStr = getMmkv().decodeString(key)
        val resSaveEntity = if (jsonStr.isNullOrEmpty()) {
            createDefaultConfig(mobEnum, typeEnum)
        } else {
            try {

                EventLogger.log("${mobEnum.id} ===> ${jsonStr}", "MOB_FindConfig")

                Gson().fromJson(jsonStr, MobSaveData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // A stored record that fails to parse returns null, which blocks the ad rather than
        // falling back to defaults.
        if (resSaveEntity == null) return resSaveEntity

        // A stored type name that differs from the requested type also blocks the ad.
        if (resSaveEntity.mobTypeName != typeEnum.typeName) {
            return null
        }

        // 获取当前时间
        val nowTime = System.currentTimeMillis()
        // 检查 点击是否已满 (只与点击相关)
        if (!isNotSameDay(resSaveEntity.clickResetTime) && nowTime - resSaveEntity.clickResetTime < resSaveEntity.clickLimitTime) {
            if (resSaveEntity.clickMax <= resSaveEntity.clickCount) return null
        }
        // 检查 展示次数是否已满 (只与展示相关)
        if (!isNotSameDay(resSaveEntity.showResetTime) && nowTime - resSaveEntity.showResetTime < resSaveEntity.showLimitTime) {
            if (resSaveEntity.showMax <= resSaveEntity.showCount) return null
        }

        return resSaveEntity
    }

    /**
     * 创建并初始化默认配置对象
     */
    fun createDefaultConfig(mobEnum: MidMobEnum, typeEnum: MobTypeEnum): MobSaveData {

        val mobSaveData = MobSaveData()
        mobSaveData.mobId = mobEnum.id
        mobSaveData.mobTypeName = typeEnum.typeName

        // Only HQ_OP gets a built-in unit id; every other type gets an empty string.
        mobSaveData.unitId = when (typeEnum) {
            MobTypeEnum.HQ_OP -> {
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            }

            else -> ""
        }

        return mobSaveData
    }


    // ================= 更新逻辑 =================

    /**
     * 记录一次“实际”展示 (Impression)
     */
    fun recordShow(mobEnum: MidMobEnum, typeEnum: MobTypeEnum) {

        // 获取现有数据，如果没有则新建默认数据
        val key = mobEnum.id.toString()

        val entity = getMmkv().decodeString(key)?.let {
            try {
                Gson().fromJson(it, MobSaveData::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: createDefaultConfig(mobEnum, typeEnum)
        // The elvis default means entity is never null here, so the block always runs.
        entity?.run {
            // 处理展示次数逻辑
            val now = System.currentTimeMillis()
            // A new window starts when the reset time is from another day or more than
            // showLimitTime old. The first show then sets the count to 1 and stamps the time. For
            // example, with a 24-hour window opened yesterday at 23:00, a show today at 01:00
            // resets because the date changed.
            val isReset = isNotSameDay(showResetTime) || (now - showResetTime > showLimitTime)

            if (isReset) {
                showResetTime = now
                showCount = 1
            } else {
                showCount++
            }

            // 持久化保存
            val jsonString = Gson().toJson(this)
            // The key comes from the record's mobId, which for a loaded record is the stored
            // value, not the passed enum.
            getMmkv().encode(mobId.toString(), jsonString)
        }


    }

    /**
     * 记录一次“实际”点击 (Click)
     */
    fun recordClick(mobEnum: MidMobEnum, typeEnum: MobTypeEnum) {


        // 获取现有数据，如果没有则新建默认数据
        val entity = getMmkv().decodeString(mobEnum.id.toString())
            ?.let {
                try {
                    Gson().fromJson(it, MobSaveData::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: createDefaultConfig(mobEnum, typeEnum)
        entity?.run {
            val now = System.currentTimeMillis()
            // Clicks reset by the same rule, using clickResetTime and clickLimitTime.
            val isReset = isNotSameDay(clickResetTime) || (now - clickResetTime > clickLimitTime)

            if (isReset) {
                clickResetTime = now
                clickCount = 1
            } else {
                clickCount++
            }
            val jsonString = Gson().toJson(this)
            getMmkv().encode(mobId.toString(), jsonString)
        }
    }

    // ================= 工具方法 =================


    /**
     * 保存
     */
    fun saveConfig(midAd: HdyqAd) {
        // Only entries with priority 0 are stored; all others are ignored.
        if (midAd.getPriority() != 0) {
            return
        }

        val entity = MobSaveData().apply {
            mobId = midAd.getPositionId()
            mobTypeName = midAd.getTypeName().trim()

            val serverUnitId = midAd.getUnitId().trim()
            // A server unit id replaces the default only when it starts with ca-app-pub; otherwise
            // unitId keeps MobSaveData's default.
            if (serverUnitId.isNotEmpty() && serverUnitId.startsWith("ca-app-pub")) {
                unitId = serverUnitId;
            }

            // A flag of 1 takes the server's cap; any other value gives 100 shows, and the click
            // cap below falls back to 10 the same way.
            if (midAd.getShowLimitFlag() == 1) {
                showMax = midAd.getShowMax()
            } else showMax = 100

            // The unit string selects the conversion, and an unknown unit gives a one-day window.
            // For example, the hour unit with length 2 gives 7,200,000 ms.
            showLimitTime =
                when (midAd.getShowLimitUnit()) {
                    MidTimeUnitEnum.H_DAY.unit -> TimeUnit.DAYS.toMillis(midAd.getShowLimitLength())
                    MidTimeUnitEnum.H_HOUR.unit -> TimeUnit.HOURS.toMillis(midAd.getShowLimitLength())
                    MidTimeUnitEnum.H_MINUTE.unit -> TimeUnit.MINUTES.toMillis(midAd.getShowLimitLength())
                    else -> {
                        TimeUnit.DAYS.toMillis(1)
                    }
                }

            if (midAd.getClickLimitFlag() == 1) {
                clickMax = midAd.getClickMax()
            } else clickMax = 10

            clickLimitTime =
                when (midAd.getClickLimitUnit()) {
                    MidTimeUnitEnum.H_DAY.unit -> TimeUnit.DAYS.toMillis(midAd.getClickLimitLength())
                    MidTimeUnitEnum.H_HOUR.unit -> TimeUnit.HOURS.toMillis(midAd.getClickLimitLength())
                    MidTimeUnitEnum.H_MINUTE.unit -> TimeUnit.MINUTES.toMillis(midAd.getClickLimitLength())
                    else -> {
                        TimeUnit.DAYS.toMillis(1)
                    }
                }
        }

        // When nothing is stored, savedJson is null, Gson returns null, and the new record starts
        // with default counters.
        val savedJson = getMmkv().decodeString(entity.mobId.toString())
        val savedConfig = try {
            Gson().fromJson(savedJson, MobSaveData::class.java)
        } catch (e: Exception) {
            null
        }

        // Keeps the existing counts and their reset times so a config refresh does not reset the
        // usage in progress.
        if (savedConfig != null) {

            entity.showCount = savedConfig.showCount;
            entity.clickCount = savedConfig.clickCount;
            entity.showResetTime = savedConfig.showResetTime;
            entity.clickResetTime = savedConfig.clickResetTime;

        }

        val s = Gson().toJson(entity)

        EventLogger.log("${entity.mobId} ===> ${s}", "MOB_SaveConfig")

        // 持久化保存
        getMmkv().encode(entity.mobId.toString(), s)


    }

    // ================= 内部辅助 =================

    fun isWithinHours(timestamp: Long, hours: Long): Boolean {
        // True when the timestamp is less than the given hours before now, and also for a future
        // timestamp because the difference is negative. For example, hours 2 gives a threshold of
        // 7,200,000 ms.
        val differenceInMillis = Date().time - timestamp
        val thresholdInMillis = hours * 60 * 60 * 1000
        return differenceInMillis < thresholdInMillis
    }


    /**
     * 判断时间戳是否与今天不是同一天
     *
     * @param timestamp 时间戳
     * @return 不是当日返回 true，否则返回 false
     */
    fun isNotSameDay(timestamp: Long): Boolean {
        // 将时间戳转换为 Date 对象
        val date = Date(timestamp)
        // 定义日期格式为 yyyy-MM-dd
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // 格式化时间戳对应的日期为 yyyy-MM-dd
        val timestampDateString: String = dateFormat.format(date)
        // 获取当前时间的 yyyy-MM-dd 格式
        val currentTimeDateString: String = dateFormat.format(Date(Calendar.getInstance().timeInMillis))
        // 比较两个日期字符串是否相同
        return currentTimeDateString != timestampDateString
    }

    /**
     * Opened lazily on first use under its own id, separate from the default MMKV instance that
     * the request interceptor reads.
     */
    private val mmkvMob: MMKV by lazy { MMKV.mmkvWithID("mob_config_map_id") }


    fun getMmkv(): MMKV {
        return mmkvMob
    }


}
