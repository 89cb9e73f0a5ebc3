/*
 * Answers delivery and pickup questions from the firm's stored settings. Schedules come from a
 * pickup address, the selected district or its redirect district. They are indexed by the
 * CalendarUtils weekday minus one, and open or closed checks go to WorkPeriods. Order sums,
 * delivery cost and delivery time are read from the delivery info. Missing settings fall back to
 * an empty period or day, false, or zero.
 */
package com.norneno.domain.enummap

import app.settings.prefs.Firm
import com.norneno.data.dto.PickupAddress
import com.norneno.data.dto.delivery.DeliveryInfo
import com.norneno.data.dto.delivery.TimePeriod
import com.norneno.data.dto.delivery.WorkTimeDay
import com.norneno.domain.time.CalendarProvider
import com.norneno.domain.time.CalendarUtils
import com.norneno.domain.time.WorkPeriods
import java.util.Calendar

object DeliveryRules {

    private fun getDeliveryInfo() = Firm.getDeliveryInfo()

    /** Получить расписание самовывоза в полученном дне по полученному или выбранному адресу */
    fun getPickupPeriod(
        calendar: Calendar = CalendarProvider.now(),
        address: PickupAddress? = null
    ): TimePeriod {
        // The shift by one turns the weekday into an index into daysGlued; an out-of-range index
        // gives null and falls through.
        val day = CalendarUtils.getDayOfWeek(calendar) - 1

        // The address schedule wins over the selected district's schedule; with neither, an empty
        // period is returned.
        address?.workTime?.daysGlued?.getOrNull(day)?.let { return it }

        Firm.getSelectedDistrict()?.workTime?.daysGlued?.getOrNull(day)?.let { return it }

        return TimePeriod.empty()
    }

    /** Работает ли район перенаправления в полученный день недели. */
    private fun isRedirectOpen(calendar: Calendar, dayOfWeek: Int, redirectDistrict: Int): Boolean {
        // dayOfWeek arrives already shifted by one from isDeliveryOpen; a missing city, district
        // or day gives false.
        return Firm.getSelectedCity()
            ?.districts
            ?.firstOrNull { it.id == redirectDistrict }
            ?.workTime
            ?.days
            ?.getOrNull(dayOfWeek)
            ?.let { WorkPeriods.isActiveAt(it.periods, calendar) } == true
    }

    private fun isExtraMinSumToday(): Boolean {
        // Only when isExtraMinSum is set: the unshifted weekday must be in extraSumDays and now
        // must fall inside extraDayPeriods.
        getDeliveryInfo()?.takeIf { it.isExtraMinSum }?.let { deliveryToday ->
            val dayOfWeek = CalendarUtils.getDayOfWeek(CalendarProvider.now())
            return deliveryToday.extraSumDays?.contains(dayOfWeek) == true &&
                    WorkPeriods.isActiveNow(
                        deliveryToday.extraDayPeriods ?: emptyList())
        }
        return false
    }

    private fun isExtraTimeActive(deliveryInfo: DeliveryInfo): Boolean {
        val periods = deliveryInfo.extraTimeDeliveryPeriods
        return deliveryInfo.isExtraTime && WorkPeriods.isActiveNow(periods)
    }

    /** Работает ли доставка в выбранном районе (или в районе перенаправления) в полученное время. */
    fun isDeliveryOpen(calendar: Calendar = CalendarProvider.now()): Boolean {
        Firm.getSelectedDistrict()?.let { district ->
            val dayOfWeek = CalendarUtils.getDayOfWeek(calendar) - 1
            val day = district.workTime?.days?.getOrNull(dayOfWeek) ?: WorkTimeDay.empty()
            val isWorkNow = WorkPeriods.isActiveAt(day.periods, calendar)
            // The redirect district is consulted only when the own district is closed and
            // redirectDistrictId is non-zero, and its answer replaces the result.
            if (!isWorkNow && district.redirectDistrictId != 0) {
                return isRedirectOpen(calendar, dayOfWeek, district.redirectDistrictId)
            }
            return isWorkNow
        }
        return false
    }

    /** Работает ли хотя бы один адрес самовывоза в полученное время. */
    fun isPickupOpen(calendar: Calendar = CalendarProvider.now()): Boolean {
        return Firm.getSelectedCity()?.pickupAddresses?.any { record ->
            record.isPickupOpenAt(calendar)
        } ?: false
    }

    fun getWorkTimeDay(calendar: Calendar, address: PickupAddress?): WorkTimeDay {
        val day = CalendarUtils.getDayOfWeek(calendar) - 1

        address?.workTime?.days?.getOrNull(day)?.let { return it }

        Firm.getSelectedDistrict()?.workTime?.days?.getOrNull(day)?.let { return it }

        return WorkTimeDay.empty()
    }


    /**
     * A null receiver skips the address and uses the selected district's day, because
     * getWorkTimeDay falls back to it.
     */
    fun PickupAddress?.isPickupOpenAt(calendar: Calendar = CalendarProvider.now()): Boolean {
        val workTimeDay = DeliveryRules.getWorkTimeDay(calendar, this)
        return WorkPeriods.isActiveAt(workTimeDay.periods, calendar)
    }

    /**
     * Missing delivery info counts as free delivery.
     */
    fun isPaidDelivery() = getDeliveryInfo()?.isNotFreeDelivery ?: false

    fun isMinSumReached(sum: Double): Boolean {
        return if (isPaidDelivery()) {
            val minSumFreeDelivery = getDeliveryInfo()?.minSumFreeDelivery ?: 0.0
            // True only when the threshold is at least 1 and not above the sum. With a threshold
            // of 1500, a sum of 2000 gives true and a sum of 1000 gives false. A threshold of 0
            // gives false whenever delivery is paid.
            minSumFreeDelivery in 1.0..sum
        } else true
    }

    fun getDeliveryCost(): Double {
        return getDeliveryInfo()?.deliveryCost ?: 0.0
    }

    fun getMinOrderSum(): Double {
        // On extra-sum days, extraSum replaces minSumOrder as the minimum.
        return if (isExtraMinSumToday()) {
            getDeliveryInfo()?.extraSum ?: 0.0
        } else getDeliveryInfo()?.minSumOrder ?: 0.0
    }

    fun getMinSumFreeDelivery(): Double {
        return getDeliveryInfo()?.minSumFreeDelivery ?: 0.0
    }

    fun getDeliveryTime(): Int {
        val deliveryInfo = getDeliveryInfo() ?: return 0
        // extraTimeDelivery applies only while isExtraTime is set and now falls inside
        // extraTimeDeliveryPeriods.
        return if (isExtraTimeActive(deliveryInfo)) {
            deliveryInfo.extraTimeDelivery
        } else deliveryInfo.timeDelivery
    }
}
