package com.dalmerio.android.app.utils;

import java.util.Calendar;

public class DateTimeUtil {
    public static boolean isInSameDay(long firstMillis, long secondMillis) {
        // Both instants are read in the default time zone, so the day is the local calendar day.
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTimeInMillis(firstMillis);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTimeInMillis(secondMillis);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
