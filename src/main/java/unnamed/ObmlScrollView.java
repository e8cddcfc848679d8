/*
 * Connects an Android browser tab to a native page renderer. It keeps the scroll position, the
 * zoom and an optional animation target. Changes go through updateState, which stores the new
 * values and then calls applyState. applyState pushes the state to native code and calls
 * requestRender. requestRender posts this object to the shared main-thread handler, and run then
 * updates the scroll bars and asks the RenderView to render. draw moves any running zoom or scroll
 * animation forward before painting through native code. Static entry points act on the one active
 * instance, and init must run before any of them because it creates the shared handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.opera.android.browser.FastScrollButton;

public class ObmlScrollView extends SessionBridge implements WebTab, Runnable {

	/**
	 * Value returned by createHandle from the engine during construction; it never changes
	 * afterwards.
	 */
	@ApiMember
	private final int                     handle;
	private final ObmlBrowserManager      browserManager;
	private final BrowsingMode            mode;
	       static int                     defaultDelay;
	private static int                    fadeDuration;
	private static int                    fastScrollVisibilityDuration;
	private static int                    fastScrollFadeDuration;
	private static int                    buttonWidth;
	private static int                    buttonHeight;
	private static int                    buttonPaddingRight;
	protected static Handler              handler;
	/**
	 * Only the instance marked active by setActiveInternal receives the static
	 * requestRenderActive, invalidateActive and gesture calls; null when no tab is active.
	 */
	private static ObmlScrollView         activeInstance;
	private static GestureCallback        gestureCallback;
	       /**
	        * The one frame callback still waiting to complete. requestFrameCallback completes the
	        * previous one before it stores a new one.
	        */
	       static CompletionHandler       pendingCallback;
	private static Runnable               initRunnable   = new InitRunnable();
	/**
	 * Instance that made the latest requestFrameCallback call. cancelPendingView marks it
	 * cancelled and requests a render.
	 */
	private static ObmlScrollView         pendingView;
	
	/**
	 * Lower and upper zoom bounds used by clampZoom; setScaleBounds replaces them.
	 */
	private int     minScale            = 1;
	private int     maxScale            = Integer.MAX_VALUE;
	private boolean snapEnabled;
	/**
	 * True only while updateLayout is inside its native relayout call. During that call,
	 * clampScroll, zoomTo and setScaleBounds return without acting.
	 */
	private boolean updatingLayout;
	/**
	 * Set by setNavigationHistory, cleared by loadUrl, resume and goToOffset. schedulePostLayout
	 * consumes it once the view has a size.
	 */
	private boolean needsPostLayout;
	
	/**
	 * Direction of the fast-scroll button currently shown, or NONE. updateScrollBars resets it to
	 * NONE when its fade reaches zero.
	 */
	private ScrollDirection fastScrollDirection = ScrollDirection.NONE;
	
	private final Runnable frameRunnable   = new FrameThrottleRunnable( this );
	private final Runnable refreshRunnable = new RefreshRunnable( this );
	private final Runnable renderRunnable  = new RenderRunnable( this );
	
	/**
	 * The render flags are read and written under this object's lock in requestRender and run,
	 * because render requests can arrive from native callbacks.
	 */
	boolean       cancelled;
	boolean       rendering;
	boolean       frameReady;
	boolean       renderRequested;
	boolean       scrollScheduled;
	boolean       fastScrolling;
	boolean       forceCapture   = false;
	RenderView    renderView;
	WebTabDelegate delegate;
	
	// --- Scrollbars ---
	
	long    lastScrollTime;
	/**
	 * Start time for the fast-scroll button's visibility window, used by computeFade.
	 */
	private long    fastScrollShownTime;
	private boolean fastScrollPressed;
	protected int topOverScroll;
	protected int bottomOverScroll;
	/**
	 * Zoom at the start of an animation. A nonzero value also marks an animation as running: draw
	 * advances it, and reload or completion sets it back to 0.
	 */
	int     animStartZoom;
	
	// --- View dimensions ---
	
	private int viewportOffset;
	private int viewWidth;
	private int viewHeight;
	
	// --- Scroll state ---
	
	private int scrollX;
	private int scrollY;
	/**
	 * Horizontal extent of the page in view pixels. maxScrollX is zoom minus viewWidth, and 0
	 * means no layout yet.
	 */
	private int zoom;
	private int targetX;
	private int targetY;
	/**
	 * Animation target. targetZoom 0 means there is no target, and targetX and targetY are then
	 * also 0.
	 */
	private int targetZoom;
	
	// --- Animation ---
	
	private int  animStartX;
	private int  animStartY;
	private long animStartTime;
	private float animDuration;
	
	// --- Pending navigation ---
	
	private SearchHitItem    hitItem;
	private PendingNavigation pendingNavigation;
	
	// --- Navigation history ---
	
	private MediaListImpl historyEntries;
	
	/**
	 * Creates the native handle before aA runs, so every later native call has a handle to act on.
	 */
	public ObmlScrollView(ObmlBrowserManager browserManager, NativeEngine engine, BrowsingMode mode) {
		this.browserManager = browserManager;
		this.mode = mode;
		this.handle = createHandle( engine );
		aA();
	}
	
	/**
	 * Private browsing mode is passed to the native handle as a flag.
	 */
	protected int createHandle(NativeEngine engine) {
		return a( engine, null, mode == BrowsingMode.Private );
	}
	
	/**
	 * Must run once before any instance is used, because it creates the main-looper handler that
	 * every post in this class relies on.
	 */
	public static void init(Context context, NativeEngine engine, int width, int height) {
		handler = new Handler( context.getMainLooper() );
		
		TypedArray obtainStyledAttributes = new ContextThemeWrapper(context, android.R.style.TextAppearance)
						.getTheme()
						.obtainStyledAttributes( new int[] { android.R.attr.textColorHighlight } );
		
		// The highlight colour stays 0 when the theme does not define textColorHighlight.
		int color = 0;
		if (obtainStyledAttributes.getIndexCount() > 0) {
			color = obtainStyledAttributes.getColor( obtainStyledAttributes.getIndex( 0 ), 0 );
		}
		obtainStyledAttributes.recycle();
		
		a( engine, UserAgentProvider.getUserAgent(), width, height, color );
		
		TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes( StyleableIds.View );
		// When the View styleable does not set these values, the platform scroll-bar fade duration
		// and scroll default delay are used instead.
		fadeDuration = obtainStyledAttributes2.getInt( 42, ViewConfiguration.getScrollBarFadeDuration() );
		defaultDelay = obtainStyledAttributes2.getInt( 43, ViewConfiguration.getScrollDefaultDelay() );
		obtainStyledAttributes2.recycle();
		
		Resources resources = context.getResources();
		fastScrollVisibilityDuration = resources.getInteger( DimenResources.fast_scroll_button_visibility_duration );
		fastScrollFadeDuration = resources.getInteger( DimenResources.fast_scroll_button_fade_duration );
	}
	
	static void setGestureCallback(GestureCallback callback) {
		gestureCallback = callback;
	}
	
	public void setRenderView(RenderView renderView) {
		this.renderView = renderView;
	}
	
	/**
	 * Draws the drawable into a temporary ARGB bitmap of the given size and copies it out row by
	 * row, with a stride equal to width. The bitmap is released before the array is returned.
	 */
	private static int[] createPixels(Drawable drawable, int width, int height) {
		BillboardBitmap billboard = BillboardBitmap.create(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas( billboard.getBitmap() );
		drawable.setBounds( 0, 0, width, height );
		drawable.draw( canvas );
		int[] pixels = new int[width * height];
		billboard.getBitmap().getPixels( pixels, 0, width, 0, 0, width, height );
		int firstPixel = pixels[0];
		billboard.release();
		return pixels;
	}
	
	/**
	 * Native entry point that forwards to the active instance; it does nothing while no tab is
	 * active.
	 */
	@ApiMember
	public static void requestRenderActive() {
		ObmlScrollView sv = ObmlScrollView.activeInstance;
		if (sv != null) sv.requestRender();
	}
	
	/**
	 * Coalesces render requests. The first request posts run; later requests only set
	 * renderRequested until run clears it. While rendering is true nothing is posted, so the flag
	 * waits for the next run.
	 */
	public synchronized void requestRender() {
		if (renderView == null) return;
		if (renderRequested) return;
		renderRequested = true;
		if (rendering) return;
		handler.post( this );
	}
	
	/**
	 * Claims the render under the lock. Drawing happens outside the lock so
	 * renderView.requestRender is not called while this object is held.
	 */
	@Override
	public void run() {
		boolean shouldDraw = false;
		synchronized (this) {
			if (renderView != null) {
				if (!rendering) {
					renderRequested = false;
					rendering = true;
					shouldDraw = true;
				}
			}
		}
		// When rendering was already in progress or no view is attached, run leaves
		// renderRequested set and draws nothing.
		if (shouldDraw) {
			updateScrollBars();
			renderView.requestRender();
		}
	}
	
	/**
	 * Each call restarts the scroll-bar fade clock. Only the first call posts frameRunnable, until
	 * scrollScheduled is cleared.
	 */
	public void scheduleFrame() {
		lastScrollTime = SystemClock.uptimeMillis();
		if (!scrollScheduled && renderView != null) {
			scrollScheduled = true;
			handler.postDelayed( frameRunnable, defaultDelay );
		}
	}
	
	public void setFastScrolling(boolean fastScrolling) {
		this.fastScrolling = fastScrolling;
	}
	
	public boolean isFastScrolling() {
		return fastScrolling;
	}
	
	/**
	 * Native entry point that invalidates the active instance's view; it does nothing when there
	 * is no active tab or no view.
	 */
	@ApiMember
	public static void invalidateActive() {
		ObmlScrollView sv = ObmlScrollView.activeInstance;
		if (sv != null) {
			if (sv.renderView != null) sv.renderView.invalidate();
		}
	}
	
	@ApiMember
	public static void postInit() {
		handler.post( initRunnable );
	}
	
	/**
	 * The top limit lies above zero by the top overscroll. For example, topOverScroll 120 gives a
	 * minimum scroll of -120.
	 */
	public int getMinScrollY() {
		return -topOverScroll;
	}
	
	public int getMinScrollLimit() {
		return getMinScrollY();
	}
	
	/**
	 * Scrolls back to the top whenever the new overscroll leaves the current position above the
	 * allowed range.
	 */
	@Override
	public void setTopOverScroll(int pixels) {
		topOverScroll = pixels;
		if (scrollY < getMinScrollY()) {
			scrollToTop();
		}
	}
	
	/**
	 * Scrolls to the bottom whenever a smaller bottom overscroll leaves the position below the new
	 * maximum.
	 */
	@Override
	public void setBottomOverScroll(int pixels) {
		bottomOverScroll = pixels;
		if (scrollY > getMaxScrollY()) {
			scrollToBottom();
		}
	}
	
	@Override
	public void scrollBy(float y, float dx) {
	}
	
	public int getViewportOffset() {
		return viewportOffset;
	}
	
	/**
	 * Ignores an unchanged offset. Otherwise it lays out again and sends the state to native code,
	 * which receives scrollY plus this offset.
	 */
	@Override
	public void setVerticalViewportOffset(int offset) {
		if (viewportOffset == offset) return;
		viewportOffset = offset;
		updateLayout();
		applyState( false );
	}
	
	/**
	 * Skipped until both dimensions are known. Post-layout work is scheduled only after the native
	 * relayout returns.
	 */
	private void updateLayout() {
		if (viewWidth == 0 || viewHeight == 0) return;
		updatingLayout = true;
		a( viewWidth, viewHeight, viewportOffset, topOverScroll );
		schedulePostLayout();
		updatingLayout = false;
	}
	
	/**
	 * On resize, tries to keep the same content across the width. If that cannot be done, it
	 * resets to the origin at the zoom that fits the width.
	 */
	public void setViewportSize(int newWidth, int newHeight) {
		int oldW = viewWidth;
		int oldH = viewHeight;
		viewWidth = newWidth;
		viewHeight = newHeight;
		
		// A pending animation target becomes the current state before reload clears the targets.
		if (targetZoom > 0) {
			zoom = targetZoom;
			scrollX = targetX;
			scrollY = targetY;
		}
		reload();
		updateLayout();
		
		// The mapping needs a current zoom, a positive width and positive R() and S(). Otherwise,
		// for example right after setActiveInternal sets zoom to 0, it falls through to the reset
		// below.
		if (zoom > 0 && newWidth > 0 && R() > 0 && S() > 0) {
			int startMetric = a( scrollX, scrollY, zoom );
			int endMetric = a( oldW + scrollX, oldH + scrollY, zoom );
			
			if (startMetric < endMetric) {
				int mappedY = mapY( scrollY, zoom );
				// The new zoom scales newWidth by R() over the span between the two native values,
				// using long arithmetic to avoid overflow. For example, width 1080, R() 800 and a
				// span of 600 give 1440 before clampZoom.
				zoom = clampZoom( (int) ((long) newWidth * R() / (endMetric - startMetric)) );
				scrollX = Math.min( b( startMetric, mappedY, zoom ), getMaxScrollX() );
				scrollY = Math.max( getMinScrollY(), Math.min( unmapY( mappedY, zoom ), getMaxScrollY() ) );
				targetX = scrollX;
				targetY = scrollY;
				targetZoom = zoom;
				// A pending navigation target takes priority. When none applies, the state is
				// pushed with a request to hide the bars.
				if (!applyPendingTarget( false )) {
					applyStateHidingBars();
				}
				return;
			}
		}
		
		// Reset branch: origin position, zoom clamped from the new width, and a target equal to
		// the current zoom, so applyState sees no animation.
		scrollX = 0;
		scrollY = 0;
		zoom = clampZoom( newWidth );
		targetX = 0;
		targetY = 0;
		targetZoom = zoom;
	}
	
	private void applyStateHidingBars() {
		applyState( true );
	}
	
	/**
	 * Sends the current state and target to native code. The vertical position includes the
	 * viewport offset, and animating is true only when a target zoom differs from the current
	 * zoom.
	 */
	private void applyState(boolean hideBars) {
		int x = scrollX;
		int y = scrollY;
		int z = zoom;
		int tvo = viewportOffset;
		int totalY = y + tvo;
		boolean hasTarget = targetZoom != 0;
		boolean animating = targetZoom != 0 && targetZoom != zoom;
		int fTX = targetX;
		int fTY = targetY;
		int fTZ = targetZoom;
		a( x, totalY, z, 0, snapEnabled, hasTarget, animating, fTX, fTY, fTZ );
		requestRender();
		updatePendingGesture();
		if (hideBars) {
			EventBus.post( new HideBarsEvent() );
		}
	}
	
	public void setSnapEnabled(boolean enabled) {
		if (enabled == snapEnabled) return;
		snapEnabled = enabled;
		applyState( false );
	}
	
	/**
	 * Convenience form that hides the bars and marks the change as neither a fling nor an
	 * animation frame.
	 */
	public boolean updateState(int newScrollX, int newScrollY, int newZoom, int newTargetX, int newTargetY, int newTargetZoom) {
		return updateState( newScrollX, newScrollY, newZoom, newTargetX, newTargetY, newTargetZoom, true, false, false );
	}
	
	/**
	 * Returns true when the position, zoom or any target value changed. For example, moving
	 * scrollY from 100 to 160 posts a TabSwitchEvent with 60 and then schedules a frame.
	 */
	public boolean updateState(int newScrollX, int newScrollY, int newZoom, int newTargetX, int newTargetY, int newTargetZoom,
							   boolean hideBars, boolean fromFling, boolean smoothAnim) {
		boolean result = false;
		boolean moved;
		if (scrollX == newScrollX && scrollY == newScrollY && zoom == newZoom) {
			moved = false;
		} else {
			moved = true;
		}
		if (moved || targetX != newTargetX || targetY != newTargetY || targetZoom != newTargetZoom) {
			int dy = scrollY;
			scrollX = newScrollX;
			scrollY = newScrollY;
			zoom = newZoom;
			targetX = newTargetX;
			targetY = newTargetY;
			targetZoom = newTargetZoom;
			
			if (scrollY != dy) {
				EventBus.post( new TabSwitchEvent( scrollY - dy, fromFling ) );
			}
			
			applyState( hideBars );
			
			// Changes that only touch the target do not restart the scroll-bar fade timer.
			if (moved) {
				scheduleFrame();
			}
			
			result = true;
		} else if (smoothAnim) {
			requestRender();
		}
		return result;
	}
	
	public boolean hasContent() {
		return R() > 0 && S() > 0;
	}
	
	/**
	 * Returns 0 when S() is not positive; otherwise it maps S() through unmapY at the given zoom.
	 */
	public int getContentHeightForZoom(int newZoom) {
		int height = S();
		return height > 0 ? unmapY( height, newZoom ) : 0;
	}
	
	public int getViewWidth() {
		return viewWidth;
	}
	
	public int getScrollX() {
		return scrollX;
	}
	
	public int getScrollY() {
		return scrollY;
	}
	
	@Override
	public int getVerticalScrollPositionInScreenCoords() {
		return getScrollY();
	}
	
	/**
	 * Converts a point to a horizontal offset from the current view, using native b at the current
	 * zoom.
	 */
	public int relativeScrollX(int x, int y) {
		return b( x, y, zoom ) - scrollX;
	}
	
	public int relativeScrollY(int y) {
		int mapped = unmapY( y, zoom );
		return mapped - scrollY;
	}
	
	/**
	 * The zoom is in pixels of page width, not a ratio.
	 */
	public int getScale() {
		return zoom;
	}
	
	private int maxScrollX(int zoomParam) {
		return zoomParam - viewWidth;
	}
	
	/**
	 * For example, a content height of 3000 at this zoom, viewHeight 1920 and bottomOverScroll 100
	 * give a maximum of 1180.
	 */
	private int maxScrollY(int zoomParam) {
		return getContentHeightForZoom( zoomParam ) - viewHeight + bottomOverScroll;
	}
	
	public int getMaxScrollX() {
		return maxScrollX( zoom );
	}
	
	public int getMaxScrollY() {
		return maxScrollY( zoom );
	}
	
	/**
	 * Full alpha 255 during the delay, 0 after delay plus duration, and a linear fall in between.
	 * For example, delay 300, duration 250 and 400 ms elapsed give 150*255/250 = 153. While fading
	 * it requests another render so the fade keeps moving. A zero duration returns 0 before any
	 * division.
	 */
	private int computeFade(long currentTime, long lastEventTime, int delay, int duration) {
		long elapsed = currentTime - lastEventTime;
		if (elapsed < delay) {
			return 255;
		}
		if (elapsed >= delay + duration) {
			return 0;
		}
		requestRender();
		int remaining = (int) (delay + duration - elapsed);
		return remaining * 255 / duration;
	}
	
	/**
	 * Sent to native code on every render from run, so both alphas follow the time elapsed since
	 * the last scroll and since the fast-scroll button appeared.
	 */
	protected void updateScrollBars() {
		long time = SystemClock.uptimeMillis();
		
		int alpha = computeFade( time, lastScrollTime, defaultDelay, fadeDuration );
		int fastAlpha = 0;
		
		if (fastScrollDirection != ScrollDirection.NONE) {
			fastAlpha = computeFade( time, fastScrollShownTime, fastScrollVisibilityDuration, fastScrollFadeDuration );
			if (fastAlpha == 0) {
				fastScrollDirection = ScrollDirection.NONE;
			}
		}
		
		boolean isUp = fastScrollDirection == ScrollDirection.UP;
		a( scrollX, scrollY, R(), zoom, topOverScroll, alpha, fastAlpha, isUp, fastScrollPressed );
	}
	
	/**
	 * ab runs first, and then renderRunnable is posted with a 1 ms delay on the shared handler.
	 */
	public void scheduleRender() {
		ab();
		handler.postDelayed( renderRunnable, 1 );
	}
	
	/**
	 * A running animation takes priority. Otherwise a leftover fast-scroll flag is cleared here
	 * and the mouse listener's hide is called.
	 */
	public void draw(Canvas canvas) {
		if (animStartZoom != 0) {
			updateAnimation();
		} else if (fastScrolling) {
			fastScrolling = false;
			getMouseListener().hide();
		}
		a( canvas, scrollX, scrollY, R(), zoom, topOverScroll );
	}
	
	/**
	 * Renders the button drawable in four states (normal, pressed, up, and up plus pressed) and
	 * hands the pixel arrays to native code.
	 */
	public static void initFastScrollButtons(View view, int width, int height) {
		g( width, height );
		
		int[] normalPixels = null;
		int[] pressedPixels = null;
		int[] upPixels = null;
		int[] upPressedPixels = null;
		
		try {
			Context context = view.getContext();
			Drawable drawable = context.getResources().getDrawable( DrawableResources.fast_scroll_button );
			if (drawable != null) {
				buttonWidth = drawable.getIntrinsicWidth();
				buttonHeight = drawable.getIntrinsicHeight();
				
				View v = ((Activity) context).findViewById( ResourceIds.fast_scroll_buttons );
				if (v == null) {
					// Right padding falls back to 8 when the activity has no fast-scroll button
					// container.
					buttonPaddingRight = 8;
				} else {
					buttonPaddingRight = v.getPaddingRight();
				}
				
				normalPixels = createPixels( drawable, buttonWidth, buttonHeight );
				drawable.setState( new int[] { android.R.attr.state_pressed } );
				pressedPixels = createPixels( drawable, buttonWidth, buttonHeight );
				drawable.setState( new int[] { AttrResources.state_direction_up } );
				upPixels = createPixels( drawable, buttonWidth, buttonHeight );
				drawable.setState( new int[] { AttrResources.state_direction_up, android.R.attr.state_pressed } );
				upPressedPixels = createPixels( drawable, buttonWidth, buttonHeight );
			}
		} catch (Throwable ignored) {
			upPressedPixels = null;
		}
		
		a( normalPixels, pressedPixels, upPixels, upPressedPixels, buttonWidth, buttonHeight, buttonPaddingRight );
	}
	
	public int mapY(int y, int zoomParam) {
		return v( y, zoomParam );
	}
	
	/**
	 * Negative positions, which fall in the top overscroll area, pass through unchanged. Only
	 * positions of 0 and above go through native u.
	 */
	public int unmapY(int y, int zoomParam) {
		if (y >= 0) {
			return u(y, zoomParam);
		} else {
			return y;
		}
	}
	
	@Override
	public WebTabDelegate getDelegate() {
		return delegate;
	}
	
	@Override
	public void setDelegate(WebTabDelegate d) {
		delegate = d;
	}
	
	public RenderMouseListener getMouseListener() {
		if (renderView != null) {
			return renderView.getMouseListener();
		}
		return null;
	}
	
	@Override
	public void openUrlInNewTab(String url, String title) {
		delegate.openUrlInNewTab( url, title );
	}
	
	@Override
	public void onPageStarted(int state, int flags, String url, String title, String originalUrl, String encoding) {
		RenderMouseListener ml = getMouseListener();
		if (ml != null) ml.onScroll();
		delegate.onPageStarted( state, url, title, originalUrl, encoding, false, true );
	}
	
	/**
	 * The try/finally makes sure native a(false, 0, 0) runs after aj, even when aj throws.
	 */
	public boolean withScrollState(int x, int y) {
		try {
			a( true, x, y );
			return aj();
		} finally {
			a( false, 0, 0 );
		}
	}
	
	/**
	 * aL runs at once, but the scroll itself is posted to the main handler.
	 */
	@Override
	public void scrollTo(int x, int y) {
		aL();
		handler.post( new ScrollToRunnable( this, x, y ) );
	}
	
	/**
	 * The setup URL is never overridden. Load types 120 and 114 count as not started by the user;
	 * 120 is also the type loadUrl uses for external sources.
	 */
	@Override
	public boolean handleUrl(String url, int loadType) {
		boolean result = false;
		if ("server:setup".equals( url )) {
			result = false;
		} else {
			boolean fromUser = loadType != 120 && loadType != 114;
			result = delegate.shouldOverrideLoad( url, null, fromUser, false, false );
		}
		return result;
	}

	@Override
	public void selectWord(int x, int y) {
		assert false;
	}
	
	/**
	 * Tells the delegate first, then pushes the state again with the bars hidden.
	 */
	@Override
	public void onActiveChanged(boolean active) {
		delegate.setActiveState( active );
		applyStateHidingBars();
	}
	
	@Override
	public void selectTab() {
		getDelegate().onSelectTab();
	}
	
	/**
	 * A position at or above 0 snaps to the top limit, which includes the top overscroll.
	 */
	@Override
	public void restoreState() {
		if (scrollY <= 0) {
			int minY = getMinScrollY();
			scrollY = minY;
		}
		applyStateHidingBars();
	}
	
	/**
	 * Brings zoom and position back into range. For example, scrollX 500 with a maximum of 360
	 * becomes 360. reload clears any target first, so the update leaves no animation behind.
	 */
	@Override
	public void clampScroll() {
		if (renderView == null) return;
		if (updatingLayout) return;
		
		int z = clampZoom( zoom );
		int maxX = maxScrollX( z );
		int clampedX = Math.max( Math.min( scrollX, maxX ), 0 );
		int maxY = maxScrollY( z );
		int minY = getMinScrollY();
		int clampedY = Math.max( Math.min( scrollY, maxY ), minY );
		
		if (scrollX != clampedX || scrollY != clampedY || zoom != z) {
			reload();
			updateState( clampedX, clampedY, z, 0, 0, 0 );
		}
	}
	
	/**
	 * Only the active tab starts a gesture. It records the rectangle, places the gesture at once,
	 * and posts a deferred update after 400 ms.
	 */
	@Override
	public void startNavigation(String url, boolean isCurrentTab, boolean useScaledPositions, boolean useScaledSizes, boolean renderGesture, int x, int y, int width, int height, Paint paint) {
		if (this == activeInstance) {
			pendingNavigation = new PendingNavigation( url, isCurrentTab, useScaledPositions, useScaledSizes, renderGesture, paint, x, y, width, height );
			gestureCallback.startGesture( url, isCurrentTab, useScaledPositions, useScaledSizes, paint, renderGesture );
			updatePendingGesture();
			handler.postDelayed( new DeferredUpdateRunnable( this ), 400 );
		}
	}
	
	/**
	 * Always drops the pending navigation, and commits the gesture only when the callback reports
	 * that it is ready.
	 */
	protected void commitGesture() {
		if (gestureCallback.isReady()) {
			gestureCallback.commit( GestureAction.COMMIT );
		}
		pendingNavigation = null;
	}
	
	/**
	 * Levels 0 to 2 map to UNSECURE and 3 to SECURE. With assertions disabled, any other level
	 * also reports UNSECURE.
	 */
	@Override
	public void setSecurityLevel(int level) {
		SecurityState state = SecurityState.UNSECURE ;
		switch (level) {
			case 0:
			case 1:
			case 2: state = SecurityState.UNSECURE ; break;
			case 3: state = SecurityState.SECURE   ; break;
			default:
				assert false;
		}
		delegate.onSecurityStateChanged( state );
	}
	
	@Override
	public void showChoices(String[] choices, boolean multiple, int[] selectedIds) {
		ChoiceDialog.show( renderView.getView().getContext(), choices, multiple, selectedIds, new SelectionForwarder( this ) );
	}
	
	@Override
	public void showOpenWith() {
		delegate.openUrlWith( null, null, new TextResultForwarder( this ) );
	}
	
	/**
	 * Does nothing when the active state already matches. Activating this tab first deactivates
	 * the current active tab through that tab's own manager.
	 */
	@Override
	public void setActive(boolean active) {
		if (active != (activeInstance == this)) {
			if (active && activeInstance != null) {
				ObmlBrowserManager mgr = (ObmlBrowserManager) activeInstance.getBrowserManager();
				mgr.setActive( activeInstance, false );
			}
			browserManager.setActive( this, active );
		}
	}
	
	/**
	 * On activation, sets zoom to 0 so setViewportSize resets the layout to fit the view width,
	 * unless an animation target is pending. On deactivation, clears the static active reference
	 * and commits any gesture.
	 */
	protected void setActiveInternal(boolean active) {
		e( active );
		if (active) {
			activeInstance = this;
			int w = renderView.getView().getWidth();
			int h = renderView.getView().getHeight();
			zoom = 0;
			setViewportSize( w, h );
			aF();
			applyStateHidingBars();
			updateScrollBars();
		} else {
			assert activeInstance == this;
			aE();
			activeInstance = null;
			commitGesture();
		}
		schedulePostLayout();
	}
	
	/**
	 * Runs at most once per needsPostLayout being set, and only after a view and a positive size
	 * exist. new Handler() binds to the looper of the calling thread.
	 */
	private void schedulePostLayout() {
		if (!needsPostLayout) return;
		if (renderView == null) return;
		if (viewWidth <= 0 || viewHeight <= 0) return;
		Handler h = new Handler();
		h.post( new PostLayoutRunnable( this ) );
		needsPostLayout = false;
	}
	
	/**
	 * Visible when the bit with value 4 in aH() is clear.
	 */
	public boolean isVisible() {
		return (aH() & 4) == 0;
	}
	
	/**
	 * Any load clears the pending post-layout. The setup URL also resets the engine session.
	 * Sources not listed in the switch load nothing.
	 */
	@Override
	public void loadUrl(String url, ActionItem actionItem, NavigationSource source) {
		needsPostLayout = false;

		if (url.equals("server:setup")) {
			NativeEngine.instance.session.reset();
			a( url, false, null, 110 );
			return;
		}
		
		switch (source) {
			case Bookmark:    a( url, false, null, 98 ); break;
			case Favorite:    a( url, false, null, 100 ); break;
			case History:     a( url, false, null, 104 ); break;
			case Link:        a( url, false, null, 99 ); break;
			case UiLink:      a( url, false, null, 0 ); break;
			case News:        a( url, false, null, 0 ); break;
			case SearchQuery: a( url, true, null, 115 ); break;
			case SavedPage:   a( url, false, null, 107 ); break;
			case Portal:      a( url, false, null, 112 ); break;
			case Typed:       a( url, true, null, 101 ); break;
			case External:    a( url, false, null, 120 ); break;
			default:           break;
		}
	}
	
	@Override
	public BrowserManager getBrowserManager() {
		return browserManager;
	}
	
	@Override
	public void goBack() {
		goToOffset( -1 );
	}
	
	@Override
	public void goForward() {
		goToOffset( 1 );
	}
	
	@Override
	public boolean canGoBack() {
		return l( -1 );
	}
	
	@Override
	public boolean canGoForward() {
		return l( 1 );
	}
	
	@Override
	public void pause() {
		aI();
	}
	
	@Override
	public void resume() {
		needsPostLayout = false;
		aJ();
	}
	
	/**
	 * Native callback. A positive action zooms with animation to the native result, read as x, y
	 * and zoom. viewportOffset is added because zoomTo subtracts it again.
	 */
	@ApiMember
	private void notifyScroll(int state, int action, int x, int y, int origX, int origY) {
		if (action > 0) {
			int[] scrollData = a( x, y, origX, origY, true );
			int targetScrollX = scrollData[0];
			int targetScrollY = scrollData[1];
			int newZoom = scrollData[2];
			zoomTo( newZoom, targetScrollX, targetScrollY + viewportOffset, true );
		}
		EventBus.post( new IntRange( state, action ) );
	}
	
	@Override
	public void onResume() {
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onStop() {
	}
	
	/**
	 * When zoom is still 0, the capture width is used as the zoom. Any failure reports a null
	 * bitmap to the callback.
	 */
	private void captureBitmap(Bitmap bitmap, int width, BitmapCallback2 callback) {
		try {
			int z = zoom == 0 ? width : zoom;
			int captureScrollY = viewportOffset + scrollY;
			a( bitmap, scrollX, captureScrollY, z, width, callback );
		} catch (Throwable t) {
			callback.onBitmapLoaded( null );
		}
	}
	
	/**
	 * LoadState.None without forceCapture, and Lazy, invoke neither callback. A zero-width
	 * container or a failed RGB_565 allocation reports null.
	 */
	@Override
	public void requestBitmap(PageLoadCallback callback, LoadState loadStateParam) {
		if (loadStateParam != LoadState.None || forceCapture) {
			forceCapture = false;
			if (loadStateParam != LoadState.Lazy) {
				int width = browserManager.getContainerView().getWidth();
				if (width <= 0) {
					callback.onBitmapReady( null );
				} else {
					int height = browserManager.getContainerView().getHeight();
					BillboardBitmap billboard = BillboardBitmap.create( width, height, Bitmap.Config.RGB_565 );
					if (billboard == null) {
						callback.onBitmapReady( null );
					} else {
						BitmapLoadCallback loadCallback = new BitmapLoadCallback( this, billboard, callback );
						captureBitmap( billboard.getBitmap(), width, loadCallback );
					}
				}
			}
		}
	}
	
	/**
	 * Native entry point that flags the view of the latest frame request and requests a render on
	 * it.
	 */
	@ApiMember
	private static void cancelPendingView() {
		if (pendingView != null) {
			pendingView.cancelled = true;
			pendingView.requestRender();
		}
	}
	
	/**
	 * Completes any earlier waiting callback before replacing it, so at most one is outstanding.
	 * The cancelled flag is also reset for the new request.
	 */
	@Override
	public void requestFrameCallback(CompletionHandler handler) {
		if (pendingCallback != null) {
			pendingCallback.onComplete();
		}
		cancelled = false;
		pendingView = this;
		pendingCallback = handler;
		b( scrollX, scrollY, zoom, topOverScroll );
	}
	
	public void copy() {
	}
	
	@Override
	public void evaluateJavaScript(String code, JavaScriptResultHandler callback) {
		throw new UnsupportedOperationException( "Cannot evaluate javascript in OBML." );
	}

	@Override
	public void setContextMenuBuilder(ContextMenuController menu) {
		aL();
	}
	
	@Override
	public void cut() {
	}
	
	/**
	 * The mouse listener adjusts the point in place before native a receives the clipboard text.
	 */
	@Override
	public void paste(int x, int y) {
		int[] point = new int[] { x, y };
		getMouseListener().adjust( point );
		a( point[0], point[1], ClipboardHelper.getClipText() );
	}
	
	@Override
	public void saveUrl(String url, ActionItem info) {
		b( url );
	}
	
	/**
	 * Called on pointer down. Commits a gesture whose callback is ready; otherwise it just forgets
	 * the pending navigation.
	 */
	private void cancelPending() {
		if (!gestureCallback.isReady()) {
			pendingNavigation = null;
		} else {
			commitGesture();
		}
	}
	
	/**
	 * Converts the corners of the pending rectangle to offsets from the current view and sends the
	 * size and pixels to the gesture callback. It runs after every applyState, so the gesture
	 * follows scrolling and zooming.
	 */
	private void updatePendingGesture() {
		if (!gestureCallback.isReady()) {
			pendingNavigation = null;
		} else {
			if (pendingNavigation != null) {
				int sx = relativeScrollX( pendingNavigation.x, pendingNavigation.y );
				int sy = relativeScrollY( pendingNavigation.y );
				int sx2 = relativeScrollX( pendingNavigation.x + pendingNavigation.width, pendingNavigation.y );
				int sy2 = relativeScrollY( pendingNavigation.y + pendingNavigation.height );
				int w = sx2 - sx;
				int h = sy2 - sy;
				int[] pixels = pendingNavigation.buildPixels( h );
				gestureCallback.updateGesture( sx, sy, w, h, pixels );
			}
		}
	}
	
	/**
	 * delegate is set to null before native teardown, and the tab then removes itself from its
	 * manager.
	 */
	@Override
	public void destroy() {
		delegate = null;
		ChoiceDialog.dismiss();
		az();
		browserManager.remove( this );
	}
	
	@Override
	public void setVisible(boolean pageVisible) {
	}
	
	@Override
	public void release() {
	}
	
	/**
	 * The new bounds are stored even when no view exists. When they change the clamped zoom,
	 * zoomTo animates to it, passing native a and mapY of the view centre as the targets.
	 */
	@Override
	public void setScaleBounds(int newMinScale, int newMaxScale) {
		minScale = newMinScale;
		maxScale = newMaxScale;
		
		if (renderView == null) return;
		if (updatingLayout) return;
		
		int z = clampZoom( zoom );
		if (zoom != z) {
			int centerScrollX = scrollX + viewWidth / 2;
			int centerScrollY = scrollY + viewHeight / 2;
			int base = a( centerScrollX, centerScrollY, zoom );
			int mapped = mapY( centerScrollY, zoom );
			zoomTo( z, base, mapped, true );
		}
	}
	
	/**
	 * The zoom is capped by maxScale and by ten times R(), then raised to minScale, then raised to
	 * the view width. The view-width floor wins over both bounds. For example, R() 100, z 5000 and
	 * viewWidth 720 give 1000.
	 */
	public int clampZoom(int z) {
		int docZoom = R() * 1000 / 100;
		int maxZoom = Math.min( maxScale, docZoom );
		maxZoom = Math.min( maxZoom, z );
		maxZoom = Math.max( minScale, maxZoom );
		return Math.max( viewWidth, maxZoom );
	}
	
	@Override
	public void moveTo(int dx, int dy, boolean animate) {
		zoomTo( zoom, dx, dy, animate );
	}
	
	private void animateTo(int x, int y, int durationParam) {
		zoomTo( zoom, x, y, true, durationParam );
	}
	
	@Override
	public void zoomTo(int z, int newX, int newY, boolean animate) {
		zoomTo( z, newX, newY, animate, 0 );
	}
	
	/**
	 * newY includes the viewport offset, so it is subtracted first. reload clears any earlier
	 * animation before the target is clamped.
	 */
	private void zoomTo(int z, int newX, int newY, boolean animate, int animDurationParam) {
		if (renderView == null) return;
		if (updatingLayout) return;
		
		int adjustedY = newY - viewportOffset;
		int targetScaleParam = z;
		reload();
		int clampedZ = clampZoom( targetScaleParam );
		int maxX = maxScrollX( clampedZ );
		int clampedX = Math.max( Math.min( newX, maxX ), 0 );
		int maxY = maxScrollY( clampedZ );
		int minY = getMinScrollY();
		int clampedY = Math.max( Math.min( adjustedY, maxY ), minY );
		
		if (animate) {
			animStartX = scrollX;
			animStartY = scrollY;
			animStartZoom = zoom;
			// The start time is set 15 ms in the past, so the first updateAnimation call already
			// shows some progress.
			long animTime = AnimationUtils.currentAnimationTimeMillis() - 15;
			animStartTime = animTime;
			// The integer quotient of the larger zoom over viewWidth is scaled by 300. For
			// example, zooms 1080 to 2160 at width 1080 give 600.
			float maxZ = Math.max( animStartZoom, clampedZ ) / viewWidth * 300.0f;
			float dx = ((clampedX + viewWidth * 0.5f) / clampedZ - (animStartX + viewWidth * 0.5f) / animStartZoom) * maxZ;
			float dy = ((clampedY + viewHeight * 0.5f) / clampedZ - (animStartY + viewHeight * 0.5f) / animStartZoom) * maxZ;
			float zoomFactor;
			if (animStartZoom > clampedZ) {
				zoomFactor = (float) animStartZoom / clampedZ;
			} else {
				zoomFactor = (float) clampedZ / animStartZoom;
			}
			float zDelta = (zoomFactor - 1) * 50;
			float baseDistance = dx * dx + dy * dy + zDelta * zDelta;
			// Without an explicit duration, the duration is the distance capped at 200 ms. For
			// example, a pure 2x zoom gives zDelta 50 and a duration of 50 ms.
			float baseDuration = animDurationParam > 0 ? animDurationParam : Math.min( (float) Math.sqrt( baseDistance ), 200.0f );
			animDuration = baseDuration;
			// Stores only the target here, leaving the position as it is, then draws the first
			// frame right away.
			updateState( scrollX, scrollY, zoom, clampedX, clampedY, clampedZ, false, false, false );
			updateAnimation();
		} else {
			// An immediate move clears the target, and the bars hide only while fast scrolling.
			updateState( clampedX, clampedY, clampedZ, 0, 0, 0, isFastScrolling(), false, false );
		}
	}
	
	/**
	 * Interpolates the left and right view edges in page-fraction units and derives the zoom so
	 * that viewWidth spans them. For example, going from x 0 at zoom 1080 to x 540 at zoom 2160 at
	 * width 1080, halfway gives left 0.125, right 0.875, zoom 1440 and x 180.
	 */
	final void updateAnimation() {
		float startX = (float) animStartX / animStartZoom;
		float startY = (float) animStartY / animStartZoom;
		float endX = (float) targetX / targetZoom;
		float endY = (float) targetY / targetZoom;
		float zoom0 = (float) (animStartX + viewWidth) / animStartZoom;
		float zoom1 = (float) (targetX + viewWidth) / targetZoom;
		float progress = (AnimationUtils.currentAnimationTimeMillis() - animStartTime) / animDuration;
		
		// When the animation finishes, it clears the running marker first, then commits the target
		// with no target left and the bars hidden.
		if (progress >= 1) {
			animStartZoom = 0;
			updateState( targetX, targetY, targetZoom, 0, 0, 0, true, false, false );
		} else {
			float sx = startX + (endX - startX) * progress;
			float scaleRunParam = zoom0 + (zoom1 - zoom0) * progress - sx;
			int scaleRun = Math.round( viewWidth / scaleRunParam );
			int finalX = Math.round( sx * scaleRun );
			float syVal = startY + (endY - startY) * progress;
			int finalY = Math.round( scaleRun * syVal );
			updateState( finalX, finalY, scaleRun, targetX, targetY, targetZoom, false, false, true );
		}
	}

	/**
	 * Only applies while a gesture is ready and a navigation is pending. Returns true when it
	 * started an animated zoom toward the native result.
	 */
	private boolean applyPendingTarget(boolean forceAnim) {
		boolean changed = false;
		if (gestureCallback.isReady() && pendingNavigation != null) {
			int[] result = a( pendingNavigation.x, pendingNavigation.y, pendingNavigation.width, pendingNavigation.height, false );
			if (targetZoom != 0 || result[2] != zoom || result[0] != scrollX || result[1] != scrollY) {
				zoomTo( result[2], result[0], result[1], true );
				changed = true;
			}
		}
		return changed;
	}
	
	/**
	 * zoomTo subtracts viewportOffset, so it is added here to land on the top limit.
	 */
	@Override
	public void scrollToTop() {
		int minY = getMinScrollY();
		int totalY = minY + viewportOffset;
		moveTo( scrollX, totalY, true );
	}
	
	@Override
	public void setVerticalPosition(int y) {
		reload();
		updateState( scrollX, y, zoom, 0, 0, 0, false, false, false );
	}
	
	/**
	 * Despite its name, this method scrolls vertically by dy within limits, animated over the
	 * action-bar duration. For example, scrollY 100, dy -300 and a minimum of -50 give -50. A fast
	 * scroll already heading to that y is left alone.
	 */
	@Override
	public void setZoom(int dy) {
		int minLimit = getMinScrollY();
		int target = Math.max( minLimit, scrollY + dy );
		int maxLimit = getMaxScrollY();
		int clampedY = Math.min( target, maxLimit );
		
		if (scrollY != clampedY && (!fastScrolling || targetY != clampedY)) {
			Resources resources = renderView.getView().getContext().getResources();
			int duration = resources.getInteger( DimenResources.action_bar_show_animation_duration );
			animateTo( scrollX, clampedY + viewportOffset, duration );
		}
	}
	
	/**
	 * Clears any target and animation and resets the mouse listener; the current position and zoom
	 * stay as they are.
	 */
	@Override
	public void reload() {
		targetX = 0;
		targetY = 0;
		targetZoom = 0;
		animStartZoom = 0;
		RenderMouseListener ml = getMouseListener();
		if (ml != null) ml.onReset();
	}
	
	@Override
	public void scrollToBottom() {
		int maxY = getMaxScrollY();
		moveTo( scrollX, maxY + viewportOffset, true );
	}
	
	@Override
	public void refreshPreferences() {
		aP();
		requestRender();
	}
	
	/**
	 * Right-aligned and vertically centred half-open box. For example, width 1080, button 100 and
	 * padding 8 give x from 972 to 1072.
	 */
	private boolean isInFastScrollButton(int x, int y) {
		int left = viewWidth - buttonWidth - buttonPaddingRight;
		int right = viewWidth - buttonPaddingRight;
		int top = (viewHeight - buttonHeight) / 2;
		int bottom = (viewHeight + buttonHeight) / 2;
		return x >= left && x < right && y >= top && y < bottom;
	}
	
	/**
	 * Returns true, and shows the pressed state, only when the button is visible and the touch
	 * lands inside it.
	 */
	public boolean onFastScrollPress(int x, int y) {
		boolean result = true;
		if (fastScrollDirection != ScrollDirection.NONE && isInFastScrollButton( x, y )) {
			fastScrollPressed = true;
			requestRender();
		} else {
			fastScrollPressed = false;
			result = false;
		}
		return result;
	}
	
	/**
	 * Drops the pressed state when the pointer leaves the button or the button has faded out.
	 */
	public void onFastScrollLeave(int x, int y) {
		if (fastScrollPressed) {
			if (fastScrollDirection == ScrollDirection.NONE || !isInFastScrollButton( x, y )) {
				fastScrollPressed = false;
				requestRender();
			}
		}
	}
	
	/**
	 * Releasing on a visible pressed button jumps to the top for UP and to the bottom for any
	 * other direction.
	 */
	public void onFastScrollUp() {
		if (fastScrollPressed && fastScrollDirection != ScrollDirection.NONE) {
			fastScrollPressed = false;
			if (fastScrollDirection == ScrollDirection.UP) {
				scrollToTop();
			} else {
				scrollToBottom();
			}
		}
	}
	
	public void onFastScrollCancel() {
		fastScrollPressed = false;
		requestRender();
	}
	
	/**
	 * Chooses the button direction from the drag, restarts its visibility window, and posts a
	 * refresh timed for when the fade begins.
	 */
	public void onFastScrollDrag(int thresholdOffset, float velocity, int clampedVelocity) {
		Context context = browserManager.getContainerView().getContext();
		int threshold = FastScrollButton.computeFlingThreshold( context );
		int deltaY = clampedVelocity - viewHeight;
		fastScrollDirection = FastScrollButton.nextDirection(
				fastScrollDirection, threshold, velocity, thresholdOffset, deltaY, viewHeight );
		fastScrollShownTime = SystemClock.uptimeMillis();
		handler.postDelayed( refreshRunnable, fastScrollVisibilityDuration );
	}
	
	public void onPointerDown(int x, int y) {
		cancelPending();
		x( x, y );
	}

	/**
	 * Returns what onHitTest last stored and clears it, so each result is handed out only once.
	 */
	public ContextMenuInfo consumeContextMenu(int x, int y) {
		y( x, y );
		SearchHitItem info = hitItem;
		hitItem = null;
		return info;
	}
	
	/**
	 * Type 1 is ignored. Other types store a rectangle in view-relative coordinates for
	 * consumeContextMenu.
	 */
	@Override
	public void onHitTest(int type, String url, String otherUrl, int linkType, int x, int y, int width, int height) {
		if (type != 1) {
			int left = relativeScrollX( x, y );
			int right = relativeScrollX( x + width, y );
			int top = relativeScrollY( y );
			int bottom = relativeScrollY( y + height );
			Rect rect = new Rect( left, top, right, bottom );
			hitItem = new SearchHitItem( this, type, url, otherUrl, linkType, rect );
		}
	}
	
	/**
	 * Type 0 shows a confirm dialog, 1 an alert, and any other type a prompt.
	 */
	@Override
	public void showPrompt(int type, String message, String okText, String cancelText, String url) {
		DialogCallback callback = new DialogCallback( this );
		if (type == 0) {
			delegate.showConfirmDialog( callback, false, cancelText, okText );
		} else if (type == 1) {
			delegate.showAlertDialog( callback, false, cancelText, okText );
		} else {
			delegate.showPromptDialog( callback, false, cancelText, okText, url );
		}
	}
	
	/**
	 * historyEntries is non-null only during this call, so addHistoryEntry fills the list built
	 * here. The list is then detached and given aQ's selected index.
	 */
	@Override
	public MediaList getNavigationHistory() {
		historyEntries = new MediaListImpl( 0 );
		int selectedIndex = aQ();
		MediaListImpl entries = historyEntries;
		historyEntries = null;
		entries.setSelectedIndex( selectedIndex );
		return entries;
	}
	
	@Override
	public void addHistoryEntry(int index, String url, String title, byte[] thumbnail) {
		HistoryEntryData entry = new HistoryEntryData( this, index, title, url, thumbnail );
		historyEntries.addItem( entry );
	}
	
	@Override
	public void goToOffset(int steps) {
		needsPostLayout = false;
		k( steps );
	}
	
	@Override
	public boolean canGoToOffset(int steps) {
		return l( steps );
	}
	
	@Override
	public void showCertFailure() {
		DialogInfo info = new DialogInfo( ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_cert_failed );
		delegate.setTabListener( info );
	}
	
	@Override
	public void showOperatorBlocked() {
		DialogInfo info = new DialogInfo( ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_content_blocked_by_operator );
		delegate.setTabListener( info );
	}
	
	@Override
	public void showOperatorBlockedConfirm() {
		showConfirmation( DialogButtonMode.CONTINUE_CANCEL, ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_content_blocked_by_operator );
	}
	
	@Override
	public void showUnknownDataPrompt() {
		showConfirmation( DialogButtonMode.YES_NO, ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_unknown_data );
	}
	
	@Override
	public void showReadFailure() {
		showConfirmation( DialogButtonMode.RETRY_CANCEL, ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_cannot_read_from_server );
	}
	
	@Override
	public void showConnectionFailure() {
		showConfirmation( DialogButtonMode.RETRY_CANCEL, ResourceIds2.dialog_title_connection_failed, ResourceIds2.dialog_message_connection_failed );
	}
	
	@Override
	public void showRememberPassword(boolean hasExisting) {
		ConfirmDialogFactory factory = new ConfirmDialogFactory(
				ResourceIds2.remember_password_dialog_title,
				hasExisting ? ResourceIds2.replace_password_dialog_message : ResourceIds2.remember_password_dialog_message,
				ResourceIds2.yes_button,
				ResourceIds2.no_button,
				new ConfirmationCallback( this ) );
		delegate.setTabListener( factory );
	}
	
	/**
	 * Cancel is the default second button. YES_NO swaps in yes and no, and any mode other than
	 * CONTINUE_CANCEL or YES_NO uses retry.
	 */
	private void showConfirmation(DialogButtonMode mode, int titleId, int messageId) {
		int cancelText = ResourceIds2.cancel_button;
		int okText;
		if (mode == DialogButtonMode.CONTINUE_CANCEL) {
			okText = ResourceIds2.continue_button;
		} else if (mode == DialogButtonMode.YES_NO) {
			okText = ResourceIds2.yes_button;
			cancelText = ResourceIds2.no_button;
		} else {
			okText = ResourceIds2.retry_button;
		}
		ConfirmDialogFactory factory = new ConfirmDialogFactory(
				titleId, messageId, okText, cancelText, new ConfirmationCallback( this ) );
		delegate.setTabListener( factory );
	}
	
	@Override
	public void showAuthDialog(String host, String realm, String defaultUsername) {
		AuthCallback callback = new AuthForwarder( this );
		boolean privateMode = getMode() == BrowsingMode.Private;
		AuthDialogFactory factory = new AuthDialogFactory( host, realm, defaultUsername, callback, privateMode );
		delegate.setTabListener( factory );
	}
	
	@Override
	public EngineType getType() {
		return EngineType.OBML;
	}
	
	@Override
	public BrowsingMode getMode() {
		return mode;
	}
	
	@Override
	public BaseContextMenu createContextMenu(MenuActionListener listener) {
		return new ContextMenuImpl( listener );
	}
	
	/**
	 * Strips the saved-storage prefix before resolving the path, and reports false when there is
	 * no current URL.
	 */
	public boolean isBookmarked() {
		boolean result = false;
		String url = as();
		if (url != null) {
			String stripped = url.replaceFirst( "^file://mopstorage:", "" );
			String path = NativeEngine.instance.resolvePath( stripped );
			result = SavedPageManager.getInstance().hasPage( ar(), aq(), path );
		}
		return result;
	}
	
	@Override
	public void setNavigationHistory(MediaList history) {
		// Flattens each entry into a description and title pair plus one thumbnail slot; for
		// example, 3 entries give 6 strings and 3 thumbnails.
		String[] urls = new String[history.getCount() * 2];
		byte[][] thumbnails = new byte[history.getCount()][];
		for (int i = 0; i < urls.length; i += 2) {
			MediaInfo entry = history.getItem( i / 2 );
			urls[i] = entry.getDescription();
			urls[i + 1] = entry.getTitle();
			thumbnails[i / 2] = entry.getThumbnail();
		}
		a( history.getSelectedIndex(), urls, thumbnails );
		// A post-layout pass runs once the restored history has a view and a size.
		needsPostLayout = true;
	}
	
	public boolean fling(float velocity) {
		return false;
	}
	
	@Override
	public void setScrollMode(ScrollMode scrollMode, boolean b) {
	}
	
	@Override
	public void stopLoading() {
	}
	
	@Override
	public void setWebSettings(MarginAnimator marginAnimator) {
	}
	
	private native void a(int width, int height, int viewportOffset, int topOverScroll);
	private native void a(int scrollX, int scrollY, int contentWidth, int zoom, int topOverScroll, int scrollBarAlpha, int fastScrollAlpha, boolean fastScrollUp, boolean fastScrollPressed);
	private native void a(int scrollX, int scrollY, int zoom, int reserved, boolean snapEnabled, boolean hasTarget, boolean animating, int targetX, int targetY, int targetZoom);
	private native void a(int x, int y, String clipText);
	private native void a(int selectedIndex, String[] entries, byte[][] states);
	private static native void a(NativeEngine engine, String userAgent, int width, int height, int highlightColor);
	private native void a(Bitmap bitmap, int scrollX, int scrollY, int zoom, int width, BitmapCallback2 callback);
	private native void a(String url, boolean typed, NativeSession session, int loadType);
	private static native void a(int[] normal, int[] pressed, int[] up, int[] upPressed, int width, int height, int paddingRight);
	private native int[] a(int x, int y, int width, int height, boolean fromScroll);
	private native void aA();
	static native void aB();
	private native void aE();
	private native void aF();
	private native int aH();
	private native void aI();
	final native void aJ();
	private native void aL();
	private native void aP();
	private native int aQ();
	public static native void ad();
	public static native void ae();
	private native void az();
	public static native int getOffset(NativeEngine engine);
	private native void b(int scrollX, int scrollY, int zoom, int topOverScroll);
	private native void b(String url);
	public static native void g(int width, int height);
	public static native void h(int width, int height);
	private native void k(int steps);
	private native boolean l(int steps);
	private native int u(int y, int zoom);
	private native int v(int y, int zoom);
	private native void x(int x, int y);
	private native void y(int x, int y);
	
	public native int R();
	public native int S();
	public native int a(int x, int y, int zoom);
	protected native int a(NativeEngine engine, BridgeStubF stub, boolean isPrivate);
	public native void a(Canvas canvas, int scrollX, int scrollY, int contentWidth, int zoom, int topOverScroll);
	public native void a(boolean pressed, int x, int y);
	public native void handleTextResult(boolean success, String value);
	public native void handleSelection(boolean confirmed, int[] selected);
	public native void ab();
	public native int[] ag();
	public native int[] ah();
	public native String ai();
	public native boolean aj();
	public native void postLayout();
	public native void ao();
	public native void ap();
	public native String aq();
	public native String ar();
	public native String as();
	public native void at();
	public native int au();
	public native int av();
	public native int b(int x, int y, int zoom);
	public native void handleAuth(String username, String password);
	public native void c(int x, int y, int value);
	public native void e(boolean active);
	public native void handleConfirmResult(int result);
	public native void l(int x, int y);
	public native void m(int x, int y);
	public native void p(int x, int y);
	public native void r(int x, int y);
	public native void s(int x, int y);
	
	@Override
	public native void setCovered(boolean covered);
	@Override
	public native void findText(String text);
	@Override
	public native boolean savePage();
	@Override
	public native void findNext();
	@Override
	public native void findPrevious();
	@Override
	public native void stopFinding();
	
	@Override
	public boolean isCovered() {
		return !isVisible();
	}
	
	@Override
	public boolean isCrashed() {
		return false;
	}
	
	@Override
	public boolean isRendering() {
		return renderView != null;
	}
	
	@Override
	public void invalidate() {
		if (renderView != null) renderView.invalidate();
	}
	
	@Override
	public void closeMenus() {
		ChoiceDialog.dismiss();
	}
	
	/**
	 * One page per tab.
	 */
	@Override
	public int getTabCount() {
		return 1;
	}
	
	@Override
	public boolean canCollapse() {
		return false;
	}
	
	@Override
	public void hideNextEntry() {
	}
	
	/**
	 * Never reached: this engine loads its own "b:" pages like any other URL.
	 */
	@Override
	public void handleSpecialUrl() {
	}
	
	/**
	 * The engine-wide user agent given to init serves every tab.
	 */
	@Override
	public void setUserAgent(String userAgent) {
	}
	
	@Override
	public void saveState() {
	}
	
	@Override
	public void clearCache() {
	}
	
	@Override
	public void clearSelection() {
	}
	
	@Override
	public void setOverScroll(float x, float y) {
	}
	
	/**
	 * Package-level access to applyState for helper classes.
	 */
	static void updateScroll(ObmlScrollView view, boolean hideBars) {
		view.applyState( hideBars );
	}
}
