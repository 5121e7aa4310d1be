/*
 * Confirmation dialog shown when protection is switched on without a registered speaker. Both
 * buttons switch protection back off through ProtectClickListener.applyChecked, and confirming
 * also sends KSMainActivity to the register tab.
 */
package jalsavel.voiceprint.fragments;

import android.content.Context;
import android.widget.CheckBox;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.customui.MessageDialog;

final class ProtectConfirmDialog extends MessageDialog {

    final ProtectClickListener owner;
    private final CheckBox box;

    ProtectConfirmDialog(ProtectClickListener owner, Context context, String title, String message, String okText, String cancelText, CheckBox box) {
        super(context, title, message, okText, cancelText);
        this.owner = owner;
        this.box = box;
    }

    @Override
    public final void onConfirm() {
        // Undoes the tap first, so the "protect" preference and the views read as off before
        // navigating away.
        owner.applyChecked(box, false);
        // Navigation is skipped when the fragment's activity is not a KSMainActivity.
        if (owner.owner.activity instanceof KSMainActivity)
            ((KSMainActivity) owner.owner.activity).switchMenuItem(R.id.main_register);// 跳转到注册界面
        super.onConfirm();
    }

    @Override
    public final void onCancel() {
        owner.applyChecked(box, false);
        super.onCancel();
    }
}
