/*
 * Holds one date-time range as plain int fields. These cover start and end year, month, day, week
 * and weekday parts, daily and single hours, and minutes, plus month, day and weekday selections
 * and a special-times value. The fields are public and are also exposed through getters and
 * setters that read or write them directly, with no checks. Construction can log the creating
 * stack trace, gated by a global setting read through JniContext.
 */
package com.autonavi.amapauto.jni.ehp;

import android.util.Log;

import unnamed.JniContext;
import unnamed.Logger;

/**
 * 日期-时间范围
 */
public class DateTimeRange {
    // -1：尚未读取日志开关
    public int mLogEnable = -1;
    /**
     * 开始时间 - 年
     */
    public int startYear;
    /**
     * 开始时间 - 月
     */
    public int startMonth;
    /**
     * 开始时间 - 日
     */
    public int startDayOfMonth;

    /**
     * 开始时间 - 周中的星期几
     */
    public int startDayOfWeek;

    /**
     * 开始时间 - 单独的时
     */
    public int startHourSingle;

    /**
     * 开始时间 - 分
     */
    public int startMinute;

    /**
     * 开始时间 - 每天的时
     */
    public int startHourDaily;

    /**
     * 结束时间 - 年
     */
    public int endYear;

    /**
     * 结束时间 - 月
     */
    public int endMonth;

    /**
     * 结束时间 - 分
     */
    public int endMinute;

    /**
     * 结束时间 - 周中的星期几
     */
    public int end_dayOfWeek;


    /**
     * 结束时间 - 单独的时
     */
    public int endHourSingle;

    /**
     * 结束时间 - 月中的第几周
     */
    public int end_weekInMonth;

    /**
     * 结束时间 - 每天的时
     */
    public int endHourDaily;

    /**
     * 结束时间 - 日
     */
    public int end_dayOfMonth;

    /**
     * 特殊时间
     */
    public int specialTimes;

    /**
     * 开始时间 - 月中的第几周
     */
    public int startWeekInMonth;

    /**
     * 结束时间 - 日历第几周
     */
    public int endCalendarWeek;


    /**
     * 开始时间 - 日历第几周
     */
    public int startCalendarWeek;

    /**
     * 每年的哪几个月
     */
    public int monthsOfYear;

    /**
     * 一个月的哪几天
     */
    public int daysOfMonth;

    /**
     * 每周的哪几天
     */
    public int daysOfWeek;

    /**
     * 结束时间 - 月中的第几个星期几
     */
    public int endWeekdayInMonth;

    /**
     * 开始时间 - 月中的第几个星期几
     */
    public int startWeekdayInMonth;


    /**
     * Every new instance checks the setting through isLogEnable. When logging is enabled, it logs
     * the stack trace of a fresh Throwable, which shows the call path that created this object.
     */
    public DateTimeRange() {
        if (isLogEnable()) {
            Logger.debug("DateTimeRange", "create trace  " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Reads the setting only while mLogEnable is still -1, then caches it on this instance.
     * Example: a setting of 1 makes mLogEnable 1 and returns true, and later calls skip the read;
     * a setting of 0 or 2 returns false. Only exactly 1 enables logging. If the setting itself
     * returns -1, the read repeats on every call.
     */
    private boolean isLogEnable() {
        if (mLogEnable == -1) {
            mLogEnable = JniContext.getInstance().getGlobalSetting("test_DateTimeRange", 0);
        }
        return mLogEnable == 1;
    }

    /**
     * Getters return the field exactly as stored. An unset field holds Java's default 0, so 0 can
     * mean either unset or a real zero.
     */
    public int getDaysOfMonth() {
        return daysOfMonth;
    }

    public int getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getEndCalendarWeek() {
        return endCalendarWeek;
    }

    public int getEndHourDaily() {
        return endHourDaily;
    }

    public int getEndHourSingle() {
        return endHourSingle;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public int getEndWeekdayInMonth() {
        return endWeekdayInMonth;
    }

    public int getEndYear() {
        return endYear;
    }

    /**
     * Names with an underscore match their fields as spelled, so this getter reads end_dayOfMonth.
     * Field, getter and setter must change together.
     */
    public int getEnd_dayOfMonth() {
        return end_dayOfMonth;
    }

    public int getEnd_dayOfWeek() {
        return end_dayOfWeek;
    }

    public int getEnd_weekInMonth() {
        return end_weekInMonth;
    }

    public int getMonthsOfYear() {
        return monthsOfYear;
    }

    public int getSpecialTimes() {
        return specialTimes;
    }

    public int getStartCalendarWeek() {
        return startCalendarWeek;
    }

    public int getStartDayOfMonth() {
        return startDayOfMonth;
    }

    public int getStartDayOfWeek() {
        return startDayOfWeek;
    }

    public int getStartHourDaily() {
        return startHourDaily;
    }

    public int getStartHourSingle() {
        return startHourSingle;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getStartWeekInMonth() {
        return startWeekInMonth;
    }

    public int getStartWeekdayInMonth() {
        return startWeekdayInMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    /**
     * Setters store any int as given, with no range check and no comparison with the other fields.
     * A month of 13, or a start later than the end, is kept unchanged.
     */
    public void setDaysOfMonth(int daysOfMonth) {
        this.daysOfMonth = daysOfMonth;
    }

    public void setDaysOfWeek(int daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setEndCalendarWeek(int endCalendarWeek) {
        this.endCalendarWeek = endCalendarWeek;
    }

    public void setEndHourDaily(int endHourDaily) {
        this.endHourDaily = endHourDaily;
    }

    public void setEndHourSingle(int endHourSingle) {
        this.endHourSingle = endHourSingle;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndWeekdayInMonth(int endWeekdayInMonth) {
        this.endWeekdayInMonth = endWeekdayInMonth;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * Follows the underscore field name end_dayOfMonth, like the other end_ setters.
     */
    public void setEnd_dayOfMonth(int end_dayOfMonth) {
        this.end_dayOfMonth = end_dayOfMonth;
    }

    public void setEnd_dayOfWeek(int end_dayOfWeek) {
        this.end_dayOfWeek = end_dayOfWeek;
    }

    public void setEnd_weekInMonth(int end_weekInMonth) {
        this.end_weekInMonth = end_weekInMonth;
    }

    public void setMonthsOfYear(int monthsOfYear) {
        this.monthsOfYear = monthsOfYear;
    }

    public void setSpecialTimes(int specialTimes) {
        this.specialTimes = specialTimes;
    }

    public void setStartCalendarWeek(int startCalendarWeek) {
        this.startCalendarWeek = startCalendarWeek;
    }

    public void setStartDayOfMonth(int startDayOfMonth) {
        this.startDayOfMonth = startDayOfMonth;
    }

    public void setStartDayOfWeek(int startDayOfWeek) {
        this.startDayOfWeek = startDayOfWeek;
    }

    public void setStartHourDaily(int startHourDaily) {
        this.startHourDaily = startHourDaily;
    }

    public void setStartHourSingle(int startHourSingle) {
        this.startHourSingle = startHourSingle;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartWeekInMonth(int startWeekInMonth) {
        this.startWeekInMonth = startWeekInMonth;
    }

    public void setStartWeekdayInMonth(int startWeekdayInMonth) {
        this.startWeekdayInMonth = startWeekdayInMonth;
    }

    /**
     * Start and end parts are independent fields, so setting the start year leaves endYear and
     * every other field as they were.
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }
}
