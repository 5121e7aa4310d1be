/*
 * When run, puts a new left menu into its frame and registers the six menu pages with the shared
 * PageFactory. It then hands the menu to the activity as its highlighter and switches to the main
 * page.
 */
package jalsavel.voiceprint;

import android.support.v4.app.FragmentManager;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.fragments.HelpFragment;
import jalsavel.voiceprint.fragments.LeftMenuFragment;
import jalsavel.voiceprint.fragments.PageFragment;
import jalsavel.voiceprint.fragments.ProtectFragment;
import jalsavel.voiceprint.fragments.RegisterFragment;
import jalsavel.voiceprint.fragments.SystemSetFragment;
import jalsavel.voiceprint.fragments.ThemeFragment;

/**
 * 菜单布局挂上后创建左侧菜单和六个页面，并显示主界面
 */
final class FragmentInitRunnable implements Runnable {
	final KSMainActivity activity;
	private final FragmentManager fragmentManager;

	FragmentInitRunnable(KSMainActivity activity, FragmentManager fragmentManager) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final void run() {
		LeftMenuFragment menu = new LeftMenuFragment();
		// commitAllowingStateLoss does not throw if the activity has already saved its state, at
		// the cost that this change can be lost on restore.
		fragmentManager.beginTransaction().replace(R.id.left_menu_frame, menu).commitAllowingStateLoss();
		// Runs the commit now rather than on a later pass of the main loop, so the menu is
		// attached before the pages are set up and before it is handed to the activity.
		fragmentManager.executePendingTransactions();
		PageFactory pages = PageFactory.getInstance(activity);
		// Registering an id again replaces its earlier page, so running this again leaves fresh
		// fragments in place. Only the main page takes its title from the activity.
		pages.register(R.id.main_page, activity.title, new PageFragment());
		pages.register(R.id.main_register, "声纹注册", new RegisterFragment());
		pages.register(R.id.main_protect, "软件保护", new ProtectFragment());
		pages.register(R.id.main_theme, "锁屏主题", new ThemeFragment());
		pages.register(R.id.main_systemset, "系统设置", new SystemSetFragment());
		pages.register(R.id.main_help, "帮助", new HelpFragment());
		activity.menuHighlighter = menu;
		activity.switchMenuItem(R.id.main_page);
	}
}
