/*
 * Polls about once a second until stopped or interrupted. Each pass reads the "protect" setting
 * and the package of the top running task. With protection on, it clears the unlocked flag of
 * other locked packages once their stored unlock time is older than the "tlimit" seconds, or at
 * once when that setting is "onTime". It then launches the lock screen for the front package if it
 * is locked, not unlocked by the service and not flagged. Any error in a protected pass ends the
 * loop.
 */
package jalsavel.voiceprint;

import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;

import java.util.Date;
import java.util.List;

import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

final class ProtectionMonitor implements Runnable {
    final KSService service;
    private final Application application;
    // 服务停止时置位；中断可能被写设置时的等待吞掉，所以另有此标记
    volatile boolean stopped;
    
    ProtectionMonitor(KSService service, Application application) {
        this.service = service;
        this.application = application;
    }
    
    @Override
    public void run() {
        while (!stopped) {
            boolean isProtect = SettingPrefs.getBoolean(application, "protect");
            List<RunningTaskInfo> rti = KSService.activityManager.getRunningTasks(1);
            // An empty task list or a missing top activity gives an empty package name.
            RunningTaskInfo info = rti.isEmpty() ? null : rti.get(0);
            String packName = (info == null || info.topActivity == null) ? "" : info.topActivity.getPackageName();
            if (isProtect) {
                try {
                    String tlimit = SettingPrefs.getString(application, "tlimit", "60");
                    FileLogger.info("=============KSService==packName: " + packName);
                    // While this app's own package is in front, no flags are expired.
                    if(!KSService.selfPackage.equals(packName)){
                    	for (String pn : KSService.lockedPackages) {
                    		// The front package keeps its flag, so an app in use is not relocked
                    		// while it stays on top.
                    		if(!pn.equals(packName)){
                    			String pstr = pn+"_time";
                    			String pflag = pn+"_flag";
                    			if(SettingPrefs.getBoolean(application, pflag)){
                    				String timeStr = SettingPrefs.getString(application, pstr, "");
                    				if(!CommonUtils.isEmpty(timeStr)){
                    					Date start = CommonUtils.parseDateTime(timeStr);
                    					Date end = CommonUtils.parseDateTime(CommonUtils.nowTime());
                    					// Example: stored time 10:00:00 and now 10:01:05 give 65
                    					// seconds; with tlimit "60" that exceeds the limit and the
                    					// flag is cleared.
                    					long elapsedSeconds = (end.getTime() - start.getTime())/1000;
                    					// Parsed before the "onTime" check; in that case the value
                    					// is never used.
                    					int limit = CommonUtils.parseInt(tlimit);
                    					// "onTime" clears the flag on every pass, so each locked
                    					// package that is not in front needs verifying again.
                    					if("onTime".equals(tlimit)) {
                    						SettingPrefs.putBoolean(application, pflag, false);
                    						FileLogger.info ("=============KSService===pn:"+pn+" "+ "每次验证");
                    					} else {
                    						if(elapsedSeconds > limit){
                    							SettingPrefs.putBoolean(application, pflag, false);
                    							FileLogger.info ("=============KSService===pn:"+pn+" "+ tlimit+"验证");
                    						}
                    					}
                    				}
                    			}
                    		}
                    	}
                    }
                    String pflag = packName+"_flag";
                    boolean flag = SettingPrefs.getBoolean(application, pflag);
                    // The shared intent carries this package name to the lock screen, overwriting
                    // whatever name it held before.
                    if (!KSService.isPackageUnlocked(service, packName) && !flag && KSService.lockedPackages.contains(packName)) {
                        FileLogger.info("  软件保护 packPath222222: " + KSService.dataDir);
                        KSService.lockIntent.putExtra("packName", packName);
                        service.startActivity(KSService.lockIntent);
                    }
                } catch (Throwable t) {
                	FileLogger.error("监控当前打开的应用是否受保护软件", t);
                    // This ends the monitor thread itself, not just the current pass.
                    break;
                }
            }
            try {
                Thread.sleep(1000); // 防止无限循环导致的应用程序占用CPU过高 所以加上sleep释放cpu
            } catch (InterruptedException e) {
            	// 服务停止时中断本线程，监控随之结束
            	return;
            } catch (Exception e) {
            	// Exceptions other than an interrupt are only logged, and polling carries on.
            	FileLogger.error("防止无限循环导致的应用程序占用CPU过高 所以加上sleep释放cpu", e);
            }
        }
    }
}
