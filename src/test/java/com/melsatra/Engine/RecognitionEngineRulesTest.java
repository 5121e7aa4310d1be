/*
 * Robolectric tests of RecognitionEngine's rules, reaching its private static methods by
 * reflection. They cover the best shifted match length between two strings, verifyAuthCode with a
 * garbage code, and key lookup in EngineConfig by string value. They also run recognition end to
 * end, with a recorded phrase said through TestSupport to an engine running on its own thread.
 * Training accepts a password that only partly matches what was heard, while verification does
 * not, and an unwritable recording file stops the engine.
 */
package com.melsatra.Engine;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import jalsavel.voiceprint.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecognitionEngineRulesTest {

	private static int matchLength(String result, String template) throws Exception {
		// setAccessible reaches the private method, and invoke takes null as its receiver because
		// the method is static.
		Method method = RecognitionEngine.class.getDeclaredMethod("matchLength", String.class, String.class);
		method.setAccessible(true);
		return (Integer) method.invoke(null, result, template);
	}

	@Test
	public void matchLengthCountsTheBestShiftedAlignment() throws Exception {
		assertEquals(4, matchLength("1234", "1234"));
		// Shifting 2341 by one place lines up 2, 3 and 4, so three positions match.
		assertEquals(3, matchLength("1234", "2341"));
		assertEquals(3, matchLength("2341", "1234"));
		assertEquals(0, matchLength("5678", "1234"));
		// Empty strings give -1, which is kept apart from the 0 of strings that share nothing.
		assertEquals(-1, matchLength("", ""));
	}

	@Test
	public void noLicenceIsAccepted() throws Exception {
		Method verify = RecognitionEngine.class.getDeclaredMethod("verifyAuthCode", int.class, String.class,
				String.class, String.class);
		verify.setAccessible(true);
		// A garbage auth code with an empty third argument gives 1, and prepareEngine returns
		// false in this environment.
		assertEquals(1, verify.invoke(null, 0, "digest", "", "not an auth code"));
		assertFalse(RecognitionEngine.prepareEngine(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void engineConfigMatchesKeysByValue() {
		EngineConfig config = new EngineConfig();
		// A new config starts with -repeat at 3, and the setters return the config so calls can
		// chain.
		assertEquals(3, config.getInt("-repeat"));
		config.setInt("-repeat", 5).setString("-pwd", "一二三四");
		assertEquals(5, config.getInt("-repeat"));
		assertEquals("一二三四", config.getString("-pwd"));
		// new String makes a distinct object with equal content, so this checks that keys are
		// matched by value, not identity.
		config.setInt(new String("-repeat"), 9);
		assertEquals(9, config.getInt("-repeat"));
		// Unknown keys give -1, "" and false instead of throwing.
		assertEquals(-1, config.getInt("-unknown"));
		assertEquals("", config.getString("-unknown"));
		assertFalse(config.getBoolean("-unknown"));
	}

	/** Records what the engine reported for one utterance. */
	private static final class Outcome implements EngineListener {
		/**
		 * matched stays null until onRecordEnd, so waiting can tell "no answer yet" apart from
		 * false. Both fields are volatile because the engine's thread writes them while the test
		 * thread polls them.
		 */
		volatile Boolean matched;
		volatile boolean failed;

		public void onRecordStart() {}
		public void onVolumeChanged(int volume) {}
		public void onTrainStep(int count) {}
		public void onRecordEnd(boolean valid) { matched = valid; }
		public void onTrainStart() {}
		public void onTrainEnd(int retCode) {}
		public void onVerifyStart() {}
		public void onVerifyResult(int retCode) {}
		public void onRecordError() { failed = true; }
	}

	private static boolean heardAs(int task, String password) {
		// The one-argument form passes Integer.MAX_VALUE as the read size.
		return heardAs(task, password, Integer.MAX_VALUE);
	}

	private static boolean heardAs(int task, String password, int samplesPerRead) {
		Application app = RuntimeEnvironment.getApplication();
		Outcome outcome = new Outcome();
		RecognitionEngine engine = new RecognitionEngine(app, outcome);
		engine.setRepeatCount(3);
		// The engine runs its loop on its own thread, and the phrase is said before the task
		// starts.
		new Thread(engine).start();
		TestSupport.say("other_phrase", samplesPerRead);
		engine.startTask(task, password);
		// Waits for onRecordEnd to set matched, with 30 as the limit passed to waitFor.
		TestSupport.waitFor("recognition", 30, () -> outcome.matched != null);
		engine.stopTask();
		return outcome.matched;
	}

	@Test
	public void trainingMatchesFuzzilyVerificationExactly() {
		// "你好世界" is heard; the password shares its last two characters
		assertEquals(true, heardAs(1, "芝麻世界"));
		// Task 0 verifies and needs the exact phrase, so the same password is rejected.
		assertEquals(false, heardAs(0, "芝麻世界"));
		// This password shares no characters with the phrase heard, so even training rejects it.
		assertEquals(false, heardAs(1, "芝麻开门"));
	}

	@Test
	public void shortMicrophoneReadsAreHeardAsSpoken() {
		// Reads of 320 samples still give a match, so the result does not depend on reading the
		// phrase in one go.
		assertEquals(true, heardAs(1, "芝麻世界", 320));
	}

	@Test
	public void engineShutsDownWhenTheRecordingCannotBeWritten() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// A directory now sits where melsatra.pcm would be written, so writing the recording
		// fails.
		assertTrue(new File(app.getFilesDir(), "melsatra.pcm").mkdirs());
		Outcome outcome = new Outcome();
		RecognitionEngine engine = new RecognitionEngine(app, outcome);
		Thread thread = new Thread(engine);
		thread.start();
		TestSupport.say("other_phrase");
		engine.startTask(1, "芝麻世界");
		TestSupport.waitFor("engine error", 10, () -> outcome.failed);
		thread.join(5000);
		// The engine's thread has ended within five seconds, and the engine no longer listens.
		assertFalse(thread.isAlive());
		assertFalse(engine.isListening());
	}
}
