/*
 * Base for benchmark states. Each state holds the shared run state while active: takeTab hands it
 * over and clears it, and passTab re-runs setTab with the same run state, restarting the state.
 */
package unnamed;

import android.os.Handler;

abstract class BenchmarkState
        implements Handler.Callback
{
    final BenchmarkThread owner;
    protected final BenchmarkThread thread;
    protected RunState tab;

    BenchmarkState(BenchmarkThread benchmarkthread)
    {
        owner = benchmarkthread;
        thread = benchmarkthread;
    }

    public void setTab(RunState runstate)
    {
        tab = runstate;
    }

    public RunState takeTab()
    {
        RunState runstate = tab;
        tab = null;
        return runstate;
    }

    public void passTab()
    {
        setTab(takeTab());
    }


}
