/*
 * A single instance that drives a URL-driven benchmark player inside a browser window. init builds
 * it once: it sets window flags, picks the settings URL, creates a Handler on the calling thread,
 * registers on the event bus and starts a BenchmarkThread worker. The worker's requests (load,
 * reload, open a blank page, set compression, start, stop) are posted as Runnable tasks to that
 * handler, and tab-loading events from the bus are passed to the worker.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import com.squareup.otto.Subscribe;

public class UrlPlayer {
	final TabManager api;
	final Window window;
	final BenchmarkThread worker;
	private static UrlPlayer instance;
	/**
	 * Default settings location, a urlplayer.json file in external storage, used when init gets no
	 * URL.
	 */
	private static final String settingsPath = new File(Environment.getExternalStorageDirectory(), "urlplayer.json").getPath();
	private final Runnable startTask;
	private final Runnable scheduleTask;
	private final Runnable finishTask;
	private final Runnable newWindowTask;
	private final Runnable closeTask;
	private final String urlString;
	private final Handler handler;

	private UrlPlayer(TabManager uc, Window window, String url) {
		startTask = new StartTask(this);
		scheduleTask = new ScheduleTask(this);
		finishTask = new FinishTask(this);
		newWindowTask = new NewWindowTask(this);
		closeTask = new CloseTask(this);
		api = uc;
		this.window = window;
		// Flags are added before the worker starts, so the window is configured for the whole run.
		this.window.addFlags(0x480);
		// A null or empty url falls back to settingsPath, which getUrl later turns into a file
		// URL.
		if (TextUtils.isEmpty(url)) {
			url = settingsPath;
		}
		urlString = url;
		// new Handler() binds to the calling thread's Looper, so init must run on a thread with
		// one, and every posted task runs there.
		handler = new Handler();
		worker = new BenchmarkThread(this);
		EventBus.register(this);
		worker.start();
	}

	@Subscribe
	public void onEvent(TabLoadingChangedEvent loadingEvent) {
		// Forwards each tab's loading change to the worker, where SiteTestState sees it as
		// messages for that tab.
		worker.sendLoadEvent((BrowserTab) loadingEvent.tab, loadingEvent.loading);
	}

	/**
	 * Posts the clear-browsing-data request now and the cache-cleared notice 500 ms later, both on
	 * the handler's thread.
	 */
	public void start() {
		handler.post(startTask);
		handler.postDelayed(scheduleTask, 500L);
	}

	/**
	 * Quits the worker first, then posts FinishTask when timeout is true (announcing that the
	 * player finished) or CloseTask otherwise (unregistering from the bus).
	 */
	public synchronized void stop(boolean timeout) {
		worker.quit();
		Runnable runnable;
		if (timeout) {
			runnable = finishTask;
		} else {
			runnable = closeTask;
		}
		handler.post(runnable);
	}

	/**
	 * Only the first call creates the player; later calls are ignored even when their arguments
	 * differ.
	 */
	public static void init(TabManager api, Window window, String url) {
		if (instance == null) {
			instance = new UrlPlayer(api, window, url);
		}
	}

	public URL getUrl() throws MalformedURLException {
		return UrlIo.toUrl(urlString);
	}

	public void openBlankPage() {
		handler.post(newWindowTask);
	}

	public void loadUrl(URL url, TabInterface webtab) {
		handler.post(new LoadUrlTask(this, webtab, url));
	}

	public void setCompression(boolean enableCompression) {
		handler.post(new SetCompressionTask(this, enableCompression));
	}

	public void reloadPage(TabInterface webtab) {
		handler.post(new ReloadTask(this, webtab));
	}
}
