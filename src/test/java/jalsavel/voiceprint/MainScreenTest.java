/*
 * Robolectric tests for the main activity's sliding menu, its title bar and its settings page.
 * Each test launches a fresh main activity through TestSupport and clicks views by id. The click
 * helper idles the main looper for 100 ms after each click so page switches posted by the click
 * finish before the title is read. Settings values are read back through SettingPrefs, so the
 * stored preference and the view on screen are checked together.
 */
package jalsavel.voiceprint;

import android.os.Looper;
import android.view.KeyEvent;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.SettingPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The centred action-bar text is how the tests tell which page is showing.
	 */
	private static String title(KSMainActivity main) {
		return ((TextView) main.findViewById(R.id.actionbar_center)).getText().toString();
	}

	private static void click(KSMainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void menuOpensClosesAndSwitchesPages() {
		KSMainActivity main = TestSupport.launchMain();
		assertEquals("声纹主界面", title(main));

		// On the main page the left action-bar button toggles the menu: the first click shows it,
		// the second hides it.
		click(main, R.id.actionbar_left);
		assertTrue(main.getSlidingMenu().isMenuShowing());
		click(main, R.id.actionbar_left);
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// Each pair holds an id name and the title expected after clicking it; the name is the
		// assertion message, so a failure names the menu item. The order matches ids and ends back
		// on the main page.
		String[][] pages = { { "main_protect", "软件保护" }, { "main_theme", "锁屏主题" },
				{ "main_systemset", "系统设置" }, { "main_help", "帮助" }, { "main_register", "声纹注册" },
				{ "main_page", "声纹主界面" } };
		int[] ids = { R.id.main_protect, R.id.main_theme, R.id.main_systemset, R.id.main_help, R.id.main_register,
				R.id.main_page };
		for (int i = 0; i < ids.length; i++) {
			click(main, ids[i]);
			assertEquals(pages[i][0], pages[i][1], title(main));
		}

		// a switch that fails (no page for the id) leaves the menu working
		main.switchMenuItem(android.view.View.NO_ID);
		click(main, R.id.main_help);
		assertEquals("帮助", title(main));
	}

	@Test
	public void subPageArrowReturnsToMainPage() {
		KSMainActivity main = TestSupport.launchMain();
		// setmPLay on the main page opens the settings page directly, and the left button then
		// returns to the main page.
		click(main, R.id.setmPLay);
		assertEquals("系统设置", title(main));
		assertTrue(main.findViewById(R.id.soundBox) != null);
		click(main, R.id.actionbar_left);
		assertEquals("声纹主界面", title(main));
	}

	@Test
	public void settingsSaveSwitchesAndTimeLimit() {
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_systemset);
		click(main, R.id.soundLay);
		assertTrue(SettingPrefs.getBoolean(main, "sound"));
		click(main, R.id.bscreenBox);
		assertTrue(SettingPrefs.getBoolean(main, "bscreen"));
		// The limit text shown before any choice is made.
		assertEquals("1分钟", ((TextView) main.findViewById(R.id.tLimit)).getText().toString());

		click(main, R.id.tlimitLay);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView options = (ListView) dialog.findViewById(R.id.diaFrameList);
		// Item 3 of the dialog list must store "300" under tlimit, update the shown text and
		// dismiss the dialog.
		shadowOf(options).performItemClick(3);
		assertEquals("5分钟", ((TextView) main.findViewById(R.id.tLimit)).getText().toString());
		assertEquals("300", SettingPrefs.getString(main, "tlimit", ""));
		assertFalse(dialog.isShowing());

		// a second visit acts on the switches and the time shown on screen
		click(main, R.id.main_help);
		click(main, R.id.main_systemset);
		click(main, R.id.soundLay);
		assertFalse(SettingPrefs.getBoolean(main, "sound"));
		assertFalse(((CheckBox) main.findViewById(R.id.soundBox)).isChecked());
		click(main, R.id.tlimitLay);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.diaFrameList)).performItemClick(4);
		assertEquals("15分钟", ((TextView) main.findViewById(R.id.tLimit)).getText().toString());
	}

	@Test
	public void tappingTheShownPageKeepsIt() {
		KSMainActivity main = TestSupport.launchMain();
		click(main, R.id.main_help);
		// A second click on the item of the page already shown must keep that page, with its title
		// and its help entries visible.
		click(main, R.id.main_help);
		assertEquals("帮助", title(main));
		assertTrue(main.findViewById(R.id.helpUpdates).isShown());
	}

	@Test
	public void firstBackShowsExitHint() {
		KSMainActivity main = TestSupport.launchMain();
		// onKeyUp is called directly with a back key; a first press only shows the exit hint and
		// does not finish.
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.comm_logout), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
