/*
 * Static helpers for an Android app's screens. They convert dp and sp to pixels, format prices,
 * distances, discounts and times, and map numeric or string codes to display labels for orders,
 * refunds and gender. They also size a ListView to fit its rows, tint progress bars and set star
 * and tier images. For status bar styling, setNavigationTextColor picks a per-vendor path and
 * calls the MIUI or Flyme reflection helpers. The only mutable state is lastClickTime, which
 * isFastClick reads and writes under the class lock.
 */
package com.garrilia.wine36519.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.ScoreImage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewUtils {
    /**
     * Multiplies by the display density and adds 0.5 before the int cast, so positive results
     * round to nearest; at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + 0.5f);
    }

    /**
     * Same rounding as dip2px but uses scaledDensity, so the result also follows the user's font
     * size setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Time of the last click that was let through; shared by all callers of isFastClick.
     */
    private static long lastClickTime;
    /**
     * Returns true when a click comes within 200 ms of the last accepted one. Rejected clicks do
     * not move lastClickTime, so with clicks at 0, 150 and 300 ms only the 150 ms one counts as
     * fast. The method is synchronized so that two threads cannot both pass the check with the
     * same lastClickTime.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        int timeD = 200;
        if (time - lastClickTime < timeD) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Always gives two decimals, for example 5 becomes "5.00"; DecimalFormat rounds with its
     * default HALF_EVEN mode.
     */
    public static String setDoubleValue(double price){
        DecimalFormat df=new DecimalFormat("#0.00");
        return df.format(price);
    }

    public static String setFlexibleDouble(double price){
        // A value with a fractional part above its int truncation gets two decimals; a whole value
        // drops them, so 3.0 gives "3" and 3.25 gives "3.25".
        if(price>new Double(price).intValue()){
            DecimalFormat df=new DecimalFormat("#0.00");
            return df.format(price);
        }else{
            DecimalFormat df=new DecimalFormat("#0");
            return df.format(price);
        }
    }

    public static void setDrawableRight(Context context, TextView textView, int iconId) {
        Drawable drawable = context.getResources().getDrawable(iconId);
        // Compound drawables set with setCompoundDrawables are drawn only inside their bounds, so
        // the bounds are set to the drawable's own minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,drawable,null);
    }

    public static void setDrawableLeft(Context context, TextView textView, int iconId) {
        Drawable drawable = context.getResources().getDrawable(iconId);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);
    }
    /**
     * Sets both sides in one call, because each setCompoundDrawables call replaces all four
     * drawables and two separate calls would leave only the last one.
     */
    public static void setHorizontalDrawable(Context context, TextView textView, int iconLeftId,int iconRightId) {
        Drawable rightDrawable = context.getResources().getDrawable(iconRightId);
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
        Drawable leftDrawable = context.getResources().getDrawable(iconLeftId);
        leftDrawable.setBounds(0,0,leftDrawable.getMinimumWidth(),leftDrawable.getMinimumHeight());
        textView.setCompoundDrawables(leftDrawable,null,rightDrawable,null); }
    /**
     * Gives the ListView a fixed height equal to the sum of all measured rows plus one divider
     * between each pair. For example, three 100 px rows with a 2 px divider give 304 px. Each row
     * is measured with the list's current width as an AT_MOST limit and no height limit. A list
     * with no adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST), 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Uses TypedValue.applyDimension and then truncates instead of rounding, so 10 dp at density
     * 2.75 gives 27 here but 28 from dip2px.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
    }

    public static void call(Activity activity, String phoneNumber) {
        // Without CALL_PHONE the method only asks for it, with request code 100, and does not
        // dial. The caller must handle code 100 in its permission result callback and call this
        // method again.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);

        } else {
            // Permission has already been granted
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + phoneNumber));
            // The DIAL action opens the dialer with the number filled in; the user still has to
            // confirm the call.
            activity.startActivity(phoneIntent);
        }
    }
    public static void displayImage(String iconUrl, ImageView imageView) {
    }
    public static String setDistance(int distanceInt){
        // Values up to and including 1000 stay in metres, so 1000 gives "1000m"; 1500 gives
        // "1.50km".
        if (distanceInt > 1000) {

            double distance = distanceInt;
            DecimalFormat df=new DecimalFormat("######0.00");
            return df.format(distance/1000)+"km";
        }else
            return distanceInt+"m";
    }

    /**
     * 设置状态栏字体为黑色
     *
     */
    public static void setNavigationTextColor(Activity activity){
        // The checks run in order: the Xiaomi brand first, then Flyme detected by reflection, then
        // any device on API 23 or later. Each path sets a white status bar. Other devices below
        // API 23 are left unchanged.
        if ("Xiaomi".equals(Build.BRAND)){
            StatusBarCompat.setStatusBarColor(activity,Color.parseColor("#ffffff"),true);
            setMiuiStatusBarDarkMode(activity, true);
        }else if (isFlyme()){//魅族
            StatusBarCompat.setStatusBarColor(activity,Color.parseColor("#ffffff"),true);
            setMeizuStatusBarDarkIcon(activity, true);
        }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){//android6.0
            StatusBarCompat.setStatusBarColor(activity,Color.parseColor("#ffffff"),true);
            // setSystemUiVisibility replaces all visibility flags, so any flags set earlier on the
            // decor view are cleared here.
            activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置MIUI的状态栏是否为深色模式
     *
     * @param activity 需要设置的activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        // setExtraFlags is looked up on the window's runtime class, because it is not part of the
        // public Window API.
        Class clazz = window.getClass();
        try {
            @SuppressLint("PrivateApi")
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is a static field, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets it, and
            // passing 0 with the flag as mask clears only that bit.
            if (dark) {
                //状态栏亮色且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            // Reached only when every reflection lookup and the invoke succeeded; any failure
            // prints the stack trace and returns false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置Flyme的状态栏是否为深色模式
     *
     * @param activity 需要设置的activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                // The flags are changed on the window's current attributes object, then written
                // back with setAttributes. The write-back is what makes the window apply them.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                @SuppressLint("PrivateApi")
                Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                @SuppressLint("PrivateApi")
                Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                field.setAccessible(true);
                field2.setAccessible(true);
                // The flag constant is static, so null is passed as the instance.
                int isSmartColor = field.getInt(null);
                int flags = field2.getInt(lp);
                // OR adds the dark icon bit and AND with its complement removes only that bit, so
                // other bits in the flags field are kept.
                if (dark) {
                    //改变状态栏字体颜色
                    flags |= isSmartColor;
                } else {
                    //改变回到默认状态
                    flags &= ~isSmartColor;
                }
                field2.setInt(lp, flags);
                activity.getWindow().setAttributes(lp);
                // A null activity or any reflection failure leaves the result false, and the
                // exception is not reported.
                result = true;
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * 是否为魅族,兼容性待测试
     *
     * @return boolean 判断结果
     */
    public static boolean isFlyme() {
        boolean result = false;
        try {
            // getMethod throws NoSuchMethodException when the method is absent, so the result
            // becomes true only when the lookup succeeds.
            Method method = Build.class.getMethod("hasSmartBar");
            result = method != null;
        } catch (Exception ignored) {

        }

        return result;
    }
    public static void hideNavigationBar(Activity activity){
        // Before API 21, Window has no setStatusBarColor, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            // Layout fullscreen lets content draw behind the status bar.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect,
            // and the translucent flags are cleared so they do not override the transparent color.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    public static String setDiscount(String p) {
        // Multiplies by 10 and keeps the scale of the input. "0.8" gives "8.0", whose third
        // character is '0', so the result is "8". "0.85" gives "8.50", so the result is "8.5". The
        // product's string must be at least three characters long.
        BigDecimal b = new BigDecimal(p).multiply(new BigDecimal(10));
        String discount=b.toString();
        if("0".equals(discount.substring(2,3))) {
            return discount.substring(0, 1);
        }
        return discount.substring(0, 3);
    }

    public static String setTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String current = format.format(new Date());
        // Expects time as "yyyy-MM-dd HH:mm" or longer. The first 10 characters (the date) are
        // compared with today; on a match, the label is followed by characters 11 to 15, the hour
        // and minute.
        if(time.substring(0,10).equals(current.substring(0,10))){
            return "今天  "+time.substring(11,16);
        }else
            return time;
    }

    public static int getVersionCode(Context context)
    {
        // Stays 0 if the package cannot be found, and the exception is only printed.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Looks up the framework's own dimension resource; getIdentifier returns 0 when it does
        // not exist, so the result is then 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Inverse of setGender: one label gives 2, the other gives 1, and any other string gives 0.
     */
    public static int getGender(String gender) {
        if(gender.equals("女")){
            return 2;
        }else if(gender.equals("男")){
            return 1;
        }else
        return 0;
    }

    /**
     * The second price wins whenever it is non-null; otherwise the first one is shown.
     */
    public static String setSalePrice(BigDecimal Price,BigDecimal price) {
        if(price==null){
            return Price.toString();
        }else
            return price.toString();
    }
    public static String setOrderType(int type){
        // Integer.valueOf is unboxed for the == comparison, so this compares int values, not
        // object identity. Codes other than 0, 1 and 2 give null.
        if(Integer.valueOf("0") == type) {
            return "在线配送";
        } else if(Integer.valueOf("1") == type){
            return "到店自取";
        }else if(Integer.valueOf("2") == type){
                return "酒库存酒";
        }
        return null;
    }

    public static String setGettingWay(String Time) {

        // A null time selects the immediate pickup label; any other value is shown in parentheses
        // after the reservation label.
        if(Time==null) {
            return "即时取餐";
        }else
            return "预约取餐("+Time+")";
    }

    /**
     * Lights the first i of five stars and greys out the rest. Values outside 1 to 5 leave all
     * five images as they were.
     */
    public static void setSmallScoreBackground(ScoreImage si, int i) {
        if(1 == i){
            si.getIvScoreFirst().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreSecond().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreThird().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreForth().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreFifth().setImageResource(R.mipmap.ic_star_unchecked);
        }else if(2 == i){
            si.getIvScoreFirst().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreSecond().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreThird().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreForth().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreFifth().setImageResource(R.mipmap.ic_star_unchecked);
        }else if(3 == i){
            si.getIvScoreFirst().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreSecond().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreThird().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreForth().setImageResource(R.mipmap.ic_star_unchecked);
            si.getIvScoreFifth().setImageResource(R.mipmap.ic_star_unchecked);
        }else if(4 == i){
            si.getIvScoreFirst().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreSecond().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreThird().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreForth().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreFifth().setImageResource(R.mipmap.ic_star_unchecked);
        }else if(5 == i){
            si.getIvScoreFirst().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreSecond().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreThird().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreForth().setImageResource(R.mipmap.ic_star_checked);
            si.getIvScoreFifth().setImageResource(R.mipmap.ic_star_checked);
        }
    }

    public static void setProgressBarColor(Context context, int colorResId, ProgressBar progressBar) {
        // Below API 21, the indeterminate drawable is wrapped with DrawableCompat so the tint
        // works, then unwrapped and set back. From API 21 on, a SRC_IN color filter is applied
        // directly. Only the indeterminate drawable is tinted in both paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrapDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, colorResId));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setProgressImage(ProgressBar pbProgressVip, ImageView ivSilver, ImageView ivGold,
                                        ImageView ivPlatinum, int i, int j, int k, int allScore) {
        // The thresholds i, j and k are checked in rising order, so each higher tier image lights
        // only after the lower ones. With i=100, j=500 and k=1000, a score of 450 lights silver
        // only.
        if(allScore < i){
            ivSilver.setImageResource(R.mipmap.ic_silver_unreached);
            ivGold.setImageResource(R.mipmap.ic_gold_unreached);
            ivPlatinum.setImageResource(R.mipmap.ic_platinum_unreached);
        }else if(allScore < j){
            ivSilver.setImageResource(R.mipmap.ic_silver_reached);
            ivGold.setImageResource(R.mipmap.ic_gold_unreached);
            ivPlatinum.setImageResource(R.mipmap.ic_platinum_unreached);
        } else if(allScore < k){
            ivSilver.setImageResource(R.mipmap.ic_silver_reached);
            ivGold.setImageResource(R.mipmap.ic_gold_reached);
            ivPlatinum.setImageResource(R.mipmap.ic_platinum_unreached);
        }else {
            ivSilver.setImageResource(R.mipmap.ic_silver_reached);
            ivGold.setImageResource(R.mipmap.ic_gold_reached);
            ivPlatinum.setImageResource(R.mipmap.ic_platinum_reached);
        }
        // Progress is an integer percentage of k: 450 * 100 / 1000 gives 45. k must not be zero.
        // ProgressBar clamps results above its max. The animated setProgress overload exists only
        // from API 24.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            pbProgressVip.setProgress(allScore*100/k,true);
        }else{
            pbProgressVip.setProgress(allScore*100/k);
        }
    }

    /**
     * Codes 1 to 3 map to refund stages; anything else gives an empty string.
     */
    public static String setRefundOrderStatus(int i) {
        if(1 == i){
            return "待快递";
        }else if(2 == i){
            return "物流中";
        }else if(3 == i){
            return "待退款";
        }else
        return "";
    }

    /**
     * Compares strings, so a null method falls through to the empty string instead of throwing.
     */
    public static String setRefundOrderMethod(String method) {
        if("0".equals(method)){
            return "物流";
        }else if("1".equals(method)){
            return "自送店铺";
        }else
            return "";
    }

    /**
     * Returns the seconds from now until end, which must be in "yyyy-MM-dd HH:mm:ss" form. For
     * example, an end 90 s ahead gives 90. A past end gives a negative number, and a parse failure
     * gives 0.
     */
    public static int getCountDownMax(String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int remainTime = 0;
        try {
            Date date = sdf.parse(end);
            remainTime = (int) ((date.getTime() - new Date().getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return remainTime;
    }

    /**
     * Codes 0 to 5 each have a label; other values give an empty string.
     */
    public static String setCellarOrderStatus(int i) {
        if(0==i){
            return "待确认";
        }else if(1==i){
            return "待出库";
        }else if(2==i){
            return "待收货";
        }else if(3==i){
            return "已完成";
        }else if(4==i){
            return "已关闭";
        }else if(5==i){
            return "待配送";
        }
        return "";
    }
    /**
     * Inverse of getGender: 2 and 1 map to the two labels, and 0 or any other value maps to the
     * undisclosed label.
     */
    public static String setGender(int gender){
        String sex;
        if(gender==2){
            sex="女";
        }else if(gender==1){
            sex="男";
        }else
            sex="保密";
        return sex;
    }
    /**
     * The refund code r is checked first, so r of 1 or 3 overrides any status i; for example, i=3
     * and r=1 gives the returning label. For i=1, d picks delivery (0) or self-pickup (1). i=1
     * with any other d, or an unlisted i, returns null.
     */
    public static String setOrderStatus(int i,int d,int r) {
        if(1 == r){
            return "退货中";
        }else if(3 == r){
            return "待退款";
        }else if(0==i){
            return "待支付";
        }else if(1==i&&0==d){
            return "待收货";
        }else if(1==i&&1==d){
            return "待自取";
        }else if(2==i){
            return "待评价";
        }else if(3==i){
            return "已完成";
        }else if(4==i){
            return "已关闭";
        }else if(5==i){
            return "待确认";
        }else if(6==i){
            return "待出库";
        }else if(7==i){
            return "待配送";
        }
        return null;
    }

    /**
     * Returns a View visibility constant for direct use in setVisibility: GONE when there is no
     * price, VISIBLE otherwise.
     */
    public static int setPriceVisibility(BigDecimal goodsDeliveryPriceFrom) {
        if(goodsDeliveryPriceFrom==null){
            return View.GONE;
        }
        return View.VISIBLE;
    }
}
