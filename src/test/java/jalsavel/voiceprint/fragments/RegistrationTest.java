/*
 * Walks voiceprint registration end to end: three recorded takes through the hold button, then a
 * four-digit PIN entered twice on the number pad, then commit. Clicks idle the main looper briefly
 * so their posted work takes effect. The final checks read the saved preferences, the title and
 * the engine's registration state.
 */
package jalsavel.voiceprint.fragments;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.TestSupport;
import jalsavel.voiceprint.util.SettingPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private static void click(KSMainActivity main, int id) {
		main.findViewById(id).performClick();
		// 100 ms of looper time lets work posted by the click run before the next check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void typePin(KSMainActivity main, String pin) {
		for (char digit : pin.toCharArray()) {
			// Each digit maps to the view id named number plus that digit, for example '1' to
			// number1.
			click(main, main.getResources().getIdentifier("number" + digit, "id", main.getPackageName()));
		}
	}

	@Test
	public void threeTakesThenPinRegisterTheVoiceprint() {
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_register);
		RegisterFragment page = (RegisterFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		TextView info = (TextView) main.findViewById(R.id.registerInfo);
		for (int step = 1; step <= 3; step++) {
			TestSupport.say("pass_take" + step);
			TestSupport.touch(main.findViewById(R.id.hlodBtn));
			// A copy of step, because the lambda can only capture an effectively final value.
			final int done = step;
			// A take is done once the engine exists and has stopped listening, and the info text
			// shows the step number, or the success text after the third take.
			TestSupport.waitFor("training step " + step, 60, () -> page.engine != null && !page.engine.isListening()
					&& (done == 3 ? info.getText().toString().equals(main.getString(R.string.register_success))
							: info.getText().toString().contains(String.valueOf(done))));
		}
		assertEquals(View.VISIBLE, main.findViewById(R.id.commmitNext).getVisibility());

		click(main, R.id.commmitNext);
		assertEquals(View.VISIBLE, main.findViewById(R.id.numLay).getVisibility());
		typePin(main, "1234");
		typePin(main, "4321");
		// Mismatched entries give an error and keep commit hidden; the next matching pair is then
		// accepted on its own.
		assertEquals(main.getString(R.string.register_twopwd_error), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, main.findViewById(R.id.commmitBtn).getVisibility());
		typePin(main, "1234");
		typePin(main, "1234");
		assertEquals(View.VISIBLE, main.findViewById(R.id.commmitBtn).getVisibility());
		click(main, R.id.commmitBtn);

		assertEquals("1234", SettingPrefs.getString(main, "voicepwd", ""));
		assertTrue(SettingPrefs.getString(main, "voicetime", "").length() > 0);
		assertEquals("声纹主界面", ((TextView) main.findViewById(R.id.actionbar_center)).getText().toString());
		assertTrue(com.melsatra.Engine.RecognitionEngine.isSpeakerRegistered(main.getFilesDir().getParent()));
	}
}
