// Stand-in for the native browser engine behind OpJNI (the engine library is not available here):
// the plain-Java model that ShadowOpJNI forwards to. It keeps the engine's objects under long
// handles (from 1, never reused, so 0 stays null), and calls back into Java only through OpJNI's
// own SwigDirector_ methods. One engine lives per Application instance, as the native one lives
// per process. What it models:
// - boot: the native interface (its settings delegate is asked for the cookie policy when a tab
//   updates its preferences), user agent, accept-languages, the cookie store the renderer's
//   fetches use (java.net), the default and private browser contexts with a download manager each
//   (a default path; a saved link, or a tab's navigation whose answer is a download, downloads into
//   it, see Download; no downloads are kept on disk,
//   so reading them back reports ready at once);
//   with the crash reporter switched on (command line), the upload of the crash dumps that
//   earlier runs left, which the app's breakpad reporter does;
// - tabs: a tab's web contents is a Page of the renderer stand-in (org.chromium.content.browser.Page,
//   keyed by the contents handle that ContentViewCore receives); the Page's load events become the
//   OpDelegate callbacks (with compression on in the settings delegate, a committed page counts as
//   fetched through the compressing proxy: its text and that text deflated are reported to the turbo
//   delegate as OnTurboStatistics); history snapshots and restores share the Page's entries; what the page
//   asks of the user goes to the app as the engine asks it: a script's alert, confirm and prompt
//   and a page's before-unload question through the delegate's JavaScript dialog manager (answered by
//   OpDialogClosedCallback.Run; once the manager's SetSuppressMessages(true), the page's further
//   dialogs are answered as suppressed until the next commit), a
//   Basic challenge through the resource dispatcher's authentication dialog (answered by
//   OpAuthenticationDialog Accept/Cancel; a load that ends first cancels it), a long press as
//   HandleContextMenu (off a link, the word pressed, which OpTab SelectWord then selects), a geolocation request as RequestPermissionDialog (answered by
//   OpPermissionDialogDelegate Allow, Disallow or Cancel), a script's popup as new contents unless
//   the settings delegate blocks popups, a colour field's chooser as OpenColorChooser (answered by
//   WebContents DidChooseColorInColorChooser until DidEndColorChooser); as the password manager, a
//   submitted password form whose answer commits without asking for a password again as
//   PasswordFormLoginSucceeded (the PasswordForm's handle holds Page's login array); a capture
//   device choice (a test's call, as this machine has none) as RequestMultipleChoiceDialog
//   (answered by OpMultipleChoiceDialogDelegate Selected or Cancel), a hung renderer (a test's call)
//   as RendererUnresponsive (answered by OpTab RestartHangMonitorTimeout, or KillProcess, which ends
//   the tab's renderer, each tab having its own: RenderViewGone);
// - page pictures: a tab's page drawn as its view draws it (ShadowObmlScrollView.draw) at the size
//   asked, answered with the next frame; the last picture of each page a (not private) tab showed,
//   taken when its load ends, which a favorite of that URL gets (kept beside the favorites, at the
//   tiles' size) when it is created and whenever a tab shows its page again (a thumbnail change);
// - GURL (canonical spec, host, validity), the URL fixer, visited links; omnibox suggestions;
// - the speed-dial store (Favorites) and the bookmark model (Bookmarks), both trees persisted as
//   JSON (Tree): favorites in the base directory the app gives, bookmarks in the browser's profile
//   directory (PathUtils). Folders of the bookmark model: root 1 with bar 2, other 3, mobile 4;
//   which of them the OperaBookmarkUtils names stand for is a guess (user root = bar,
//   unsorted = other, shared = mobile): only this model produces them.
package standin;

import android.app.ActivityThread;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarksObserver;
import com.opera.android.op.FavoritesObserver;
import com.opera.android.op.NativeBreakpadReporter;
import com.opera.android.op.NativeInterface;
import com.opera.android.op.NativeInterfaceBase;
import com.opera.android.op.OpCallable;
import com.opera.android.op.OpAuthenticationDialogDelegate;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpDelegate;
import com.opera.android.op.OpDownloadManagerObserver;
import com.opera.android.op.OpJavaScriptDialogManager;
import com.opera.android.op.OpJNI;
import com.opera.android.op.OpResourceDispatcherHostDelegate;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.OpSuggestionProvider;
import com.opera.android.op.OpTurboDelegate;
import com.opera.android.op.SettingsManagerDelegate;
import com.opera.android.op.SkBitmapArgument;
import com.opera.android.op.SuggestionProvider;

import org.chromium.base.CommandLine;
import org.chromium.base.PathUtils;
import org.chromium.content.browser.Page;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

