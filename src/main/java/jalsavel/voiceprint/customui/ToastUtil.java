/*
 * Shows short messages through three cached Toast objects: one shared by showNoMore and
 * showBottom, one for success and one for errors. Each is created on its first use and later
 * reused with new text, so a new message replaces the one on screen. The static fields keep the
 * context of that first call for the life of the process.
 */
package jalsavel.voiceprint.customui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.config.ShareConfig;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

/**
 * Toast浮层信息做一下简单的封装，修改提示框弹出位置
 */
public final class ToastUtil {
    private static Toast toast;
    
    private static Toast successToast;
    private static Toast errorToast;

    public static void showNetworkError(Context context) {
    	// Routed through showError, so it shares the error toast and its icon.
    	showError(context, context.getString(R.string.error_network));
    }
    
    public static void showErrorCode(Context context, int code) {
    	// The numeric code is looked up as a string key in ShareConfig.
    	String msg = ShareConfig.getInstance().getErrorMessage(String.valueOf(code));
    	// With no stored message, code 500 shows the generic failure text followed by "[500]".
    	String showMsg=CommonUtils.isEmpty(msg)?context.getResources().getString(R.string.comm_failure)+"["+code+"]":msg;
    	showError(context, showMsg);
    }

    public static void showSuccess(Context context, CharSequence message) {
        if (successToast == null) {
            LinearLayout toastView;
            // The first toast is long; every later reuse switches it to short.
            successToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toastView = (LinearLayout) successToast.getView();
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.icon_success);
            // Text toasts have no view of their own on newer platforms, so the icon is skipped.
            if (toastView != null) toastView.addView(imageView, 0);
        } else {
        	successToast.setDuration(Toast.LENGTH_SHORT);
        	successToast.setText(message);
        }

        // Success and error toasts appear in the middle of the screen; the shared toast keeps the
        // default position.
        successToast.setGravity(Gravity.CENTER, 0, 0);
        successToast.show();
    }
    
    public static void showNoMore(Context context) {
        String message = context.getResources().getString(R.string.comm_nomore);
        if (toast == null) {
            // Shares its Toast with showBottom, so either call replaces the other's text.
            toast = Toast.makeText(context, message,
                    Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(message);
        }
        toast.show();
    }

    public static void showError(Context context, CharSequence message) {
        if (errorToast == null) {
            LinearLayout toastView;
            errorToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toastView = (LinearLayout) errorToast.getView();
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.icon_error);
            // Text toasts have no view of their own on newer platforms, so the icon is skipped.
            if (toastView != null) toastView.addView(imageView, 0);
        } else {
        	errorToast.setDuration(Toast.LENGTH_SHORT);
        	errorToast.setText(message);
        }

        errorToast.setGravity(Gravity.CENTER, 0, 0);
        errorToast.show();
    }
    
    /**
     * 显示浮层信息底部
     */
    public static void showBottom(final Context context, final CharSequence message) {
        // Exceptions from creating or showing the toast are logged, not thrown; the other methods
        // do not catch them.
        try {
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setText(message);
            }
            
            toast.show();
        }catch(Exception ex){
            FileLogger.error("showToastBottom", ex);
        }
    }

}
