/*
 * Reacts to broadcasts for the lock service. Each action is first stored on the shared service. A
 * package removal shows the lock screen, but only while device administration is active. A package
 * restart unregisters the screen receiver and starts the service again. Any other action works out
 * whether a call is incoming and hands that flag to the service's lock-state handling.
 */
package jalsavel.voiceprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

final class ActionReceiver extends BroadcastReceiver {
    final KSService service;
    
    ActionReceiver(KSService service) {
        this.service = service;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        service.lastAction = intent.getAction();
        boolean isActive = AndroidUtils.isAdminActive2(service);   //是否设备管理员
        
        // Both conditions must hold; a removal without active device administration falls to the
        // last branch and is handled like any other action.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(service.lastAction) &&  isActive) {
        	FileLogger.info("*******************设备上删除了一个应用程序包。   *************");
        	// An empty name replaces any package name an earlier use left in the shared static
        	// intent.
        	KSService.lockIntent.putExtra("packName", "");
        	service.startActivity(KSService.lockIntent);
        } else if(Intent.ACTION_PACKAGE_RESTARTED.equals(service.lastAction)){
        	service.unregisterReceiver(service.screenReceiver);   //注销广播
    		service.startService(new Intent(service,KSService.class));
        } else {
        	FileLogger.info("=============KSService===监听到action :" + service.lastAction);
        	// An outgoing call keeps the flag false even if the phone reports ringing; for other
        	// actions it is true only while the phone is ringing.
        	boolean incomingFlag = false;
        	if(Intent.ACTION_NEW_OUTGOING_CALL.equals(service.lastAction)) {
        		incomingFlag = false;
        	} else if (TelephonyManager.CALL_STATE_RINGING == service.telephony.getCallState()) {
        		incomingFlag = true; 
        	}
        	FileLogger.info ("=============KSService===监听到 isLock :"+SettingPrefs.getBoolean(service.getApplication(), "theme")+"=======incomingFlag: " + incomingFlag);
        	KSService.handleLockState(service, incomingFlag);//是否开启软件锁
        }
	}
}