final class Engine {
    private static final AtomicLong lastHandle = new AtomicLong();
    private static Engine current;

    /** The engine of the running Application (ActivityThread's, which the host sets before onCreate). */
    static synchronized Engine get() {
        Application app = ActivityThread.currentApplication();
        if (current == null || current.app != app) current = new Engine(app);
        return current;
    }

    /** The running engine or null: deletes may come from a finalizer and never start one. */
    static synchronized Engine current() {
        return current;
    }

    final Application app;
    final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Long, Object> objects = new HashMap<>();
    private final Map<Object, Long> refs = new HashMap<>();

    NativeInterfaceBase nativeInterface;
    OpResourceDispatcherHostDelegate dispatcher;
    OpTurboDelegate turbo;
    final CookieManager cookies = new CookieManager();
    final Set<String> visited = new HashSet<>();
    /** The JavaScript dialog managers whose page's dialogs are suppressed. */
    final Set<Long> suppressed = new HashSet<>();
    private long defaultContext, privateContext;
    private Favorites favorites;
    private Bookmarks bookmarks;

    private Engine(Application app) {
        this.app = app;
    }

    // Handles. Directors are held weakly, as the native side holds them.

    synchronized long add(Object object) {
        long handle = lastHandle.incrementAndGet();
        objects.put(handle, object);
        return handle;
    }

    synchronized void bind(long handle, Object director) {
        objects.put(handle, new WeakReference<>(director));
    }

    synchronized void remove(long handle) {
        objects.remove(handle);
    }

    synchronized Object get(long handle) {
        Object object = objects.get(handle);
        return object instanceof WeakReference ? ((WeakReference<?>) object).get() : object;
    }

    /** The one handle of an object the engine owns (a URL string, a navigation entry). */
    synchronized long ref(Object object) {
        Long handle = refs.get(object);
        if (handle == null) refs.put(object, handle = add(object));
        return handle;
    }

    // Boot

    void start(NativeInterfaceBase nativeInterface) {
        this.nativeInterface = nativeInterface;
        CookieHandler.setDefault(cookies);
        // With the crash reporter on, the engine has the app upload the dumps that earlier runs left.
        if (nativeInterface instanceof NativeInterface && CommandLine.getInstance().hasSwitch("enable-crash-reporter")) {
            NativeBreakpadReporter reporter = (NativeBreakpadReporter) get(
                    OpJNI.SwigDirector_NativeInterface_GetBreakpadReporter((NativeInterface) nativeInterface));
            if (reporter != null) new Thread(() -> OpJNI.SwigDirector_NativeBreakpadReporter_UploadDumps(reporter), "CrashDumps").start();
        }
    }

    static String userAgent() {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
    }

    static String acceptLanguages() {
        Locale locale = Locale.getDefault();
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.toLanguageTag() + "," + locale.getLanguage();
    }

    long context(boolean incognito) {
        if (defaultContext == 0) {
            defaultContext = add(new Profile());
            privateContext = add(new Profile());
        }
        return incognito ? privateContext : defaultContext;
    }

    final class Profile {
        final long downloads = add(new Downloads());
    }

    static final class Downloads {
        final List<OpDownloadManagerObserver> observers = new ArrayList<>();
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** Uncompressed and compressed bytes of a page that came through the compressing proxy. */
    void reportSavings(Page page) {
        Object settings = nativeInterface instanceof NativeInterface
                ? get(OpJNI.SwigDirector_NativeInterface_GetSettingsManagerDelegate((NativeInterface) nativeInterface)) : null;
        if (turbo == null || page.error != null || !(settings instanceof SettingsManagerDelegate)
                || !OpJNI.SwigDirector_SettingsManagerDelegate_GetCompression((SettingsManagerDelegate) settings)) return;
        byte[] original = (page.title + page.text).getBytes(StandardCharsets.UTF_8), buffer = new byte[4096];
        Deflater deflater = new Deflater();
        deflater.setInput(original);
        deflater.finish();
        long compressed = 0;
        while (!deflater.finished()) compressed += deflater.deflate(buffer);
        deflater.end();
        OpJNI.SwigDirector_OpTurboDelegate_OnTurboStatistics(turbo, original.length, compressed);
    }

    /** CookieSetting order: disabled, enabled, enabled without third-party cookies. */
    void updatePreferences() {
        SettingsManagerDelegate settings = settings();
        if (settings == null) return;
        // For the third setting, Java's ACCEPT_ORIGINAL_SERVER only checks that a cookie's domain
        // matches the host of the request that sets it. A cookie that a page's third-party
        // resource sets for its own host is therefore still kept here. Chromium's third-party
        // blocking instead compares the request with the top-level page's site.
        CookiePolicy[] policies = {CookiePolicy.ACCEPT_NONE, CookiePolicy.ACCEPT_ALL, CookiePolicy.ACCEPT_ORIGINAL_SERVER};
        int cookiePolicy = OpJNI.SwigDirector_SettingsManagerDelegate_GetCookiesInt(settings);
        if (cookiePolicy >= 0 && cookiePolicy < policies.length) cookies.setCookiePolicy(policies[cookiePolicy]);
    }

