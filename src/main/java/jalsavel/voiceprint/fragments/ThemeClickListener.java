/*
 * Handles taps on the theme switch. Turning it on with no speaker registered under the app's data
 * directory opens a ThemeConfirmDialog that turns it back off. Any other change is applied through
 * the fragment, saved to the "theme" preference, and starts KSService when the switch is on and
 * the service is not running.
 */
package jalsavel.voiceprint.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.melsatra.Engine.RecognitionEngine;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSApplication;
import jalsavel.voiceprint.KSService;
import jalsavel.voiceprint.util.SettingPrefs;

final class ThemeClickListener implements View.OnClickListener {// 主题开关点击事件
    final ThemeFragment owner;
    private final KSApplication application;

    ThemeClickListener(ThemeFragment owner, KSApplication application) {
        this.owner = owner;
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkBox://主题
                CheckBox cb = (CheckBox) view;
                // The CheckBox has already toggled when this runs, so checked is the requested new
                // state.
                boolean checked = cb.isChecked();
                String checkPath = owner.activity.getFilesDir().getParent();
                if (checked && !RecognitionEngine.isSpeakerRegistered(checkPath)) {
                    new ThemeConfirmDialog(this, owner.activity, owner.getString(R.string.comm_novoicetip), owner.getString(R.string.comm_novoice), owner.getString(R.string.register_instant), owner.getString(R.string.comm_cancle), cb);
                } else {
                    // Setting the box to its current value changes nothing. Unlike the protect
                    // listener, this path touches no list or tip visibility.
                    cb.setChecked(checked);
                    owner.applyChecked(cb, checked);
                    SettingPrefs.putBoolean(owner.activity, "theme", checked);
                    if (checked && !application.isServiceRunning())// 主题开关被打开
                        application.startService(new Intent(owner.activity, KSService.class));
                }
        }
    }
}
