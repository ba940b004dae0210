/*
 * Room type converters that store a Date as its epoch-millisecond Long and back, with null passing
 * through both ways.
 */
package com.norretra.ios.utils;

import androidx.room.TypeConverter;

import java.util.Date;

public class DatabaseConverters {

    @TypeConverter
    public static Long dateToTimestamp(Date value) {
        return value == null ? null : value.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