    SettingsManagerDelegate settings() {
        return nativeInterface instanceof NativeInterface ? (SettingsManagerDelegate)
                get(OpJNI.SwigDirector_NativeInterface_GetSettingsManagerDelegate((NativeInterface) nativeInterface)) : null;
    }

    // URLs

    private static final Pattern SCHEME = Pattern.compile("([a-zA-Z][a-zA-Z0-9+.-]*):(.*)", Pattern.DOTALL);
    private static final List<String> STANDARD = List.of("http", "https", "ftp", "file", "ws", "wss");

    /** {canonical spec, host} of a URL, null when it is not valid; standard schemes need a host (file: does not). */
    static String[] url(String text) {
        Matcher m = SCHEME.matcher(text == null ? "" : text.trim());
        if (!m.matches()) return null;
        String scheme = m.group(1).toLowerCase(Locale.ROOT), rest = m.group(2).replace('\\', '/');
        if (!STANDARD.contains(scheme)) return new String[] {scheme + ":" + m.group(2), ""};
        rest = scheme.equals("file") ? (rest.startsWith("//") ? rest.substring(2) : rest) : rest.replaceFirst("^/+", "");
        int end = 0;
        while (end < rest.length() && "/?#".indexOf(rest.charAt(end)) < 0) end++;
        String authority = rest.substring(0, end), path = rest.substring(end);
        int at = authority.lastIndexOf('@'), colon = authority.lastIndexOf(':');
        String host = authority.substring(at + 1), port = "";
        if (colon > at && colon > authority.lastIndexOf(']')) {
            port = authority.substring(colon + 1);
            host = authority.substring(at + 1, colon);
        }
        try {
            host = IDN.toASCII(host).toLowerCase(Locale.ROOT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!host.matches("[a-z0-9_.-]*|\\[[0-9a-f:.]+\\]") || host.isEmpty() && !scheme.equals("file")
                || !port.matches("\\d{0,5}") || !port.isEmpty() && Integer.parseInt(port) > 65535) return null;
        port = port.isEmpty() || " http:80 https:443 ftp:21 ws:80 wss:443 ".contains(" " + scheme + ":" + Integer.parseInt(port) + " ")
                ? "" : ":" + Integer.parseInt(port);
        return new String[] {scheme + "://" + authority.substring(0, at + 1) + host + port + escape(path.startsWith("/") ? path : "/" + path), host};
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= ' ' || c >= 0x7f || "\"<>`".indexOf(c) >= 0) out.append(String.format("%%%02X", c));
            else out.append((char) c);
        }
        return out.toString();
    }

    String spec(long gurl) {
        String[] url = url((String) get(gurl));
        return url == null ? "" : url[0];
    }

    String host(long gurl) {
        String[] url = url((String) get(gurl));
        return url == null ? "" : url[1];
    }

    /** A path becomes a file: URL; text without a scheme (or host:port) gets http://. */
    static String fixup(String text) {
        String t = text.trim();
        if (t.startsWith("/")) t = "file://" + t;
        else if (!t.isEmpty() && (!SCHEME.matcher(t).matches() || t.matches("[^:/?#]+:\\d+([/?#].*)?"))) t = "http://" + t;
        String[] url = url(t);
        return url != null ? url[0] : t;
    }

    /** The schemes the renderer loads itself. */
    static boolean handled(String url) {
        String[] u = url(url);
        return u != null && u[0].matches("(?i)(https?|file|data|about):.*");
    }

    // Tabs

    final class Tab implements Page.Listener {
        final long handle, contents;
        final Page page;
        OpDelegate delegate;
        boolean loading, rendererReady;
        String declined;
        long context;
        java.util.function.Consumer<Integer> colorChosen;
        java.util.function.Consumer<Boolean> hung;
        long dialogs;

        Tab(long contents) {
            handle = add(this);
            this.contents = contents != 0 ? contents : add(this);
            synchronized (Engine.this) {
                objects.put(this.contents, this);
            }
            page = Page.of((int) this.contents);
            page.listener = this;
        }

