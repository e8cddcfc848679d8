/*
 * Runnable posted by UrlPlayer.reloadPage that reloads the given tab on the handler's thread.
 */
package unnamed;

class ReloadTask implements Runnable {
	final UrlPlayer player;
	final TabInterface tab;

	ReloadTask(UrlPlayer urlplayer, TabInterface webtab) {
		player = urlplayer;
		tab = webtab;
	}

	@Override
	public void run() {
		tab.reload();
	}
}
