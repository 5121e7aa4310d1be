/*
 * Runs on the UI thread after a recording error. It shows the register_fail string in infoText, in
 * R.color.read, with a 24 dp failure icon on its left. Any exception while building the message is
 * logged instead of thrown.
 */
package jalsavel.voiceprint.fragments;

import android.graphics.drawable.Drawable;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

final class FailMessageRunnable implements Runnable {
    private final RegisterFragment fragment;

    FailMessageRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String str = fragment.getString(R.string.register_fail);
        try {
            FileLogger.info("显示 注册声纹信息 1111 str:  "+ str);
            // A resource id of -1 clears the icon. Any other id loads the drawable and sets its
            // bounds before attaching it, because setCompoundDrawables only uses the bounds a
            // drawable already has.
            if(R.drawable.register_fail == -1 ){
                fragment.infoText.setCompoundDrawables(null, null, null, null);
            }else {
                Drawable dianp = fragment.getResources().getDrawable(R.drawable.register_fail);
                int width = AndroidUtils.dp2px(fragment.activity, 24.0F);
                dianp.setBounds(0,0,width,width);
                fragment.infoText.setCompoundDrawables(dianp, null, null, null);
            }
            fragment.infoText.setTextColor(fragment.activity.getResources().getColor(R.color.read));
            fragment.infoText.setText(CommonUtils.nullToEmpty(str));
        } catch (Throwable e) {
            FileLogger.error("显示 注册声纹信息", e);
        }
    }
}
