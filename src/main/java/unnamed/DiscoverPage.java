package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.opera.android.custom_views.Spinner;
import com.opera.android.news.CustomWebView;
import com.opera.android.news.NewsPager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DiscoverPage extends PageTransitionQueue {


	final ArticleRenderer webController;
	final NewsPager pager;
	/**
	 * Constant false, so dequeueNext never adds the Next button.
	 */
	public static final boolean nextButtonEnabled = false;

	public DiscoverPage(TabManager host, Context context) {
		super(host, LayoutInflater.from(context).inflate(LayoutIds.discover_page_view, null));

		pager = (NewsPager) this.view.findViewById(ResourceIds.discover_pager);
		webController = new ArticleRenderer((CustomWebView) this.view.findViewById(ResourceIds.discover_webview));
		Spinner spinner = (Spinner) this.view.findViewById(ResourceIds.discover_wait_spinner);
		pager.setAdapter(new FeedPagerAdapter(webController,spinner));
		pager.setPageMargin(context.getResources().getDimensionPixelSize(DimensionResources.discover_article_spacing));
	}

	@Override
	protected PageBase createPage() {
		return new DiscoverPageState(this);
	}

	@Override
	public PageInfo getPageForUri(Uri uri) {
		// A missing or non-numeric idx leaves article 0 and page 0, while a valid idx with a bad
		// page keeps page 0. E.g. ?idx=4&page=x gives article 4, page 0.
		int articleIndex = 0;
		try {
			articleIndex = Integer.parseInt(UrlUtils.getQueryParam(uri,"idx"));
		} catch (NumberFormatException ex) {
			int pageNumber = 0;
			DiscoverPageState p = (DiscoverPageState)newPage();
			p.setArguments(articleIndex,pageNumber, UrlUtils.getQueryParam(uri,"origin"));
			return p;
		}
		int pageNumber = 0;
		try {
			pageNumber = Integer.parseInt(UrlUtils.getQueryParam(uri,"page"));
		} catch (NumberFormatException ex) {
		}
		DiscoverPageState p = (DiscoverPageState)newPage();
		p.setArguments(articleIndex,pageNumber, UrlUtils.getQueryParam(uri,"origin"));
		return p;
	}

	@Override
	public PageInfo getCurrentPage() {
		return newPage();
	}

	public void openLink(ItemOpenEvent e){
		PageInfo currentPage = tabs.getCurrentTab().getCurrentPage();
		if (currentPage != null && currentPage instanceof DiscoverPageState) {
			pager.setOriginCategory(e.originCategory);
			pager.selectArticle(e.articleIndex, false);
		}
		else {
			tabs.getCurrentTab().loadUrl(buildUrl(e.articleIndex, e.pageNumber,
					e.originCategory), null, NavigationSource.UiLink);
		}
	}
	public String buildUrl(int articleIndex, int pageNumber, String originCategory) {
		StringBuilder url = new StringBuilder("operaui");
		url.append("://");
		url.append("discover");


		url.append("?idx=");
		url.append(articleIndex);
		url.append("&page=");
		url.append(pageNumber);
		if (originCategory != null) {
			try {
				String cat = URLEncoder.encode(originCategory, "UTF-8");
				url.append("&origin=");
				url.append(cat);
			} catch (UnsupportedEncodingException ignored) {
			}
		}
		return url.toString();
	}

	void attachPage(DiscoverPageState state, PageLoadCallback callback)
	{
		enqueue(state,callback);
	}

	@Override
	protected boolean isCompatible(PageInfo info) {
		return info instanceof DiscoverPageState;
	}

	@Override
	protected View createPageView(View view) {
		return view.findViewById(ResourceIds.discover_page_main);
	}
	
	public void setPortrait(boolean portrait)
	{
		pager.setPortrait(portrait);
	}

	/**
	 * Adds a bottom-centred Next button only when enabled and the renderer's debugging is on.
	 */
	public void dequeueNext() {
		if(nextButtonEnabled && this.webController.enableDebugging()){

			Button b = new Button(view.getContext());
			b.setOnClickListener(new NextButtonListener(this));
			b.setText("Next");
			((FrameLayout)view).addView(b,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL));
		}
	}
}
