/*
 * First state. When handed the run state, it loads the config and stops the player if loading
 * failed. Otherwise it applies the off-road setting as compression and schedules message 8 one
 * second later, which moves the run to NextSiteState.
 */
package unnamed;

import android.os.Message;

class InitialState extends BenchmarkState {

    final BenchmarkThread benchmark;
    InitialState(BenchmarkThread benchmarkthread)
    {
        super(benchmarkthread);
        benchmark = benchmarkthread;
    }

    @Override
    public void setTab(RunState runState)
    {
        super.setTab(runState);
        // loadConfig returns null when reading yields nothing or when reading or parsing fails.
        tab.config = benchmark.loadConfig();
        if (tab.config == null) {
            benchmark.configSource.stop(false);
        } else {
            benchmark.configSource.setCompression(tab.config.isOffRoad());
            thread.getHandler().sendMessageDelayed(thread.getHandler().obtainMessage(8), 1000L);
        }
    }

    @Override
    public boolean handleMessage(Message message)
    {
        boolean flag;
        // Other messages return false and stay unhandled.
        if (message.what == 8)
        {
            thread.setState(new NextSiteState(benchmark));
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public String toString()
    {
        return "InitialState";
    }
}
