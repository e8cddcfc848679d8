/*
 * Custom View that draws the news feed for NewsFlowController and runs its pull-to-refresh
 * scrolling, keeping most state in that shared controller. DiscoverSdk lays out the visible range
 * and fills one shared ImageInfo per item for drawing, along with a fading placeholder indicator.
 * A pass without a canvas does layout only, so reaching the content bottom can still fire the
 * controller's contentReadyListener. The refresh header sits at negative scrollY; on release a
 * ValueAnimator stored in loadingHelper animates to it or back to zero, while flings come from the
 * controller's flingScroller.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import com.nineoldandroids.animation.ValueAnimator;

class PullRefreshView extends View implements ScrollableContent {
    private static final boolean assertionsOff = !NewsFlowController.class.desiredAssertionStatus();
    private final Paint backgroundPaint;
    private final ImageInfo imageItem = new ImageInfo();
    /**
     * True once item bottoms reach the viewport bottom; cleared when they fall short or when there
     * is nothing to draw.
     */
    private boolean bottomReached;
    /**
     * Built lazily for each pending query and update time; FadeAnimationListener nulls it when the
     * fade ends.
     */
    RefreshFadeAnimation indicatorAnimation;
    private final Paint overlayPaint = new Paint();
    // Scroll adjustment accumulated while the fling scroller is running.
    private int pendingScroll;
    /**
     * Top padding from setTopPadding, subtracted when ranges are sent to DiscoverSdk.
     */
    private int scrollOffset;
    private FpsCounter debugLogger;
    final NewsFlowController newsView;
    private long lastInvalidateTime = 0;
    private final Transformation transformation = new Transformation();

    PullRefreshView(NewsFlowController newsFlowController, Context context) {
        super(context);
        this.newsView = newsFlowController;
        // Scrollbars are initialised from the View styleable only when isAboveKitKat returns
        // false, and the TypedArray is recycled straight away.
        if (!ViewUtils.isAboveKitKat()) {
            TypedArray styledAttributes = context.obtainStyledAttributes(StyleableIds.View);
            initializeScrollbars(styledAttributes);
            styledAttributes.recycle();
            setVerticalScrollBarEnabled(true);
        }
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(context.getResources().getColor(ColorResources.main_bg));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void invalidate2() {
        // Runs a layout-only pass, so bottom detection keeps working while the view is hidden, but
        // only while a content-ready listener is still waiting.
        if (this.newsView.contentReadyListener != null && !isShown() && !this.bottomReached) {
            redraw();
        }
        invalidate();
    }

    @Override
    public void beginRefresh() {
        redraw();
    }

    @Override
    public void startAnimation() {
        invalidate();
    }

    @Override
    public void tickAnimation() {
        invalidate2();
    }

    @Override
    public int getScrollOffset() {
        return getScrollY();
    }

    @Override
    public int getMaxScroll() {
        return computeVerticalScrollRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = this.newsView.gestureDetector.onTouchEvent(event);
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. On release, a full pull animates to the
        // refresh position; a ready pull first marks the SDK and header as refreshing and hides
        // the loading view; any other pull springs back.
        if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
            if (this.newsView.pullRefresh.isFullyPulled()) {
                setRefreshState(RefreshState.ANIMATE_TO_REFRESH);
            } else if (this.newsView.pullRefresh.isReadyToRefresh()) {
                this.newsView.awaitingScroll = true;
                DiscoverSdk.markRefreshing();
                this.newsView.loadingView.setVisibility(View.GONE);
                this.newsView.pullRefresh.setRefreshing(true);
                setRefreshState(RefreshState.ANIMATE_TO_REFRESH);
            } else if (this.newsView.pullRefresh.isPulling()) {
                setRefreshState(RefreshState.ANIMATE_TO_IDLE);
            }
        }
        // If the detector did not consume the release and the content sits past its maximum
        // scroll, it is snapped back to that maximum.
        if (!onTouchEvent) {
            if ((event.getActionMasked() == 1 || event.getActionMasked() == 3) && this.newsView.content.getScrollOffset() > this.newsView.content.getMaxScroll()) {
                this.newsView.content.scrollTo(0, this.newsView.content.getMaxScroll());
            }
        }
        return onTouchEvent;
    }

    @Override
    public void onTouchDown() {
        if (this.newsView.loadingHelper != null) {
            this.newsView.loadingHelper.cancel();
            this.newsView.loadingHelper = null;
        }
    }

    @Override
    public void setRefreshState(RefreshState refreshState) {
        onTouchDown();
        if (!this.newsView.flingScroller.isFinished()) {
            // A fling still heading towards larger scrollY wins: the state becomes IDLE and no
            // animation starts. Any other fling is aborted.
            if (this.newsView.flingScroller.getFinalY() - this.newsView.flingScroller.getCurrentY() > 0) {
                this.newsView.refreshState = RefreshState.IDLE;
                return;
            }
            this.newsView.flingScroller.abort();
        }
        this.newsView.refreshState = refreshState;
        // Refresh targets minus the header height and every other state targets 0. Example: with a
        // header of 120 and scrollY of -200, the view animates from -200 to -120.
        int height = this.newsView.refreshState == RefreshState.ANIMATE_TO_REFRESH ? -this.newsView.pullRefresh.getHeight() : 0;
        if (!assertionsOff && this.newsView.refreshState != RefreshState.ANIMATE_TO_REFRESH && this.newsView.refreshState != RefreshState.ANIMATE_TO_IDLE) {
            throw new AssertionError();
        }
        this.newsView.loadingHelper = ValueAnimator.ofInt(new int[]{getScrollY(), height});
        this.newsView.loadingHelper.addUpdateListener(new ScrollAnimationUpdateListener(this));
        this.newsView.loadingHelper.addListener(new ScrollAnimatorListener(this));
        this.newsView.loadingHelper.setTarget(this);
        this.newsView.loadingHelper.start();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        this.newsView.onLayoutChanged(i, i2, i3, i4);
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return this.newsView.saveState(super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(this.newsView.restoreState(parcelable));
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Nothing is reported before layout. The viewport starts at top minus scrollOffset and
        // ends at top plus height, both clamped at 0; example: top -50, offset 0 and height 800
        // give start 0 and length 750.
        if (getWidth() != 0 && getHeight() != 0) {
            this.newsView.updateRefreshPosition();
            int max = Math.max(top - this.scrollOffset, 0);
            int max2 = Math.max(getHeight() + top, 0);
            DiscoverSdk.notifyViewport(max, getWidth(), max2 - max, !DisplayInfo.isLandscape(), this.newsView.halfLineHeight, this.newsView.lineHeight, DisplayInfo.getDensityDpi(), this.newsView.flingScroller.isFinished() ? false : true, this.newsView.pinned, this.newsView.topOffset);
            if (this.newsView.callback != null) {
                this.newsView.callback.onScroll(top, getHeight(), DiscoverSdk.getStateCode());
            }
        }
    }

    @Override
    public void adjustScroll(int dy) {
        // During a fling the sum is kept, because computeScroll sets an absolute position from the
        // scroller plus pendingScroll; once the fling is over, the sum is applied once and reset.
        this.pendingScroll += dy;
        if (this.newsView.flingScroller.isFinished()) {
            scrollBy(0, this.pendingScroll);
            this.pendingScroll = 0;
            return;
        }
        scrollBy(0, this.pendingScroll);
    }

    @Override
    public void computeScroll() {
        // Leftover adjustment is dropped once no fling is running, so it cannot shift the next
        // fling.
        if (this.newsView.flingScroller.isFinished()) {
            this.pendingScroll = 0;
            return;
        }
        this.newsView.flingScroller.computeScrollOffset();
        scrollTo(0, this.newsView.flingScroller.getCurrentY() + this.pendingScroll);
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // getStateCode() minus the height plus scrollOffset, never negative; example: 3000 with
        // height 800 and offset 100 gives 2300, which getMaxScroll also returns.
        return Math.max(0, DiscoverSdk.getStateCode() - getHeight() + this.scrollOffset);
    }

    @Override
    public int getScrollStart() {
        return getScrollY() - this.scrollOffset;
    }

    private void drawItems(Canvas canvas) {
        // A zero scrollY on the controller means there is nothing to draw.
        if (this.newsView.scrollY == 0) {
            this.bottomReached = false;
            return;
        }
        // The range runs from scrollY minus scrollOffset (clamped at 0) to scrollY plus height;
        // the start is then shifted back by scrollOffset into view coordinates. Example: scrollY
        // 1000, offset 100 and height 800 request 900 with length 900 and draw from 1000.
        int max = Math.max(getScrollY() - this.scrollOffset, 0);
        int max2 = Math.max(getScrollY() + getHeight(), 0);
        DiscoverSdk.prepareRange(max, max2 - max, this.newsView.pendingItem != null ? this.newsView.pendingItem.name : null, this.newsView.pendingQuery);
        max += this.scrollOffset;
        int i = max;
        // Without a canvas, items are filled with the false flag and nothing is drawn; this is the
        // layout-only pass that redraw uses.
        for (int i2 = 0; i2 < DiscoverSdk.getItemCount(); i2++) {
            if (canvas != null) {
                DiscoverSdk.fillItem(i2, this.imageItem, true);
                drawImageItem(canvas, 0, max);
            } else {
                DiscoverSdk.fillItem(i2, this.imageItem, false);
            }
            // i becomes the smallest height plus top among items whose scaleX is at least 1, or
            // stays at the start if there are none, and is then compared with the viewport bottom.
            if (((double) this.imageItem.scaleX) >= 1.0d) {
                int i3 = this.imageItem.height + this.imageItem.top;
                if (i == max || i3 < i) {
                    i = i3;
                }
            }
        }
        DiscoverSdk.endUpdate();
        // The listener fires only on the change into bottomReached and is then dropped, so it runs
        // at most once.
        if (!this.bottomReached && i >= max2) {
            this.bottomReached = true;
            if (this.newsView.contentReadyListener != null) {
                this.newsView.contentReadyListener.onReady();
                this.newsView.contentReadyListener = null;
            }
        } else if (this.bottomReached && i < max2) {
            this.bottomReached = false;
        }
    }

    private void redraw() {
        if (!isShown()) {
            DiscoverSdk.reset();
        }
        drawItems(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas);
        if (FpsCounter.isEnabled()) {
            if (this.debugLogger == null) {
                this.debugLogger = new FpsCounter("NewsView", this);
            }
            this.debugLogger.onFrame();
        }
    }

    /**
     * Draws without scaling, cropping the source to the smaller of imageItem.left and the bitmap
     * width, and of imageItem.top and its height; example: left 300 on a 200-wide bitmap draws 200
     * pixels wide at (i, i2).
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap, int i, int i2, Paint paint) {
        int min = Math.min(this.imageItem.left, bitmap.getWidth());
        int min2 = Math.min(this.imageItem.top, bitmap.getHeight());
        this.newsView.tmpBounds.set(0, 0, min, min2);
        this.newsView.tmpBounds2.set(i, i2, min + i, min2 + i2);
        canvas.drawBitmap(bitmap, this.newsView.tmpBounds, this.newsView.tmpBounds2, paint);
    }

    private void drawImageItem(Canvas canvas, int i, int i2) {
        int i3 = this.imageItem.width + i;
        int i4 = this.imageItem.height + i2;
        Paint paint = null;
        if (this.imageItem.image != null) {
            // A scaleX below 1 fades the item and is multiplied into scaleY, and the product stays
            // written in imageItem.
            if (((double) this.imageItem.scaleX) < 1.0d) {
                this.overlayPaint.setAlpha(ViewAnimationUtils.toAlpha(this.imageItem.scaleX));
                paint = this.overlayPaint;
                this.imageItem.scaleY = this.imageItem.scaleX * this.imageItem.scaleY;
            }
            // The thumbnail is drawn first with the item's paint, then the image goes over it at
            // scaleY alpha; the overlay alpha is reset only after the thumbnail has been drawn.
            if (this.imageItem.thumbnail != null) {
                drawBitmap(canvas, this.imageItem.thumbnail, i3, i4, paint);
                this.overlayPaint.setAlpha(ViewAnimationUtils.toAlpha(this.imageItem.scaleY));
                drawBitmap(canvas, this.imageItem.image, i3, i4, this.overlayPaint);
            } else {
                drawBitmap(canvas, this.imageItem.image, i3, i4, paint);
            }
        }
        if (this.imageItem.loaded) {
            drawPlaceholder(canvas, i3, i4, NewsFlowController.grayPaint, false);
        }
        if (this.imageItem.visible) {
            ensureIndicatorAnimation();
            long drawingTime = getDrawingTime();
            // True while the fade is running; redraws are then requested at most every 10 ms, and
            // a call inside that window relies on the request already pending. Otherwise the delay
            // is the time since the animation's start, with a minimum of 10 ms.
            if (this.indicatorAnimation.getTransformation(drawingTime, this.transformation)) {
                this.backgroundPaint.setAlpha(ViewAnimationUtils.toAlpha(this.transformation.getAlpha()));
                drawPlaceholder(canvas, i3, i4, this.backgroundPaint, true);
                if (SystemClock.uptimeMillis() - this.lastInvalidateTime >= 10) {
                    this.lastInvalidateTime = SystemClock.uptimeMillis();
                    postInvalidateDelayed(10);
                    return;
                }
                return;
            }
            long startTime = drawingTime - this.indicatorAnimation.getStartTime();
            if (startTime < 10) {
                startTime = 10;
            }
            postInvalidateDelayed(startTime);
        }
    }

    private void ensureIndicatorAnimation() {
        if (this.indicatorAnimation == null) {
            this.indicatorAnimation = new RefreshFadeAnimation(this, this.newsView.pendingQuery, this.newsView.lastUpdateTime);
        } else if (!TextUtils.equals(this.indicatorAnimation.text, this.newsView.pendingQuery) || this.indicatorAnimation.startDelay != this.newsView.lastUpdateTime) {
            this.indicatorAnimation.setAnimationListener(null);
            this.indicatorAnimation.cancel();
            this.indicatorAnimation = new RefreshFadeAnimation(this, this.newsView.pendingQuery, this.newsView.lastUpdateTime);
        }
    }

    /**
     * Fills imageItem.left by imageItem.top, clamped to the image size when there is an image.
     * With withOffset false the rectangle is inset by halfLineHeight on the left and right and by
     * lineHeight on the top and bottom; example: origin 0, left 300 and halfLineHeight 10 give a
     * span from 10 to 290.
     */
    private void drawPlaceholder(Canvas canvas, int i, int i2, Paint paint, boolean withOffset) {
        int imageWidth = this.imageItem.left;
        int imageHeight = this.imageItem.top;
        if (this.imageItem.image != null) {
            imageWidth = Math.min(imageWidth, this.imageItem.image.getWidth());
            imageHeight = Math.min(imageHeight, this.imageItem.image.getHeight());
        }
        int left;
        int top;
        if (withOffset) {
            left = i;
            top = i2;
        } else {
            left = i + this.newsView.halfLineHeight;
            top = i2 + this.newsView.lineHeight;
            imageWidth -= this.newsView.halfLineHeight;
            imageHeight -= this.newsView.lineHeight;
        }
        canvas.drawRect(new Rect(left, top, imageWidth + i, imageHeight + i2), paint);
    }

    @Override
    public void setTopPadding(int scrollOffset) {
        if (this.scrollOffset != scrollOffset) {
            this.scrollOffset = scrollOffset;
            invalidate();
        }
    }
}
