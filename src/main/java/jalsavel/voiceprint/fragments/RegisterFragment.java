/*
 * Runs voiceprint registration: the user records voice samples through a RecognitionEngine set to
 * three repeats, then sets a four-digit PIN on a keypad. The fragment implements the engine's
 * listener callbacks and turns each one into small Runnables posted to its views, so all screen
 * changes run on the main thread. Its package-private views and fields are the shared state that
 * those Runnables and the two listeners read and write. onActivityCreated must run first, since it
 * binds every view, creates pinBuilder and the handler, and tries to start the engine.
 */
package jalsavel.voiceprint.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melsatra.Engine.EngineListener;
import com.melsatra.Engine.RecognitionEngine;
import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.MainHandler;
import jalsavel.voiceprint.NetworkWarnDialog;
import jalsavel.voiceprint.customui.VoiceVolumeDialog;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.util.SoundPlayer;

/**
 *  声纹注册
 */
public final class RegisterFragment extends BaseFragment implements EngineListener {

    /**
     * These views are bound in onActivityCreated and stay null until then, so any callback or
     * Runnable that touches them needs that method to have run.
     */
    TextView timeText, volumeText, infoText, nameText, pinHint, digit1, digit2, digit3, digit4;
    ScrollView numberScroll;
    ImageView holdButton, statusImage1, statusImage2, statusImage3, arrowImage;
    View nextButton, holdLayout, scrollLayout, numberLayout, cancelButton, deleteButton, registerLayout;
    View commitButton;
    /**
     * Created lazily by initEngine; it stays null until that succeeds.
     */
    RecognitionEngine engine = null;
    MainHandler handler;
    /**
     * Set when HoldTouchListener starts a recording task, and cleared when it or
     * VolumeDialog.dismiss stops one. onVolumeChanged only forwards levels while this is true.
     */
    boolean recording;
    /**
     * Holds the digits typed on the keypad, at most four; it is created once in onActivityCreated.
     */
    StringBuilder pinBuilder;
    /**
     * Holds the first PIN entry while it awaits confirmation; null means the next entry is a first
     * one.
     */
    String firstPin;
    /**
     * Static, so one value is shared by every instance. It is set true at creation and on confirm,
     * and false when a digit key or the hold button is pressed.
     */
    public static boolean pinTouched;
    VoiceVolumeDialog volumeDialog;

    public RegisterFragment() {
        layoutId = R.layout.main_register;
    }

	@Override
    public final void onRecordStart() {
        FileLogger.info("开始录音..................................");
		 // View.post queues the prompt on the main thread, whichever thread the engine calls back
		 // on.
		 infoText.post(new VoiceNamePrompt(RegisterFragment.this));
	}

	 /**
     * 返回 声纹 的 音量 (通过队列来关联  录音页面)
     *
     * @param volume 原始的音量大小
     */
    @Override
    public final void onVolumeChanged(int volume) {
        FileLogger.info(" 注册 录音音量 1111:" + volume);
        // Scales the raw level down by 1000 with integer division. For example, 25600 becomes 25,
        // and anything under 1000 becomes 0.
        final int log = volume / 1000;
        FileLogger.info("注册 录音音量 22222:" + log);

        if (recording) {
            // Message code 201 carries the scaled level as an Integer in obj. The handler received
            // the volume dialog when HoldTouchListener created it.
            handler.sendMessage(handler.obtainMessage(201, log));
        }
    }

    @Override
    public final void onTrainStart() {
        FileLogger.info("开始训练...................");
        infoText.post(new RegisterCentrePrompt(RegisterFragment.this));
    }

    /**
     * 声纹验证开始
     */
    @Override
    public final void onVerifyStart() {
        FileLogger.info("声纹验证开始...");

    }

    /**
     * 训练 注册 步骤
     */
    @Override
    public final void onTrainStep(final int cout) {

        // Steps of zero or less are ignored. For a positive count, the step text and indicator are
        // updated and the hold button returns to idle for the next sample.
        if( cout > 0 ){
            FileLogger.info("训练步骤到第 "+ cout +" 次了" );
            try {
                // 显示
                infoText.post (new StepProgressRunnable(this, cout));
                holdButton.post (new HoldButtonResetOnStepRunnable(this));
            }catch (Throwable e) {
                FileLogger.error(" 已成功的次数", e);
            }
        }
    }

    @Override
    public final void onTrainEnd(final int retCode) {
        FileLogger.info("结束训练...................");

        try {
            // 24 is treated as the success code. The hold panel is hidden, the next button is
            // shown to lead on to the PIN keypad, and the success sound plays.
            if (retCode == 24) {
                FileLogger.info("训练成功...................");
                holdLayout.post (new HideViewRunnable(this));
                nextButton.post (new ShowNextRunnable(this));
                infoText.post (new SuccessRunnable(this));
                SoundPlayer.getInstance().playVoiceprint("registersuccess");
            } else {
                FileLogger.info("训练失败...................");
                infoText.post (new FailResetRunnable(this));
                SoundPlayer.getInstance().playVoiceprint("registerfail");
                // Any other code shows the failure text, sets every step indicator back to unset
                // and resets the engine session.
                FileLogger.info("训练失败 ...............svEngineReset : " + engine.resetSession());
            }
            // Both outcomes restore the hold button and end recording, which also closes the
            // volume dialog.
            holdButton.post (new HoldButtonResetRunnable(this));
            stopRecording();
        } catch (Throwable e) {
            FileLogger.error("结束训练", e);
        }


    }

