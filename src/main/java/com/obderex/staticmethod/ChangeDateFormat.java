/*
 * Static helpers that convert date and time text between fixed or caller-given SimpleDateFormat
 * patterns, or between text and epoch milliseconds. Each call builds its own formatters, so no
 * SimpleDateFormat is shared between threads. Most converters parse into a Calendar from
 * Calendar.getInstance() and format its time. When parsing fails they print the stack trace and
 * format the untouched Calendar, so the result shows the current moment rather than the input.
 * Parsing and formatting use the device time zone, and time-only input lands on the epoch date in
 * that zone.
 */
package com.obderex.staticmethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChangeDateFormat {

    /**
     * Formats in the device time zone with US-locale names, so the same millis can print as
     * different days on devices in different zones.
     */
    public static String getDateTimeFromMillisecond(String format, long timeInMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns 0 when the text does not match the pattern, and callers cannot tell that apart from
     * the epoch itself.
     */
    public static long getMilliSecFromDateTime(String date, String format) {
        long timeMillis = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        try {
            Date mDate = formatter.parse(date);
            timeMillis = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * Keeps only the two-digit day of month from a yyyy-MM-dd date.
     */
    public static String getDateChange(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * The input has no AM/PM marker, so hh reads it as a morning hour: "09:05:00" gives "09:05
     * AM".
     */
    public static String getTimeForamteHHMMA(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("hh:mm:ss", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("hh:mm aa", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Adds seconds: "03:30 PM" becomes "03:30:00 PM".
     */
    public static String getTimehhmmAMPMtohhmmssAMPM(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("hh:mm aa", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("hh:mm:ss aa", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Pads a one-digit hour: "9:05 AM" becomes "09:05 AM". Two-digit hours also parse.
     */
    public static String getTimehmmAMPMtohhmmAMPM(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("h:mm aa", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("hh:mm aa", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Reads a 24-hour time whose minutes may have one digit: "15:7" becomes "03:07 PM".
     */
    public static String getTimeHHMMA(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("HH:m", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("hh:mm aa", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Uses the default locale for both patterns and drops the seconds: "15:07:45" gives "15:07".
     */
    public static String getTime(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Returns only the minute, with no leading zero: "03:07 PM" gives "7".
     */
    public static String getMinuteinto24FromAMPMTime(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("hh:mm aa", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("m", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Gives the three-letter English month of a yyyy-MM-dd date, so month 03 gives "Mar".
     * getMonthFromDate does the same.
     */
    public static String getMonth(String dateStr) {
        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("MMM", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Reorders day/month/year with slashes into year-month-day with hyphens.
     */
    public static String getDateFormat(String dateStr) {
        SimpleDateFormat df_input = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Gives the full English weekday name of a dd-MM-yyyy date, such as "Monday".
     */
    public static String getDayFromDate(String dateStr) {
        SimpleDateFormat df_input = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("EEEE", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    public static String getYearFromDate(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Accepts a one- or two-digit month and pads it to two digits in the output, so month "3"
     * comes out as "03".
     */
    public static String yearfull(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-M-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    public static String getMonthFromDate(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("MMM", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * Puts the three-letter month name between day and year, so month 03 becomes "Mar".
     */
    public static String dateSimple(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return df_output.format(calendar.getTime());
    }

    /**
     * General form of the helpers above, and the same failure rule holds. If your_date_format does
     * not fit dateStr, the result is the current time in result_date_format.
     */
    public static String getDateFormatFromOneToOther(String dateStr, String your_date_format, String result_date_format) {
        SimpleDateFormat df_input = new SimpleDateFormat(your_date_format, Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat(result_date_format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String result = df_output.format(calendar.getTime());
        Logger.SOPLog("date:- " + dateStr);
        Logger.SOPLog("your_date_format:- " + your_date_format);
        Logger.SOPLog("result_date_format:- " + result);


        return result;
    }

    /**
     * Keeps the date of a yyyy-MM-dd hh:mm:ss value and drops its time.
     */
    public static String convertToSimpleDate(String dateStr) {

        SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        SimpleDateFormat df_output = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(df_input.parse(dateStr).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return df_output.format(calendar.getTime());

    }

    /**
     * Uses the default locale for month and day names, while getDateTimeFromMillisecond fixes US.
     */
    public static String getDateFromMilliSecond(long timeInMillis, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return formatter.format(calendar.getTime());
    }

    /**
     * Expects 24-hour yyyy-MM-dd HH:mm:ss text in the default locale and time zone. As in
     * getMilliSecFromDateTime, a parse failure returns 0.
     */
    public static long milliseconds(String date) {
        long timeInMilliseconds = 0;
        SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date mDate = mSDF.parse(date);
            timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

}
