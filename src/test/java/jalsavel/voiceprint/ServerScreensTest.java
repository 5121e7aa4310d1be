/*
 * Robolectric tests for screens that talk to a local backend that TestSupport starts before each
 * test: the theme list, the recommended-app list and AppDownloadTask, update checks, feedback,
 * install reports and the upload of voice samples. Network work finishes off the main thread, so
 * each test polls with TestSupport.waitFor. It then checks the result in views, notifications,
 * toasts, preferences, or files the server writes under its directory. External storage is marked
 * mounted first, so downloads and the temporary sample file have somewhere to go.
 */
package jalsavel.voiceprint;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.melsatra.Engine.EngineListener;
import com.melsatra.Engine.RecognitionEngine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.activity.KSRecommendActivity;
import jalsavel.voiceprint.activity.KSSuggestActivity;
import jalsavel.voiceprint.customui.AppDownloadTask;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.viewpager.KSLockActivity;
import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Directory from TestSupport.startServer; tests read feedback.txt, installs.txt and the
	 * uploads folder in it.
	 */
	private Path server;

	@Before
	public void startServer() throws IOException {
		server = TestSupport.startServer();
		TestSupport.resetToasts();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static void click(KSMainActivity main, int id) {
		main.findViewById(id).performClick();
		// Idles 150 ms after each click so work the click posted runs before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
	}

	private ExpandableListAdapter loadedList(View listView) {
		ExpandableListAdapter adapter = ((ExpandableListView) listView).getExpandableListAdapter();
		// Lists fill in after a server reply; polls until the first group has any child.
		TestSupport.waitFor("list from the server", 10, () -> adapter.getChildrenCount(0) > 0);
		return adapter;
	}

	private String latestNotificationText() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
		// With no notification this gives an empty string, so contains() checks fail until one is
		// posted instead of throwing.
		return all.isEmpty() ? "" : String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	private static String lines(Path file) throws IOException {
		// A file the server has not written yet reads as empty, so comparisons made before any
		// request still work.
		return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
	}

	@Test
	public void themeListDownloadsTheChosenThemeForTheLockScreen() {
		TestSupport.registerSpeaker(app, "pass_train");
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_theme);
		click(main, R.id.checkBox);
		assertTrue(SettingPrefs.getBoolean(app, "theme"));

		View listView = main.findViewById(R.id.listView);
		ExpandableListAdapter adapter = loadedList(listView);
		// The stub server is expected to list two themes, and the first row's imgInfo1 is
		// "default".
		assertEquals(2, adapter.getChildrenCount(0));
		Map firstRow = (Map) adapter.getChild(0, 0);
		assertEquals("default", firstRow.get("imgInfo1"));
		View row = adapter.getChildView(0, 0, false, null, (ExpandableListView) listView);
		// themeLay2 picks a theme that must be downloaded and saved as "ocean.png" in themebg,
		// hence the wait; themeLay1 sets "default" without waiting.
		row.findViewById(R.id.themeLay2).performClick();
		TestSupport.waitFor("theme saved", 10, () -> "ocean.png".equals(SettingPrefs.getString(app, "themebg", "")));

		KSLockActivity lock = Robolectric.buildActivity(KSLockActivity.class, new Intent().putExtra("packName", "x"))
				.setup().get();
		// With a downloaded theme saved, the lock screen's background must be a BitmapDrawable.
		assertTrue(lock.findViewById(R.id.theme).getBackground() instanceof BitmapDrawable);

		row.findViewById(R.id.themeLay1).performClick();
		assertEquals("default", SettingPrefs.getString(app, "themebg", ""));
	}

	@Test
	public void recommendedAppDownloadsWithNotification() throws IOException {
		KSRecommendActivity page = Robolectric.buildActivity(KSRecommendActivity.class).setup().get();
		View listView = page.findViewById(R.id.listView);
		ExpandableListAdapter adapter = loadedList(listView);
		assertEquals("随手记", ((Map) adapter.getChild(0, 0)).get("appName"));
		adapter.getChildView(0, 0, false, null, (ExpandableListView) listView).findViewById(R.id.umeng_xp_ad_action_btn)
				.performClick();
		// The end of the download shows in the notification text; the file is saved under
		// download/ with the app's name.
		TestSupport.waitFor("download finished", 10, () -> latestNotificationText().contains("下载完成"));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "download/随手记").length() > 0);

		// a server naming the file without quotes and sending no length
		HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		other.createContext("/", exchange -> {
			exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=app.apk");
			exchange.sendResponseHeaders(200, 0);
			try (java.io.OutputStream body = exchange.getResponseBody()) {
				body.write(new byte[10000]);
			}
		});
		other.start();
		new AppDownloadTask(app, 2, "app", "http://localhost:" + other.getAddress().getPort() + "/get").start();
		File named = new File(Environment.getExternalStorageDirectory(), "download/app.apk");
		TestSupport.waitFor("named download", 10, () -> named.length() == 10000);
		other.stop(0);
	}

	@Test
	public void updateCheckAnswersOptionalForcedAndLatest() throws Exception {
		KSMainActivity main = TestSupport.launchMain();
		// Five seconds of looper time let the automatic update check run; its dialog is then
		// cleared so the manual check's dialog can be told apart.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		TestSupport.waitFor("automatic update check", 10, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.reset();
		click(main, R.id.helpPLay);
		click(main, R.id.helpUpdates);
		TestSupport.waitFor("update dialog", 10, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.comm_ver_update), shadowOf(optional).getMessage().toString());
		optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor("update downloaded", 10, () -> latestNotificationText().contains("下载完成"));

		BackendServer answers = new BackendServer(java.nio.file.Paths.get("stubs/server/data"), server);
		// checkUpdate builds the server's JSON reply for a given version, fed straight to
		// UpdateCheckHandler with no HTTP; "0.9" must give the expired dialog and "1.1" the latest
		// toast.
		new UpdateCheckHandler(main, false).onSuccess(new JSONObject(answers.checkUpdate("0.9")));
		assertEquals(main.getString(R.string.comm_ver_expired),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		new UpdateCheckHandler(main, false).onSuccess(new JSONObject(answers.checkUpdate("1.1")));
		assertEquals(main.getString(R.string.comm_ver_latest), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsStoredEmptyAndOfflineAreRefused() throws IOException {
		KSSuggestActivity page = Robolectric.buildActivity(KSSuggestActivity.class).setup().get();
		View send = page.findViewById(R.id.actionbar_right_button);
		// Empty text is refused with a toast before the network is checked.
		send.performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// The real network info is kept for restoring, then removed so the page sees no network.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		((EditText) page.findViewById(R.id.content)).setText("解锁很快");
		send.performClick();
		assertEquals(page.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		send.performClick();
		// A successful send finishes the page, and the server stores the text in feedback.txt.
		TestSupport.waitFor("feedback sent", 10, page::isFinishing);
		assertEquals(page.getString(R.string.success_suggest), ShadowToast.getTextOfLatestToast());
		assertTrue(lines(server.resolve("feedback.txt")).contains("解锁很快"));
	}

	@Test
	public void installIsReportedOnce() throws IOException {
		KSMainActivity main = TestSupport.launchMain();
		// isInstalled is set once the report succeeds; a second launch must leave installs.txt
		// unchanged.
		TestSupport.waitFor("install reported", 10, () -> SettingPrefs.getBoolean(app, "isInstalled"));
		String reports = lines(server.resolve("installs.txt"));
		TestSupport.launchMain();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(reports, lines(server.resolve("installs.txt")));
	}

	@Test
	public void matchedSampleIsUploadedOnWifi() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the active network as connected Wi-Fi, the case in which the test expects a
		// matched sample to be uploaded.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// An array so the listener, called from the engine's thread, can hand back onRecordEnd's
		// valid flag.
		final boolean[] matched = new boolean[1];
		RecognitionEngine engine = new RecognitionEngine(app, new EngineListener() {
			public void onRecordStart() {}
			public void onVolumeChanged(int volume) {}
			public void onTrainStep(int count) {}
			public void onRecordEnd(boolean valid) { matched[0] = valid; }
			public void onTrainStart() {}
			public void onTrainEnd(int retCode) {}
			public void onVerifyStart() {}
			public void onVerifyResult(int retCode) {}
			public void onRecordError() {}
		});
		engine.setRepeatCount(3);
		engine.enableUpload();
		// The engine runs on its own thread; startTask hands it the recording to check.
		new Thread(engine).start();
		// The file count before the task, so the check only looks for a new file.
		int before = server.resolve("uploads").toFile().list().length;
		TestSupport.say("pass_train");
		engine.startTask(1, app.getString(R.string.comm_voiceName1));
		TestSupport.waitFor("sample uploaded", 30, () -> server.resolve("uploads").toFile().list().length > before);
		assertTrue(matched[0]);
		// The temporary PCM file on external storage must be gone after the upload.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "melsatra.pcm").exists());

		engine.disableUpload();
		matched[0] = false;
		TestSupport.say("pass_train");
		engine.startTask(1, app.getString(R.string.comm_voiceName1));
		TestSupport.waitFor("second sample heard", 30, () -> matched[0]);
		// With upload off, a matched sample must add no file; the 2 s sleep gives a late upload
		// time to appear before counting.
		Thread.sleep(2000);
		assertEquals(before + 1, server.resolve("uploads").toFile().list().length);
	}
}
