/*
 * Builds the start page: inflates its layout, binds a StartPageAdapter to the view pager and hands
 * out NewsPage objects placed at a pager position. Page ids from the item provider are mapped to
 * pager positions through the adapter; a URI may pick a page with an "idx" query parameter, and
 * anything unparsable or out of range falls back to the provider's default page. openCategory
 * either loads a category URL in the current tab or, when a NewsPage is already showing, switches
 * the pager directly.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.opera.android.Dimmer;
import com.opera.android.startpage.StartPageViewPager;

public class StartPagePresenter extends PageTransitionQueue {
    /**
     * Static, so the one snapshot taken by StartPageStateSaver is shared by every presenter.
     */
    static SparseArray<Parcelable> savedState;
    final StartPageItemProvider pageFactory = ServiceLocator.getStartPageItemProvider();
    final Dimmer dimmer;
    protected final StartPageViewPager viewPager;
    protected final StartPageAdapter adapter;

    public StartPagePresenter(TabManager tabs, Context context) {
        super(tabs, LayoutInflater.from(context).inflate(LayoutIds.start_page_layout, null));

        viewPager = (StartPageViewPager) view.findViewById(ResourceIds.start_page_view_pager);

        adapter = createAdapter(context, tabs);
        viewPager.setAdapter(adapter);
        // With N items the limit is N-1, so 3 items give 2 and every page stays built whichever
        // one is showing.
        viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);

        dimmer = (Dimmer) view.findViewById(ResourceIds.folder_popup_dimmer);
        EventBus.subscribe(new DimmerRegistrar(this), EventChannel.Main);
        // The state snapshot waits for the pager's first layout; StartPageStateSaver takes it only
        // once.
        ViewUtils.runOnceOnLayout(viewPager, new StartPageStateSaver(this));
    }

    final View getView() {
        return view;
    }

    protected StartPageAdapter createAdapter(Context context, TabManager window) {
        return new StartPageAdapter(context, window);
    }

    @Override
    protected PageBase createPage() {
        return new NewsPage(this, viewPager, adapter);
    }

    @Override
    public PageInfo getPageForUri(Uri uri) {
        int pageId = pageFactory.getDefaultPage();
        int position = adapter.getPositionForId(pageId);
        try {
            // A missing "idx" makes Integer.parseInt(null) throw NumberFormatException, and an
            // opaque URI makes getQueryParameter throw UnsupportedOperationException; both keep
            // the default position set above.
            pageId = Integer.parseInt(uri.getQueryParameter("idx"));
            position = adapter.getPositionForId(pageId);
        }
        catch (NumberFormatException e) {
        }
        catch (UnsupportedOperationException e) {
        }

        // Positions outside [0, getCount()) fall back to the default page.
        if (position < 0 || position >= adapter.getCount())
            position = adapter.getPositionForId(pageFactory.getDefaultPage());

        return selectPage(position);
    }

    private PageInfo selectPage(int page) {
        // The cast matches createPage, which builds a NewsPage.
        NewsPage res = (NewsPage) newPage();
        res.setPosition(page);
        return res;
    }

    @Override
    public PageInfo getCurrentPage() {
        // Returns a new NewsPage at the default page's position rather than reading the pager's
        // current item.
        return selectPage(adapter.getPositionForId(pageFactory.getDefaultPage()));
    }

    public void openCategory(int position) {
        PageInfo page = tabs.getCurrentTab().getCurrentPage();
        if (page == null || !(page instanceof NewsPage)) {
            tabs.getCurrentTab().loadUrl(buildCategoryUrl(position), null, NavigationSource.UiLink);
        } else {
            // The argument is converted with getPositionForId like a page id; true animates the
            // page change.
            this.viewPager.setCurrentItem(adapter.getPositionForId(position), true);
        }
    }

    public String buildCategoryUrl(int position) {
        StringBuilder builder = new StringBuilder("http://games.example/category/games-betas/android/");
        // The number becomes the whole query string, so 2 yields "?2" after the path.
        builder.append("?").append(position);
        return builder.toString();
    }

    @Override
    protected boolean isCompatible(PageInfo page) {
        return page instanceof NewsPage;
    }

    @Override
    protected View createPageView(View view) {
        return view.findViewById(ResourceIds.start_page_main);
    }
}
