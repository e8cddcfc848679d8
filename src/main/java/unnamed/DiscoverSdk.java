/*
 * A static bridge between native code and the Android app, with all state kept in shared static
 * fields: native declarations lead into native code, while private @ApiMember methods do the
 * Java-side work. Those methods forward events to the single WebViewCallback, fan them out to the
 * PositionListener and StringListener lists, queue request objects on TaskExecutor, and serve
 * cache files, display sizes and date formatting. init must come first, on a thread with a Looper,
 * to set up handlers, the cache directory, preferences, cookies, display metrics and the heartbeat
 * thread. start asserts that initWithSession ran, pause and resume toggle the connectivity
 * receiver, and stop undoes start's registrations.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.BreakIterator;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class DiscoverSdk
{

    static boolean enabled = true;

    /**
     * Receivers of dispatchQuery and dispatchError, kept in registration order; the ArrayList
     * accepts the same listener twice, and that listener is then called twice.
     */
    private static final List feedbackListeners = new ArrayList();

    static native void B();

    /**
     * Forwards to the callback's onForward and is dropped when no callback is set, unlike
     * notifyStart and notifyResume, which are remembered.
     */
    @ApiMember
    private static void notifyRefresh()
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onForward();
        }
    }

    /**
     * Creates a fresh NetworkReceiver for configuration and connectivity broadcasts and stores it,
     * so pause and stop can unregister that same instance.
     */
    private static void registerReceiver(Context context)
    {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        DiscoverSdk.connectivityReceiver = new NetworkReceiver();
        context.registerReceiver(DiscoverSdk.connectivityReceiver, intentfilter);
    }

    /**
     * Started by init; sendReadyMessage posts to its handler, so it only works after init.
     */
    private static LooperThread heartbeat;

    public static native FrameKey[] getCategories();

    /**
     * Built with the default locale when the class loads, so the names formatDate writes stay in
     * that locale even if the default changes later.
     */
    private static final DateFormatSymbols dateSymbols = new DateFormatSymbols();

    /**
     * Calls onPosition(i, j) on every PositionListener in registration order;
     * ListSyncController.onPosition shows how a receiver turns the pair into fetches.
     */
    @ApiMember
    private static void dispatchItems(int i, int j)
    {
        Iterator iterator = DiscoverSdk.listeners.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                return;
            }
            PositionListener positionlistener = (PositionListener)iterator.next();
            positionlistener.onPosition(i, j);
        } while (true);
    }

    /**
     * Assigned in the static block; holds the PositionListeners fed by dispatchItems and changed
     * through addListener and removeListener.
     */
    private static final List listeners;
    /**
     * A CallbackHandler created in the static block, so it is bound to the Looper of the thread
     * that loads the class.
     */
    static Handler uiHandler;

    /**
     * Passes the four values to the callback's onRect; without a callback nothing happens.
     */
    @ApiMember
    private static void notifyRange(int i, int j, int k, int l)
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onRect(i, j, k, l);
        }
    }

    /**
     * Read from the main_bg color in init and handed to each BitmapRenderer.
     */
    private static int backgroundColor;
    /**
     * Set by initWithSession and sent along with the agent name by syncSession during start.
     */
    private static String sessionId;

    /**
     * Fans (s, flag) out to every StringListener's onMessageFlag; in ListSyncController a true
     * flag can schedule a search for id s.
     */
    @ApiMember
    private static void dispatchQuery(String s, boolean flag)
    {
        Iterator iterator = feedbackListeners.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                return;
            }
            StringListener stringlistener = (StringListener)iterator.next();
            stringlistener.onMessageFlag(s, flag);
        } while (true);
    }

    /**
     * Created by init and flushed by stop; it stays null before init.
     */
    static PersistentCookieStore cookieStore;

    static String getApiKey()
    {
        return "Discovery 1:YOUR_API_KEY";
    }

    /**
     * Loaded from the internal_locale string in start and served by getInternalLocale; it is null
     * before start.
     */
    static String internalLocale;

    static native void setOption(int handle, String option);

    static native void setData(int handle, String data);

    /**
     * Forwards to the callback's onBack; the event is not replayed if no callback is set.
     */
    @ApiMember
    private static void notifyPause()
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onBack();
        }
    }

    /**
     * Fans s out to every StringListener's onMessage; ListSyncController's onMessage does nothing
     * with it.
     */
    @ApiMember
    private static void dispatchError(String s)
    {
        Iterator iterator = feedbackListeners.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                return;
            }
            StringListener stringlistener = (StringListener)iterator.next();
            stringlistener.onMessage(s);
        } while (true);
    }

    private static native void c(String s, String s1);

    /**
     * The DiscoverUUID preferences opened in init; getDeviceId keeps its generated id here.
     */
    private static SharedPreferences prefs;
    /**
     * PreferenceChangeListener registered on EventBus in start and unregistered in stop; the null
     * check in start registers it only once across repeated start calls.
     */
    private static PreferenceChangeListener connectivityListener;

    /**
     * Forwards to the callback's onReload; dropped when no callback is set.
     */
    @ApiMember
    private static void notifyStop() {
        if (DiscoverSdk.callback != null) {
            DiscoverSdk.callback.onReload();
        }
    }

    public static native CompositeKey[] getCountries();

    /**
     * Last state value passed to notifyState, kept even when no callback is set and read back
     * through getStateCode.
     */
    private static int stateCode;

    /**
     * Copies the bundled placeholder image into the cache file {@code s}.
     * The resources are dropped after the first attempt, so later calls return false.
     */
    @ApiMember
    private static boolean copyPlaceholderTo(String s)
    {
        boolean copied = false;
        // When cacheFile gives null, the finally block is never reached, so the resources stay
        // set.
        if (resources != null)
        {
            File file = cacheFile(s);
            if (file != null)
            {
                InputStream inputstream = null;
                FileOutputStream fileoutputstream = null;
                try
                {
                    inputstream = resources.openRawResource(DrawableResources.discover_placeholder);
                    fileoutputstream = new FileOutputStream(file);
                    // Streams in 8 KB chunks, so the whole image never has to sit in memory at
                    // once.
                    byte abyte0[] = new byte[8192];
                    int read;
                    while ((read = inputstream.read(abyte0)) != -1)
                    {
                        fileoutputstream.write(abyte0, 0, read);
                    }
                    // Closed and nulled here so that only a successful close marks the copy done,
                    // and the finally block does not close the stream a second time.
                    fileoutputstream.close();
                    fileoutputstream = null;
                    copied = true;
                }
                catch (Resources.NotFoundException _ex)
                {
                }
                catch (IOException _ex)
                {
                }
                finally
                {
                    if (inputstream != null)
                    {
                        try
                        {
                            inputstream.close();
                        }
                        catch (IOException _ex) { }
                    }
                    if (fileoutputstream != null)
                    {
                        try
                        {
                            fileoutputstream.close();
                        }
                        catch (IOException _ex) { }
                    }
                    resources = null;
                }
            }
        }
        return copied;
    }

    static native String getData(int handle);
    static native String getText(int handle);

    static native void clear(int handle);

    static native void close(int handle);

    private static NetworkReceiver connectivityReceiver;

    /**
     * Queues a HeaderAwareRequest carrying i, j and both strings on TaskExecutor and returns at
     * once.
     */
    @ApiMember
    private static void postTextAction(String s, String s1, int i, int j)
    {
        TaskExecutor.execute(new HeaderAwareRequest(i, j, s, s1));
    }

    /**
     * Works like postTextAction but queues a BytesRequest.
     */
    @ApiMember
    private static void postDataAction(String s, String s1, int i, int j)
    {
        TaskExecutor.execute(new BytesRequest(i, j, s, s1));
    }

    @ApiMember
    private static int getScreenDensity()
    {
        return DisplayInfo.getDensityDpi();
    }

    public static boolean isDiscoverUrl(String s)
    {
        boolean flag = false;
        if (UrlUtils.isOperaUi(s))
        {
            int i = s.indexOf("://");
            if (i >= 0)
            {
                flag = s.startsWith("discover", i + 3);
            }
        }
        return flag;
    }

    @ApiMember
    private static int getScreenWidthPx()
    {
        return DisplayInfo.getWidth();
    }

    public static native int getEntryCount();

    /**
     * Absolute path of cache entry s, or null when there is no cache directory or the file does
     * not exist yet.
     */
    @ApiMember
    private static String cacheFilePath(String s)
    {
        String s1 = null;
        File file = cacheFile(s);
        if (file != null)
        {
            boolean flag = file.exists();
            s1 = null;
            if (flag)
            {
                s1 = file.getAbsolutePath();
            }
        }
        return s1;
    }

    /**
     * Maps a name to a File inside cacheDir without touching the disk; it returns null when init
     * found no usable directory, and each caller checks for that.
     */
    private static File cacheFile(String s)
    {
        return cacheDir != null ? new File(cacheDir, s) : null;
    }

    public static native NativeSession2 getItemAt(int x, int y);

    public static native NativeSession2 getEntry(int index);

    /**
     * Parses a UTC "yyyy-MM-ddTHH:mm:ssZ" string into whole seconds since the epoch, so one minute
     * past the epoch gives 60; an unparseable string gives 0, the same value as the epoch itself.
     */
    @ApiMember
    private static long parseIsoTime(String s)
    {
        long l = 0L;
        try
        {
            l = isoDateFormat.parse(s).getTime() / 1000L;
        }
        catch (ParseException _ex)
        {
        }
        return l;
    }

    /**
     * Queues a FileDownloadRequest that writes into cache file s2 using s and s1; without a cache
     * directory it reports back at once through dispatchContentType with a null string, flag true
     * and "No cache".
     */
    @ApiMember
    private static void loadCachedFile(String s, String s1, String s2, int i, int j)
    {
        File file = cacheFile(s2);
        if (file != null)
        {
            TaskExecutor.execute(new FileDownloadRequest(i, j, file, s, s1));
            return;
        }
        dispatchContentType(i, j, (String)null, true, "No cache");
    }

    /**
     * Forwards the pair to the callback's onSize; dropped when no callback is set.
     */
    @ApiMember
    private static void notifyItems(int i, int j)
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onSize(i, j);
        }
    }

    /**
     * Unlike most notify methods, a start that arrives with no callback is remembered in
     * pendingStart, so setCallback can replay onLoaded later.
     */
    @ApiMember
    private static void notifyStart()
    {
        // The news has started: the first-run guide's explore page may finish.
        EventBus.post(new ExploreReadyEvent());
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onLoaded();
            return;
        }
        pendingStart = true;
    }

    /**
     * Stores j before the callback check, so getStateCode is current even while no callback is
     * set.
     */
    @ApiMember
    private static void notifyState(int i, int j)
    {
        stateCode = j;
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onScroll(i, j);
        }
    }

    /**
     * Builds a TextLayoutHelper on the display metrics captured by init; before init those metrics
     * are still null.
     */
    @ApiMember
    private static TextLayoutHelper createRenderTarget()
    {
        return new TextLayoutHelper(displayMetrics);
    }

    /**
     * Returns a renderer backed by a pooled bitmap, or null if none could be obtained.
     */
    @ApiMember
    private static TextLayoutHelper createBitmapHolder(int i, int j)
    {
        BitmapRenderer bitmaprenderer = null;
        try
        {
            Bitmap bitmap;
            // The pool is shared with recycleBitmap, so both lock it; any Throwable, including
            // running out of memory, leaves the result null.
            synchronized (bitmapPool)
            {
                bitmap = bitmapPool.obtain(i, j, 256, Bitmap.Config.RGB_565);
            }
            bitmaprenderer = new BitmapRenderer(bitmap, i, j, backgroundColor, displayMetrics);
        }
        catch (Throwable throwable)
        {
        }
        return bitmaprenderer;
    }

    /**
     * Forwards the FrameKey to the callback's onNavigate; dropped when no callback is set.
     */
    @ApiMember
    private static void notifyEntry(FrameKey framekey)
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onNavigate(framekey);
        }
    }

    /**
     * Queues an XmlAdRequest for s tagged with i and j on TaskExecutor.
     */
    @ApiMember
    private static void postIndexEvent(String s, int i, int j)
    {
        TaskExecutor.execute(new XmlAdRequest(i, j, s));
    }

    /**
     * Package-visible, unlike the other notify methods; forwards the flag to onToggle.
     */
    @ApiMember
    static void notifyEnabled(boolean flag)
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onToggle(flag);
        }
    }

    static native void dispatchContentType(int i, int j, String s, boolean flag, String s1);

    static native void dispatchBytes(int i, int j, byte abyte0[], boolean flag, String s);

    /**
     * Set in init and used only by copyPlaceholderTo.
     */
    private static Resources resources;

    private static native void f(boolean flag);
    public static native void updateLocale(String s);

    static native void refresh();

    /**
     * Returns a bitmap to the pool under the same lock createBitmapHolder takes; obj must be a
     * Bitmap, or the cast throws ClassCastException.
     */
    @ApiMember
    private static void recycleBitmap(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        synchronized (bitmapPool)
        {
            bitmapPool.recycleBitmap(bitmap);
        }
    }

    /**
     * Created by init on the calling thread's Looper; scheduleTick posts its delayed runnables
     * here, so scheduleTick needs init first.
     */
    static Handler mainHandler;

    /**
     * A network that is connected or connecting leads to f(true) and the callback's onClose, and
     * no network or a disconnected one leads to f(false); if the lookup throws, the method acts as
     * if connected.
     */
    static void refreshNetworkState(Context context)
    {
        try
        {
            NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnectedOrConnecting())
            {
                f(true);
                if (DiscoverSdk.callback != null)
                {
                    DiscoverSdk.callback.onClose();
                }
            }
            else
            {
                f(false);
            }
        }
        catch (Throwable throwable)
        {
            f(true);
            if (DiscoverSdk.callback != null)
            {
                DiscoverSdk.callback.onClose();
            }
        }
    }

    private static native void i(String s);

    /**
     * Unregisters the connectivity receiver if present, so a later resume registers a fresh one;
     * start's other registrations stay until stop.
     */
    public static void pause(Context context) {
        if (DiscoverSdk.connectivityReceiver != null) {
            context.unregisterReceiver(DiscoverSdk.connectivityReceiver);
            DiscoverSdk.connectivityReceiver = null;
        }

        f(false);
    }

    /**
     * Registers a receiver only if pause or stop removed it, which avoids a second registration,
     * then reads the network state at once because changes made while paused were never received.
     */
    public static void resume(Context context)
    {
        if (DiscoverSdk.connectivityReceiver == null)
        {
            registerReceiver(context);
        }
        refreshNetworkState(context);
    }

    static void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    /**
     * Names in the cache directory; the result is never null, and it is an empty array when there
     * is no directory or File.list fails.
     */
    @ApiMember
    private static String[] listCacheFiles()
    {
        String as[];
        if (cacheDir != null)
        {
            as = cacheDir.list();
            if (as != null)
            {
                return as;
            }
        }
        as = new String[0];
        return as;
    }

    public static int getStateCode()
    {
        return stateCode;
    }

    /**
     * PriorityChangeListener added to TrimMemoryNotifier in start and removed in stop.
     */
    private static PriorityChangeListener listener;

    @ApiMember
    private static int getScreenHeightPx()
    {
        return DisplayInfo.getHeight();
    }

    /**
     * Set when notifyStart or notifyResume ran with no callback; setCallback replays them when a
     * callback arrives.
     */
    private static boolean pendingStart;
    private static boolean pendingResume;

    /**
     * Passes the inverse of the "compression" setting to a; start calls it right after
     * applyImageQuality.
     */
    static void syncCompression()
    {
        a(!SettingsManager.getInstance().getBoolean("compression"));
    }

    public static native FrameKey findCategory(String s);

    /**
     * Forwards to the callback's onStop, or records pendingResume so that setCallback can replay
     * it.
     */
    @ApiMember
    private static void notifyResume()
    {
        if (DiscoverSdk.callback != null) {
            DiscoverSdk.callback.onStop();
        } else {
            pendingResume = true;
        }
    }

    /**
     * A positive d is seconds, turned into d × 1000 ms plus 10, so 0.5 gives a 510 ms delay before
     * DelayedRunnable fires onDestroy; zero or negative fires onDestroy at once on the calling
     * thread.
     */
    @ApiMember
    private static void scheduleTick(double d) {
        if (d > 0.0) {
            DiscoverSdk.mainHandler.postDelayed(new DelayedRunnable(), (long) (d * 1000.0) + 10L);
            return;
        }

        if (DiscoverSdk.callback != null) {
            DiscoverSdk.callback.onDestroy();
        }
    }

    /**
     * Cuts {@code s} at the last word boundary before {@code i} and appends an ellipsis;
     * returns null when the text already fits.
     */
    @ApiMember
    static String truncateAtWord(String s, int i)
    {
        // A limit at or beyond the length means no cut, which is signalled by null rather than by
        // the original string.
        if (i < s.length())
        {
            // preceding(i) gives the last word boundary before i, and the loop walks back until
            // the character before a boundary is a letter or digit, which drops trailing spaces
            // and punctuation; for "Hello world" with i 8, preceding gives 6 (a space before it),
            // previous gives 5, and the result is "Hello…".
            BreakIterator breakiterator = BreakIterator.getWordInstance();
            breakiterator.setText(s);
            for (int j = breakiterator.preceding(i); j != 0 && j != BreakIterator.DONE; j = breakiterator.previous())
            {
                if (Character.isLetterOrDigit(Character.codePointBefore(s, j)))
                {
                    return s.substring(0, j) + "\u2026";
                }
            }
            return "\u2026";
        }
        return null;
    }

    public static native void setSelectedCategory(String s);

    static native void postResult(int i, int j, byte abyte0[], boolean flag, String s, String s1, String s2, String s3);


    public static native void prepareRange(int i, int j, String s, String s1);

    /**
     * Sends message 1 to the heartbeat thread's handler, which exists only after init started that
     * thread.
     */
    @ApiMember
    private static void sendReadyMessage() {
        DiscoverSdk.heartbeat.handler.sendEmptyMessage(1);
    }

    static String topStoriesHeading;
    private static boolean initialized;

    /**
     * Sets the flag that syncSession asserts during start; a null agent name keeps TaskExecutor's
     * current one, while sessionId is replaced even by null.
     */
    public static void initWithSession(String s, String s1)
    {
        initialized = true;
        if (s != null)
        {
            TaskExecutor.setAgentName(s);
        }
        sessionId = s1;
    }

    public static native void a(boolean flag);

    public static native void markRefreshing();

    /**
     * Divides pixels by density and truncates: 1080 px at density 2.625 gives 411 dp.
     */
    @ApiMember
    private static int getScreenWidthDp()
    {
        return (int)(DisplayInfo.getWidth() / DisplayInfo.getDensity());
    }


    public static native void setSelectedCountry(String s, String s1);

    /**
     * Sends the current agent name and sessionId to c; when assertions are on, the assert catches
     * a start that came before initWithSession.
     */
    private static void syncSession()
    {
        assert initialized;
        c(TaskExecutor.getAgentName(), DiscoverSdk.sessionId);
    }

    /**
     * Takes seconds, scales them to milliseconds and formats them in the locale from
     * DiscoverBannerSettings.
     */
    @ApiMember
    private static String formatTimestamp(long l)
    {
        return ShortDateFormatter.format(DiscoverBannerSettings.getInstance().getLocale(), new Date(l * 1000L));
    }

    /**
     * Formats the time {@code l} (in seconds) with a strftime-like pattern.
     */
    @ApiMember
    private static String formatDate(String s, long l)
    {
        // The calendar uses the default time zone, so 3661 seconds with "%H:%M" gives "01:01" only
        // when that zone is UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(1000L * l);
        StringBuilder stringbuilder = new StringBuilder();
        int length = s.length();
        int start = 0;
        for (int k = 0; k < length; k++)
        {
            // A '%' in the last position is not treated as a specifier; it stays in the pending
            // text and is copied by the final append.
            if (s.charAt(k) == '%' && k + 1 < length)
            {
                if (start < k)
                {
                    stringbuilder.append(s.substring(start, k));
                }
                // k moves onto the specifier letter and start moves past it, so the next literal
                // run begins after the pair.
                k++;
                start = k + 1;
                switch (s.charAt(k))
                {
                case '%':
                    stringbuilder.append('%');
                    break;

                case 'A':
                    // Calendar's DAY_OF_WEEK values 1 to 7 index the weekday arrays directly,
                    // because those arrays follow Calendar's numbering.
                    stringbuilder.append(dateSymbols.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]);
                    break;

                case 'B':
                    stringbuilder.append(dateSymbols.getMonths()[calendar.get(Calendar.MONTH)]);
                    break;

                case 'H':
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY))));
                    break;

                case 'I':
                    // Calendar.HOUR runs from 0 to 11, so midnight and noon read 0 and are shown
                    // as "12", while 1 pm gives "01".
                    int hour = calendar.get(Calendar.HOUR);
                    if (hour <= 0)
                    {
                        hour = 12;
                    }
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(hour)));
                    break;

                case 'M':
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(calendar.get(Calendar.MINUTE))));
                    break;

                case 'S':
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(calendar.get(Calendar.SECOND))));
                    break;

                case 'Y':
                    stringbuilder.append(calendar.get(Calendar.YEAR));
                    break;

                case 'a':
                    stringbuilder.append(dateSymbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]);
                    break;

                case 'b':
                    stringbuilder.append(dateSymbols.getShortMonths()[calendar.get(Calendar.MONTH)]);
                    break;

                case 'd':
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))));
                    break;

                case 'm':
                    // MONTH is zero-based, so January gives "01".
                    stringbuilder.append(String.format(Locale.US, "%02d", Integer.valueOf(calendar.get(Calendar.MONTH) + 1)));
                    break;

                case 'p':
                    stringbuilder.append(dateSymbols.getAmPmStrings()[calendar.get(Calendar.AM_PM)]);
                    break;

                case 'w':
                    // DAY_OF_WEEK runs from 1 for Sunday to 7, so it is shifted to 0 to 6.
                    stringbuilder.append(calendar.get(Calendar.DAY_OF_WEEK) - 1);
                    break;

                default:
                    // Unknown specifier: keep the '%' and the character as they are
                    start = k - 1;
                    break;
                }
            }
        }
        // Copies whatever follows the last handled specifier, including a trailing lone '%' or an
        // unknown pair.
        if (start < length)
        {
            stringbuilder.append(s.substring(start));
        }
        return stringbuilder.toString();
    }

    /**
     * Hex MD5 digest of the bytes, computed through TextHelper.
     */
    @ApiMember
    private static String md5Hex(byte abyte0[])
    {
        return TextHelper.hexDigest(abyte0, "MD5");
    }

    static native String getStatus(int handle);
    static native void reset(int handle);

    static native int getCount(int handle);

    static native NativeHandle getSession(int handle);

    static native String getKey(int handle);

    static native String getValue(int handle);

    static native String getType(int handle);

    static native void release(int handle);

    /**
     * Forwards s and both flags to the callback's onAction; dropped when no callback is set.
     */
    @ApiMember
    private static void notifyAction(String s, boolean flag, boolean flag1)
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onAction(s, flag, flag1);
        }
    }

    /**
     * With no images, d gets the inverse of the "compression" setting; each listed quality level
     * passes true, and a mode outside the switch leaves d uncalled.
     */
    static void applyImageQuality()
    {
        switch (SettingsManager.getInstance().getImageMode()) {
            case NO_IMAGES:
                if (SettingsManager.getInstance().getBoolean("compression")) {
                    d(false);
                    break;
                }
                d(true);
                break;

            case LOW:
            case MEDIUM:
            case HIGH:
            case RIDICULOUS:
                d(true);
                break;

            default:
                break;
        }

    }

    /**
     * Applies the same truncating division as getScreenWidthDp, but to the height.
     */
    @ApiMember
    private static int getScreenHeightDp()
    {
        return (int)(DisplayInfo.getHeight() / DisplayInfo.getDensity());
    }

    /**
     * Overwrites cache entry s with the whole array; it returns false when there is no cache
     * directory, the data is null, or writing or closing fails, so true means the stream closed
     * without error.
     */
    @ApiMember
    private static boolean writeCacheFile(String s, byte abyte0[])
    {
        File file = cacheFile(s);
        if (file != null && abyte0 != null) {
            FileOutputStream fileoutputstream = null;
            try {
                fileoutputstream = new FileOutputStream(file);
                fileoutputstream.write(abyte0);
            } catch (IOException _ex) {
                return false;
            } finally {
                if (fileoutputstream != null) {
                    try {
                        fileoutputstream.close();
                    } catch (IOException _ex) {
                        return false;
                    }
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Whole contents of cache entry s, or null when there is no directory, the file is missing or
     * reading fails; once the stream is opened, it is closed before returning.
     */
    @ApiMember
    private static byte[] readCacheFile(String s)
    {
        byte abyte0[] = null;
        File file = cacheFile(s);
        if (file != null) {
        FileInputStream fileinputstream = null;
        try {
            fileinputstream = new FileInputStream(file);
            abyte0 = StreamUtil.toByteArray(fileinputstream);
        }
            catch(IOException _ex)
            {
            }
            finally
            {
                if(fileinputstream != null)
                {
                    try
                    {
                        fileinputstream.close();
                    }
                    catch (IOException _ex) { }
                }
            }
        }
        return abyte0;
    }

    static native void setSuspended(boolean flag);

    public static native int getItemCount();

    /**
     * Package-level forwarders that pass their arguments unchanged to the members they name.
     */
    static void access$1800(int i, int j, String s, boolean flag, String s1)
    {
        dispatchContentType(i, j, s, flag, s1);
    }

    static void access$1900(int i, int j, byte abyte0[], boolean flag, String s)
    {
        dispatchBytes(i, j, abyte0, flag, s);
    }

    static void access$2100(int i, String s)
    {
        setOption(i, s);
    }

    static void access$2200(int i)
    {
        clear(i);
    }

    static void access$2300(int i, String s)
    {
        setData(i, s);
    }

    static String access$2400(int i)
    {
        return getData(i);
    }

    static void access$2700(Context context)
    {
        refreshNetworkState(context);
    }

    /**
     * Shared pool built with 2; both uses in this class hold its lock.
     */
    static final BitmapPool bitmapPool = new BitmapPool(2);
    /**
     * Mirrors DeviceEnv.supportsWebpLossy as it reads when the class loads.
     */
    @ApiMember
    public static final boolean debug = DeviceEnv.supportsWebpLossy;
    /**
     * The trailing Z is a literal, not a zone; the static block pins the zone to UTC, so parsed
     * times are read as UTC.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.US);
    static final DocumentBuilderFactory xmlFactory;
    /**
     * Set by init to the given directory when it exists or can be created, otherwise null, in
     * which case the cache methods return null, false or an empty list.
     */
    private static File cacheDir;

    private static DisplayMetrics displayMetrics;

    /**
     * True for a diagonal above 8.5 inches; exactly 8.5 counts as small.
     */
    @ApiMember
    static boolean isLargeScreen()
    {
        if (DisplayInfo.getDiagonalInches() > 8.5D) {
            return true;
        } else {
            return false;
        }
    }

    public static native void endUpdate();

    /**
     * Undoes start: it flushes cookies, then drops the trim-memory listener, the connectivity
     * receiver and the event-bus listener, nulling each one so a repeated stop only flushes again
     * and start can recreate them.
     */
    public static void stop(Context context)
    {
        if (DiscoverSdk.cookieStore != null)
        {
            DiscoverSdk.cookieStore.flushNow();
        }

        if (DiscoverSdk.listener != null)
        {
            TrimMemoryNotifier.getInstance().removeListener(DiscoverSdk.listener);
            DiscoverSdk.listener = null;
        }

        if (DiscoverSdk.connectivityReceiver != null)
        {
            context.unregisterReceiver(DiscoverSdk.connectivityReceiver);
            DiscoverSdk.connectivityReceiver = null;
        }

        if (DiscoverSdk.connectivityListener != null)
        {
            EventBus.unregister(DiscoverSdk.connectivityListener);
            DiscoverSdk.connectivityListener = null;
        }
    }

    /**
     * Replays remembered start and resume events only when the callback goes from null to set,
     * with onLoaded before onStop; replacing one callback with another replays nothing.
     */
    public static void setCallback(WebViewCallback webviewcallback) {

        boolean last = DiscoverSdk.callback == null;
        DiscoverSdk.callback = webviewcallback;
        if (last && DiscoverSdk.callback != null)
        {
            if(DiscoverSdk.pendingStart)
            {
                DiscoverSdk.callback.onLoaded();
            }
            if(DiscoverSdk.pendingResume)
            {
                DiscoverSdk.callback.onStop();
            }
        }
    }

    /**
     * The single receiver of notify events; while it is null, most events are dropped.
     */
    static WebViewCallback callback;

    public static native void setRemovedCategories(String as[]);

    public static native int findIndex(String s);

    public static native String resolveUrl(String s, int i);

    static native String getRange(int i, int j, int k);

    @ApiMember
    private static String getInternalLocale()
    {
        return internalLocale;
    }

    /**
     * Returns the id kept in prefs, creating and saving a random UUID when the id is missing or
     * empty; it needs init to have opened prefs.
     */
    @ApiMember
    private static String getDeviceId()
    {
        String s = prefs.getString("uuid", null);
        if (TextUtils.isEmpty(s))
        {
            SharedPreferences.Editor editor = prefs.edit();
            s = UUID.randomUUID().toString();
            editor.putString("uuid", s);
            PreferencesCompat.applyOrCommit(editor);
        }
        return s;
    }

    @ApiMember
    private static String getAppBuild()
    {
        return NativeEngine.instance.session.getAppBuild();
    }

    @ApiMember
    private static String getAppVersion()
    {
        return NativeEngine.instance.session.getAppVersion();
    }

    /**
     * Set only after every step of start has run.
     */
    private static boolean started;

    /**
     * Appends without a duplicate check; removeListener drops only the first match.
     */
    public static void addListener(PositionListener positionlistener)
    {
        listeners.add(positionlistener);
    }

    public static void removeListener(PositionListener positionlistener)
    {
        listeners.remove(positionlistener);
    }

    public static native CompositeKey resolveLocale(String s, String s1, String s2, String s3, String s4, int i);

    public static native void notifyViewport(int i, int j, int k, boolean flag, int l, int m, int n, boolean flag1, boolean flag2, int i1);

    public static native void updateViewport(int i, int j, int k, boolean flag, int l, int m, float f, boolean flag1, boolean flag2, int i1);

    public static native void fillItem(int i, ImageInfo imageinfo, boolean flag);

    public static void addFeedbackListener(StringListener stringlistener)
    {
        feedbackListeners.add(stringlistener);
    }

    public static void removeFeedbackListener(StringListener stringlistener)
    {
        feedbackListeners.remove(stringlistener);
    }

    public static native Rect getSectionRect(String s);

    static native void postAd(int i, int j, String s, String s1, int k, int l, String s2, String[] as, boolean flag, String s3, String s4);

    public static native NativeSession2 findSession(String s);

    public static native void d(boolean flag);

    public static native String getSelectedCategory();

    public static native void reset();

    public static native boolean isUrlMode();

    /**
     * Must run once, first, on a thread with a Looper, because the new Handler binds to it; when
     * assertions are on, the asserts reject a null dir or a second init.
     */
    public static void init(Context context, File dir)
    {
        assert dir != null;
        assert cacheDir == null;
        DiscoverSdk.mainHandler = new Handler();
        DiscoverSdk.resources = context.getResources();
        // mkdir fails for a directory that already exists, so an existing directory is still
        // accepted; only a path that can neither be created nor is a directory turns caching off.
        if (!dir.mkdir() && !dir.isDirectory())
        {
            cacheDir = null;
        }
        else
        {
            cacheDir = dir;
        }
        DiscoverSdk.prefs = context.getSharedPreferences("DiscoverUUID", Context.MODE_PRIVATE);
        DiscoverSdk.cookieStore = new PersistentCookieStore("DiscoverCookies", context);
        DiscoverSdk.topStoriesHeading = context.getResources().getString(ResourceIds2.news_flow_top_stories_heading);
        DiscoverSdk.displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(DiscoverSdk.displayMetrics);
        DiscoverSdk.backgroundColor = context.getResources().getColor(ColorResources.main_bg);
        DiscoverSdk.heartbeat = new LooperThread();
        DiscoverSdk.heartbeat.start();
    }

    /**
     * Needs init first and asserts that initWithSession ran; it registers each listener once, then
     * pushes session, image quality, compression and network state in that order, and marks
     * started last.
     */
    public static void start(Context context)
    {
        DiscoverSdk.internalLocale = context.getResources().getString(ResourceIds2.internal_locale);
        if (DiscoverSdk.connectivityListener == null)
        {
            DiscoverSdk.connectivityListener = new PreferenceChangeListener();
            EventBus.register(DiscoverSdk.connectivityListener);
        }
        registerReceiver(context);
        if (DiscoverSdk.listener == null)
        {
            DiscoverSdk.listener = new PriorityChangeListener();
            TrimMemoryNotifier.getInstance().addListener(DiscoverSdk.listener);
        }
        // The cache directory is passed on only when init set one.
        if (cacheDir != null)
        {
            i(cacheDir.getAbsolutePath());
        }
        syncSession();
        applyImageQuality();
        syncCompression();
        refreshNetworkState(context);
        started = true;
    }

    public static native CompositeKey getSelectedCountry();

    static {
        // If setFeature throws, setIgnoringComments is skipped as well, leaving the factory at its
        // defaults.
        DiscoverSdk.isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        xmlFactory = DocumentBuilderFactory.newInstance();
        try
        {
            DiscoverSdk.xmlFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            DiscoverSdk.xmlFactory.setIgnoringComments(true);
        } catch (ParserConfigurationException _ex)
        {
        }
        uiHandler = new CallbackHandler();

        listeners = new ArrayList();
    }
}
