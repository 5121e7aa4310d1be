package jalsavel.voiceprint;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalsavel.shengwensuo.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android does (its application and launcher activity) and prints
 * what the running screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		KSMainActivity main = Robolectric.buildActivity(KSMainActivity.class).setup().get();
		// Posted startup work runs before the title and menu are read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("title: " + ((TextView) main.findViewById(R.id.actionbar_center)).getText());
		// The six entries of the main menu, printed in this order.
		for (int id : new int[] { R.id.main_page, R.id.main_register, R.id.main_protect, R.id.main_theme,
				R.id.main_systemset, R.id.main_help }) {
			System.out.println("menu: " + ((TextView) main.findViewById(id)).getText());
		}
	}
}
