/*
 * Transient state that advances the run state and moves on at once: to PreTestState while advance
 * reports true, otherwise to AllDoneState. Because setState runs inside setTab, it handles no
 * messages.
 */
package unnamed;

import android.os.Message;

class NextSiteState extends BenchmarkState {
    
    final BenchmarkThread benchmark;

    NextSiteState(BenchmarkThread benchmarkthread)
    {
        super(benchmarkthread);
        benchmark = benchmarkthread;
    }

    @Override
    public void setTab(RunState runstate)
    {
        super.setTab(runstate);
        if (tab.advance()) {
            thread.setState(new PreTestState(benchmark));
        } else {
            thread.setState(new AllDoneState(benchmark));
        }
    }

    @Override
    public boolean handleMessage(Message message)
    {
        return false;
    }

    @Override
    public String toString()
    {
        return "NextSiteState";
    }
}
