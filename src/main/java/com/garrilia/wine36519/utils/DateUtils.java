/*
 * Static helpers that move dates and times between text, millisecond timestamps and date-picker
 * dialogs, all using the device's default time zone and locale through SimpleDateFormat. The
 * picker methods write the chosen date into a TextView. The parsing methods put an "HH:mm" string
 * on today's date, shift it by a number of minutes, and read back a date, an hour or a minute.
 * Each call builds its own formatters, so the methods share no state and need no call order.
 */
package com.garrilia.wine36519.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrilia.wine36519.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期工具类
 */
public class DateUtils {


    /**
     * Opens a date picker that starts on today and writes the choice into tv as year年MM月dd日. When
     * bytimes is true, only today and earlier can be picked. Otherwise the earliest pickable
     * moment is one second before now.
     */
    public static void selectDate(Context context, final TextView tv, boolean bytimes) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {// 绑定监听器
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String mon;
                // DatePicker months are zero-based, so one is added before padding: month index 2
                // becomes "03" and index 10 becomes "11".
                if (monthOfYear + 1 < 10) {
                    mon = "0" + (monthOfYear + 1);
                } else {
                    mon = "" + (monthOfYear + 1);
                }
                String day;
                // Days are one-based and are only padded: 7 becomes "07".
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }
                tv.setText(year + "年" + mon + "月" + day + "日");
            }
        };
        // 绑定监听器(how the parent is notified that the date is set)
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.datePicker, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));//后三个参数为当前年月日
        DatePicker datePicker = dialog.getDatePicker();
        if (bytimes) {
            datePicker.setMaxDate(System.currentTimeMillis());

        } else {
            datePicker.setMinDate(System.currentTimeMillis() - 1000);

        }
        dialog.show();

    }


    /**
     * 选择下单日期，可选范围为今天起的若干天内
     *
     * @param context
     * @param tv
     * @param dayAfterReservation 可预订的天数
     * @param spinner 选择日期后显示
     */
    public static void selectDate(Context context, final TextView tv, int dayAfterReservation, final Spinner spinner) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {// 绑定监听器

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String mon;
                if (monthOfYear + 1 < 10) {
                    mon = "0" + (monthOfYear + 1);
                } else {
                    mon = "" + (monthOfYear + 1);
                }
                String day;
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }

                // Unlike the other picker, this one writes yyyy-MM-dd, and it shows the spinner
                // only after a date has been chosen.
                tv.setText(year + "-" + mon + "-" + day);
                spinner.setVisibility(View.VISIBLE);
            }
        };
        // 绑定监听器(how the parent is notified that the date is set)
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.datePicker, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));//后三个参数为当前年月日
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        // The latest pickable day is today plus dayAfterReservation - 1 days, so with 3 the range
        // is today and the next two days. The 24L makes the product a long, so large day counts do
        // not wrap in int arithmetic.
        datePicker.setMaxDate(System.currentTimeMillis() + (dayAfterReservation - 1) * 24L * 60 * 60 * 1000);
        dialog.show();

    }


 /**
  * Parses a yyyy-MM-dd string as local midnight and returns its epoch milliseconds as decimal
  * text. A string that cannot be parsed yields an empty string instead of throwing.
  */
 public static String dateToStamp(String time) {
     String res;
     SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
     Date date = null;
     try {
         date = simpleDateFormat.parse(time);

     } catch (ParseException e) {
         e.printStackTrace();
         return "";
     }
     long ts = date.getTime();
     res = String.valueOf(ts);
     return res;
 }

    /**
     * Formats a decimal millisecond string as yyyy-MM-dd HH:mm:ss. Null or empty input gives "",
     * and text that is not a whole number makes new Long throw NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(s)){
            return "";
        }
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * Gives the same output as stampToDate, but takes the milliseconds directly as a long.
     */
    public static String stampToDateTime(long timeMillis) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty("" + timeMillis)) {
            return "";
        }
        Date date = new Date(timeMillis);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Formats a decimal millisecond string as month月day日 followed by hour:minute, leaving out the
     * year. Null or empty input gives "".
     */
    public static String showCNTime(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        if (TextUtils.isEmpty(s)){
            return "";
        }
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
/**
     * 获取当前日期/时间 加上具体时间组成的日期时间
     *
     * @param hour
     * @param minute
     * @return
     */
    public static String getDatetimeByTime(String hour, String minute) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        Date date = new Date();
        // hour and minute are appended as given, with no padding or checks, so "9" and "5" give
        // today's date followed by " 9:5".
        res = simpleDateFormat.format(date) + " " + hour + ":" + minute;
        return res;
    }

    /**
     * 通过最大时间获取最大毫秒时间戳
     *
     * @param maxTime
     * @return
     */
    public static long getMaxTimeMillions(String maxTime) {
        long res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        Date date = new Date();
        // maxTime must be "HH:mm". It is joined to today's date and parsed as local time, and any
        // parse failure returns 0 instead of a timestamp.
        String dateStr = simpleDateFormat.format(date) + " " + maxTime;
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //解析服务器时间
        try {
            Date date1 = simpleDateFormats.parse(dateStr);
            res = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return res;
    }

    /**
     * 获取与当前时间的时间差（秒）
     *
     * @param invalidTime
     * @return
     */
    public static int getTimeRange(String invalidTime) {
        // Stays 0 when invalidTime is null, empty, or not in yyyy-MM-dd HH:mm:ss form.
        int res = 0;
        long range = 0;
        try {
            if (!TextUtils.isEmpty(invalidTime)) {
                SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //解析服务器时间
                Date date1 = simpleDateFormats.parse(invalidTime);
                //服务器传回的失效时间
                range = date1.getTime();
                //获取当前时间
                Date date = new Date();
                // A positive result is the seconds left before invalidTime, and a negative one
                // means it has passed. Integer division drops the sub-second part, so 1.9 s left
                // gives 1.
                res =(int)((range - date.getTime()) / 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }


    //获取当前小时
    public static int getCurrentHour() {
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //获取当前时间
        String hours = simpleDateFormat.format(new Date());
        // In "HH:mm" the first two characters are the hour with its leading zero, which
        // Integer.valueOf accepts: "09" gives 9.
        String hour = hours.substring(0, 2);
        return Integer.valueOf(hour);
    }

    //获取当前分钟
    public static int getCurrentMinute() {
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //获取当前时间
        String hours = simpleDateFormat.format(new Date());
        // The characters after the colon are the minute, so "07" parses to 7.
        String hour = hours.substring(3);
        return  Integer.valueOf(hour);
    }

    //获取当前时间加上隔多久时间后的的小时
    public static int getRealHour(int minute) {
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //获取当前时间
        Date date = new Date();
        // Shifting by minutes can cross midnight: at 23:50 with minute 20 the time becomes 00:10,
        // so the result is 0, not 24.
        date.setTime(date.getTime() + minute * 60 * 1000);
        String hours = simpleDateFormat.format(date);
        String hour = hours.substring(0, 2);
        return Integer.valueOf(hour);
    }

    //获取当前时间加上隔多久时间后的的分钟
    public static int getRealMinute(int minute) {
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //获取当前时间
        Date date = new Date();
        // Uses the same shift as getRealHour: at 10:50 with minute 25 this returns 15.
        date.setTime(date.getTime() + minute * 60 * 1000);

        String hours = simpleDateFormat.format(date);
        String hour = hours.substring(3);
        return Integer.valueOf(hour);
    }


    //获取门店的开始小时时间
    public static int getStoreOpenHour(String openTime, int TimeRange) {
        int res;
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        String dateStr = simpleDateFormat.format(new Date()) + " " + openTime;
        //转为毫秒时间戳
        //设置显示格式
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //获取当前时间
        Date date = new Date();

        //解析营业时间
        try {
            // openTime ("HH:mm") is placed on today and then moved TimeRange minutes later, so
            // "09:30" with 45 gives 10:15 and returns 10. An openTime that cannot be parsed
            // returns -1, which no valid hour can be.
            Date date1 = simpleDateFormats.parse(dateStr);
            date.setTime(date1.getTime() + TimeRange * 60 * 1000);
            String hours = new SimpleDateFormat("HH:mm").format(date);
            String hour = hours.substring(0, 2);
            res = Integer.valueOf(hour);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return res;
    }

    //获取门店的开始分钟时间
    public static int getStoreOpenMinute(String openTime, int TimeRange) {
        int res;
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        String dateStr = simpleDateFormat.format(new Date()) + " " + openTime;
        //转为毫秒时间戳
        //设置显示格式
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //获取当前时间
        Date date = new Date();

        //解析营业时间
        try {
            Date date1 = simpleDateFormats.parse(dateStr);
            // Uses the same shift as getStoreOpenHour but keeps the minute: "09:30" with 45
            // returns 15. A return of -1 signals a parse failure.
            date.setTime(date1.getTime() + TimeRange * 60 * 1000);
            String hours = new SimpleDateFormat("HH:mm").format(date);
            String hour = hours.substring(3);
            res = Integer.valueOf(hour);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return res;
    }


    public static String getTodayOpenTime(String openTime, int TimeRange) {
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        String dateStr = simpleDateFormat.format(new Date()) + " " + openTime;
        //转为毫秒时间戳
        //设置显示格式
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //获取当前时间
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();

        //解析营业时间
        try {
            // Returns the shifted time as "yyyy-MM-dd HH:mm", or "" if openTime cannot be parsed.
            // A shift past midnight moves the date as well: "23:45" with 30 gives tomorrow's date
            // with 00:15.
            Date date1 = simpleDateFormats.parse(dateStr);
            date.setTime(date1.getTime() + TimeRange * 60 * 1000);
            //将Date date赋值给calendar
            calendar.setTime(date);

            String strLong = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String strLongs = new SimpleDateFormat("HH:mm").format(date);
            return strLong + " " + strLongs;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the current time plus TimeRange minutes as "yyyy-MM-dd HH:mm". A negative TimeRange
     * moves the time back.
     */
    public static String getAfterTime(int TimeRange) {
        //获取当前时间
        Date date = new Date();
        GregorianCalendar calendar = new GregorianCalendar();
        date.setTime(new Date().getTime() + TimeRange * 60 * 1000);
        //将Date date赋值给calendar
        calendar.setTime(date);

        String strLong = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String strLongs = new SimpleDateFormat("HH:mm").format(date);
        return strLong + " " + strLongs;
    }

    public static String getNextOpenTime(String openTime, int TimeRange) {
        Date date = new Date();
        //设置显示格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        String dateStr = simpleDateFormat.format(date) + " " + openTime;
        //转为毫秒时间戳
        //设置显示格式
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        GregorianCalendar calendar = new GregorianCalendar();

        //解析营业时间
        try {
            Date date1 = simpleDateFormats.parse(dateStr);
            // The minute shift happens before the day is added, so "21:00" with 30 gives tomorrow
            // at 21:30, and "23:45" with 30 lands two days ahead at 00:15.
            calendar.setTime(new Date(date1.getTime() + TimeRange * 60 * 1000));
            // Adding Calendar.DATE keeps the wall-clock time across a daylight-saving change,
            // where adding 24 hours of milliseconds would not.
            calendar.add(Calendar.DATE, 1);
            Date tommorrow = calendar.getTime();

            String strLong = new SimpleDateFormat("yyyy-MM-dd").format(tommorrow);
            String strLongs = new SimpleDateFormat("HH:mm").format(tommorrow);
            return strLong + " " + strLongs;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Pads single digits to two characters: 7 gives "07" and 12 gives "12".
     */
    public static String fillZero(int time) {
        return time < 10 ? "0" + time : time + "";
    }
}