    @Override
    public final  void onRecordEnd(final boolean isFlag) {
        FileLogger.info("结束录音...................isflag: "+ isFlag);

        // false marks a failed recording and gets the failure prompt and sound, while true only
        // plays the end-of-recording sound. Recording is stopped in both cases.
        if(!isFlag){
            infoText.post(new RegisterFailPrompt(RegisterFragment.this));
            holdButton.post(new ButtonBackgroundTask(RegisterFragment.this));
            SoundPlayer.getInstance().playVoiceprint("registerfail");
        }else{
            SoundPlayer.getInstance().playVoiceprint("recordend");
        }
        stopRecording();

    }


    @Override
    public final void onRecordError() {
        FileLogger.info("录音异常...................");
        infoText.post (new FailMessageRunnable(this));
        holdButton.post (new HoldButtonResetOnEndRunnable(this));
        stopRecording();
        SoundPlayer.getInstance().playVoiceprint("registerfail");
    }

    @Override
    public final void onVerifyResult(final int retCode) {

        // Only code 7 is logged as a successful verification; registration takes no other action
        // on either result.
        if (retCode ==7) {
            FileLogger.info("验证成功.................sum: ..");


        } else {
            FileLogger.info("验证失败...................");


        }
    }


    // Shows the text in the given colour with the small icon on its left.
    static void showInfo(RegisterFragment fragment, TextView view, int drawableId, String text, int colorId) {
        // The icon gets 24 dp square bounds first, because setCompoundDrawables uses the bounds
        // the drawable already has.
        Drawable icon = fragment.getResources().getDrawable(drawableId);
        int width = AndroidUtils.dp2px(fragment.activity, 24.0F);
        icon.setBounds(0, 0, width, width);
        view.setCompoundDrawables(icon, null, null, null);
        view.setTextColor(fragment.activity.getResources().getColor(colorId));
        view.setText(CommonUtils.nullToEmpty(text));
    }

    /**
     * Stops the engine task if there is one, then dismisses the volume dialog. Since that dialog
     * is created as a VolumeDialog, dismiss also clears recording when the engine is still
     * listening. Exceptions are logged, not thrown.
     */
    final void stopRecording() {
        try {
            if (engine != null)
                engine.stopTask();
            if (volumeDialog != null) {
                volumeDialog.dismiss();
            }
        } catch (Throwable e) {
            FileLogger.error("结束录音", e);
        }
    }

    /**
     * Empties all four digit slots and pinBuilder but not firstPin. It requires onActivityCreated
     * to have bound the views and created pinBuilder.
     */
    final void clearPin() {
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
        pinBuilder.setLength(0);
    }

    /**
     * Builds the engine only while the field is null. The repeat count of 3 matches the three step
     * indicators. The engine runs on a new thread of its own, which is why the listener callbacks
     * post their UI work to views.
     */
    final void initEngine() {

        if( engine == null) {
            Context appContext = getActivity().getApplicationContext();
            engine = new RecognitionEngine( appContext, this);
            engine.setRepeatCount(3);
            engine.applyTimeout();
            engine.enableUpload();
            new Thread(engine).start();

        }
    }

