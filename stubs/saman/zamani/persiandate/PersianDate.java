/*
 * Stand-in for the PersianDate library's PersianDate (not served by any registry): a moment in
 * time with its Solar Hijri (Jalali) calendar fields, in the device's time zone.
 */
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {
    final int year;
    final int month;
    final int day;
    final int hour;
    final int minute;

    public PersianDate(Date date) {
        this(Long.valueOf(date.getTime()));
    }

    public PersianDate(Long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        // Days since 1 Farvardin 1 AP: 21 March 622 in the proleptic Gregorian calendar, the day on
        // which the 33-year rule below puts 1 Farvardin 1405 on 21 March 2026.
        long days = daysFromCivil(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
                - daysFromCivil(622, 3, 21);
        // 33-year cycle arithmetic (8 leap years in each cycle).
        long cycle = Math.floorDiv(days, 12053);
        long rest = Math.floorMod(days, 12053);
        int y = (int) (1 + 33 * cycle);
        int[] lengths = new int[33];
        for (int i = 0; i < 33; i++) lengths[i] = isLeap(y + i) ? 366 : 365;
        int i = 0;
        while (rest >= lengths[i]) rest -= lengths[i++];
        year = y + i;
        int dayOfYear = (int) rest;
        month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        day = dayOfYear < 186 ? dayOfYear % 31 + 1 : (dayOfYear - 186) % 30 + 1;
    }

    static boolean isLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    private static long daysFromCivil(int y, int m, int d) {
        y -= m <= 2 ? 1 : 0;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe;
    }
}
