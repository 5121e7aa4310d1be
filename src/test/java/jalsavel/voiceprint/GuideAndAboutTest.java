/*
 * Robolectric tests that follow the help page of the main screen to its guide, about and website
 * entries, then build the activity each click started from the captured intent and check what it
 * shows. openHelpEntry launches a fresh main activity for each call, opens the help page and
 * clears earlier start records, so the intent it returns comes from the entry click alone. The
 * guide test also checks that the start button stores a flag keyed by the version-name string and
 * goes back to the main screen. The last test measures the custom image view on its own.
 */
package jalsavel.voiceprint;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.activity.KSAboutUsActivity;
import jalsavel.voiceprint.activity.KSWebViewActivity;
import jalsavel.voiceprint.customui.AutoAdjustHeightImageView;
import jalsavel.voiceprint.util.SettingPrefs;
import jalsavel.voiceprint.viewpager.KSNewFeatureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideAndAboutTest {
	/**
	 * Robolectric's application object; its shadow records started activities, which the tests
	 * read back in order.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens a help entry from the main screen and returns the intent it started. */
	private Intent openHelpEntry(int id) {
		KSMainActivity main = TestSupport.launchMain();
		main.findViewById(R.id.helpPLay).performClick();
		// Runs work the help click posted, up to 100 ms ahead, before the entry view is looked up
		// and clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Drops intents started during launch and page switching, so the intent returned next is
		// the one from the entry click.
		shadowOf(app).clearNextStartedActivities();
		main.findViewById(id).performClick();
		// getNextStartedActivity gives null when the click started no activity, and callers hand
		// the result straight to buildActivity.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void guideShowsFivePagesAndStartsTheApp() {
		Intent intent = openHelpEntry(R.id.helpNewFeature);
		KSNewFeatureActivity guide = Robolectric.buildActivity(KSNewFeatureActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(5, pager.getAdapter().getCount());
		// Index 4 is the last of the five pages; idling the looper lets the page change settle
		// before the start button is clicked.
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.start).performClick();
		// The start button must record that the guide was seen, using the app_versionName string
		// as the preference key.
		assertTrue(SettingPrefs.getBoolean(guide, guide.getString(R.string.app_versionName)));
		assertEquals(KSMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void aboutPageLinksOpenTermsAndHotline() {
		Intent intent = openHelpEntry(R.id.helpAbuout);
		KSAboutUsActivity about = Robolectric.buildActivity(KSAboutUsActivity.class, intent).setup().get();
		assertEquals("v 1.0", ((TextView) about.findViewById(R.id.text2)).getText().toString());
		TextView content = (TextView) about.findViewById(R.id.content);
		// Collects every clickable span in the about text; the first is expected to open the terms
		// page and the second the hotline.
		ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
		assertEquals(2, links.length);

		// Calls the span's onClick directly instead of simulating a touch on the text.
		links[0].onClick(content);
		Intent terms = shadowOf(app).getNextStartedActivity();
		KSWebViewActivity web = Robolectric.buildActivity(KSWebViewActivity.class, terms).setup().get();
		assertEquals(about.getString(R.string.title_ksservice),
				((TextView) web.findViewById(R.id.actionbar_center)).getText().toString());
		assertEquals("http://server-one.example:83/service.html",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		links[1].onClick(content);
		// The hotline span asks through an alert dialog first; only the positive button leads to
		// the call intent, which is read after idling the looper.
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
	}

	@Test
	public void websiteEntryOpensTheWebPage() {
		Intent intent = openHelpEntry(R.id.helpKSurl);
		KSWebViewActivity web = Robolectric.buildActivity(KSWebViewActivity.class, intent).setup().get();
		assertEquals(web.getString(R.string.help_ksurl),
				((TextView) web.findViewById(R.id.actionbar_center)).getText().toString());
		assertEquals("http://www.company.example/", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		// a chat page's return button asks before leaving
		java.util.HashMap<String, Object> data = new java.util.HashMap<String, Object>();
		// A chat page is requested with a HashMap extra named "data" whose "ischat" entry is true.
		data.put("ischat", true);
		KSWebViewActivity chat = Robolectric.buildActivity(KSWebViewActivity.class,
				new Intent().putExtra("data", data)).setup().get();
		chat.findViewById(R.id.actionbar_leftreutn).performClick();
		// The first click on the return button only shows a confirm dialog; the activity finishes
		// after its positive button.
		assertFalse(chat.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(chat.isFinishing());
	}

	@Test
	public void guideImageWithoutBackgroundMeasures() {
		// Built with a null attribute set and no image or background set.
		AutoAdjustHeightImageView image = new AutoAdjustHeightImageView(app, null);
		// Exactly 320 px wide with an unspecified height; the test checks that measuring completes
		// and keeps the exact width.
		image.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(320, image.getMeasuredWidth());
	}
}
