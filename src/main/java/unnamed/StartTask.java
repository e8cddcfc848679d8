/*
 * Runnable posted first by UrlPlayer.start that asks listeners on the event bus to clear browsing
 * data.
 */
package unnamed;

class StartTask implements Runnable {
	final UrlPlayer player;

	StartTask(UrlPlayer urlplayer) {
		player = urlplayer;
	}

	@Override
	public void run() {
		EventBus.post(new ClearBrowsingDataEvent());
	}
}