        @Override
        public void onStart(Page page, Page.Entry entry) {
            OpDelegate d = delegate;
            if (d == null) return;
            // As the network stack does, the dispatcher is asked about a new load of another scheme
            // from another thread: a request it takes ends there, one it leaves fails with an error page.
            if (!handled(entry.url) && dispatcher != null && !entry.url.equals(declined) && !page.entries.contains(entry)) {
                page.stop();
                OpResourceDispatcherHostDelegate to = dispatcher;
                new Thread(() -> {
                    if (!OpJNI.SwigDirector_OpResourceDispatcherHostDelegate_HandleExternalProtocol(to, entry.url)) main.post(() -> {
                        declined = entry.url;
                        page.load(entry.url, entry.transition, entry.referrer);
                    });
                }, "IO").start();
                return;
            }
            declined = null;
            if (!page.entries.contains(entry) && OpJNI.SwigDirector_OpDelegate_ShouldIgnoreNavigation(d, ref(entry.url),
                            ref(entry.referrer != null ? entry.referrer : ""), 1, false, false, true)) {
                page.stop();
                return;
            }
            if (!rendererReady) {
                rendererReady = true;
                OpJNI.SwigDirector_OpDelegate_RenderViewReady(d);
            }
            if (!loading) {
                loading = true;
                OpJNI.SwigDirector_OpDelegate_MainFrameLoadingStateChanged(d, true);
            }
            OpJNI.SwigDirector_OpDelegate_VisibleUrlChanged(d, entry.virtualUrl, entry.referrer != null ? entry.referrer : "");
        }

        @Override
        public void onCommit(Page page, Page.Entry entry, boolean isNew) {
            OpDelegate d = delegate;
            if (d == null) return;
            String referrer = entry.referrer != null ? entry.referrer : "";
            OpJNI.SwigDirector_OpDelegate_Navigated(d, entry.id, entry.url, entry.title, "", "", false, entry.transition);
            OpJNI.SwigDirector_OpDelegate_VisibleUrlChanged(d, entry.virtualUrl, referrer);
            OpJNI.SwigDirector_OpDelegate_TitleChanged(d, entry.title);
            // SecurityStyle: 1 unauthenticated, 3 authenticated
            OpJNI.SwigDirector_OpDelegate_SecurityChanged(d, entry.url.startsWith("https:") && page.error == null ? 3 : 1);
            OpJNI.SwigDirector_OpDelegate_ActiveNavigationEntryChanged(d);
            OpJNI.SwigDirector_OpDelegate_DocumentAvailableInMainFrame(d);
            suppressed.remove(dialogs);
            reportSavings(page);
            if (entry.login != null && page.error == null && !page.asksPassword()) {
                long form = add(entry.login);
                OpJNI.SwigDirector_OpDelegate_PasswordFormLoginSucceeded(d, form);
                remove(form);
            }
            entry.login = null;
        }

        @Override
        public void onStop(Page page) {
            if (!loading) return;
            loading = false;
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_MainFrameLoadingStateChanged(delegate, false);
            favorites().picture(this);
        }

        /** Without a dialog manager, or with its messages suppressed, the dialog is suppressed: not confirmed, but a before-unload one lets the page go. */
        @Override
        public void onDialog(Page page, String kind, String message, String value, BiConsumer<Boolean, String> answer) {
            dialogs = delegate == null ? 0 : OpJNI.SwigDirector_OpDelegate_GetOpJavaScriptDialogManager(delegate);
            Object manager = get(dialogs);
            if (!(manager instanceof OpJavaScriptDialogManager) || suppressed.contains(dialogs)) {
                answer.accept(kind.startsWith("before"), "");
                return;
            }
            OpJavaScriptDialogManager m = (OpJavaScriptDialogManager) manager;
            long callback = add(answer);
            if (kind.startsWith("before")) OpJNI.SwigDirector_OpJavaScriptDialogManager_RunBeforeUnloadDialog(m, contents, message, kind.equals("beforereload"), callback);
            else if (kind.equals("alert")) OpJNI.SwigDirector_OpJavaScriptDialogManager_RunAlertDialog(m, contents, page.url(), acceptLanguages(), message, callback);
            else if (kind.equals("confirm")) OpJNI.SwigDirector_OpJavaScriptDialogManager_RunConfirmDialog(m, contents, page.url(), acceptLanguages(), message, callback);
            else OpJNI.SwigDirector_OpJavaScriptDialogManager_RunPromptDialog(m, contents, page.url(), acceptLanguages(), message, value, callback);
        }

