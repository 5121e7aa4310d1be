/*
 * Watches phone call state for the service. When a call ends (idle), it re-evaluates the lock with
 * the incoming flag false. Answering a call only logs, and other states are ignored.
 */
package jalsavel.voiceprint;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import jalsavel.voiceprint.util.FileLogger;

final class CallStateListener extends PhoneStateListener {
    final KSService service;
    
    CallStateListener(KSService service) {
        this.service = service;
    }
    
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                FileLogger.info("挂断");
                KSService.handleLockState(service, false);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                FileLogger.info("接听");
                break;
        }
    }
}
