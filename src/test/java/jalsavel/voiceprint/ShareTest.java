/*
 * Drives the main screen's share flow under Robolectric: the action bar's right button opens a
 * panel dialog, a tagged target in it opens an edit dialog, and send ends in a toast. Both tests
 * start from a freshly launched main activity. They find dialog views by tag and idle the main
 * looper after each click that shows a dialog.
 */
package jalsavel.voiceprint;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.cloudsdk.social.share.ui.ShareContentEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.config.ShareConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private static Dialog openPanel(KSMainActivity main) {
		main.findViewById(R.id.actionbar_right).performClick();
		// The panel is shown through the main looper, so the looper is idled before the latest
		// dialog is read; without this the panel may not be showing yet.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static View tagged(Dialog dialog, String tag) {
		// Searches the dialog's whole window, so a missing tag gives null rather than an error.
		return dialog.getWindow().getDecorView().findViewWithTag(tag);
	}

	@Test
	public void shareThroughTheEditDialogEndsInTheListener() {
		KSMainActivity main = TestSupport.launchMain();
		Dialog panel = openPanel(main);
		assertTrue(panel.isShowing());
		assertTrue(tagged(panel, "weixin") != null && tagged(panel, "cancel") != null);

		tagged(panel, "weixin").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShareContentEditDialog edit = (ShareContentEditDialog) ShadowDialog.getLatestDialog();
		assertFalse(panel.isShowing());
		String text = edit.getEditText().getText().toString();
		// The edit text starts prefilled with the configured share content, followed by the link.
		assertTrue(text.startsWith(ShareConfig.getInstance().getShareContent()));
		assertTrue(text.endsWith("http://www.company.example/"));

		TextView count = ShareContentEditDialog.getCountView(edit);
		assertNotEquals(Color.RED, count.getCurrentTextColor());
		StringBuilder longText = new StringBuilder();
		for (int i = 0; i < 135; i++) {
			longText.append('字');
		}
		// 135 characters leave a count of 5 and turn it red, which the shorter prefilled text did
		// not.
		edit.getEditText().setText(longText);
		assertEquals("5", count.getText().toString());
		assertEquals(Color.RED, count.getCurrentTextColor());

		edit.getLocationView().performClick();
		// Location toggles on each click; the picture option is checked after a single click.
		assertTrue(edit.getLocationView().isChecked());
		edit.getLocationView().performClick();
		assertFalse(edit.getLocationView().isChecked());
		edit.getImageView().performClick();
		assertTrue(edit.getImageView().isChecked());

		tagged(edit, "send").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.success_share), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelClosesThePanel() {
		KSMainActivity main = TestSupport.launchMain();
		Dialog panel = openPanel(main);
		tagged(panel, "cancel").performClick();
		assertFalse(panel.isShowing());
	}
}
