package unnamed;

/**
 * Listener for changes of a pager's adapter.
 */
public interface PairChangeListener {
  /**
   * Called when the adapter changes.
   *
   * @param oldAdapter the previous adapter
   * @param newAdapter the new adapter
   */
  void onPairChanged(dp oldAdapter, dp newAdapter);
}
