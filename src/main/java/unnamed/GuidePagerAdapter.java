/*
 * Supplies guide pages to a ViewPager. The constructor fills a fixed list of pages, adding the
 * explore page only in explore mode. instantiateItem asks a page for a new view and adds it to the
 * container. destroyItem lets the page drop its views before removing the view. destroy releases
 * every page and empties the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.getgamebeta.browser.R;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import android.support.v4.view.PagerAdapter;

public class GuidePagerAdapter extends PagerAdapter {
    private final Context context;
    protected final List pages;
    
    /**
     * Titles come from getTitleString, which subclasses can override.
     */
    @Override
    public CharSequence getPageTitle(int position) {
       return this.getTitleString(position);
    }
    
    public GuidePagerAdapter(Context context, boolean exploreMode) {
       this.pages = new Vector();
       this.context = context;
       this.addPages(exploreMode);
    }
    
    protected void addPages(boolean exploreMode) {
       this.pages.add(new GuidePage(R.layout.guide_page_1, R.drawable.intro_off_road, R.string.guide_page_header_off_road, R.string.guide_page_off_road));
       this.pages.add(new GuidePage(R.layout.guide_page_1, R.drawable.intro_speed_dial, R.string.guide_page_header_speed_dial, R.string.guide_page_speed_dial));
       this.pages.add(new GuidePage(R.layout.guide_page_1, R.drawable.intro_discover, R.string.guide_page_header_discover, R.string.guide_page_discover));
       if(exploreMode) {
          // The explore page comes last, so its position equals the count of plain pages, three.
          this.pages.add(new GuideExplorePage(R.drawable.intro_explore));
       }
    }
    
    public void destroy() {
       Iterator iterator = this.pages.iterator();
     
       while(iterator.hasNext()) {
          ((GuidePageView) iterator.next()).release();
       }
      
       // After clearing, getCount returns 0.
       this.pages.clear();
    }
    
    public String getTitleString(int position) {
       return "";
    }
    
    @Override
    public int getCount() {
       return this.pages.size();
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
       // Each call creates a new view, and the view itself is the key object returned to the
       // pager.
       View view = ((GuidePageView) this.pages.get(position)).createView(this.context);
       container.addView(view);
       return view;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       ((GuidePageView) this.pages.get(position)).destroyView(this.context);
       container.removeView((View) object);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
       // Identity holds because instantiateItem returns the view as its key.
       return object == view;
    }
}
