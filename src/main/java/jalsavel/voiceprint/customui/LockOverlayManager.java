/*
 * Process-wide singleton that adds a caller-supplied view as a full-screen window above other
 * windows and removes it again. setView must be called before show() for anything to appear, and
 * the shown flag keeps the view from being added twice. Every method is synchronized on the single
 * instance.
 */
package jalsavel.voiceprint.customui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import jalsavel.voiceprint.util.FileLogger;

/**
 * 屏幕覆盖层管理,可以覆盖在任何情况的屏幕之上
 */
public final class LockOverlayManager {
    /**
     * Built from the first activity passed to getInstance; later arguments are ignored.
     */
    private static LockOverlayManager instance;
 
    /**
     * Are we shown as an overlay?
     */
    private boolean shown;
    /**
     * The view for our overlay.
     */
    private View view;
    private WindowManager windowManager;
    /**
     * Layout parameters in use for our overlay.
     */
    private WindowManager.LayoutParams layoutParams;
 
    private LockOverlayManager(final Activity activity) {
        shown = false;
        // 取应用的窗口管理器，单例不留住第一个界面
        this.windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A system window type, so the overlay can cover windows of other activities.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // Lays the window out over the whole screen and hides the status bar.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN|WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    public static synchronized LockOverlayManager getInstance(final Activity activity) {
        if (instance == null) {
            instance = new LockOverlayManager(activity);
        }
        return instance;
    }
    /**
     * 显示浮层
     */
    public synchronized void show() {
        /** If we're not already shown, display our overlay view. */
        if (this.view!=null && !shown) {
            this.windowManager.addView(this.view, this.layoutParams);
        }
        // Set even when no view is present, so hide() then runs removeView with the current view.
        shown = true;
    }
    
    public synchronized void setView(final View view) {
    	this.view=view;
    }
    
 
    /**
     * An exception from removeView is logged and skips the reset of shown.
     */
    public synchronized void hide() {
    	try {
    		if (windowManager!=null && shown) {
                windowManager.removeView(view);
            }
            shown = false;
		} catch (Exception e) {
			FileLogger.error("",e);
		}
        
    }
}