        /** The request handle holds the answer until the dialog's Accept or Cancel takes it. */
        @Override
        public void onAuth(Page page, String host, String realm, CompletableFuture<String[]> answer) {
            long request = add(answer);
            Object d = dispatcher == null ? null
                    : get(OpJNI.SwigDirector_OpResourceDispatcherHostDelegate_CreateAuthenticationDialog(dispatcher, host, realm, request));
            if (!(d instanceof OpAuthenticationDialogDelegate)) {
                answer(request, null);
                return;
            }
            OpAuthenticationDialogDelegate dialog = (OpAuthenticationDialogDelegate) d;
            answer.whenComplete((login, error) -> {
                if (get(request) != null) {
                    remove(request);
                    OpJNI.SwigDirector_OpAuthenticationDialogDelegate_OnCancelled(dialog);
                }
            });
            OpJNI.SwigDirector_OpAuthenticationDialogDelegate_SetOwner(dialog, handle);
            OpJNI.SwigDirector_OpAuthenticationDialogDelegate_OnShow(dialog);
        }

        /** Referrer policy 1: default. An input field is editable. A link of a scheme the renderer loads can be saved; off a link the word pressed is the selection text. */
        @Override
        public void onContextMenu(Page page, int x, int y, String link, String linkText, String image, boolean editable) {
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_HandleContextMenu(delegate, x, y, !image.isEmpty(), false, false, editable,
                    page.url(), link, link.isEmpty() ? "" : linkText, image, 1, handled(link), link.isEmpty() ? linkText : "", false, false, false, false);
        }

        /** A geolocation request (PermissionDialogType 0) for the page's host. */
        @Override
        public void onPermission(Page page, java.util.function.Consumer<Boolean> answer) {
            String[] url = url(page.url());
            if (delegate != null && url != null) OpJNI.SwigDirector_OpDelegate_RequestPermissionDialog(delegate, 0, url[1], add(answer));
        }

        /**
         * A script's popup (no user gesture) is blocked while the block_popups setting is on; otherwise new
         * contents are made (WindowContainerType 0: normal), shown as a new foreground tab (disposition 4)
         * and load the URL.
         */
        @Override
        public void onPopup(Page page, String url) {
            OpDelegate d = delegate;
            SettingsManagerDelegate settings = settings();
            if (d == null || settings != null && OpJNI.SwigDirector_SettingsManagerDelegate_GetBlockPopupsInt(settings) != 0
                    || !OpJNI.SwigDirector_OpDelegate_ShouldCreateWebContents(d, contents, 0, 0, "", ref(url), "", 0)) return;
            long created = add(null);
            OpJNI.SwigDirector_OpDelegate_WebContentsCreated(d, contents, 0, "", ref(url), created);
            Page.of((int) created).load(url, 0, page.url());
            OpJNI.SwigDirector_OpDelegate_AddNewContents(d, contents, created, 4, 0, false, 0);
        }

        /** A navigation's answer the renderer doesn't show downloads in the tab's browser context; the address goes back to the page's. */
        @Override
        public void onDownload(Page page, Page.Entry entry, java.net.HttpURLConnection answer) {
            Download.start(Engine.this, ((Profile) get(context)).downloads, contents, answer.getURL().toString(), entry.referrer, answer);
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_VisibleUrlChanged(delegate,
                    page.current < 0 ? "" : page.entries.get(page.current).virtualUrl, "");
        }

        /** The delegate opens its chooser (no suggestions); the colours it chooses go to the field until it ends. */
        @Override
        public void onColorChooser(Page page, int color, java.util.function.Consumer<Integer> answer) {
            if (delegate == null) return;
            long suggestions = add(new ArrayList<Integer>());
            colorChosen = answer;
            if (OpJNI.SwigDirector_OpDelegate_OpenColorChooser(delegate, contents, color, suggestions) == 0) colorChosen = null;
            remove(suggestions);
        }

        /** WebAudioElementPlayState: 0 playing, 1 suspended, 2 inactive. */
        @Override
        public void onMedia(Page page) {
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_UpdatePlayState(delegate, contents, !page.media ? 2 : page.hidden ? 1 : 0);
        }

        @Override
        public void onTitle(Page page) {
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_TitleChanged(delegate, page.title);
        }

        /** Devices are {id, label}; MultipleChoiceDialogType 0 audio, 1 video, for the page's host; the answer takes the id chosen or null. */
        void chooseSource(boolean video, String[][] devices, java.util.function.Consumer<String> answer) {
            String[] url = url(page.url());
            if (delegate != null && url != null)
                OpJNI.SwigDirector_OpDelegate_RequestMultipleChoiceDialog(delegate, video ? 1 : 0, url[1], add(new Object[] {devices, answer}));
        }

        /** The hang monitor's report; the answer takes true when the renderer is killed, false when the timer restarts. */
        void hang(java.util.function.Consumer<Boolean> answer) {
            hung = answer;
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_RendererUnresponsive(delegate, contents);
        }

