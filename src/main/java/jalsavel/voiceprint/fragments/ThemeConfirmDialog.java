/*
 * Confirmation dialog for turning the theme switch on with no registered speaker. Both buttons
 * uncheck the box, apply that through ThemeFragment and save "theme" as false; confirming also
 * moves KSMainActivity to the register tab.
 */
package jalsavel.voiceprint.fragments;

import android.content.Context;
import android.widget.CheckBox;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.customui.MessageDialog;
import jalsavel.voiceprint.util.SettingPrefs;

final class ThemeConfirmDialog extends MessageDialog {

    final ThemeClickListener parent;
    private final CheckBox box;

    ThemeConfirmDialog(ThemeClickListener parent, Context context, String title, String message, String okText, String cancelText, CheckBox box) {
        super(context, title, message, okText, cancelText);
        this.parent = parent;
        this.box = box;
    }

    @Override
    public final void onConfirm() {
        // Reverts the tap before navigating, so the stored "theme" value is false whichever button
        // the user picks.
        box.setChecked(false);
        parent.owner.applyChecked(box, false);
        SettingPrefs.putBoolean(parent.owner.activity, "theme", false);
        // Navigation is skipped when the fragment's activity is not a KSMainActivity.
        if (parent.owner.activity instanceof KSMainActivity)
            ((KSMainActivity) parent.owner.activity).switchMenuItem(R.id.main_register);// 跳转到注册界面
        super.onConfirm();
    }

    @Override
    public final void onCancel() {
        box.setChecked(false);
        parent.owner.applyChecked(box, false);
        SettingPrefs.putBoolean(parent.owner.activity, "theme", false);
        super.onCancel();
    }
}
