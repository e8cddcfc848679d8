/*
 * Calls the host's refresh on its owner's target with null, -1 and 0.
 */
package unnamed;

class RefreshRunnable2 implements Runnable {
	final RefreshHost host;

	RefreshRunnable2(RefreshHost host) {
		this.host = host;
	}

	@Override
	public void run() {
		this.host.refresh(this.host.owner.target, null, -1, 0);
	}
}
