/*
 * Runnable posted by UrlPlayer.stop(true) that posts a PlayerFinishedEvent on the event bus.
 */
package unnamed;

import android.view.Window;

class FinishTask implements Runnable {
	final UrlPlayer player;

	FinishTask(UrlPlayer urlplayer) {
		player = urlplayer;
	}

	@Override
	public void run() {
		Window window = player.window;
		EventBus.post(new PlayerFinishedEvent());
	}
}
