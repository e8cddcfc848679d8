/*
 * Starts the browser with a plain MAIN intent and sends no guide-finished event, so the first-run
 * guide is showing. It checks that the guide hides the main UI, counts the pager's pages, measures
 * the page indicator against its dot drawable, and confirms that the menu key opens no menu. It
 * then jumps to the last page and taps finish. The test runs under native graphics, so view and
 * drawable sizes are measured as on a device.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ResourceIds;

/** On the first start the guide covers the browser, its page indicator showing every page, and keeps the menu key; its finish button, once the news has loaded, uncovers the browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuGuideTest {
    @Test
    public void guideShowsOnFirstStart() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(browser.findViewById(ResourceIds.guide_container).isShown());
        // INVISIBLE, not GONE: the main UI keeps its place in the layout while the guide covers
        // it.
        assertEquals(View.INVISIBLE, browser.findViewById(ResourceIds.main_ui).getVisibility());
        GuideViewPager pager = (GuideViewPager) browser.findViewById(ResourceIds.guide_view_pager);
        // Four pages, so the last index is 3, where the finish button is looked for below.
        assertEquals(4, pager.getAdapter().getCount());
        TextView header = (TextView) pager.getChildAt(0).findViewById(ResourceIds.header);
        assertEquals(browser.getString(unnamed.ResourceIds2.guide_page_header_off_road), header.getText().toString());
        // The page indicator holds its four dots, drawn from its top left padding, inside its padding.
        View indicator = browser.findViewById(ResourceIds.page_indicator);
        Drawable dot = browser.getResources().getDrawable(unnamed.DrawableResources.page_indicator);
        // 8 dp converted to pixels and rounded; at density 2.0 this gives 16 px.
        int spacing = Math.round(8 * browser.getResources().getDisplayMetrics().density);
        // Example: with a 10 px dot, 16 px spacing and 4 px left padding, the content needs 4 + 40
        // + 48 = 92 px before the right padding starts.
        assertTrue(indicator.getWidth() - indicator.getPaddingRight()
                >= indicator.getPaddingLeft() + 4 * dot.getIntrinsicWidth() + 3 * spacing);
        assertTrue(indicator.getHeight() - indicator.getPaddingBottom() >= indicator.getPaddingTop() + dot.getIntrinsicHeight());
        MenuOpenTest.pressMenu(browser);
        // While the guide is up, the menu key adds no menu view, so the lookup finds nothing.
        assertEquals(null, browser.findViewById(ResourceIds.opera_menu));

        // The idle lets the page change settle before the finish button is looked up.
        pager.setCurrentItem(3);
        Browsers.idle();
        View finish = browser.findViewById(unnamed.ResourceIds.guide_finish_button);
        assertTrue(finish.isShown());
        // The visibility checks that follow run without an idle, so the guide must hide within the
        // click itself.
        finish.performClick();
        assertFalse(browser.findViewById(ResourceIds.guide_container).isShown());
        assertTrue(browser.findViewById(ResourceIds.main_ui).isShown());
    }
}
