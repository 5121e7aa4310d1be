/*
 * Drives the four-digit PIN step that follows voice training. The next button swaps the recording
 * panel for the keypad, and digit keys fill four slots. A PIN must be typed twice identically
 * before the confirm button appears. Confirming saves the PIN, the registration time and the voice
 * name in SettingPrefs, resets the register screen and switches the main activity to its main
 * page. All state lives in RegisterFragment: pinBuilder holds the digits being typed and firstPin
 * holds the first entry until the second is checked.
 */
package jalsavel.voiceprint.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.customui.ToastUtil;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

final class NumberPadClickListener implements View.OnClickListener {
    private final RegisterFragment fragment;

    NumberPadClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    // 数字键盘点击事件
    @Override
    public final void onClick(View view) {
        int len = 0;
        final int viewID = view.getId();
        switch (viewID) {
            // The next button is made visible only after successful training; it hides the
            // recording panel and shows the keypad.
            case R.id.commmitNext:
                fragment.scrollLayout.setVisibility(View.GONE);
                fragment.numberLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.number0:
            case R.id.number1:
            case R.id.number2:
            case R.id.number3:
            case R.id.number4:
            case R.id.number5:
            case R.id.number6:
            case R.id.number7:
            case R.id.number8:
            case R.id.number9:
                // Only TextView keys are read, because the digit is taken from the key's own label
                // text.
                if (!(view instanceof TextView))
                    break;
                RegisterFragment.pinTouched = false;
                StringBuilder sb = fragment.pinBuilder;
                len = sb.length();
                // A fifth digit is ignored: with four already in pinBuilder, nothing is appended
                // or displayed.
                if (len > 3 )
                    break;
                String txt = CommonUtils.toStringSafe(((TextView) view).getText());
                sb.append(txt);
                len = sb.length();

                // The new length picks the slot to fill. For example, typing 7 after 1 and 2 makes
                // the length 3 and puts 7 in digit3.
                switch (len) {
                    case 0:
                    case 1:
                        fragment.digit1.setText(txt);
                        break;
                    case 2:
                        fragment.digit2.setText(txt);
                        break;
                    case 3:
                        fragment.digit3.setText(txt);
                        break;
                    case 4:
                        fragment.digit4.setText(txt);
                        break;
                    default:
                        break;
                }
                if(len >= 4)
                {
                    // Example: entering 1234 the first time stores it in firstPin, changes the
                    // hint and clears the slots. Entering 1234 again matches, so the confirm
                    // button is shown, cancel and delete are disabled and the keypad scrolls down.
                    // Entering 1243 instead clears the slots and shows an error toast.
                    if( CommonUtils.isEmpty(fragment.firstPin) ) {
                        fragment.firstPin = sb.toString();
                        fragment.pinHint.setText(fragment.activity.getString(R.string.register_stillpwd));
                        fragment.clearPin();
                    }else {
                        String secondpin =fragment.pinBuilder.toString();
                        fragment.pinHint.setText(fragment.activity.getString(R.string.register_iputpwd));

                        if(fragment.firstPin.equals(secondpin))
                        {
                            fragment.commitButton.setVisibility(View.VISIBLE);// 按钮显示
                            fragment.cancelButton.setEnabled(false);
                            fragment.deleteButton.setEnabled(false);
                            fragment.handler.post(new ScrollToBottomRunnable(fragment));
                        }else {
                            fragment.clearPin();
                            ToastUtil.showBottom(fragment.activity, fragment.getString(R.string.register_twopwd_error));
                        }
                        // firstPin is cleared after every second entry, so after a mismatch the
                        // next four digits count as a new first entry. After a match, pinBuilder
                        // keeps the four digits for the confirm button to save.
                        fragment.firstPin = null;
                    }
                }

                FileLogger.info("  设置选择的密码 : "+ len);
                break;
            case R.id.commCancle: // 取消
                // Cancel empties the slots and pinBuilder but leaves firstPin, so a cancelled
                // second entry is still compared against the first.
                fragment.clearPin();
                fragment.commitButton.setEnabled(true);
                break;
            case R.id.commDelete: // 删除
                len = fragment.pinBuilder.length();
                if (len < 0)
                    break;
                switch (len) {
                    case 0:
                    case 1:
                        fragment.digit1.setText("");
                    case 2:
                        fragment.digit2.setText("");
                        break;
                    case 3:
                        fragment.digit3.setText("");
                        break;
                    case 4:
                        fragment.digit4.setText("");
                        break;
                    default:
                        break;
                }
                // This guard is needed because deleteCharAt on an empty builder would throw
                // StringIndexOutOfBoundsException.
                if (fragment.pinBuilder.length() > 0) {
                    fragment.pinBuilder.deleteCharAt(fragment.pinBuilder.length() - 1);
                }
                String pwd = fragment.pinBuilder.toString();
                FileLogger.info("  确定 : "+pwd.length());
                break;
            case R.id.commmitBtn: // 确定
            {
                // pinTouched is static and shared by every RegisterFragment instance. It is set
                // true here and at creation, and false on any digit or hold-button press.
                RegisterFragment.pinTouched = true;
                final Resources resources = fragment.getResources();

                FileLogger.info("  ensureRegister : " + fragment.engine.ensureRegistered());

                String envsure=fragment.pinBuilder.toString();
                FileLogger.info("  确定 : "+envsure.length());

                // The PIN has to be saved under voicepwd before clearPin empties pinBuilder.
                SettingPrefs.putString(fragment.activity, "voicepwd", envsure);
                fragment.clearPin();
                fragment.scrollLayout.setVisibility(View.VISIBLE);
                fragment.numberLayout.setVisibility(View.GONE);
                fragment.nextButton.setVisibility(View.GONE);
                // The screen goes back to its initial layout: recording panel visible, keypad and
                // next button hidden, and all three step indicators unset.
                fragment.statusImage1.setImageDrawable(resources
                        .getDrawable(R.drawable.register_no));
                fragment.statusImage2.setImageDrawable(resources
                        .getDrawable(R.drawable.register_no));
                fragment.statusImage3.setImageDrawable(resources
                        .getDrawable(R.drawable.register_no));



                String currentTime = CommonUtils.nowTime();
                SettingPrefs.putString(fragment.activity, "voicetime",currentTime);
                fragment.timeText.setVisibility(View.VISIBLE);
                String defaultVoiceName = fragment.getString(R.string.comm_voiceName1);
                String voicename = SettingPrefs.getString(fragment.activity, "voicename", defaultVoiceName);
                String format = fragment.getString(R.string.register_finish);
                // register_finish is filled with the quoted voice name and the current time. The
                // same two values are saved, so onActivityCreated can rebuild this text later.
                String str = CommonUtils.formatPlaceholders(format, "\"" + voicename + "\"", currentTime);
                SettingPrefs.putString(fragment.activity, "voicesuName",voicename);
                fragment.timeText.setText(CommonUtils.nullToEmpty(str));
                // Only a KSMainActivity host is asked to switch to the main page.
                if (fragment.activity instanceof KSMainActivity) {
                    ((KSMainActivity)fragment.activity).switchMenuItem(R.id.main_page);
                }

            }
            default:
                break;
        }

    }
}
