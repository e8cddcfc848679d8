/*
 * Final state of a successful benchmark. When handed the run state, it serializes every collected
 * result to JSON, writes that text to each configured save location, then stops the player with
 * the config's exit flag. A JSON failure diverts to ErrorState instead, which does its own
 * reporting and stopping. It handles no messages.
 */
package unnamed;

import android.os.Message;

import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AllDoneState extends BenchmarkState {
    final BenchmarkThread benchmark;

    AllDoneState(BenchmarkThread benchmark) {
        super(benchmark);
        this.benchmark = benchmark;
    }

    @Override
    public void setTab(RunState runState)
    {
        super.setTab(runState);
        Object jsonArray;
        Object jsonConfig;

        try
        {
            jsonArray = new JSONArray();

            // Each entry of tab.sites contributes one object, so the output reads {"id": configId,
            // "runs": [one object per entry]}.
            for (Iterator iterator =  tab.sites.iterator(); iterator.hasNext(); ((JSONArray)jsonArray).put(((SiteResultIterator)iterator.next()).toJson()));

            jsonConfig = new JSONObject();
            ((JSONObject)jsonConfig).put("id", tab.config.getId());
            ((JSONObject)jsonConfig).put("runs", jsonArray);

            jsonArray = ((JSONObject)jsonConfig).toString();

            // The same string is written to every save location in list order.
            for (Iterator iterator = tab.config.getSaveLocations().iterator(); iterator.hasNext();)
            {
                jsonConfig = (URL) iterator.next();
                UrlIo.writeUrl(((String) (jsonArray)), ((URL) (jsonConfig)), 30, 10);
            }

        }
        catch (JSONException ex)
        {
            thread.setState(new ErrorState(benchmark, (new StringBuilder()).append("Failed to create JSON results: ").append(ex.getMessage()).toString()));
            return;
        }
        benchmark.configSource.stop(tab.config.isExitAfterRun());
    }

    @Override
    public boolean handleMessage(Message message)
    {
        return false;
    }

    @Override
    public String toString()
    {
        return "AllDoneState";
    }
}
