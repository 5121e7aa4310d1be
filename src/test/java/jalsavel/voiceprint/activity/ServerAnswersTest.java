/*
 * Feeds the feedback page's response handler answers built by BackendServer, plus one empty
 * object, and checks the toast each one produces while the page stays open.
 */
package jalsavel.voiceprint.activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.TestSupport;
import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The backend stand-in's refusals as the feedback page reads them. */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {

	@Test
	public void refusedFeedbackKeepsThePageOpen() throws Exception {
		BackendServer server = new BackendServer(Paths.get("stubs/server/data"), Files.createTempDirectory("state"));
		// ToastUtil's toast fields are static and would otherwise still belong to an earlier
		// test's app.
		TestSupport.resetToasts();
		KSSuggestActivity page = Robolectric.buildActivity(KSSuggestActivity.class).setup().get();

		// A blank feedback is refused and shows the app's own no-send text.
		new FeedbackResponseHandler(page).onSuccess(new JSONObject(server.feedback("mac", " ")));
		assertEquals(page.getString(R.string.comm_nosend), ShadowToast.getTextOfLatestToast());

		new FeedbackResponseHandler(page).onSuccess(new JSONObject(server.install("mac", null)));
		// This refusal's text comes from the server's answer itself, not from the app's strings.
		assertEquals("请求参数不完整", ShadowToast.getTextOfLatestToast());

		new FeedbackResponseHandler(page).onSuccess(new JSONObject("{}"));
		// With no fields at all, the failure text gets [0] appended.
		assertEquals(page.getString(R.string.comm_failure) + "[0]", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
	}
}
