/*
 * Terminal failure state. When handed the run state, it logs the message; if a config was loaded,
 * it writes {"id", "errors": [message]} to every save location and stops the player with the
 * config's exit flag. Without a config it stops with false. It handles no messages.
 */
package unnamed;

import android.os.Message;

import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ErrorState extends BenchmarkState {
    final BenchmarkThread benchmark;
    private final String errorMessage;

    public ErrorState(BenchmarkThread benchmark, String errorMessage) {
        super(benchmark);
        this.benchmark = benchmark;
        this.errorMessage = errorMessage;
    }

    @Override
    public void setTab(RunState runState) {
        String jsonText;
        Iterator iterator;
        super.setTab(runState);
        AppLog.error("UrlPlayer", "Internal error: " + errorMessage);
        if (tab != null && tab.config != null) {
            try {
                JSONObject json = new JSONObject();
                // An empty id is replaced by "bad_id" so the report always carries a non-empty id.
                if (tab.config.getId().length() > 0) {
                    json.put("id", tab.config.getId());
                } else {
                    json.put("id", "bad_id");
                }
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(errorMessage);
                json.put("errors", jsonArray);
                jsonText = json.toString();
                // Each save location gets the same text, in list order.
                for (iterator = tab.config.getSaveLocations().iterator(); iterator.hasNext(); UrlIo.writeUrl(jsonText, (URL) iterator.next(), 30, 10)) {}
            } catch (JSONException e) {
                // A JSONException here is rethrown unchecked instead of being written out.
                throw new RuntimeException("Unexpected JSON error", e);
            }
            benchmark.configSource.stop(tab.config.isExitAfterRun());
        } else {
            benchmark.configSource.stop(false);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public String toString() {
        return "ErrorState";
    }
}
