/*
 * Runnable posted by UrlPlayer.loadUrl that loads a URL into the given tab as an external
 * navigation, on the handler's thread.
 */
package unnamed;

import java.net.URL;

class LoadUrlTask implements Runnable {
	final UrlPlayer player;
	final TabInterface tab;
	final URL url;

	LoadUrlTask(UrlPlayer urlplayer, TabInterface webtab, URL url) {
		player = urlplayer;
		tab = webtab;
		this.url = url;
	}

	@Override
	public void run() {
		tab.loadUrl(url.toExternalForm(), null, NavigationSource.External);
	}
}
