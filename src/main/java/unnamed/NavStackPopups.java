/*
 * Builds back and forward history popups for a tab. Both creators inflate a bubble, fill it with
 * one text view per history entry from buildEntries, and pass it to setupPopup. setupPopup sets
 * which buttons are visible, wires the entry listener and the full-history and exit buttons, and
 * then refreshes the spawner rect. Each entry view's tag holds its distance from the current
 * entry. createNavStackBubble also anchors the bubble and adds a caption whose direction glyph
 * sits on the side matching the stack.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingTextView;

import java.util.LinkedList;
import java.util.List;

public class NavStackPopups {
	/**
	 * Returns if a stack popup should be shown at all.
	 */
	public static boolean shouldShowNavStack(TabInterface tab, boolean back) {
		// The result reduces to back || canGoForward: a back request always yields true whatever
		// canGoBack returns, and a forward request yields canGoForward.
		return back || back && tab.canGoBack() || !back && tab.canGoForward();
	}

	/**
	 * Creates a popup menu containing a navigation stack of a tab.
	 *
	 * @param back               Back or forward stack
	 * @return the created popup
	 */
	public static PopupMenu createNavStackPopup(Context context, TabInterface tab, boolean back, SpawnerRectProvider spawnerRectProvider) {
		PopupMenu popup = new PopupMenu(context);
		popup.setBubbleView(LayoutIds.navstack_arrowed);
		popup.setSpawner(spawnerRectProvider);

		// Entries are inflated against the popup's item container after the bubble layout has been
		// set.
		setupPopup(popup, context, back, buildEntries(popup.getItemContainer(), tab, back));

		return popup;
	}

	public static PopupMenu createNavStackBubble(Context context, TabInterface tab, boolean backStack, View spawnerView) {
		// An AnchoredLayout is returned as a PopupMenu, so setupPopup treats it the same as the
		// plain popup.
		AnchoredLayout popup = new AnchoredLayout(context);
		int titleRes;
		Drawable titleStartDrawable = null;
		Drawable titleEndDrawable = null;
		final int layoutRes;
		// The two branches differ only in title, glyph side, layout and anchor. Back anchors at
		// the bottom edge and sits above the spawner; forward anchors at the top edge and sits
		// below it. With no entries, either one uses AnchorPosition.NONE.
		if (backStack) {
			titleRes = ResourceIds2.nav_stack_back_title;
			titleStartDrawable = GlyphDrawable.createDrawable(context, ResourceIds2.glyph_actionbar_back);
			layoutRes = LayoutIds.navstack_previous;
			popup.setBubbleView(layoutRes);
			popup.setSpawnerView(spawnerView);
			List<View> entries = buildEntries(popup.getItemContainer(), tab, backStack);
			popup.setAnchor(Anchor.BOTTOM, entries.size() <= 0 ? AnchorPosition.NONE : AnchorPosition.ABOVE);
			// The caption lookup needs the bubble layout that was set above.
			StylingTextView title = (StylingTextView) popup.findViewById(ResourceIds.caption_text);
			title.setStartAndEndDrawables(titleStartDrawable, titleEndDrawable);
			title.setText(titleRes);
			setupPopup(popup, context, backStack, entries);
			return popup;
		} else {
			titleRes = ResourceIds2.nav_stack_forward_title;
			titleEndDrawable = GlyphDrawable.createDrawable(context, ResourceIds2.glyph_actionbar_forward);
			layoutRes = LayoutIds.navstack_following;
			popup.setBubbleView(layoutRes);
			popup.setSpawnerView(spawnerView);
			List<View> entries = buildEntries(popup.getItemContainer(), tab, backStack);
			popup.setAnchor(Anchor.TOP, entries.size() <= 0 ? AnchorPosition.NONE : AnchorPosition.BELOW);
			StylingTextView title = (StylingTextView) popup.findViewById(ResourceIds.caption_text);
			title.setStartAndEndDrawables(titleStartDrawable, titleEndDrawable);
			title.setText(titleRes);
			setupPopup(popup, context, backStack, entries);
			return popup;
		}
	}

	private static void setupPopup(PopupMenu popup, Context context, boolean back, List<View> entries) {
		View fullHistoryButton = popup.findViewById(ResourceIds.navstack_full_history_button);
		View exitButton = popup.findViewById(ResourceIds.navstack_exit_button);

		boolean showDividers = back;
		boolean entriesFound = entries.size() > 0;

		// Divider and exit button only visible on back stack.
		popup.findViewById(ResourceIds.navstack_button_divider).setVisibility(showDividers ? View.VISIBLE : View.GONE);
		exitButton.setVisibility(showDividers ? View.VISIBLE : View.GONE);

		// Hide the content area if there are no history entries.
		if (!entriesFound) {
			popup.findViewById(ResourceIds.navstack_content).setVisibility(View.GONE);
		}

		// Selections go to a NavEntrySelector for the same direction, and that selector casts the
		// selected item to an Integer distance.
		popup.setOnEntrySelelectedListener(new NavEntrySelector(back));
		popup.setViews(entries);

		// Setup history and exit buttons.
		bindClick(fullHistoryButton, popup, StartPageSection.LOW);
		bindClick(exitButton, popup, new ExitRequestEvent());
		// Called last, after visibility, listener and views are all in place.
		popup.updateSpawnerRect();
	}

	private static void bindClick(View view, PopupMenu popup, Object keyToPost) {
		view.setOnClickListener(new ClickDispatcher(popup, keyToPost));
	}

	/**
	 * Returns views nearest first. With 5 items and index 2 selected, back yields items 1 and 0
	 * tagged 1 and 2, and forward yields items 3 and 4 tagged 1 and 2. An empty history, or no
	 * items on the requested side, returns an empty list.
	 */
	public static List<View> buildEntries(ViewGroup itemContainer, TabInterface tab, boolean back) {
		MediaList navigationHistory = tab.getNavigationHistory();
		List<View> entries = new LinkedList<>();

		if (navigationHistory.getCount() != 0) {
			LayoutInflater inf = LayoutInflater.from(itemContainer.getContext());
			int selectedIndex = navigationHistory.getSelectedIndex();

			if (back) {
				for (int i = selectedIndex - 1; i >= 0; --i) {
					entries.add(createEntryView(inf, itemContainer, navigationHistory.getItem(i), selectedIndex - i));
				}
			} else {
				int end = navigationHistory.getCount() - 1;

				for (int i = selectedIndex + 1; i <= end; ++i) {
					entries.add(createEntryView(inf, itemContainer, navigationHistory.getItem(i), i - selectedIndex));
				}
			}
		}
		return entries;
	}

	private static View createEntryView(LayoutInflater inflater, ViewGroup itemContainer, MediaInfo item, int i) {
		// Inflated with attachToRoot false, so the view takes layout parameters from the container
		// but is not added to it here.
		TextView item_menu_item = (TextView) inflater.inflate(LayoutIds.popup_menu_item, itemContainer, false);
		String title = item.getDescription();
		if (TextUtils.isEmpty(title)) {
			// Falls back to the normalized URL when the entry has no description.
			title = UrlUtils.normalize(item.getUrl());
		}

		// When the item's title is a Discover URL, the label is wrapped in the Discover article
		// format string.
		if (DiscoverSdk.isDiscoverUrl(item.getTitle())) {
			Resources res = item_menu_item.getContext().getResources();
			title = res.getString(ResourceIds2.nav_stack_discover_article_title_format_string,title);
		}

		item_menu_item.setText(title);

		// The boxed distance is the value NavEntrySelector turns into a step count.
		item_menu_item.setTag(i);
		return item_menu_item;
	}
}
