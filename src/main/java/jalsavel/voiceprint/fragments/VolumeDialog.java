/*
 * A volume dialog whose dismiss also ends recording: if the engine is still listening, dismiss
 * clears recording and stops the task, so closing the dialog by any route stops the recording.
 */
package jalsavel.voiceprint.fragments;

import android.content.Context;
import android.view.View;

import jalsavel.voiceprint.customui.VoiceVolumeDialog;

final class VolumeDialog extends VoiceVolumeDialog {
    private final RegisterFragment fragment ;

    VolumeDialog(RegisterFragment fragment, Context context, View view) {
        super(context, view);
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (fragment.engine!= null && fragment.engine.isListening()) {
            fragment.recording = false;
            fragment.engine.stopTask();
        }
    }
}