        void answerHang(boolean kill) {
            java.util.function.Consumer<Boolean> answer = hung;
            hung = null;
            if (answer != null) answer.accept(kill);
            if (!kill) return;
            page.stop();
            rendererReady = false;
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_RenderViewGone(delegate);
        }

        void find(int request, String text, boolean forward, boolean findNext) {
            int[] found = page.find(text, forward, findNext);
            if (delegate != null) OpJNI.SwigDirector_OpDelegate_FindReply(delegate, request, found[0], found[1]);
        }

        boolean savable() {
            return page.current >= 0 && page.error == null && handled(page.url());
        }

        /** A plain HTML document of the page as the renderer holds it: title and text. */
        boolean save(String path) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + android.text.TextUtils.htmlEncode(page.title)
                    + "</title></head><body><pre>" + android.text.TextUtils.htmlEncode(page.text) + "</pre></body></html>";
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(html.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /** Closing: no more callbacks; the page is dropped on the main thread (a finalizer may get here). */
        void close() {
            delegate = null;
            remove(contents);
            main.post(() -> Page.drop((int) contents));
        }

        long history() {
            History history = new History();
            history.entries.addAll(page.entries);
            history.current = page.current;
            return add(history);
        }

        /** Restores the entries and loads the current one. */
        void setHistory(History history) {
            page.stop();
            page.entries.clear();
            page.entries.addAll(history.entries);
            page.current = Math.min(history.current, page.entries.size() - 1);
            page.reload();
        }

        void prune() {
            if (page.current >= 0) page.entries.subList(page.current + 1, page.entries.size()).clear();
        }

        /**
         * The page drawn at the size asked, to the callback as an SkBitmapArgument (the app may keep its bitmap
         * until it resets it), as the compositor reads it back: with the next frame, 16 ms on at 60 Hz.
         */
        void requestBitmap(int width, int height, OpCallback callback) {
            main.postDelayed(() -> OpJNI.SwigDirector_OpCallback_Run(callback,
                    new SkBitmapArgument(add(new Bitmap[] {draw(page, width, height)}), false)), 16);
        }
    }

    /** A page as its view draws it (ContentView: the text at the display's density), width x height pixels; null when empty. */
    Bitmap draw(Page page, int width, int height) {
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ShadowObmlScrollView.draw(page, new Canvas(bitmap), width, app.getResources().getDisplayMetrics().density);
        return bitmap;
    }

    /** Answers an authentication request once: {user, password}, or null to go on without. */
    @SuppressWarnings("unchecked")
    void answer(long request, String[] login) {
        Object answer = get(request);
        remove(request);
        if (answer instanceof CompletableFuture) ((CompletableFuture<String[]>) answer).complete(login);
    }

    /** Answers a permission request once; a cancelled one (null) is not answered. */
    @SuppressWarnings("unchecked")
    void permit(long request, Boolean allow) {
        Object answer = get(request);
        remove(request);
        if (answer instanceof java.util.function.Consumer && allow != null) ((java.util.function.Consumer<Boolean>) answer).accept(allow);
    }

    /** Answers a multiple-choice request once: the id chosen, or null when cancelled. */
    @SuppressWarnings("unchecked")
    void choose(long request, String id) {
        Object choice = get(request);
        remove(request);
        if (choice instanceof Object[]) ((java.util.function.Consumer<String>) ((Object[]) choice)[1]).accept(id);
    }

    /** A navigation history: entries shared with the Page they come from or go to. */
    static final class History {
        final List<Page.Entry> entries = new ArrayList<>();
        int current = -1;
    }

    // Suggestions: a query asks every provider of the manager; each answer replaces that provider's
    // part, and the merged list (by relevance, one item per URL) goes to the query's callback. A
    // new query or a cancel drops the answers still due. Native providers are the stores they
    // search (favorites, bookmarks); the built-in one has no pages to offer.

    static final class Suggestion {
        final int relevance;
        final String title, url, type;

        Suggestion(int relevance, String title, String url, String type) {
            this.relevance = relevance;
            this.title = title;
            this.url = url;
            this.type = type;
        }
    }

    final class Suggestions {
        final List<Object[]> providers = new ArrayList<>();
        private final List<Long> answers = new ArrayList<>();

