/*
 * Prepares the browser before each site test and moves to SiteTestState once three conditions
 * hold: cache cleared, a tab opened, and that tab reporting a blank page. setTab resets the flags,
 * arms a 30 second timeout, starts a cache clear if needed and opens a blank page; messages 1, 7
 * and 4 then set the flags. takeTab cancels the timeout and any pending message 1 so neither
 * reaches the next state.
 */
package unnamed;

import android.os.Message;

class PreTestState extends BenchmarkState {
    final BenchmarkThread benchmark;
    private boolean cacheCleared;
    private boolean tabEmpty;
    private boolean tabOpened;

    PreTestState(BenchmarkThread benchmarkthread)
    {
        super(benchmarkthread);
        benchmark = benchmarkthread;
    }

    @Override
    public void setTab(RunState runstate)
    {
        super.setTab(runstate);
        tabOpened = false;
        tabEmpty = false;
        cacheCleared = false;
        thread.scheduleTimeout(30000L);
        // When no clearing is needed the flag starts true, so only the two tab conditions remain.
        if (tab.cacheClearNeeded)
            benchmark.configSource.start();
        else
            cacheCleared = true;
        benchmark.configSource.openBlankPage();
    }

    // Moves on once the cache is cleared and a tab is open showing a blank page
    @Override
    public boolean handleMessage(Message message)
    {
        boolean flag = false;
        switch (message.what)
        {
            case 1:
                cacheCleared = true;
                break;
            case 3:
                // Load events from any other tab are ignored and reported as unhandled.
                if (message.obj != tab.webTab)
                    return flag;
                break;
            case 4:
                if (message.obj != tab.webTab)
                    return flag;
                if (tab.webTab.getUrl().equals("about:blank"))
                    tabEmpty = true;
                break;
            case 7:
                tabOpened = true;
                tab.webTab = (BrowserTab) message.obj;
                break;
            default:
                return flag;
        }

        if (cacheCleared && tabEmpty && tabOpened)
            thread.setState(new SiteTestState(benchmark));
        return true;
    }

    @Override
    public RunState takeTab()
    {
        thread.getHandler().removeMessages(1);
        thread.scheduleTimeout(0L);
        return super.takeTab();
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("PreTestState (cacheClear=").append(cacheCleared).append(" tabEmpty=").append(tabEmpty).append(" tabOpened=").append(tabOpened).append(")").toString();
    }
}