    /**
     * Puts the whole screen back to its pre-registration state: indicators unset, PIN cleared,
     * recording panel and hold button shown, and the name row editable again. The engine session
     * is reset only if an engine exists.
     */
    public final void cancelRegister() {
        final Resources resources = getResources();
        statusImage1.setImageDrawable(resources.getDrawable(R.drawable.register_no));
        statusImage2.setImageDrawable(resources.getDrawable(R.drawable.register_no));
        statusImage3.setImageDrawable(resources.getDrawable(R.drawable.register_no));
        clearPin();
        scrollLayout.setVisibility(View.VISIBLE);
        numberLayout.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        infoText.setCompoundDrawables(null, null, null, null);
        infoText.setText("");
        nameText.setEnabled(true);
        arrowImage.setVisibility(View.VISIBLE);
        registerLayout.setBackgroundResource(R.drawable.combobg);
        holdLayout.setVisibility(View.VISIBLE);
        holdButton.setBackgroundResource(R.drawable.voic_hlodbtn);
        if (engine != null) {
            FileLogger.info("取消注册 ...............svEngineReset : " + engine.resetSession());
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View view = getView();
        pinTouched = true;
        // activity may not be set yet, so it falls back to the host activity before it is used for
        // preferences and view setup.
        if (activity == null)
            activity = getActivity();
        if (pinBuilder == null) {
            pinBuilder = new StringBuilder();
        }
        // One click listener serves the digit keys, cancel, delete, confirm, next and the name
        // row, and tells them apart by view id.
        final NumberPadClickListener listener = new NumberPadClickListener(this);
        scrollLayout = view.findViewById(R.id.vicoeScroll);
        numberLayout = view.findViewById(R.id.numLay);
        numberScroll = view.findViewById(R.id.numScroll);
        registerLayout = view.findViewById(R.id.registerLay);
        registerLayout.setBackgroundResource(R.drawable.combobg);
        nameText = view.findViewById(R.id.registerName);
        final String defaultVoiceName = getString(R.string.comm_voiceName1);
        final String voiceName = SettingPrefs.getString(activity, "voicename", defaultVoiceName);
        nameText.setText(CommonUtils.nullToEmpty(voiceName));
        nameText.setEnabled(true);
        // These views live inside the scrolling recording panel, so they are looked up from
        // scrollLayout rather than from the root view.
        arrowImage = scrollLayout.findViewById(R.id.registerArrow);
        arrowImage.setVisibility(View.VISIBLE);
        holdButton = scrollLayout.findViewById(R.id.hlodBtn);
        infoText = scrollLayout.findViewById(R.id.registerInfo);
        timeText = scrollLayout.findViewById(R.id.registerTime);
        // A saved voicetime means an earlier registration; in that case register_finish is rebuilt
        // from the saved name and time. Otherwise the time line is hidden.
        final String time = SettingPrefs.getString(activity, "voicetime", "");
        if (CommonUtils.isNotEmpty(time)) {
            final String suName = SettingPrefs.getString(activity, "voicesuName", getString(R.string.comm_voiceName1));
            final String content = getString(R.string.register_finish);
            String str = CommonUtils.formatPlaceholders(content, "\"" + suName + "\"", time);
            timeText.setText(CommonUtils.nullToEmpty(str));
        } else {
            timeText.setVisibility(View.GONE);
        }
        holdLayout = scrollLayout.findViewById(R.id.holdLay);
        holdLayout.setVisibility(View.VISIBLE);
        nextButton = view.findViewById(R.id.commmitNext);
        nextButton.setVisibility(View.GONE);
        statusImage1 = scrollLayout.findViewById(R.id.registerImg1);
        statusImage2 = scrollLayout.findViewById(R.id.registerImg2);
        statusImage3 = scrollLayout.findViewById(R.id.registerImg3);
        final View number0View = view.findViewById(R.id.number0);
        final View number1View = view.findViewById(R.id.number1);
        final View number2View = view.findViewById(R.id.number2);
        final View number3View = view.findViewById(R.id.number3);
        final View number4View = view.findViewById(R.id.number4);
        final View number5View = view.findViewById(R.id.number5);
        final View number6View = view.findViewById(R.id.number6);
        final View number7View = view.findViewById(R.id.number7);
        final View number8View = view.findViewById(R.id.number8);
        final View number9View = view.findViewById(R.id.number9);
        cancelButton = view.findViewById(R.id.commCancle);//取消
        deleteButton = view.findViewById(R.id.commDelete);//删除
        cancelButton.setEnabled(true);
        commitButton = view.findViewById(R.id.commmitBtn);//确定
        deleteButton.setEnabled(true);
        commitButton.setVisibility(View.GONE);

        digit1 = view.findViewById(R.id.pwd1);
        digit2 = view.findViewById(R.id.pwd2);
        digit3 = view.findViewById(R.id.pwd3);
        digit4 = view.findViewById(R.id.pwd4);
        pinHint = view.findViewById(R.id.regsterPwd);

        nameText.setOnClickListener(listener);
        arrowImage.setOnClickListener(listener);
        number0View.setOnClickListener(listener);
        number1View.setOnClickListener(listener);
        number2View.setOnClickListener(listener);
        number3View.setOnClickListener(listener);
        number4View.setOnClickListener(listener);
        number5View.setOnClickListener(listener);
        number6View.setOnClickListener(listener);
        number7View.setOnClickListener(listener);
        number8View.setOnClickListener(listener);
        number9View.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
        commitButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
        HoldTouchListener touchListener =new HoldTouchListener(this);
        holdButton.setOnTouchListener(touchListener);
        handler = MainHandler.getInstance();
        if (activity == null)
            activity = getActivity();

        // When the engine can be prepared, it is started now. Otherwise, with no network, a
        // warning dialog is shown, and the engine is created later by the first hold-button
        // release. This branch needs the host to be a KSMainActivity.
        boolean canVoice =  RecognitionEngine.prepareEngine(activity);
        if(canVoice){
            initEngine();
        }else{

            boolean isConnction = AndroidUtils.isNetworkAvailable(activity);
            KSMainActivity ksActivity = (KSMainActivity)activity;
            if(!isConnction)
            {
                new NetworkWarnDialog(ksActivity,activity,getString(R.string.comm_novoicetip),
                            getString(R.string.network_disconnect),getString(R.string.comm_yes),
                            getString(R.string.comm_no));
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