        void query(String text, boolean privateMode, OpCallback callback) {
            cancel();
            List<List<Suggestion>> parts = new ArrayList<>();
            for (Object[] provider : providers) {
                List<Suggestion> part = new ArrayList<>();
                parts.add(part);
                if (provider[0] instanceof OpSuggestionProvider) {
                    long answer = add((java.util.function.Consumer<List<Suggestion>>) items -> {
                        part.clear();
                        part.addAll(items);
                        merge(parts, callback);
                    });
                    answers.add(answer);
                    OpJNI.SwigDirector_OpSuggestionProvider_Query((OpSuggestionProvider) provider[0], text, privateMode,
                            (String) provider[1], new OpCallable(answer, false));
                } else if (get(SuggestionProvider.getCPtr((SuggestionProvider) provider[0])) instanceof Tree) {
                    search((Tree) get(SuggestionProvider.getCPtr((SuggestionProvider) provider[0])), text.toLowerCase(Locale.ROOT),
                            (String) provider[1], part);
                }
            }
            merge(parts, callback);
        }

        void cancel() {
            for (long answer : answers) remove(answer);
            answers.clear();
            for (Object[] provider : providers)
                if (provider[0] instanceof OpSuggestionProvider) OpJNI.SwigDirector_OpSuggestionProvider_Cancel((OpSuggestionProvider) provider[0]);
        }

        /** Entries (not folders) whose title or URL holds the text; a match at the start ranks higher. */
        private void search(Tree store, String text, String type, List<Suggestion> out) {
            if (text.isEmpty()) return;
            for (Tree.Node node : store.all(store.root, new ArrayList<>())) {
                String title = node.title.toLowerCase(Locale.ROOT), url = node.url.toLowerCase(Locale.ROOT).replaceFirst("^\\w+://(www\\.)?", "");
                if (node.kids == null && (title.contains(text) || url.contains(text)))
                    out.add(new Suggestion(title.startsWith(text) || url.startsWith(text) ? 900 : 800, node.title, node.url, type));
            }
        }

        private void merge(List<List<Suggestion>> parts, OpCallback callback) {
            Map<String, Suggestion> best = new java.util.LinkedHashMap<>();
            for (List<Suggestion> part : parts)
                for (Suggestion s : part) if (!best.containsKey(s.url) || best.get(s.url).relevance < s.relevance) best.put(s.url, s);
            List<Suggestion> items = new ArrayList<>(best.values());
            items.sort((a, b) -> b.relevance - a.relevance);
            long arguments = add(items);
            OpJNI.SwigDirector_OpCallback_Run(callback, new OpSuggestionArguments(arguments, false));
            remove(arguments);
        }
    }

    // Speed dial: the root (1) holds the bookmarks folder (2), the saved pages folder (3) and the
    // user's favorites and folders. Observers hear of every change at once.

    static final long ROOT = 1, BOOKMARKS_FOLDER = 2, SAVED_PAGES = 3;

    Favorites favorites() {
        if (favorites == null) favorites = new Favorites();
        return favorites;
    }

    final class Favorites extends Tree {
        final long handle = add(this);
        final List<FavoritesObserver> observers = new ArrayList<>();
        /** The tiles' width (SetRequestGraphicsSizes' large size): pictures of the favorites' pages are made that size. */
        int pictureSize;
        /** The last picture of each page the tabs showed, by URL, square: the page drawn as on the display. */
        final Map<String, Bitmap> pictures = new HashMap<>();

        Favorites() {
            super(3);
        }

        /** Loads, once, after the caller has finished attaching: ready, every item added, then loaded. */
        void setBaseDirectory(String dir) {
            if (file != null) return;
            file = new File(dir, "favorites.json");
            main.post(() -> {
                load();
                ready = true;
                for (FavoritesObserver o : new ArrayList<>(observers)) OpJNI.SwigDirector_FavoritesObserver_OnReady(o);
                for (Node node : all(root, new ArrayList<>())) added(node);
                loaded = true;
                for (FavoritesObserver o : new ArrayList<>(observers)) OpJNI.SwigDirector_FavoritesObserver_OnLoaded(o);
            });
        }

