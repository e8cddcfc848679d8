/*
 * Per-page adapter state; isReady returning true sets it apart from overlay slots.
 */
package unnamed;

class PageSlot implements Readiness {

	public NativeSession2 pageEntry;
	public CategoryPager pageView;
	public PendingLoad pendingLoad;
	public boolean placeholder;

	@Override
	public boolean isReady() {
		return true;
	}
}
