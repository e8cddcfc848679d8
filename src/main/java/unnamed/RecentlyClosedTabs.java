/*
 * Keeps up to ten closed tabs, newest first, in a lazily created singleton backed by one
 * preferences file. Every static entry point calls ensureInstance first, which loads the stored
 * slots on first use; adding, removing and clearing then rewrite the whole file through save.
 * RecentlyClosedTabsDialog reads instance.tabs directly, and show opens it only for a non-empty
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Maintains a list of recently closed tabs.
 */
public class RecentlyClosedTabs {
	
	static RecentlyClosedTabs instance;
	
	final LinkedList tabs = new LinkedList();
	private final SharedPreferences prefs;

	private RecentlyClosedTabs(Context context) {
		prefs = context.getSharedPreferences("recently_closed_tabs", Context.MODE_PRIVATE);
		load();
	}

	public static boolean isEmpty(Context context) {
		ensureInstance(context);
		return instance.tabs.isEmpty();
	}

	public static void show(Context context) {
		ensureInstance(context);
		if (!instance.tabs.isEmpty()) {
			new RecentlyClosedTabsDialog(context).show();
		}
	}

	public static ClosedTabEntry popMostRecent(Context context) {
		ensureInstance(context);
		return instance.popFirst();
	}

	public static void addTab(Context context, TabInterface tab) {
		ensureInstance(context);
		instance.addTabInternal(tab);
	}

	public static void removeTab(Context context, String url) {
		ensureInstance(context);
		instance.removeTabInternal(url);
	}

	public static void clear(Context context) {
		ensureInstance(context);
		instance.tabs.clear();
		instance.save();
	}

	private static void ensureInstance(Context context) {
		if (instance == null) {
			instance = new RecentlyClosedTabs(context);
		}
	}

	private ClosedTabEntry popFirst() {
		// Returns null on an empty list instead of letting LinkedList.pop throw
		// NoSuchElementException.
		return tabs.isEmpty() ? null : (ClosedTabEntry) tabs.pop();
	}

	private void addTabInternal(TabInterface tab) {
		String url = tab.getUrl();
		// A tab without a URL is not recorded and nothing is saved.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Drops an earlier entry with the same URL so closing that page again moves it to the
		// front instead of duplicating it; the break stops iterating right after the list changes.
		for (Iterator iterator1 = tabs.iterator(); iterator1.hasNext();) {
			ClosedTabEntry entry = (ClosedTabEntry) iterator1.next();
			if (url.equals(entry.url)) {
				tabs.remove(entry);
				break;
			}
		}

		// Trims from the oldest end so that after addFirst the list holds at most ten, e.g. ten
		// entries drop to nine and the new one makes ten.
		while (tabs.size() >= 10) {
			tabs.removeLast();
		}
		String title = tab.getTitle();
		assert !TextUtils.isEmpty(title);
		tabs.addFirst(new ClosedTabEntry(this, title, url));
		save();
	}

	private void removeTabInternal(String url) {
		for (Iterator iterator = tabs.iterator(); iterator.hasNext();) {
			ClosedTabEntry entry = (ClosedTabEntry) iterator.next();
			if (url.equals(entry.url)) {
				tabs.remove(entry);
				save();
				break;
			}
		}

	}

	private void load() {
		tabs.clear();
		// Reads slots 0 to 9 in order and skips slots whose URL is missing or empty, so gaps close
		// up and order stays newest first.
		for (int i = 0; i < 10; i++) {
			String title = prefs.getString((new StringBuilder()).append("recently_closed_tabs_item_title_")
				.append(i).toString(), "");
			String url = prefs.getString((new StringBuilder()).append("recently_closed_tabs_item_url_")
				.append(i).toString(), "");
			if (!TextUtils.isEmpty(url)) {
				tabs.add(new ClosedTabEntry(this, title, url));
			}
		}
	}

	private void save() {
		SharedPreferences.Editor editor = prefs.edit();
		// Clearing first removes slots past the new size, e.g. after shrinking from five entries
		// to three, slots 3 and 4 would otherwise survive and reload.
		editor.clear();
		int i = 0;
		for (Iterator iterator = tabs.iterator(); iterator.hasNext();) {
			ClosedTabEntry entry = (ClosedTabEntry) iterator.next();
			editor.putString((new StringBuilder()).append("recently_closed_tabs_item_title_").append(i)
				.toString(), entry.title);
			editor.putString((new StringBuilder()).append("recently_closed_tabs_item_url_").append(i)
				.toString(), entry.url);
			i++;
		}

		PreferencesCompat.applyOrCommit(editor);
	}

}
