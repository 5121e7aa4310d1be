/*
 * Lazily created, process-wide table that maps menu ids to pages, each page a title with its
 * fragment.
 */
package jalsavel.voiceprint;

import android.content.Context;
import android.util.SparseArray;

import jalsavel.voiceprint.fragments.BaseFragment;
import jalsavel.voiceprint.fragments.MenuItem;

/**
 * 左侧菜单 id 到页面（标题和 Fragment）的登记表
 */
final class PageFactory {
	private static PageFactory instance;
	private final SparseArray<MenuItem> pages = new SparseArray<MenuItem>();

	static synchronized PageFactory getInstance(Context context) {
		// Synchronized so that two threads can't each create their own instance.
		if (instance == null) {
			instance = new PageFactory();
		}
		return instance;
	}

	final void clear() {
		pages.clear();
	}

	final void register(int menuId, String title, BaseFragment fragment) {
		// A second register for the same id replaces the first page.
		pages.put(menuId, new MenuItem(title, fragment));
	}

	final MenuItem getPage(int menuId) {
		// Returns null for an id that was never registered, or after clear.
		return pages.get(menuId);
	}
}
