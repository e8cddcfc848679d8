package unnamed;

/**
 * Forwards page change events to a single listener.
 */
public class PageChangeDispatcher implements fh {
  final DispatchingViewPager pager;
  private fh listener;

  protected PageChangeDispatcher(DispatchingViewPager pager) {
    this.pager = pager;
  }

  /**
   * Replaces rather than adds. A null listener is allowed, and events are then dropped.
   */
  public void setListener(fh listener) {
    this.listener = listener;
  }

  public fh getListener() {
    return listener;
  }

  @Override
  public void a(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) {
      listener.a(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void a(int position) {
    if (listener != null) {
      listener.a(position);
    }
  }

  @Override
  public void b(int state) {
    if (listener != null) {
      listener.b(state);
    }
  }
}
