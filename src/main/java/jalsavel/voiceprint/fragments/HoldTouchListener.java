/*
 * Turns the hold button into a tap-to-toggle recorder. Pressing down only swaps the button image.
 * Releasing either stops a running engine task, or opens the volume dialog and starts a new
 * recording task. It reads and writes RegisterFragment's engine, recording flag, volume dialog and
 * views, and it creates the engine on demand when the fragment has none yet.
 */
package jalsavel.voiceprint.fragments;

import android.view.MotionEvent;
import android.view.View;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.util.SoundPlayer;

final class HoldTouchListener implements View.OnTouchListener {
    private final RegisterFragment fragment;

    HoldTouchListener (RegisterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = false;
        final int motionAction = motionEvent.getAction();
        final int viewID = view.getId();
        switch (viewID) {
            case R.id.hlodBtn:
                if (motionAction == MotionEvent.ACTION_UP) {
                    try {
                        // initEngine only builds the engine while the field is null, so calling it
                        // on every release does nothing after the first successful creation.
                        fragment.initEngine();

                        FileLogger.info(" 开始注册声纹 context 1111111111: ");
                        if (fragment.engine != null && fragment.engine.isListening()) {
                            // Clearing recording before stopping makes onVolumeChanged stop
                            // forwarding volume levels.
                            fragment.recording = false;
                            fragment.engine.stopTask();
                        } else {
                            // The dialog is built once and reused. The same instance is also
                            // registered with the shared handler, and its recordText view is kept
                            // as volumeText.
                            if (fragment.volumeDialog == null) {
                                View dialogView = fragment.activity.getLayoutInflater().inflate(R.layout.main_volume, null);
                                fragment.volumeDialog = new VolumeDialog(fragment, fragment.activity, dialogView);
                                fragment.handler.setVolumeDialog(fragment.volumeDialog);
                                fragment.volumeText = fragment.volumeDialog.findViewById(R.id.recordText);
                                fragment.volumeText.setText(fragment.getString(R.string.comm_voicbegin));
                            }

                            fragment.volumeDialog.show();
                            fragment.volumeDialog.setVolume(0);
                            SoundPlayer.getInstance().playSound("recordbegin", false);

                            String defaultVoiceName = fragment.getString(R.string.comm_voiceName1);
                            String voiceName = SettingPrefs.getString(fragment.activity, "voicename", defaultVoiceName);
                            // The task uses the saved voice name, falling back to comm_voiceName1.
                            // recording is set only after startTask returns, so if startTask
                            // throws, recording stays false and the exception is only logged.
                            fragment.engine.startTask(1, voiceName);
                            fragment.recording = true;
                            fragment.holdButton.setBackgroundResource(R.drawable.voic_endbtn);
                            FileLogger.info(" 开始注册声纹 context 444444: ");
                        }
                    } catch (Throwable e) {
                        FileLogger.error("开始注册声纹", e);
                    }
                    break;
                }
                // A down event shows a pressed image that depends on whether the engine is
                // listening. It returns true so the view keeps receiving the rest of the gesture,
                // including the release.
                if (motionAction == MotionEvent.ACTION_DOWN) {
                    RegisterFragment.pinTouched = false;
                    if (fragment.engine != null && fragment.engine.isListening()) {
                        fragment.holdButton.setBackgroundResource(R.drawable.voic_enddown);
                    } else {
                        fragment.holdButton.setBackgroundResource(R.drawable.voic_holdbtndown);
                    }
                    result = true;
                    break;
                }
            // Other actions on the hold button, such as moves, fall through to here and are
            // consumed, as are events from any other view id.
            default:
                result = true;
                break;
        }
        return result;
    }
}
