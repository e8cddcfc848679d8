/*
 * Runnable posted by UrlPlayer.openBlankPage that opens an about:blank tab in default mode,
 * selects it and reports it to the benchmark thread.
 */
package unnamed;

class NewWindowTask implements Runnable {
	final UrlPlayer player;

	NewWindowTask(UrlPlayer urlplayer) {
		player = urlplayer;
	}

	@Override
	public void run() {
		TabInterface webtab = player.api.openTab(BrowsingMode.Default, true, "about:blank", NavigationSource.External, null);
		player.api.selectTab(webtab);
		player.worker.sendTabOpened((BrowserTab) webtab);
	}
}
