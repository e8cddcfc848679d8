/*
 * Benchmark state that measures one site. setTab creates a fresh SiteTiming, schedules a timeout
 * message and starts loading the URL, and handleMessage then reacts to handler messages for that
 * tab. Message 3 marks the load start, 4 stores the finish time and schedules 6 two seconds later,
 * and 6 checks that no new load began before it queries page timing by script. Message 5 (timeout)
 * or 9 (script result) finishes the site, which stores the result, optionally uploads it and
 * switches the thread to NextSiteState. takeTab cancels the pending timeout.
 */
package unnamed;

import android.os.Message;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class SiteTestState extends BenchmarkState {
	/**
	 * Packed arguments of the latest load-start message; zero means no load has started yet.
	 */
	private long token;
	/**
	 * Packed arguments of the latest load-finish message, recorded as the load end once message 6
	 * confirms it.
	 */
	private long loadTime;
	SiteTiming results;
	final BenchmarkThread benchmark;

	SiteTestState(BenchmarkThread benchmarkthread) {
		super(benchmarkthread);
		benchmark = benchmarkthread;
	}

	@Override
	public void setTab(RunState runstate) {
		super.setTab(runstate);
		// Resetting token to zero makes the next message 3 count as the first load start.
		loadTime = token = 0L;
		results = new SiteTiming(tab.step);
		// message 5 fires when the site has not finished within the configured timeout
		thread.getHandler().sendMessageDelayed(thread.getHandler().obtainMessage(5, tab.webTab), tab.config.getSiteTimeout() * 1000);
		benchmark.configSource.loadUrl(tab.step.getUrl(), tab.webTab);
	}

	@Override
	public boolean handleMessage(Message message) {
		boolean done = false;
		switch (message.what) {
			case 3:
				// Messages for any other tab return false and are left unhandled by this state.
				if (message.obj == tab.webTab) {
					// Only the first load start is recorded in results; later starts only update
					// token.
					boolean firstLoad = token == 0L;
					token = BenchmarkThread.packIntPair(message.arg1, message.arg2);
					if (firstLoad) {
						results.markLoadBegin(token);
					}
					break;
				}
				return false;
			case 4:
				if (message.obj == tab.webTab) {
					loadTime = BenchmarkThread.packIntPair(message.arg1, message.arg2);
					// Message 6 carries the token as it is now; if another load starts within the
					// 2000 ms, token changes and case 6 ignores this message.
					thread.getHandler().sendMessageDelayed(thread.obtainMessage(6, token, tab.webTab), 2000L);
					break;
				}
				return false;
			case 5:
				if (message.obj == tab.webTab) {
					results.markTimeout(System.currentTimeMillis());
					// On timeout, the timing is marked, the page is reloaded and the site is
					// finished with partial results.
					benchmark.configSource.reloadPage(tab.webTab);
					done = true;
					break;
				}
				return false;
			case 6:
				if (message.obj == tab.webTab) {
					// A match means the page stayed settled for the whole delay, so its finish
					// time becomes the load end.
					if (BenchmarkThread.packIntPair(message.arg1, message.arg2) == token) {
						results.markLoadEnd(loadTime);
						try {
							queryPageTiming();
						} catch (UnsupportedOperationException unsupportedoperationexception) {
							done = true;
						}
					}
					break;
				}
				return false;
			case 9:
				// Message 9 comes from SiteTestCallback once the timing script has answered.
				done = true;
				break;
			default:
				return false;
		}
		if (done) {
			tab.site.addResult(results);
			// Uploading is skipped when no progress URL is configured; its result does not affect
			// moving on.
			if (tab.config.getPostProgressUrl() != null) {
				uploadResult(tab.config.getPostProgressUrl());
			}
			thread.setState(new NextSiteState(benchmark));
		}
		// Reaching this point means the message was consumed by this state.
		return true;
	}

	private void queryPageTiming() {
		try {
			SiteTestCallback sitetestcallback = new SiteTestCallback(this);
			// The script returns both event times as milliseconds after navigationStart, and
			// SiteTestCallback parses them.
			tab.webTab.evaluateJavaScript(""
                    + "(function() { " + "return {" +
                    "  'domContentLoadedEvent':" +
                    "   window.performance.timing.domContentLoadedEventStart -" +
                    "   window.performance.timing.navigationStart," +
                    "  'onLoadEvent':" +
                    "   window.performance.timing.loadEventStart -" +
                    "   window.performance.timing.navigationStart };" + "})();", sitetestcallback);
		}
		catch (UnsupportedOperationException unsupportedoperationexception) {
			// Rethrown so that handleMessage can finish the site without timings.
			throw unsupportedoperationexception;
		}
	}

	@Override
	public RunState takeTab() {
		// Cancels this tab's pending timeout so that it cannot fire after the state hands the tab
		// on.
		thread.getHandler().removeMessages(5, tab.webTab);
		return super.takeTab();
	}

	@Override
	public String toString() {
		if (tab == null || tab.step == null) {
			return "SiteTestState";
		} else {
			return (new StringBuilder()).append("SiteTestState (url=").append(tab.step.getUrl()).append(")").toString();
		}
	}

	/**
	 * Posts the run id, the site number, the total site count and this site's result as JSON, with
	 * 10-second connect and read timeouts. The total is repeats times sites; for example, 3
	 * repeats of 5 sites gives 15.
	 */
	private boolean uploadResult(URL url) {
		boolean flag;
		try {
			JSONObject jsonobject = new JSONObject();
			jsonobject.put("id", tab.config.getId());
			jsonobject.put("sitenr", tab.runCount);
			jsonobject.put("totalsitecount", tab.config.getRepeatCount() * tab.config.getSiteCount());
			jsonobject.put("siteresult", results.toJson());
			flag = UrlIo.writeUrl(jsonobject.toString(), url, 10, 10);
		}
		catch (JSONException jsonexception) {
			return false;
		}
		return flag;
	}
}
