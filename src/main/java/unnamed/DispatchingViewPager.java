package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * {@link ViewPager} that forwards page change events through a {@link PageChangeDispatcher}.
 */
public class DispatchingViewPager extends ViewPager {
  private final PageChangeDispatcher dispatcher;

  private FpsCounter debugDrawer;

  /**
   * Default constructor with no attributes.
   */
  public DispatchingViewPager(Context context) {
    super(context);
    dispatcher = createDispatcher();
    // The dispatcher stays installed as ViewPager's listener. The public setter below only changes
    // the dispatcher's target.
    super.setOnPageChangeListener(dispatcher);
  }

  /**
   * Constructs a new view pager.
   */
  public DispatchingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    dispatcher = createDispatcher();
    super.setOnPageChangeListener(dispatcher);
  }

  /**
   * Runs inside the constructors before subclass fields are initialized, so overrides must not
   * rely on them.
   */
  protected PageChangeDispatcher createDispatcher() {
    return new PageChangeDispatcher(this);
  }

  /**
   * Sets the listener that receives page change events.
   */
  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    dispatcher.setListener(listener);
  }

  /**
   * Returns the current listener.
   */
  public ViewPager.OnPageChangeListener getOnPageChangeListener() {
    return dispatcher.getListener();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The frame counter is created lazily and only fed while FpsCounter is enabled.
    if (FpsCounter.isEnabled()) {
      if (debugDrawer == null) {
        debugDrawer = new FpsCounter(getClass().getSimpleName(), this);
      }
      debugDrawer.onFrame();
    }

    super.dispatchDraw(canvas);
  }
}
