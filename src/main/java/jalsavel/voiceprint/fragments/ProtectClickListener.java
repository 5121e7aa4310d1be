/*
 * Handles taps on the protection switch. Turning it on when no speaker is registered under the
 * app's data directory opens a ProtectConfirmDialog, and both of its outcomes switch protection
 * back off. Otherwise applyChecked saves the new state, starts KSService if needed and swaps the
 * owner fragment's tip and list views.
 */
package jalsavel.voiceprint.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.melsatra.Engine.RecognitionEngine;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSApplication;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.KSService;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

final class ProtectClickListener implements View.OnClickListener {
    final ProtectFragment owner;
    private final KSApplication application;

    ProtectClickListener(ProtectFragment owner, KSApplication application) {
        this.owner = owner;
        this.application = application;
    }

    /**
     * Shared by onClick and ProtectConfirmDialog, so both paths save "protect", call the
     * fragment's applyChecked and set visibility the same way. The service is only ever started
     * here, never stopped.
     */
    final void applyChecked(CheckBox cb, boolean checked) {
        cb.setChecked(checked);
        SettingPrefs.putBoolean(owner.activity, "protect", checked);
        owner.applyChecked(cb, checked);
        if (checked && !application.isServiceRunning())// 软件保护点击事件，当软件保护被打开时
            application.startService(new Intent(owner.activity, KSService.class));
        if(checked){
            owner.tipView.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        }else{
            owner.listView.setVisibility(View.GONE);
            owner.tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkBox://软件保护
                CheckBox cb = (CheckBox) view;
                // A CheckBox toggles itself before calling its click listener, so isChecked
                // already holds the state the user asked for.
                boolean checked = cb.isChecked();
                // The parent of the files directory is the app's data directory, the path handed
                // to RecognitionEngine.
                String checkPath = owner.activity.getFilesDir().getParent();
                FileLogger.info("  软件保护 path: " + checkPath);
                if (checked && !RecognitionEngine.isSpeakerRegistered(checkPath)) {
                    new ProtectConfirmDialog(this, owner.activity, owner.getString(R.string.comm_novoicetip), owner.getString(R.string.comm_novoice), owner.getString(R.string.register_instant), owner.getString(R.string.comm_cancle), cb);
                } else {
                    // 软件保护打开，手动解锁标志置为 false
                    if(checked){
                        // Only set when turning protection on; turning it off leaves isMyLock as
                        // it was.
                        KSMainActivity.isMyLock = false;
                    }
                    applyChecked(cb, checked);
                }
        }
    }
}
