/*
 * Helps the history tests drive and read the start page's History view. load waits for the current
 * tab to have a title, loads the URL as typed, then idles until the tab reports that URL and stops
 * loading. open loads the start page at index 0. rows reads the adapter directly, find walks the
 * visible views by text, and row climbs from that text to a clickable ancestor.
 */
package com.opera.android;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.opera.android.history.HistoryAdapterView;

import unnamed.NavigationSource;
import unnamed.ResourceIds;
import unnamed.TabInterface;

/** The history tests' part: the History page of the start page, its rows as the user reads them. */
final class HistoryPanel {
    private HistoryPanel() {
    }

    /**
     * Loads the URL in the current tab as typed, once the tab has shown the page the start opened (the
     * engine may still be starting after Browsers.start), and waits for the page.
     */
    static void load(ChromiumActivity browser, String url) throws Exception {
        TabInterface tab = Browsers.tabs(browser).getCurrentTab();
        // Idles up to ten times for the start page's title. The loop stops early once a title is
        // set, and it carries on without error if none comes.
        for (int i = 0; i < 10 && TextUtils.isEmpty(tab.getTitle()); i++) Browsers.idle();
        tab.loadUrl(url, null, NavigationSource.Typed);
        Browsers.idle();
        // Idles up to ten more times until the tab shows this URL and has stopped loading. No
        // error is raised if it never does; the caller's assertions fail instead.
        for (int i = 0; i < 10 && (!url.equals(tab.getUrl()) || tab.isLoading()); i++) Browsers.idle();
    }

    /** Opens the start page at its History page in the current tab. */
    static View open(ChromiumActivity browser) throws Exception {
        load(browser, "operaui://startpage?idx=0");
        return browser.findViewById(ResourceIds.history_view);
    }

    /** Day headings and row titles, top to bottom, as the list draws each row (scrolled into view or not). */
    static List<String> rows(View history) {
        HistoryAdapterView list = history.findViewById(ResourceIds.history_container);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with a null convertView, so every row is built fresh, including
            // rows off screen.
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(ResourceIds.history_section);
            // A section heading has a history_section view; any other row is read by its title.
            rows.add((text != null ? text : (TextView) row.findViewById(ResourceIds.history_title)).getText().toString());
        }
        return rows;
    }

    /** The row titled so. */
    static View row(View history, String title) {
        // Climbs from the text to its first clickable ancestor, which takes the row's clicks. The
        // text view itself counts if it is clickable.
        for (View v = find(history, title); v != null; v = (View) v.getParent()) if (v.isClickable()) return v;
        // Fails with the current rows in the message.
        throw new AssertionError("no row " + title + " in " + rows(history));
    }

    /** The visible text view showing the text, under the view. */
    static View find(View v, String text) {
        // Only VISIBLE views are searched, so an invisible or gone parent hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
