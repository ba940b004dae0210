/*
 * Converts between nullable millisecond Long timestamps and Date, mapping null to null both ways;
 * reading goes through EpgTimeUtils.toUtcDate.
 */
package com.norretra.ios.utils;

import java.util.Date;

import app.epg2.EpgTimeUtils;

public class Converters {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : EpgTimeUtils.toUtcDate(value);
    }

     public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
