/*
 * Shows onboarding guide pages inside a container and tracks, in static fields, whether a guide is
 * shown and which pager, adapter and indicator belong to it. attachGuide inflates the guide layout
 * into an empty container when showing and removes it when hiding, then records the visibility
 * that getGuideVisibility reports to other classes. refreshAdapter rebinds the adapter while
 * keeping the selected page. The pager instance itself intercepts back, menu and search key
 * releases.
 */
package com.opera.android;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.getgamebeta.browser.R;
import com.opera.android.custom_views.PageIndicator;

import unnamed.EventBus;
import unnamed.GuideBackPressedEvent;
import unnamed.GuideOpenListener;
import unnamed.GuidePagerAdapter;
import unnamed.GuideVisibility;

/**
 * An object within a ViewGroup manages a view pager showing multiple onboarding guides.
 */
public class GuideViewPager extends ViewPager {
	static {
		// Starts with no guide attached, so getGuideVisibility reports HIDDEN until attachGuide
		// runs.
		pagerAdapter = null;
		guidePager = null;
		pageIndicator = null;
		visibility = GuideVisibility.HIDDEN;
	}
	
	
	/**
	 * Attach or detach a guide in a view group as target container.
     * @param root The top most ViewGroup to show guide guides.
     * @param visibility Visibility of the root,
     *                   HIDDEN => hide,
     *                   VISIBLE or VISIBLE_FIRST_TIME => show guide.
     */
	static public void attachGuide(ViewGroup root, GuideVisibility visibility) {
		// GONE rather than INVISIBLE when hidden, so the container takes no layout space.
		root.setVisibility(visibility != GuideVisibility.HIDDEN ? View.VISIBLE : View.GONE);
		
		// Inflation happens only into an empty container; calling again with a visible state while
		// the guide is present updates just the root and the stored visibility.
		if((visibility != GuideVisibility.HIDDEN) &&
				(  root.getChildCount() == 0)   															  
			) {
			final Context context = root.getContext();
			
			LayoutInflater.from(context).inflate(R.layout.guide, root);
			
			/* Setup action bar */
			final TextView actionBar = (TextView) root.findViewById(R.id.actionbar_title);
			int iconResource;
			int paddingResource;
			// VISIBLE gets a back icon and a clickable title, while VISIBLE_FIRST_TIME gets the
			// logo icon and a disabled title with no listener.
			if(visibility == GuideVisibility.VISIBLE) {
				iconResource = R.drawable.previous;
				paddingResource = R.dimen.action_bar_back_icon_left_padding;
				actionBar.setOnClickListener(new GuideOpenListener());
				actionBar.setEnabled(true);
			}
			else {
				iconResource = R.drawable.opera;
				paddingResource = R.dimen.action_bar_icon_left_padding;
				actionBar.setOnClickListener(null);
				actionBar.setEnabled(false);
			}
			actionBar.setText(R.string.settings_tour_button);
			actionBar.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
			// Only the left padding changes, using the dimension chosen above.
			actionBar.setPadding(context.getResources().getDimensionPixelSize(paddingResource),
				actionBar.getPaddingTop(), actionBar.getPaddingRight(), actionBar.getPaddingBottom());
			
			/* Set view pager to show guide */
			guidePager = (GuideViewPager)root.findViewById(R.id.guide_view_pager);
			// The adapter's background flag is true only for VISIBLE_FIRST_TIME.
			pagerAdapter = guidePager.createAdapter(context, visibility == GuideVisibility.VISIBLE_FIRST_TIME);
			guidePager.setAdapter(pagerAdapter);
			/* Set page indicator */
			pageIndicator = (PageIndicator)root.findViewById(R.id.page_indicator);
			pageIndicator.setViewPager(guidePager);
			// Focus moves to the pager so that its onKeyUp receives key releases.
			guidePager.requestFocus();
		}
		else if(visibility == GuideVisibility.HIDDEN && root.getChildCount() > 0) {
			/* Detach */
			pagerAdapter.destroy();
			// The inflated guide is removed as child 0 after its adapter is destroyed, and the
			// static references are cleared so refreshAdapter does nothing.
			root.removeViewAt(0);
			pagerAdapter = null;
			guidePager = null;
			pageIndicator = null;
		}
		
		// Stored in every case, including when neither branch ran.
		GuideViewPager.visibility = visibility;
	}
	
	public static GuideVisibility getGuideVisibility() {
		return visibility;
	}
	
	public static void refreshAdapter() {
		if(pagerAdapter != null) {
			// Clearing the adapter before setting it again makes the pager rebuild its pages, and
			// the page selected in the indicator is then restored.
			guidePager.setAdapter(null);
			guidePager.setAdapter(pagerAdapter);
			guidePager.setCurrentItem(pageIndicator.getSelectedPage());
		}
	}
	
    public GuideViewPager(Context context) {
      super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = true;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back posts GuideBackPressedEvent only for VISIBLE; in the first-time guide it gets
			// the default handling.
			if(getGuideVisibility() == GuideVisibility.VISIBLE) {
				EventBus.post(new GuideBackPressedEvent());
			}
			else {
				consumed = super.onKeyUp(keyCode, event);
			}
			break;
		// Menu and search releases are swallowed because consumed stays true.
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			break;
		default:
			consumed = super.onKeyUp(keyCode, event);
			break;	
		}
		
		return consumed;
	}

	/**
	 * Overridable factory that attachGuide uses to build the pager's adapter.
	 */
	protected GuidePagerAdapter createAdapter(Context context, boolean show_background) {
      return new GuidePagerAdapter(context, show_background);
    }

    static GuideVisibility visibility;
	static GuidePagerAdapter pagerAdapter;
	static GuideViewPager guidePager;
	static PageIndicator pageIndicator;	
}
