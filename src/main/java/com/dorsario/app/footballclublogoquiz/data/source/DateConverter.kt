/*
 * Room type converter storing Date values as epoch milliseconds and back, passing null through
 * unchanged.
 */
package com.dorsario.app.footballclublogoquiz.data.source

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
