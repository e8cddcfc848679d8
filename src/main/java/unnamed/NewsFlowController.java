/*
 * Drives a scrolling news feed. It builds the content view, the header, the pull-to-refresh view
 * and the FlowContainer, wires up gestures, the scroll button and the section spinner, and
 * registers itself as the DiscoverSdk callback. The SDK then calls back to report content extent
 * and loading progress. In response the controller shows or hides the loading and empty views,
 * finishes refreshes and keeps the scroll in range. Layout and offset changes flow back to the SDK
 * through notifyState. Package-visible fields are state shared with FlowContainer,
 * FlowGestureListener, RefreshTicker and ScrollToTopClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.opera.android.browser.FastScrollButton;
import com.opera.android.custom_views.PullRefresh;

import java.util.Locale;
import java.util.Set;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class NewsFlowController implements View.OnClickListener, AdapterView.OnItemSelectedListener, WebViewCallback {
    /**
     * A translucent gray fill with alpha 60 of 255, set up once in the static block.
     */
    static final Paint grayPaint = new Paint();
    final ScrollableContent content;
    final FastScrollButton scrollButton;
    final LinearLayout header;
    final ClampedScroller flingScroller;
    final PullRefresh pullRefresh;
    ValueAnimator loadingHelper;
    final GestureDetector gestureDetector;
    private final FlowContainer container;
    /**
     * The last y from onScroll, used as the total content extent: onScroll takes maxScroll as y
     * minus the view height. FlowContainer centres the loading view while this is 0.
     */
    int scrollY;
    /**
     * The serif line height in pixels from updateFontMetrics; it and its half are passed to the
     * SDK.
     */
    int lineHeight;
    int halfLineHeight;
    /**
     * Starts at -1 until first computed, then holds 0 for portrait or 1 for landscape.
     */
    private int orientation = -1;
    Runnable refreshTicker;
    ContentReadyListener contentReadyListener;
    HeaderScrollListener callback;
    final View loadingView;
    private final View emptyView;
    /**
     * Cleared on an orientation change; while set, onScroll with a positive x calls adjustScroll.
     */
    boolean awaitingScroll;
    /**
     * Never negative after setTopOffset; it is reported to the SDK as the last argument of
     * updateViewport.
     */
    int topOffset;
    long lastUpdateTime;
    /**
     * The item under the last press, owned here; it must be closed through clearPendingItem before
     * being replaced.
     */
    NativeSession2 pendingItem;
    String pendingQuery;
    /**
     * The visible bottom to restore after an orientation change, or 0 when none is pending. While
     * it is non-zero, onScroll neither clamps the scroll nor shows the empty view. It goes back to
     * 0 once the reported extent reaches it.
     */
    private int restoreOffset;
    boolean pinned;
    RefreshState refreshState = RefreshState.IDLE;
    final Rect tmpBounds = new Rect();
    final Rect tmpBounds2 = new Rect();

    static {
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(Color.GRAY);
        grayPaint.setAlpha(60);
    }


    /**
     * The PullRefreshView receives this before the header, the container and the gesture detector
     * are assigned, so those fields are still null during its construction.
     */
    public NewsFlowController(Context context, View emptyView, View loadingView, FastScrollButton scrollButton) {
        flingScroller = new ClampedScroller(context);

        /* Build */
        content = new PullRefreshView(this, context);
        header = (LinearLayout)LayoutInflater.from(context).inflate(LayoutIds.news_flow_header, null, false);
        pullRefresh = PullRefresh.inflate(context);
        this.emptyView = emptyView; // show immediately
        this.emptyView.setVisibility(View.VISIBLE);
        this.loadingView = loadingView;
        container = new FlowContainer(this, context);
        gestureDetector = new GestureDetector(context, new FlowGestureListener(this));
        // With long press off, a held press still ends in onSingleTapUp, so holding a finger down
        // can still select an item.
        gestureDetector.setIsLongpressEnabled(false);

        /* Scroll button */
        this.scrollButton = scrollButton;
        this.scrollButton.setOnClickListener(new ScrollToTopClickListener(this));
        this.scrollButton.setActive(true);

        /* Settings button */
        View settingsButton = header.findViewById(ResourceIds.newsflow_settings_button);
        settingsButton.setOnClickListener(this);
        // With no categories the settings button starts disabled; onStop enables it.
        if (DiscoverSdk.getCategories().length == 0) {
            settingsButton.setEnabled(false);
        }

        /* Section spinner */
        Spinner sectionSpinner = (Spinner)header.findViewById(ResourceIds.newsflow_section_button);
        SectionSpinnerAdapter adapter = new SectionSpinnerAdapter(LayoutInflater.from(context));
        adapter.reload(context);
        sectionSpinner.setAdapter(adapter);
        sectionSpinner.setOnItemSelectedListener(this);

        /* Events */
        DiscoverSdk.setCallback(this);
    }

    /**
     * The header is added last and brought to front so it draws over the content and refresh
     * views. The container goes in just before the parent's current last child, so that child
     * stays on top; in an empty parent, index -1 appends.
     */
    void attachTo(ViewGroup parent) {
        /* Set ids */
        container.setId(1001);
        content.getView().setId(1002);

        /* Layout */
        container.addView(content.getView());
        container.addView(pullRefresh);
        container.addView(header);
        container.bringChildToFront(header);
        parent.addView(container, parent.getChildCount() - 1,
                       new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Negative offsets become 0, for example when a fling ends above the top; the SDK is then told
     * the new state.
     */
    void setTopOffset(int topOffset) {
        this.topOffset = Math.max(0, topOffset);
        updateLayout();
    }

    /**
     * Reports the visible window to the SDK. The top is getScrollStart clamped at 0, and the
     * height is the visible bottom (offset plus view height, clamped at 0) minus that top. For
     * example, scroll start 400, offset 400 and height 800 give top 400 and height 800. Whether a
     * fling is still running is passed too, and the content is then redrawn.
     */
    private void notifyState(int width, int height) {
        int topOffset = Math.max(content.getScrollStart(), 0);
        DiscoverSdk.updateViewport(topOffset, width,
                       Math.max(content.getScrollOffset() + content.getHeight(), 0) - topOffset,
                       !DisplayInfo.isTablet(),
                       lineHeight, halfLineHeight, DisplayInfo.getDensity(),
                       !flingScroller.isFinished(), pinned, this.topOffset);
        content.invalidate2();
    }

    /**
     * Orientation is computed here only the first time; afterwards onLayoutChanged keeps it
     * current.
     */
    private void updateLayout() {
        // Update orientation
        if (orientation == -1)
            orientation = computeOrientation(content.getWidth(), content.getHeight());

        notifyState(content.getWidth(), content.getHeight());
    }

    /**
     * @return 0 for portrait, 1 for landscape
     */
    private int computeOrientation(int width, int height) {
        return width > height ? 1 : 0;
    }

    /**
     * On a real orientation change, when an orientation was already known and no restore is
     * pending, the old visible bottom is remembered. For example, offset 1200 plus old height 800
     * gives 2000. Font metrics and the viewport are refreshed on every call.
     */
    final void onLayoutChanged(int width, int height, int oldWidth, int oldHeight) {
        int orientation = computeOrientation(width, height);
        if (orientation != this.orientation) {
            awaitingScroll = false;

            if (this.orientation != -1 && restoreOffset == 0)
                restoreOffset = content.getScrollOffset() + oldHeight;

            this.orientation = orientation;
        }

        updateFontMetrics();
        notifyState(width, height);
    }

    /**
     * A null key selects the frame "top". The spinner is moved only when its position differs,
     * since onItemSelected calls back into this method. An unknown frame maps to position 0. The
     * frame is also saved to settings for onLoaded.
     */
    public void selectCategory(FrameKey p) {
        final Spinner sectionButton = (Spinner)header.findViewById(ResourceIds.newsflow_section_button);
        final String frame = p == null ? "top" : p.frame;

        DiscoverSdk.setSelectedCategory(frame);

        final SectionSpinnerAdapter adapter = (SectionSpinnerAdapter)sectionButton.getAdapter();
        final int index = adapter.indexOfCategory(frame);
        if(sectionButton.getSelectedItemPosition() != index){
            sectionButton.setSelection(index);
        }

        SettingsManager.getInstance().setString("discover_selected_category", frame);
    }

    /**
     * Restores the saved category and the removed-category list, reloads the spinner's categories,
     * then re-selects through selectCategory; a null result from findCategory selects "top".
     */
    @Override
    public void onLoaded() {
        // Load prefs
        DiscoverSdk.setSelectedCategory(SettingsManager.getInstance().getString("discover_selected_category"));

        Set<String> list = (Set<String>) SettingsManager.getInstance().getStringSet("discover_removed_category_list");
        DiscoverSdk.setRemovedCategories(list.toArray(new String[list.size()]));

        ((SectionSpinnerAdapter)((Spinner)header.findViewById(ResourceIds.newsflow_section_button)).getAdapter()).reload(header.getContext());
        EventBus.post(new EmptyStub());

        selectCategory(DiscoverSdk.findCategory(DiscoverSdk.getSelectedCategory()));
    }


    @Override
    public void onAction(String url, boolean isAd, boolean background) {
        EventBus.post(new LibraryDescriptor(url, isAd, background));
    }

    /**
     * Resolves the news locale. The inputs are saved country and language, with empty strings
     * passed as null, a resource locale, the system locale, and a SIM code. The SIM code is the
     * first three digits of the SIM operator, the mobile country code. Any failure reading it, or
     * a SIM that is not ready, leaves the code at 0. The result is applied only when it is not
     * null, but the settings button is enabled either way.
     */
    @Override
    public void onStop() {
        // Resolve the locale from the settings, the SIM and the system
        String country = SettingsManager.getInstance().getString("discover_selected_country");
        String language = SettingsManager.getInstance().getString("discover_selected_language");

        Locale locale = Locale.getDefault();
        Context context = header.getContext();

        int simCode = 0;
        try {
            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY)
                simCode = Integer.parseInt(manager.getSimOperator().substring(0, 3));
        }
        catch (Throwable e) {
            simCode = 0;
        }

        CompositeKey info = DiscoverSdk.resolveLocale((country.length() > 0) ? country : null,
                                           (language.length() > 0) ? language : null,
                                           context.getResources().getString(ResourceIds2.internal_locale),
                                           locale.getCountry(), locale.getLanguage(),
                                           simCode);
        if (info != null) {
            DiscoverSdk.setSelectedCountry(info.first, info.third);
        }

        header.findViewById(ResourceIds.newsflow_settings_button).setEnabled(true);
    }


    @Override
    public void onSize(int firstResult, int lastResult) {
        // Acts only once there is content (scrollY > 0) and no fling is running. A range
        // overlapping the visible window is redrawn; otherwise a refresh starts if a content-ready
        // listener is set.
        if (scrollY > 0 && flingScroller.isFinished()) {
            // Overlap test of the result range against the visible window. For example, window
            // offset 1000 with height 800 and range 900..1500 overlaps, because 900 <= 1800 and
            // 1500 > 1000.
            if (firstResult <= content.getScrollOffset() + content.getHeight() && lastResult > content.getScrollOffset()) // visible range changed
                content.invalidate2();
            else if (contentReadyListener != null)
                content.beginRefresh();
        }
    }

    @Override
    public void onNavigate(FrameKey last) {
        finishRefresh(false);

        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * A zero extent with no restore pending means there is no content, so the refresh ends and the
     * empty view shows.
     */
    @Override
    public void onScroll(int x, int y) {
        scrollY = y;
        loadingView.setVisibility(View.GONE);

        if (y == 0 && restoreOffset == 0) {
            finishRefresh(false);
            emptyView.setVisibility(View.VISIBLE);
        }
        else
            emptyView.setVisibility(View.GONE);

        // For example, an extent of 3000 and a view height of 800 allow scrolling to 2200; an
        // offset of 2500 is then pulled back to 2200.
        int maxScroll = Math.max(0, y - content.getHeight());

        if (restoreOffset > 0 && y >= restoreOffset)
            restoreOffset = 0; // y >= restoreOffset

        if (restoreOffset == 0 && content.getScrollOffset() > maxScroll)
            content.scrollTo(0, maxScroll);
        else if (x > 0 && awaitingScroll)
            content.adjustScroll(x);

        content.invalidate2();
    }

    /**
     * Only the vertical span of the rectangle is used, as the range passed to onSize.
     */
    @Override
    public void onRect(int left, int top, int width, int height) {
        onSize(top, top + height);
    }


    /**
     * Starts a RefreshTicker that runs every 10 ms on the content view until onReload removes it.
     */
    @Override
    public void onForward() {
        refreshTicker = new RefreshTicker(this);
        content.getView().postDelayed(refreshTicker, 10);
    }

    @Override
    public void onReload() {
        if (refreshTicker != null) {
            content.getView().removeCallbacks(refreshTicker);
            refreshTicker = null;
        }
    }

    @Override
    public void onDestroy() {
        updateLayout();
    }

    /**
     * Wraps the view's own state in a Bundle together with the current scroll offset under
     * "position".
     */
    Parcelable saveState(Parcelable viewState) {
        Bundle data = new Bundle();
        data.putParcelable("instanceState", viewState);
        data.putInt("position", content.getScrollOffset());
        return data;
    }


    /**
     * A Bundle from saveState restores the offset and gives back the inner view state; any other
     * state is returned unchanged.
     */
    Parcelable restoreState(Parcelable state) {
        // Save & restore position only
        if (state instanceof Bundle) {
            Bundle data = (Bundle)state;

            int position = data.getInt("position", 0);
            if (position != content.getScrollOffset())
                content.scrollTo(0, position);

            state = data.getParcelable("instanceState");
        }
        return state;
    }

    private void updateFontMetrics() {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // For example, ascent -28.0 and descent 7.4 give ceil(35.4) = 36, and a half of 18.
        lineHeight = (int)Math.ceil(Math.abs(metrics.descent) + Math.abs(metrics.ascent));
        halfLineHeight = lineHeight / 2;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.newsflow_settings_button) {
            NewsFlowSettingsFragment page = new NewsFlowSettingsFragment();

            EventBus.post(new FragmentTransactionConfig(page));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = ((SectionSpinnerAdapter)parent.getAdapter()).getItem(position);
        selectCategory((FrameKey)item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Acts only while the pull-refresh view is refreshing. The content is sent back to idle only
     * when no fling is running and animate is false; otherwise its refresh state is left as it is.
     * The content is redrawn in either case.
     */
    private void finishRefresh(boolean animate) {
        if (pullRefresh.isRefreshing()) {
            pullRefresh.setRefreshing(false);

            if (flingScroller.isFinished() && !animate)
                content.setRefreshState(RefreshState.ANIMATE_TO_IDLE);
            content.invalidate2();
        }
    }

    /**
     * The top is the header's laid-out bottom plus its current translation; for example, bottom
     * 120 translated by -40 gives 80.
     */
    final void updateRefreshPosition() {
        int top = (int)(header.getBottom() + ViewHelper.getTranslationY(header));
        int scroll = content.getScrollOffset();
        pullRefresh.adjustPosition(top, 0, scroll);
    }

    /**
     * Hides the loading view and ends the refresh, passing hasResults as the animate flag.
     */
    @Override
    public void onToggle(boolean hasResults) {
        loadingView.setVisibility(View.GONE);
        finishRefresh(hasResults);

    }

    /**
     * Shows the loading view in place of the empty view after ending any refresh.
     */
    @Override
    public void onBack() {
        finishRefresh(false);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        loadingView.setVisibility(View.GONE);
    }


    /** The page became active again: the SDK runs and is told the viewport. */
    public void reload() {
        DiscoverSdk.setSuspended(false);
        updateLayout();
    }

    public void setCallback(HeaderScrollListener listener) {
        callback = listener;
    }


    public int getHeaderHeight() {
        return header.getHeight();
    }

    public FlowContainer getContainer() {
        return container;
    }

    /**
     * Setting a non-null listener starts a content refresh at once; null only removes the
     * listener.
     */
    public void setContentReadyListener(ContentReadyListener listener) {
        contentReadyListener = listener;

        if (listener != null)
            content.beginRefresh();
    }

    /**
     * The duration grows with the current y relative to the width, times 300, capped at 200 ms.
     * For example, y 400 and width 1080 give 111 ms. Setting the top offset to 0 then reports the
     * new state to the SDK.
     */
    final void flingToTop() {
        int offset = (int)(((float)flingScroller.getCurrentY() / (float)content.getWidth()) * 300.f);
        flingScroller.startScroll(0, flingScroller.getCurrentY(), 0, 0, Math.min(offset, 200));
        setTopOffset(0);
    }

    // Navigation
    public boolean scrollToSection(String section) {
        boolean result = false;
        Rect region = DiscoverSdk.getSectionRect(section);

        if (region != null) {
            int scroll = content.getView().getHeight() - header.getHeight();
            int offset = region.top - (int)(scroll * 0.1f);
            content.scrollTo(0, Math.max(0, offset));

            result = true;
        }
        return result;
    }

    // Search
    public void setQuery(String query) {
        // The time is stamped on every call; TextUtils.equals compares with nulls allowed, and the
        // content is redrawn only when the query changes.
        lastUpdateTime = SystemClock.uptimeMillis();
        if (!TextUtils.equals(pendingQuery, query)) {
            pendingQuery = query;
            content.invalidate2();
        }
    }

    public void clearQuery() {
        lastUpdateTime = 0L;
        if (pendingQuery != null) {
            pendingQuery = null;
            content.invalidate2();
        }
    }


    /**
     * Closes the pending item before dropping it, then redraws to remove its highlight.
     */
    final void clearPendingItem() {
        if (pendingItem != null) {
            pendingItem.close();
            pendingItem = null;
            content.invalidate2();
        }
    }

    /**
     * Replacing an item closes the old one and clears the query; a null item just leaves nothing
     * pending.
     */
    void setPendingItem(NativeSession2 item) {
        clearPendingItem();
        clearQuery();

        if (item != null) {
            pendingItem = item;
            content.invalidate2();
        }
    }

}
