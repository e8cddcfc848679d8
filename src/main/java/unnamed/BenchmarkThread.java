/*
 * Runs the benchmark as a state machine on its own looper thread. Browser events arrive as handler
 * messages through the send methods, and each one is routed to the current state, except the
 * timeout message, which the thread handles itself. setState moves the single run state from the
 * old state to the new one, creating it on the first call. The handler exists only once the looper
 * is prepared, so the send methods need the thread started first.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.net.MalformedURLException;

import org.json.JSONException;

class BenchmarkThread extends HandlerThread
        implements Handler.Callback
{
    private int retryCount = 0;
    private BenchmarkState state;
    private Handler threadHandler;
    final UrlPlayer configSource;

    public BenchmarkThread(UrlPlayer urlPlayer)
    {
        super("BenchmarkRunner");
        configSource = urlPlayer;
    }

    public void sendCacheCleared()
    {
        threadHandler.sendEmptyMessage(1);
    }

    /**
     * Packs two ints into one long, low word first: packIntPair(-1, 1) gives 0x1FFFFFFFF.
     * obtainMessage splits the long back into arg1 and arg2.
     */
    public static long packIntPair(int intLow, int intHigh)
    {
        return intLow &0xffffffffl | ((long)intHigh & 0xffffffffl) << 32;
    }

    public Handler getHandler()
    {
        return threadHandler;
    }

    public void sendTabOpened(BrowserTab browserTab)
    {
        threadHandler.sendMessage(threadHandler.obtainMessage(7, 0, 0, browserTab));
    }

    /**
     * The timestamp travels split across arg1 (low 32 bits) and arg2 (high 32 bits). A true flag
     * sends message 3 and false sends 4.
     */
    public void sendLoadEvent(BrowserTab browserTab, boolean flag)
    {
        long l = System.currentTimeMillis();
        byte byte0;
        if (flag)
        {
            byte0 = 3;
        } else
        {
            byte0 = 4;
        }
        threadHandler.sendMessage(obtainMessage(byte0, l, browserTab));
    }

    // Message 2 is the state timeout; every other message goes to the current state
    @Override
    public boolean handleMessage(Message message)
    {
        boolean flag = false;
        switch (message.what)
        {
            case 2:
                // Only a timeout tagged with the current state counts, so one left over from an
                // earlier state is ignored. retryCount is not reset here, so it caps timeouts over
                // the whole run.
                if (message.obj == state)
                {
                    retryCount = 1 + retryCount;
                    if (retryCount <= 5)
                    {
                        state.passTab();
                    } else
                    {
                        setState(new ErrorState(this, (new StringBuilder()).append("Max retries reached in ").append(state).toString()));
                    }
                    flag = true;
                }
                break;
            default:
                if (state != null)
                    flag = state.handleMessage(message);
                break;
        }
        return flag;
    }

    @Override
    protected void onLooperPrepared()
    {
        threadHandler = new Handler(getLooper(), this);
        setState(new InitialState(this));
    }

    final BenchmarkConfig loadConfig()
    {
        BenchmarkConfig config = null;
        try {
            String json = UrlIo.readUrl(configSource.getUrl(), 30, 10);
            if (json != null) {
                config = new BenchmarkConfig(json);
            }
        } catch (MalformedURLException ex) {
            AppLog.error("UrlPlayer", "Malformed config URL: " + ex.getMessage());
        } catch (IllegalArgumentException ex) {
            AppLog.error("UrlPlayer", "Bad benchmark definition " + ex.getMessage());
        } catch (JSONException ex) {
            AppLog.error("UrlPlayer", "Error parsing benchmark definition " + ex.getMessage());
        }
        return config;
    }

    final Message obtainMessage(int msgId, long packedArgs, Object msgData)
    {
        return threadHandler.obtainMessage(msgId, (int)packedArgs, (int)(packedArgs >>> 32), msgData);
    }

    void setState(BenchmarkState newState)
    {
        RunState localRunState;
        if (state != null) {
            // The old state gives up the run state before the new one receives it, and the new
            // state's setTab may itself call setState again.
            localRunState = state.takeTab();
        } else {
            localRunState = new RunState(this);
        }
        state = newState;
        state.setTab(localRunState);
    }

    void scheduleTimeout(long delay)
    {
        // Any pending timeout is cancelled first, so a delay of zero or less only cancels.
        threadHandler.removeMessages(2);
        if (delay > 0L) {
            threadHandler.sendMessageDelayed(threadHandler.obtainMessage(2, state), delay);
        }
    }
}
