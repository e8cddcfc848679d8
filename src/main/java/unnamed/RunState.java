/*
 * Tracks a benchmark's progress over repeated runs through the configured sites. Each call to
 * advance moves to the next site, starting a new SiteResultIterator for each repeat, and decides
 * whether the cache must be cleared first. config must be set before the first call to advance.
 */
package unnamed;

import java.util.ArrayList;

class RunState {
	public BenchmarkConfig config;
	public boolean cacheClearNeeded;
	public SiteResultIterator site;
	public Site step;
	public TabInterface webTab;
	final BenchmarkThread benchmark;
	public int runCount;
	public ArrayList sites;

	RunState(BenchmarkThread benchmarkthread) {
		benchmark = benchmarkthread;
		runCount = 0;
		sites = new ArrayList();
	}

	/**
	 * Returns false once all repeats are used up; for example, with a repeat count of 2, a third
	 * iterator is never created.
	 */
	public boolean advance() {
		boolean firstRun;
		boolean newIteration;
		if (site == null || !site.hasNext()) {
			if (sites.size() >= config.getRepeatCount()) {
				return false;
			}
			// The run is the first only when no iterator existed yet, which drives the ONCE mode
			// below.
			firstRun = site == null;
			site = new SiteResultIterator(config);
			sites.add(site);
			newIteration = true;
		} else {
			firstRun = false;
			newIteration = false;
		}
		// ONCE clears the cache only before the very first site, RUN before the first site of each
		// repeat, and SITE before every site; other modes never clear it.
		switch (config.getCacheClearMode()) {
			case ONCE:
				cacheClearNeeded = firstRun;
				break;
			case RUN:
				cacheClearNeeded = newIteration;
				break;
			case SITE:
				cacheClearNeeded = true;
				break;
			default:
				cacheClearNeeded = false;
				break;
		}
		step = site.nextSite();
		// runCount counts sites started across all repeats and is uploaded as the site number.
		runCount = 1 + runCount;
		return true;
	}
}
