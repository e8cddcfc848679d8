/*
 * Runnable that UrlPlayer.start posts 500 ms after StartTask; it tells the benchmark thread that
 * the cache has been cleared.
 */
package unnamed;

class ScheduleTask implements Runnable {
	final UrlPlayer player;

	ScheduleTask(UrlPlayer urlplayer) {
		player = urlplayer;
	}

	@Override
	public void run() {
		player.worker.sendCacheCleared();
	}
}
