/*
 * Static helpers that wrap common Android calls for the app's screens: converting dp to pixels,
 * decoding image files, default image loader options, window and keyboard settings, phone calls,
 * network and device admin checks, and starting activities. The activity starters put an optional
 * map into the launch intent under the extra key "data", and the clear-top variant also reuses an
 * existing instance of the target. Many helpers catch their own failures and log them through
 * FileLogger or return a default value instead of throwing; callPhone, setFullScreen,
 * configureSoftInput and dp2px do not.
 */
package jalsavel.voiceprint.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.util.Map;

import jalsavel.voiceprint.KSDeviceAdminReceiver;

/**
 * 界面工具类
 */
public final class AndroidUtils {

    /**
     * dp 转换为 px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     */
    public final static Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            // Returns null when the file is missing or cannot be decoded; catching Throwable also
            // covers OutOfMemoryError on large images, and the result is then null too.
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Throwable e) {
            FileLogger.error("根据路径获得图片并压缩，返回bitmap用于显示", e);
        }
        return bitmap;
    }

    /**
     * 图片设置
     */
    public static DisplayImageOptions defaultImageOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Images are cached both in memory and on disk.
        builder.cacheInMemory(true);
        builder.cacheOnDisc(true);
        return builder.build();
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity context) {
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly; any
            // exception, such as from a null view, is ignored.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once rather than opening the dialer and needs the CALL_PHONE
        // permission; nothing is caught here, so a missing permission reaches the caller as an
        // exception.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * startActivity 简便操作
     */
    public static void startActivity(Context context, Map data, Class cls) {
        startActivityWithData(context, data, cls);
    }

    /**
     * 判断网络是否可用
     */
    public final static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            android.net.ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null context, or no active network, gives false.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 设置软键盘始终隐藏
     */
    public static void configureSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * startActivity 简便操作
     */
    public static void startActivityWithData(Context context, Map data,
                                             Class cls) {
        try {
            Intent intent = new Intent(context, cls);
            if (data != null) {
                Bundle args = new Bundle();
                // The cast fails for a map class that is not Serializable; that error, and any
                // failure to start the activity, is logged rather than thrown. The target reads
                // the map back from the "data" extra.
                args.putSerializable("data", (Serializable) data);
                intent.putExtras(args);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            FileLogger.error("打开activity", e);
        }
    }

    /**
     * 使用设备安全管理器功能，防止被轻易卸载 判断设备管理器是否激活
     */
    @SuppressLint("NewApi")
    public static boolean isAdminActive2(Context context) {
        boolean result = false;
        try {
            ComponentName mAdminName = new ComponentName(context,
                    KSDeviceAdminReceiver.class);
            DevicePolicyManager mPolicyManager = (DevicePolicyManager) context
                    .getSystemService(Context.DEVICE_POLICY_SERVICE);
            // Any failure, such as a missing service, leaves the result false.
            result = mPolicyManager.isAdminActive(mAdminName);
        } catch (Throwable e) {
            FileLogger.error("判断是否激活设备管理器(防止卸载)", e);
        }
        return result;
    }

    /**
     * startActivity 简便操作
     */
    public static void startActivityClearTop(Context context, Map data,
                                             Class cls) {
        try {
            Intent intent = new Intent(context, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 方法可以保证要打开的Activity不会被最顶层的Activity遮住，从而真的可以“看到”)
            // With both flags set, an existing instance of the target receives the intent through
            // onNewIntent instead of being created again.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (data != null) {
                Bundle args = new Bundle();
                args.putSerializable("data", (Serializable) data);
                intent.putExtras(args);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            FileLogger.error("打开activity", e);
        }
    }

    /**
     * android os sdk版本号
     */
    public static int sdkVersion = Build.VERSION.SDK_INT;

}
