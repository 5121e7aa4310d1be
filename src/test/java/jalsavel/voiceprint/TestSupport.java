package jalsavel.voiceprint;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.Engine.KSTVEngine;

import jalsavel.voiceprint.customui.ToastUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;

import stubs.server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: recorded speech as the microphone, waiting for the app, the backend. */
public final class TestSupport {
	/**
	 * Volatile because the audio source reads these on the engine's recording thread while the
	 * test thread sets them.
	 */
	private static volatile short[] clip = new short[0];
	private static volatile int position;
	private static Path serverState;

	/** Recordings in src/test/data, 16 kHz mono 16-bit WAV. */
	public static short[] recording(String name) {
		try {
			byte[] wav = Files.readAllBytes(Paths.get("src/test/data", name + ".wav"));
			// Skips a 44-byte header. For example, a 32044-byte file gives (32044 − 44) / 2 =
			// 16000 samples, which is 1 s at 16 kHz.
			short[] samples = new short[(wav.length - 44) / 2];
			ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
			return samples;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The microphone plays the recording, then silence, at about real time. */
	public static void say(String name) {
		// No cap, so each read fills the whole size asked for.
		say(name, Integer.MAX_VALUE);
	}

	/** As say, with each read giving at most samplesPerRead samples. */
	public static void say(String name, int samplesPerRead) {
		// Position is reset first so the new clip is read from its start.
		position = 0;
		clip = recording(name);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
				int count = Math.min(size, samplesPerRead);
				for (int i = 0; i < count; i++) {
					// Once the clip runs out, every later read returns zeros.
					audioData[offset + i] = position < clip.length ? clip[position++] : 0;
				}
				try {
					// Waits count / 64 ms, so a 1024-sample read waits 16 ms. Integer division
					// means reads under 64 samples do not wait at all.
					Thread.sleep(count / 64);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return count;
			}
		});
	}

	/** Runs the main looper until the condition holds; fails after the timeout. */
	public static void waitFor(String what, int seconds, BooleanSupplier condition) {
		// Multiplying by 1000L keeps the deadline in long arithmetic.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			// Results the app posts to the main looper run only when the test idles it.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// One last check after the deadline, so the failure message names what was awaited.
		assertTrue("timed out waiting for " + what, condition.getAsBoolean());
	}

	public static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Sends a down and then an up 50 ms later at (1,1). Views that react to touches rather
		// than clicks need both events.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Registers the voice of a recording directly in the voiceprint engine's model directory. */
	public static void registerSpeaker(Context context, String name) {
		// The model directory sits beside files/ in the app's data directory, under vpr/SV/.
		int handle = KSTVEngine.CreateRecognizer(context.getFilesDir().getParent() + "/vpr/SV/");
		short[] samples = recording(name);
		KSTVEngine.AddSample(handle, samples, samples.length);
		KSTVEngine.AddTrainSamples(handle);
		KSTVEngine.StartSyncTrainerForMulSpeaker(handle, "F");
		KSTVEngine.EnsureRegister(handle);
		// The handle is released only after registration is ensured.
		KSTVEngine.DestroyRecognizer(handle);
	}

	/** ToastUtil keeps its toasts in static fields; a new test's app needs new ones. */
	public static void resetToasts() {
		// These are ToastUtil's static field names. If one is renamed, this throws
		// IllegalStateException.
		for (String name : new String[] { "toast", "successToast", "errorToast" }) {
			try {
				java.lang.reflect.Field field = ToastUtil.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(null, null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static KSMainActivity launchMain() {
		resetToasts();
		KSMainActivity main = Robolectric.buildActivity(KSMainActivity.class).setup().get();
		// 100 ms of main-looper time for the work posted at startup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return main;
	}

	/** Starts the backend stand-in once; returns the folder where it keeps what it receives. */
	public static synchronized Path startServer() throws IOException {
		// Synchronized, with a null check, so that one server serves every test in the JVM.
		if (serverState == null) {
			serverState = Files.createTempDirectory("server-state");
			new BackendServer(Paths.get("stubs/server/data"), serverState).start();
		}
		return serverState;
	}
}
