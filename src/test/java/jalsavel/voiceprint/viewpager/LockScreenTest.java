/*
 * Exercises the voice and PIN lock screens. With a speaker trained from a recording and a PIN
 * stored, setting up the main activity starts the lock activity. Recordings played as the
 * microphone, or taps on the digit buttons, then decide whether it finishes. Engine threads are
 * counted from live stack traces to check that destroying the lock screen stops its engine. The
 * two-page variants are built directly with a package name extra and checked for paging, the back
 * key, receiver cleanup and fragment restore.
 */
package jalsavel.voiceprint.viewpager;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import com.melsatra.Engine.RecognitionEngine;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.TestSupport;
import jalsavel.voiceprint.util.SettingPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	/** With a voiceprint registered, the main screen coming back to the front opens the lock screen. */
	private static KSLockActivity openLockFromMain() {
		return lockFromMain().get();
	}

	private static ActivityController<KSLockActivity> lockFromMain() {
		Application app = RuntimeEnvironment.getApplication();
		// Both the voiceprint and the PIN are in place before main is set up, which is when the
		// lock screen gets started.
		TestSupport.registerSpeaker(app, "pass_train");
		SettingPrefs.putString(app, "voicepwd", "1234");
		ActivityController<KSMainActivity> main = Robolectric.buildActivity(KSMainActivity.class).setup();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(KSLockActivity.class.getName(), lock.getComponent().getClassName());
		// Built from the intent main started, so the lock screen receives whatever extras main put
		// in it.
		return Robolectric.buildActivity(KSLockActivity.class, lock).setup();
	}

	/** Threads running a recognition engine's loop. */
	private static long engineThreads() {
		// Counts threads with a RecognitionEngine run frame on their stack; the count covers the
		// whole JVM, so callers compare it against a count taken earlier.
		return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().equals(RecognitionEngine.class.getName())
						&& frame.getMethodName().equals("run"))).count();
	}

	private static String hint(KSLockActivity lock) {
		return lock.voiceHintText.getText().toString();
	}

	private static void speakTo(KSLockActivity lock, String recording) {
		// The recording becomes the microphone source before the touch starts listening.
		TestSupport.say(recording);
		TestSupport.touch(lock.voiceButton);
	}

	@Test
	public void registeredVoiceUnlocks() {
		KSLockActivity lock = openLockFromMain();
		speakTo(lock, "pass_verify");
		// Finishing the activity is how an unlock shows here.
		TestSupport.waitFor("unlock by voice", 60, lock::isFinishing);
	}

	@Test
	public void otherVoiceShowsError() {
		KSLockActivity lock = openLockFromMain();
		speakTo(lock, "pass_other_voice");
		// A wrong speaker and a wrong phrase give the same hint, and in both cases the screen
		// stays.
		TestSupport.waitFor("voice error", 60, () -> hint(lock).equals(lock.getString(R.string.error_voice)));
		assertFalse(lock.isFinishing());
	}

	@Test
	public void otherPhraseShowsError() {
		KSLockActivity lock = openLockFromMain();
		speakTo(lock, "other_phrase");
		TestSupport.waitFor("phrase error", 60, () -> hint(lock).equals(lock.getString(R.string.error_voice)));
		assertFalse(lock.isFinishing());
	}

	private static void typePin(KSLockActivity lock, String pin) {
		int[] ids = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5 };
		// Clicks the button labelled with each digit, wherever it sits; a digit on no button is
		// skipped without failing.
		for (char digit : pin.toCharArray()) {
			for (int id : ids) {
				Button button = (Button) lock.pager.findViewById(id);
				if (button.getText().toString().equals(String.valueOf(digit))) {
					button.performClick();
					break;
				}
			}
		}
	}

	@Test
	public void rightPinUnlocksWrongPinPausesTheButtons() {
		// Taken before the lock screen opens, so engines already running elsewhere in the JVM are
		// not counted against it.
		long engines = engineThreads();
		ActivityController<KSLockActivity> controller = lockFromMain();
		KSLockActivity lock = controller.get();
		typePin(lock, "4321");
		assertEquals(lock.getString(R.string.error_pwd), hint(lock));
		// A wrong PIN also hides the buttons for a while; the test allows ten seconds for them to
		// come back.
		View first = lock.pager.findViewById(R.id.button1);
		assertEquals(View.GONE, first.getVisibility());
		TestSupport.waitFor("buttons back", 10, () -> first.getVisibility() == View.VISIBLE);
		assertFalse(lock.isFinishing());
		typePin(lock, "1234");
		// The right PIN finishes the activity at once, with no looper run in between.
		assertTrue(lock.isFinishing());
		// the finished lock screen's engine stops with it
		controller.pause().stop().destroy();
		TestSupport.waitFor("engine stopped", 5, () -> engineThreads() == engines);
	}

	@Test
	public void digitButtonsHoldEveryPasswordDigitOnce() {
		// 1123 has three distinct digits; five buttons with five distinct labels must include all
		// of them, so the other two labels are digits outside the PIN.
		SettingPrefs.putString(RuntimeEnvironment.getApplication(), "voicepwd", "1123");
		// Built directly with a package name extra, without going through main.
		KSLockActivity lock = Robolectric.buildActivity(KSLockActivity.class, new Intent().putExtra("packName", "x"))
				.setup().get();
		java.util.Set<String> digits = new java.util.HashSet<String>();
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5 }) {
			digits.add(((Button) lock.findViewById(id)).getText().toString());
		}
		assertEquals(5, digits.size());
		assertTrue(digits.containsAll(java.util.Arrays.asList("1", "2", "3")));
	}

	@Test
	public void twoPageLockScreensSwitchToTheKeyboard() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<KSLockActivity3> threeController = Robolectric.buildActivity(KSLockActivity3.class,
				new Intent().putExtra("packName", "com.example.app")).setup();
		KSLockActivity3 three = threeController.get();
		ViewPager pager = (ViewPager) three.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		// Passing the keyboard button to the activity's click handler moves the pager from the
		// first page to the keyboard page.
		three.clickHandler(pager.findViewById(R.id.keyboardButton));
		assertEquals(1, pager.getCurrentItem());
		// back goes to the home screen in a new task
		three.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		int flags = shadowOf(app).getNextStartedActivity().getFlags();
		// Only these two flags are compared, so any other flags on the intent don't matter.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
				flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// destroyed without finish (a configuration change): its receiver goes too
		ActivityController<KSLockActivity3> again = Robolectric.buildActivity(KSLockActivity3.class,
				new Intent().putExtra("packName", "com.example.app")).setup();
		again.pause().stop().destroy();
		// Checks every receiver still registered with the application, not only those of this
		// instance.
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			assertFalse(wrapper.getBroadcastReceiver() instanceof LockCloseReceiver);
		}

		KSLockActivity2 two = Robolectric.buildActivity(KSLockActivity2.class).setup().get();
		// waitFor idles the main looper on each pass until the voice page's keyboard button
		// exists.
		TestSupport.waitFor("voice page", 5, () -> two.findViewById(R.id.keyboardButton) != null);
		two.findViewById(R.id.keyboardButton).performClick();
		assertEquals(1, ((ViewPager) two.findViewById(R.id.pager)).getCurrentItem());

		// a page that the system makes anew from its saved arguments shows its layout
		Fragment restored = Fragment.instantiate(two, LayoutFragment.class.getName(),
				new LayoutFragment(R.layout.lock_voice).getArguments());
		// instantiate uses the no-argument constructor, so the layout has to come from the
		// arguments the layout constructor saved; the view is made with no container and no saved
		// state.
		View page = restored.onCreateView(two.getLayoutInflater(), null, null);
		assertTrue(page.findViewById(R.id.keyboardButton) != null);
	}
}
