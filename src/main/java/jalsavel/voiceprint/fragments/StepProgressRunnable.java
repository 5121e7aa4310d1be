/*
 * Updates the screen after the engine reports a completed training sample, where step is the
 * number of samples done so far. Any step other than 3 shows a register_successnum message with
 * the count, in R.color.ash_blue with a success icon, and then stops the recording; step 3 skips
 * both. Each step from 1 to 3 then ticks its own indicator.
 */
package jalsavel.voiceprint.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

final class StepProgressRunnable implements Runnable {
    private final int step;
    private final RegisterFragment fragment;

    StepProgressRunnable(RegisterFragment fragment, final int step) {
        this.fragment = fragment;
        this.step= step;
    }

    @Override
    public final void run() {
        if(step!=3){
            String template = fragment.getString(R.string.register_successnum);
            template = CommonUtils.nullToEmpty(template);
            String stepText = CommonUtils.toStringSafe(step);
            // For example, step 2 fills the template's placeholder with "2".
            String content = CommonUtils.formatPlaceholders(template, stepText);

            try {
                FileLogger.info("显示 注册声纹信息 1111 str:  "+ content);

                if(R.drawable.reister_succ == -1){
                    fragment.infoText.setCompoundDrawables(null, null, null, null);
                }else {
                    Drawable dianp = fragment.getResources().getDrawable(R.drawable.reister_succ);
                    int width = AndroidUtils.dp2px(fragment.activity, 24.0F);
                    dianp.setBounds(0,0,width,width);
                    fragment.infoText.setCompoundDrawables(dianp, null, null, null);
                }
                fragment.infoText.setTextColor(fragment.activity.getResources().getColor(R.color.ash_blue));
                fragment.infoText.setText(CommonUtils.nullToEmpty(content));

            } catch (Throwable e) {
                FileLogger.error("显示 注册声纹信息", e);
            }

            // Ending the recording after each sample also closes the volume dialog, so the user
            // presses the hold button again for the next sample.
            fragment.stopRecording();
        }


        switch (step) {
            case 1:
                // After the first sample the voice name is locked: the arrow is hidden, the name
                // row is disabled and its background changes.
                fragment.arrowImage.setVisibility(View.GONE);
                fragment.nameText.setEnabled(false);
                fragment.registerLayout.setBackgroundResource(R.drawable.combo_enabled);
                fragment.statusImage1.setImageDrawable(fragment.getResources().getDrawable(R.drawable.register_yes));
                break;
            case 2:
                fragment.statusImage2.setImageDrawable(fragment.getResources().getDrawable(R.drawable.register_yes));
                break;
            case 3:
                fragment.statusImage3.setImageDrawable(fragment.getResources().getDrawable(R.drawable.register_yes));
                break;
            default:
                break;
        }
    }
}