        private void added(Node node) {
            for (FavoritesObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_FavoritesObserver_OnAdded(o, node.id, node.parent.id, node.index());
        }

        long create(long parent, int index, boolean folder, String title, String url, String file) {
            Node node = create(node(parent) != null ? node(parent) : root, index, folder, title, url);
            node.file = file;
            added(node);
            save();
            if (!folder) picture(node);
            return node.id;
        }

        File pictureFile(long id) {
            return new File(file.getParentFile(), "picture-" + id + ".png");
        }

        /** Kept when a tab's load ends (not a private tab's, nor an error page), for its URL's favorites. */
        void picture(Tab tab) {
            Page page = tab.page;
            if (pictureSize <= 0 || tab.context == privateContext || page.current < 0 || page.error != null) return;
            int width = app.getResources().getDisplayMetrics().widthPixels;
            pictures.put(page.url(), Bitmap.createScaledBitmap(draw(page, width, width), pictureSize, pictureSize, true));
            for (Node node : all(root, new ArrayList<>())) if (node.kids == null && node.url.equals(page.url())) picture(node);
        }

        /** The favorite's picture from its page's, if a tab has shown that page: a thumbnail change. */
        void picture(Node node) {
            Bitmap picture = pictures.get(node.url);
            if (file == null || picture == null) return;
            try (FileOutputStream out = new FileOutputStream(pictureFile(node.id))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return;
            }
            changed(node, FavoritesObserver.OnChangedMask.THUMBNAIL_CHANGED.swigValue());
        }

        void remove(long id) {
            Node node = node(id);
            if (node == null || node.parent == null || node.id <= SAVED_PAGES) return;
            List<Node> gone = node.kids != null ? all(node, new ArrayList<>()) : new ArrayList<>();
            gone.add(node);
            for (Node n : gone) if (n.file != null) new File(n.file).delete();
            for (Node n : gone) pictureFile(n.id).delete();
            long parent = node.parent.id;
            int index = detach(node, true);
            for (FavoritesObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_FavoritesObserver_OnRemoved(o, id, parent, index, false);
            save();
        }

        /** index: the place among the folder's children once node has left its old place (-1: last) */
        void move(Node node, Node folder, int index) {
            if (node == null || folder == null || folder.kids == null || node == folder) return;
            Node from = node.parent;
            int old = detach(node, false);
            insert(folder, index, node);
            for (FavoritesObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_FavoritesObserver_OnMoved(o, node.id, from.id, old, folder.id, node.index());
            save();
        }

        /** Merging folders: the children move over and the emptied folder goes. */
        void addAll(Node folder, Node source) {
            for (Node node : new ArrayList<>(source.kids)) move(node, folder, -1);
            remove(source.id);
        }

        /** mask: FavoritesObserver.OnChangedMask values */
        void changed(Node node, int mask) {
            for (FavoritesObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_FavoritesObserver_OnChanged(o, node.id, node.parent != null ? node.parent.id : 0, mask);
            save();
        }

        boolean userItem(long id) {
            return node(id) != null && id > SAVED_PAGES;
        }
    }

    // Bookmarks

    Bookmarks bookmarks() {
        if (bookmarks == null) bookmarks = new Bookmarks();
        return bookmarks;
    }

    final class Bookmarks extends Tree {
        final long handle = add(this);
        final List<BookmarksObserver> readyObservers = new ArrayList<>();
        final List<BookmarkModelObserver> observers = new ArrayList<>();

        /** Loads from the profile directory on the main thread: ready, then the model loaded. */
        Bookmarks() {
            super(4);
            node(2).title = "Bookmarks bar";
            node(3).title = "Other bookmarks";
            node(4).title = "Mobile bookmarks";
            file = new File(PathUtils.getDataDirectory(app), "Bookmarks");
            main.post(() -> {
                load();
                ready = loaded = true;
                for (BookmarksObserver o : new ArrayList<>(readyObservers)) OpJNI.SwigDirector_BookmarksObserver_BookmarksIsReady(o);
                for (BookmarkModelObserver o : new ArrayList<>(observers))
                    OpJNI.SwigDirector_BookmarkModelObserver_BookmarkModelLoaded(o, handle, false);
            });
        }

        long addNode(long parent, int index, boolean folder, String title, String url) {
            Node p = node(parent);
            if (p == null || p.kids == null) return 0;
            Node node = create(p, index, folder, title, url);
            for (BookmarkModelObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeAdded(o, handle, parent, node.index());
            save();
            return node.id;
        }

        /** As the Chromium model: index counts the node's old place, so a move next to itself is none. */
        void move(Node node, Node to, int index) {
            if (node == null || to == null || to.kids == null || node.id <= 4) return;
            Node from = node.parent;
            int old = from.kids.indexOf(node);
            if (from == to && (index == old || index == old + 1)) return;
            detach(node, false);
            if (from == to && index > old) index--;
            insert(to, index, node);
            for (BookmarkModelObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeMoved(o, handle, from.id, old, to.id, node.index());
            save();
        }

        void remove(Node parent, int index) {
            if (parent == null || parent.kids == null || index < 0 || index >= parent.kids.size()) return;
            Node node = parent.kids.get(index);
            if (node.id <= 4) return;
            detach(node, false);
            for (BookmarkModelObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeRemoved(o, handle, parent.id, index, node.id);
            forget(node);
            save();
        }

        void changed(Node node) {
            for (BookmarkModelObserver o : new ArrayList<>(observers))
                OpJNI.SwigDirector_BookmarkModelObserver_BookmarkNodeChanged(o, handle, node.id);
            save();
        }
    }
}
