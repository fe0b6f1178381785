/*
 * Computes an age in whole years from a birthday string, using the device's current date and
 * calendar.
 */
package cn.taldemex.pfu.utils;

import java.util.Calendar;

/**
 * 生日转年龄
 */
public class BirthdayToAgeUtil {

    /**
     * Takes a "yyyy-M-d" birthday (zero padding optional) and returns the full years up to today
     * as text, e.g. "2000-1-5" on 2024-1-4 gives "23". A birthday in the future gives "0"; text
     * that is not such a date gives "".
     */
    public static String BirthdayToAge(String date) {
        if (date == null) {
            return "";
        }
        // Only the first three dash-separated parts are read; "2000-01-05 10:00" fails on its day
        // part "05 10:00" and so gives "".
        String[] parts = date.trim().split("-");
        if (parts.length < 3) {
            return "";
        }
        int year, month, day;
        try {
            year = Integer.parseInt(parts[0].trim());
            month = Integer.parseInt(parts[1].trim());
            day = Integer.parseInt(parts[2].trim());
        } catch (NumberFormatException e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        int age = nowYear - year;
        // 今年生日还没到, 少算一岁
        if (nowMonth < month || (nowMonth == month && nowDay < day)) {
            // For a birthday of 2000-2-29, the date 2023-2-28 has not reached the day and gives
            // 22, while 2023-3-1 gives 23.
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }
}
