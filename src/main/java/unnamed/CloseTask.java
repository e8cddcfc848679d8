/*
 * Runnable posted by UrlPlayer.stop(false) that unsubscribes the player from the event bus.
 */
package unnamed;

import android.view.Window;

class CloseTask implements Runnable {
	final UrlPlayer player;

	CloseTask(UrlPlayer urlplayer) {
		player = urlplayer;
	}

	@Override
	public void run() {
		Window window = player.window;
		EventBus.unregister(player);
	}
}
