// Robolectric shadow standing in for the native engine library behind OpJNI (not available here):
// one static implementation per native that the browser's jobs call, each forwarding to the Java
// model in Engine. Every other native keeps Robolectric's default (no effect, 0/false/null).
// Registered in src/test/resources/robolectric.properties (shadows=standin.ShadowOpJNI).
package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.opera.android.op.AndroidBitmapFormat;
import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.Bookmarks;
import com.opera.android.op.BookmarksObserver;
import com.opera.android.op.BrowserContext;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadManager;
import com.opera.android.op.Favorite;
import com.opera.android.op.Favorites;
import com.opera.android.op.FavoritesObserver;
import com.opera.android.op.Folder;
import com.opera.android.op.GURL;
import com.opera.android.op.GpuDataManager;
import com.opera.android.op.NativeBreakpadReporter;
import com.opera.android.op.NativeInterface;
import com.opera.android.op.NativeInterfaceBase;
import com.opera.android.op.NavigationEntry;
import com.opera.android.op.NavigationEntryVector;
import com.opera.android.op.OpAuthenticationDialog;
import com.opera.android.op.OpAuthenticationDialogDelegate;
import com.opera.android.op.OpColorChooser;
import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallable;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpDelegate;
import com.opera.android.op.OpDialogClosedCallback;
import com.opera.android.op.OpDownloadItemObserver;
import com.opera.android.op.OpDownloadManagerObserver;
import com.opera.android.op.OpDownloadReadFromDiskObserver;
import com.opera.android.op.OpJNI;
import com.opera.android.op.OpJavaScriptDialogManager;
import com.opera.android.op.OpMultipleChoiceDialogDelegate;
import com.opera.android.op.OpMultipleChoiceEntry;
import com.opera.android.op.OpMultipleChoiceVector;
import com.opera.android.op.OpNavigationHistory;
import com.opera.android.op.OpPermissionDialogDelegate;
import com.opera.android.op.OpResourceDispatcherHostDelegate;
import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.OpSkData;
import com.opera.android.op.OpSuggestionProvider;
import com.opera.android.op.OpTab;
import com.opera.android.op.Point;
import com.opera.android.op.OpTurboDelegate;
import com.opera.android.op.PageState;
import com.opera.android.op.PasswordForm;
import com.opera.android.op.SavedPage;
import com.opera.android.op.SettingsManagerDelegate;
import com.opera.android.op.SkBitmap;
import com.opera.android.op.SkBitmapArgument;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.SuggestionItem;
import com.opera.android.op.SuggestionItemList;
import com.opera.android.op.SuggestionProvider;
import com.opera.android.op.URLRequest;
import com.opera.android.op.WebContents;

import org.chromium.content.browser.Page;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Implements each shadowed native as a static method over the current Engine. Engine.add hands out
 * a long handle for a Java object, and Engine.get turns that handle back into the object. Director
 * objects are tied to their handles through bind, and a delete call removes a handle only while an
 * engine is current. Argument lists, value vectors, entry vectors and page states reuse their
 * owner's handle, so their getters return h as given. Favorites and bookmarks are Tree nodes that
 * are addressed by their ids.
 */
@Implements(OpJNI.class)
public class ShadowOpJNI {
    private static Engine e() {
        return Engine.get();
    }

    private static long director(Object director, long handle) {
        e().bind(handle, director);
        return handle;
    }

    private static void delete(long handle) {
        Engine engine = Engine.current();
        if (engine != null) engine.remove(handle);
    }

    // Boot: native interface, settings delegate, browser contexts, delegates, downloads, suggestions

    @Implementation protected static long new_NativeInterface() { return e().add(null); }
    @Implementation protected static void InitNativeInterface(long cptr, NativeInterface obj, Object hint) { director(obj, cptr); }
    @Implementation protected static void NativeInterface_director_connect(NativeInterface obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    /**
     * Each upcast here returns the handle unchanged, because a handle names one Java object in
     * Engine. A SWIG-generated upcast instead casts the C++ pointer to its base class, and that
     * cast can yield a different address.
     */
    @Implementation protected static long NativeInterface_SWIGUpcast(long h) { return h; }
    @Implementation protected static long new_NativeBreakpadReporter() { return e().add(null); }
    @Implementation protected static void NativeBreakpadReporter_director_connect(NativeBreakpadReporter obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void JavaBridge_SetNativeInterface(long h, NativeInterfaceBase obj) { e().start(obj); }
    @Implementation protected static void JavaBridge_RemoveNativeInterface() { e().nativeInterface = null; }
    @Implementation protected static String GetUserAgent() { return Engine.userAgent(); }
    @Implementation protected static String ShellBrowserContext_GetAcceptLanguagesHeader() { return Engine.acceptLanguages(); }

    @Implementation protected static long new_SettingsManagerDelegate() { return e().add(null); }
    @Implementation protected static void InitSettingsManagerDelegate(long cptr, SettingsManagerDelegate obj, Object hint) { director(obj, cptr); }
    @Implementation protected static void SettingsManagerDelegate_director_connect(SettingsManagerDelegate obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }

    @Implementation protected static long ShellBrowserContext_GetDefaultBrowserContext() { return e().context(false); }
    @Implementation protected static long ShellBrowserContext_GetPrivateBrowserContext() { return e().context(true); }
    @Implementation protected static long ShellBrowserContext_SWIGUpcast(long h) { return h; }

    @Implementation protected static long new_OpResourceDispatcherHostDelegate() { return e().add(null); }
    @Implementation protected static void OpResourceDispatcherHostDelegate_director_connect(OpResourceDispatcherHostDelegate obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void ShellBrowserContext_OnResourceDispatcherHostDelegateCreated(long h, OpResourceDispatcherHostDelegate obj) { e().dispatcher = obj; }
    @Implementation protected static long new_OpTurboDelegate() { return e().add(null); }
    @Implementation protected static void OpTurboDelegate_director_connect(OpTurboDelegate obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void ShellBrowserContext_OnTurboDelegateCreated(long h, OpTurboDelegate obj) { e().turbo = obj; }

    @Implementation protected static long ShellBrowserContext_GetDownloadManager(long h, ShellBrowserContext context) {
        return h == 0 ? 0 : ((Engine.Profile) e().get(h)).downloads;
    }
    @Implementation protected static long new_OpDownloadManagerObserver() { return e().add(null); }
    @Implementation protected static void OpDownloadManagerObserver_director_connect(OpDownloadManagerObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static long new_OpDownloadReadFromDiskObserver() { return e().add(null); }
    @Implementation protected static void OpDownloadReadFromDiskObserver_director_connect(OpDownloadReadFromDiskObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void DownloadManager_AddObserver(long h, DownloadManager m, long o, OpDownloadManagerObserver obj) {
        ((Engine.Downloads) e().get(h)).observers.add(obj);
    }
    @Implementation protected static void DownloadManager_RemoveObserver(long h, DownloadManager m, long o, OpDownloadManagerObserver obj) {
        ((Engine.Downloads) e().get(h)).observers.remove(obj);
    }
    @Implementation protected static String OpDownloadHelper_GetDefaultDownloadPath(long h, DownloadManager m) { return ((Engine.Downloads) e().get(h)).path; }
    @Implementation protected static void OpDownloadHelper_SetDefaultDownloadPath(long h, DownloadManager m, String path) { ((Engine.Downloads) e().get(h)).path = path; }
    /** No downloads are kept on disk, so the (empty) list is ready as soon as the file thread would answer. */
    @Implementation protected static void OpDownloadHelper_ReadDownloadsFromDisk(long h, DownloadManager m, long o, OpDownloadReadFromDiskObserver obj) {
        e().main.post(() -> OpJNI.SwigDirector_OpDownloadReadFromDiskObserver_Ready(obj));
    }
    /** A saved link downloads through the download manager of the tab's browser context (Download). */
    @Implementation protected static void OpTab_SaveURL(long h, OpTab t, long url, GURL u, long referrer, GURL r, int policy) {
        Download.start(e(), ((Engine.Profile) e().get(tab(h).context)).downloads, tab(h).contents, e().spec(url), e().spec(referrer), null);
    }
    private static Download item(long h) { return (Download) e().get(h); }
    @Implementation protected static long new_OpDownloadItemObserver() { return e().add(null); }
    @Implementation protected static void OpDownloadItemObserver_director_connect(OpDownloadItemObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static String DownloadItem_GetFileName(long h, DownloadItem i) { return item(h).name; }
    @Implementation protected static String DownloadItem_GetMimeType(long h, DownloadItem i) { return item(h).mime; }
    @Implementation protected static int DownloadItem_GetReceivedBytes(long h, DownloadItem i) { return (int) item(h).received; }
    @Implementation protected static int DownloadItem_GetSize(long h, DownloadItem i) { return (int) item(h).total; }
    @Implementation protected static long DownloadItem_GetWebContents(long h, DownloadItem i) { return item(h).contents; }
    @Implementation protected static void DownloadItem_AddObserver(long h, DownloadItem i, long o, OpDownloadItemObserver obj) { item(h).observers.add(obj); }
    @Implementation protected static void DownloadItem_RemoveObserver(long h, DownloadItem i, long o, OpDownloadItemObserver obj) { item(h).observers.remove(obj); }
    @Implementation protected static void DownloadItem_Pause(long h, DownloadItem i) { item(h).pause(true); }
    @Implementation protected static void DownloadItem_Resume(long h, DownloadItem i) { item(h).pause(false); }
    @Implementation protected static void DownloadItem_Cancel(long h, DownloadItem i, boolean user) { item(h).stop(true); }
    @Implementation protected static void DownloadItem_Remove(long h, DownloadItem i) { item(h).stop(false); }

    /** A manager keeps its providers with their type names; native providers are the stores they search. */
    @Implementation protected static long OpSuggestionManagerFactory_CreateSuggestionManager() { return e().add(e().new Suggestions()); }
    @Implementation protected static void OpSuggestionManager_AddProvider(long h, OpSuggestionManager m, long p, SuggestionProvider provider, String type) {
        ((Engine.Suggestions) e().get(h)).providers.add(new Object[] {provider, type});
    }
    @Implementation protected static long new_OpBuiltinSuggestionProvider() { return e().add("builtin"); }
    @Implementation protected static long OpBuiltinSuggestionProvider_SWIGUpcast(long h) { return h; }
    @Implementation protected static long new_OpSuggestionProvider() { return e().add(null); }
    @Implementation protected static void InitOpSuggestionProvider(long cptr, OpSuggestionProvider obj, Object hint) { director(obj, cptr); }
    @Implementation protected static void OpSuggestionProvider_director_connect(OpSuggestionProvider obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static long OpSuggestionProvider_SWIGUpcast(long h) { return h; }
    @Implementation protected static long Bookmarks_GetSuggestionProvider(long h, Bookmarks b) { return h; }
    @Implementation protected static long Favorites_CreateFavoriteSuggestionProvider(long h, Favorites f) { return h; }

    @Implementation protected static void OpSuggestionManager_Query(long h, OpSuggestionManager m, String text, boolean privateMode, OpCallback callback) {
        ((Engine.Suggestions) e().get(h)).query(text != null ? text : "", privateMode, callback);
    }
    @Implementation protected static void OpSuggestionManager_Cancel(long h, OpSuggestionManager m) { ((Engine.Suggestions) e().get(h)).cancel(); }
    /** A provider's answer: the engine's callable for it, with the items the provider found. */
    @SuppressWarnings("unchecked")
    @Implementation protected static void OpCallable_Run(long h, OpCallable c, OpArguments arguments) {
        Object answer = e().get(h);
        if (answer != null && arguments instanceof OpSuggestionArguments)
            ((Consumer<List<Engine.Suggestion>>) answer).accept(new ArrayList<>(suggestions(OpArguments.getCPtr(arguments))));
    }
    @Implementation protected static long OpCallable_SWIGUpcast(long h) { return h; }
    @Implementation protected static long new_OpSuggestionArguments() { return e().add(new ArrayList<Engine.Suggestion>()); }
    @Implementation protected static long OpSuggestionArguments_SWIGUpcast(long h) { return h; }
    @Implementation protected static void delete_OpSuggestionArguments(long h) { delete(h); }
    /** The item list of arguments shares their handle. */
    @Implementation protected static long OpSuggestionArguments_items_get(long h, OpSuggestionArguments a) { return h; }
    @Implementation protected static void OpSuggestionArguments_items_set(long h, OpSuggestionArguments a, long list, SuggestionItemList l) {
        suggestions(h).clear();
        suggestions(h).addAll(suggestions(list));
    }
    @Implementation protected static long new_SuggestionItemList__SWIG_0() { return e().add(new ArrayList<Engine.Suggestion>()); }
    @Implementation protected static void delete_SuggestionItemList(long h) { delete(h); }
    @Implementation protected static long SuggestionItemList_size(long h, SuggestionItemList l) { return suggestions(h).size(); }
    @Implementation protected static void SuggestionItemList_add(long h, SuggestionItemList l, long item, SuggestionItem i) { suggestions(h).add(suggestion(item)); }
    @Implementation protected static long SuggestionItemList_get(long h, SuggestionItemList l, int index) { return e().ref(suggestions(h).get(index)); }
    @Implementation protected static long new_SuggestionItem__SWIG_1(int relevance, String title, String url, String type) {
        return e().add(new Engine.Suggestion(relevance, title, url, type));
    }
    @Implementation protected static void delete_SuggestionItem(long h) { delete(h); }
    @Implementation protected static int SuggestionItem_relevance_get(long h, SuggestionItem i) { return suggestion(h).relevance; }
    @Implementation protected static String SuggestionItem_title_get(long h, SuggestionItem i) { return suggestion(h).title; }
    @Implementation protected static String SuggestionItem_url_get(long h, SuggestionItem i) { return suggestion(h).url; }
    @Implementation protected static String SuggestionItem_type_get(long h, SuggestionItem i) { return suggestion(h).type; }

    @SuppressWarnings("unchecked")
    private static List<Engine.Suggestion> suggestions(long h) {
        return (List<Engine.Suggestion>) e().get(h);
    }

    private static Engine.Suggestion suggestion(long h) {
        return (Engine.Suggestion) e().get(h);
    }

    // Tabs, loads and navigation history

    @Implementation protected static long new_OpDelegate() { return e().add(null); }
    @Implementation protected static void OpDelegate_director_connect(OpDelegate obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_OpDelegate(long h) { delete(h); }
    @Implementation protected static long OpTab_Create(long context, BrowserContext c, long contents, WebContents w) {
        Engine.Tab tab = e().new Tab(contents);
        tab.context = context;
        return tab.handle;
    }
    @Implementation protected static long new_Point(int x, int y) { return e().add(new int[] {x, y}); }
    @Implementation protected static void delete_Point(long h) { delete(h); }
    @Implementation protected static void OpTab_SelectWord(long h, OpTab t, long p, Point point) { tab(h).page.selectWord(((int[]) e().get(p))[0], ((int[]) e().get(p))[1]); }
    @Implementation protected static void OpTab_SetDelegate(long h, OpTab t, long d, OpDelegate delegate) { tab(h).delegate = delegate; }
    @Implementation protected static long OpTab_GetWebContents(long h, OpTab t) { return tab(h).contents; }
    @Implementation protected static Object OpTab_GetBrowserView(long h, OpTab t) {
        return tab(h).delegate != null ? OpJNI.SwigDirector_OpDelegate_GetBrowserView(tab(h).delegate) : null;
    }
    @Implementation protected static long OpTab_FromWebContents(long h, WebContents w) { return tab(h) != null ? tab(h).handle : 0; }
    @Implementation protected static void OpTab_RequestUpdateWebkitPreferences(long h, OpTab t) { e().updatePreferences(); }
    /** The callback runs once the next frame is drawn: the view draws on the main thread's next turn. */
    @Implementation protected static void OpTab_RequestFrameCallback(long h, OpTab t, OpCallback callback) {
        e().main.post(() -> OpJNI.SwigDirector_OpCallback_Run(callback, null));
    }
    @Implementation protected static void OpTab_RequestBitmap(long h, OpTab t, int width, int height, OpCallback callback, boolean clearCache) {
        tab(h).requestBitmap(width, height, callback);
    }
    @Implementation protected static void delete_OpTab(long h) {
        Engine engine = Engine.current();
        if (engine != null && engine.get(h) instanceof Engine.Tab) ((Engine.Tab) engine.get(h)).close();
        delete(h);
    }

    // Page pictures: a bitmap's handle holds {android.graphics.Bitmap} (null once reset, which frees
    // the pixels), a bitmap argument shares its bitmap's handle, encoded data holds its bytes
    // (Bitmap.compress, JPEG).
    // Regions are given as left, top, width, height.

    private static Bitmap bitmap(long h) {
        return ((Bitmap[]) e().get(h))[0];
    }

    private static long bitmap(Bitmap bitmap) {
        return bitmap != null ? e().add(new Bitmap[] {bitmap}) : 0;
    }

    @Implementation protected static long SkBitmapArgument_SWIGUpcast(long h) { return h; }
    @Implementation protected static long SkBitmapArgument_bitmap_get(long h, SkBitmapArgument a) { return h; }
    @Implementation protected static int SkBitmap_width(long h, SkBitmap b) { return bitmap(h) != null ? bitmap(h).getWidth() : 0; }
    @Implementation protected static int SkBitmap_height(long h, SkBitmap b) { return bitmap(h) != null ? bitmap(h).getHeight() : 0; }
    @Implementation protected static void SkBitmap_reset(long h, SkBitmap b) { ((Bitmap[]) e().get(h))[0] = null; }
    @Implementation protected static void delete_SkBitmap(long h) { delete(h); }
    @Implementation protected static long new_OpSkData(byte[] bytes) { return e().add(bytes.clone()); }
    @Implementation protected static long OpSkData_size(long h, OpSkData d) { return ((byte[]) e().get(h)).length; }
    @Implementation protected static void OpSkData_getBytes(long h, OpSkData d, byte[] bytes) {
        System.arraycopy(e().get(h), 0, bytes, 0, Math.min(bytes.length, ((byte[]) e().get(h)).length));
    }
    @Implementation protected static void delete_OpSkData(long h) { delete(h); }

    @Implementation protected static int OpSkiaUtils_GetFormat(long h, SkBitmap b) {
        Bitmap.Config config = bitmap(h) != null ? bitmap(h).getConfig() : null;
        AndroidBitmapFormat format = config == Bitmap.Config.ARGB_8888 ? AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_RGBA_8888
                : config == Bitmap.Config.RGB_565 ? AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_RGB_565
                : config == Bitmap.Config.ARGB_4444 ? AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_RGBA_4444
                : config == Bitmap.Config.ALPHA_8 ? AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_A_8 : AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_NONE;
        return format.swigValue();
    }
    @Implementation protected static long OpSkiaUtils_CreateFromJavaBitmap(Object bitmap) {
        return bitmap(((Bitmap) bitmap).copy(((Bitmap) bitmap).getConfig(), false));
    }
    /** The pixels, into a Java bitmap of the same size. */
    @Implementation protected static void OpSkiaUtils_CopyToJavaBitmap(long h, SkBitmap b, Object to) {
        Bitmap from = bitmap(h);
        int width = Math.min(from.getWidth(), ((Bitmap) to).getWidth()), height = Math.min(from.getHeight(), ((Bitmap) to).getHeight());
        int[] pixels = new int[width * height];
        from.getPixels(pixels, 0, width, 0, 0, width, height);
        ((Bitmap) to).setPixels(pixels, 0, width, 0, 0, width, height);
    }
    @Implementation protected static boolean OpSkiaUtils_Scale(long h, SkBitmap b, Object to) {
        return OpSkiaUtils_DrawScaled(h, b, to, 0, 0, ((Bitmap) to).getWidth(), ((Bitmap) to).getHeight());
    }
    @Implementation protected static boolean OpSkiaUtils_DrawScaled(long h, SkBitmap b, Object to, int x, int y, int width, int height) {
        if (bitmap(h) == null) return false;
        new Canvas((Bitmap) to).drawBitmap(bitmap(h), null, new Rect(x, y, x + width, y + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return true;
    }
    /** The region within the bitmap, as a new bitmap; none when they do not meet. */
    @Implementation protected static long OpSkiaUtils_Crop(long h, SkBitmap b, int x, int y, int width, int height) {
        Rect region = new Rect(x, y, x + width, y + height);
        if (bitmap(h) == null || !region.intersect(0, 0, bitmap(h).getWidth(), bitmap(h).getHeight())) return 0;
        return bitmap(Bitmap.createBitmap(bitmap(h), region.left, region.top, region.width(), region.height()));
    }
    /** The most frequent colour of the region. */
    @Implementation protected static int OpSkiaUtils_HistogramColor(long h, SkBitmap b, int x, int y, int width, int height) {
        Rect region = new Rect(x, y, x + width, y + height);
        if (bitmap(h) == null || !region.intersect(0, 0, bitmap(h).getWidth(), bitmap(h).getHeight())) return 0;
        int[] pixels = new int[region.width() * region.height()];
        bitmap(h).getPixels(pixels, 0, region.width(), region.left, region.top, region.width(), region.height());
        Map<Integer, Integer> counts = new HashMap<>();
        int best = pixels[0];
        for (int pixel : pixels) if (counts.merge(pixel, 1, Integer::sum) > counts.get(best)) best = pixel;
        return best;
    }
    @Implementation protected static long OpSkiaUtils_Encode(long h, SkBitmap b, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        return bitmap(h) != null && bitmap(h).compress(Bitmap.CompressFormat.JPEG, quality, out) ? e().add(out.toByteArray()) : 0;
    }
    @Implementation protected static long OpSkiaUtils_Decode(long h, OpSkData d) {
        byte[] bytes = (byte[]) e().get(h);
        return bitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    // What a page asks of the user: JavaScript dialogs, authentication (an authentication dialog
    // holds the handle of the request it answers), permissions, colours, saving a password; the answers back to the engine

    @Implementation protected static long new_OpJavaScriptDialogManager() { return e().add(null); }
    @Implementation protected static void OpJavaScriptDialogManager_director_connect(OpJavaScriptDialogManager obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_OpJavaScriptDialogManager(long h) { delete(h); }
    @Implementation protected static void OpJavaScriptDialogManager_SetSuppressMessages(long h, OpJavaScriptDialogManager m, boolean suppress) {
        if (suppress) e().suppressed.add(h);
        else e().suppressed.remove(h);
    }
    @SuppressWarnings("unchecked")
    @Implementation protected static void OpDialogClosedCallback_Run(long h, OpDialogClosedCallback c, boolean confirmed, String text) {
        Object answer = e().get(h);
        e().remove(h);
        if (answer instanceof BiConsumer) ((BiConsumer<Boolean, String>) answer).accept(confirmed, text);
    }
    @Implementation protected static long new_OpAuthenticationDialog() { return e().add(new long[1]); }
    @Implementation protected static void delete_OpAuthenticationDialog(long h) { delete(h); }
    @Implementation protected static long new_OpAuthenticationDialogDelegate(long request, URLRequest r, Object dialog) {
        if (dialog instanceof OpAuthenticationDialog) ((long[]) e().get(OpAuthenticationDialog.getCPtr((OpAuthenticationDialog) dialog)))[0] = request;
        return e().add(null);
    }
    @Implementation protected static void OpAuthenticationDialogDelegate_director_connect(OpAuthenticationDialogDelegate obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_OpAuthenticationDialogDelegate(long h) { delete(h); }
    @Implementation protected static void OpAuthenticationDialog_Accept(long h, OpAuthenticationDialog d, String user, String password) {
        e().answer(((long[]) e().get(h))[0], new String[] {user, password});
    }
    @Implementation protected static void OpAuthenticationDialog_Cancel(long h, OpAuthenticationDialog d) { e().answer(((long[]) e().get(h))[0], null); }

    @Implementation protected static void OpPermissionDialogDelegate_Allow(long h, OpPermissionDialogDelegate d, long t, OpTab tab) { e().permit(h, true); }
    @Implementation protected static void OpPermissionDialogDelegate_Disallow(long h, OpPermissionDialogDelegate d, long t, OpTab tab) { e().permit(h, false); }
    @Implementation protected static void OpPermissionDialogDelegate_Cancel(long h, OpPermissionDialogDelegate d, long t, OpTab tab) { e().permit(h, null); }

    /** A multiple-choice request holds {choices ({id, text} each), answer}; its value vector shares its handle. */
    @Implementation protected static long OpMultipleChoiceDialogDelegate_values(long h, OpMultipleChoiceDialogDelegate d) { return h; }
    @Implementation protected static long OpMultipleChoiceVector_size(long h, OpMultipleChoiceVector v) { return choices(h).length; }
    @Implementation protected static long OpMultipleChoiceVector_get(long h, OpMultipleChoiceVector v, int i) { return e().ref(choices(h)[i]); }
    @Implementation protected static String OpMultipleChoiceEntry_id_get(long h, OpMultipleChoiceEntry c) { return ((String[]) e().get(h))[0]; }
    @Implementation protected static String OpMultipleChoiceEntry_text_get(long h, OpMultipleChoiceEntry c) { return ((String[]) e().get(h))[1]; }
    @Implementation protected static void OpMultipleChoiceDialogDelegate_Selected(long h, OpMultipleChoiceDialogDelegate d, long t, OpTab tab, String id) { e().choose(h, id); }
    @Implementation protected static void OpMultipleChoiceDialogDelegate_Cancel(long h, OpMultipleChoiceDialogDelegate d, long t, OpTab tab) { e().choose(h, null); }
    private static String[][] choices(long h) { return (String[][]) ((Object[]) e().get(h))[0]; }

    /**
     * For tests, as the engine asks when the page wants a capture device (audio or video) and several
     * are there (this machine has none): the page's tab asks the user to choose one of the devices
     * ({id, label}); answer takes the id chosen, or null when cancelled.
     */
    public static void chooseSource(Page page, boolean video, String[][] devices, Consumer<String> answer) {
        ((Engine.Tab) page.listener).chooseSource(video, devices, answer);
    }

    @Implementation protected static void OpTab_RestartHangMonitorTimeout(long h, OpTab t) { tab(h).answerHang(false); }
    @Implementation protected static void OpTab_KillProcess(long h, OpTab t, boolean wait) { tab(h).answerHang(true); }
    @Implementation protected static boolean OpTab_SameProcess(long h, OpTab t, long other, OpTab o) { return h == other; }

    /** For tests, as the engine's hang monitor reports the page's renderer not answering; answer takes true when the app kills it, false when it waits. */
    public static void hang(Page page, Consumer<Boolean> answer) {
        ((Engine.Tab) page.listener).hang(answer);
    }

    @Implementation protected static long new_OpColorChooser() { return e().add(null); }
    @Implementation protected static void OpColorChooser_director_connect(OpColorChooser obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static long OpColorChooser_SWIGUpcast(long h) { return h; }
    @Implementation protected static void delete_OpColorChooser(long h) { delete(h); }
    @Implementation protected static void WebContents_DidChooseColorInColorChooser(long h, WebContents w, int color) {
        if (tab(h).colorChosen != null) tab(h).colorChosen.accept(color);
    }
    @Implementation protected static void WebContents_DidEndColorChooser(long h, WebContents w) { tab(h).colorChosen = null; }

    /** A password form: {signon realm, origin, action, username element, username, password element, password, submit element}, scheme HTML (0). */
    private static String form(long h, int field) { return ((String[]) e().get(h))[field]; }
    @Implementation protected static String PasswordForm_signon_realm_get(long h, PasswordForm f) { return form(h, 0); }
    @Implementation protected static long PasswordForm_origin_get(long h, PasswordForm f) { return e().ref(form(h, 1)); }
    @Implementation protected static long PasswordForm_action_get(long h, PasswordForm f) { return e().ref(form(h, 2)); }
    @Implementation protected static int PasswordForm_scheme_get(long h, PasswordForm f) { return 0; }
    @Implementation protected static String PasswordForm_username_element_get(long h, PasswordForm f) { return form(h, 3); }
    @Implementation protected static String PasswordForm_username_value_get(long h, PasswordForm f) { return form(h, 4); }
    @Implementation protected static String PasswordForm_password_element_get(long h, PasswordForm f) { return form(h, 5); }
    @Implementation protected static String PasswordForm_password_value_get(long h, PasswordForm f) { return form(h, 6); }
    @Implementation protected static String PasswordForm_submit_element_get(long h, PasswordForm f) { return form(h, 7); }
    @Implementation protected static boolean PasswordForm_ssl_valid_get(long h, PasswordForm f) { return form(h, 1).startsWith("https:"); }

    private static Engine.Tab tab(long h) {
        Object tab = e().get(h);
        return tab instanceof Engine.Tab ? (Engine.Tab) tab : null;
    }

    @Implementation protected static String OpURLFixerUpper_FixupURL(String text, String desiredTld) { return Engine.fixup(text); }
    @Implementation protected static long WebContents_GetURL(long h, WebContents w) { return e().ref(tab(h).page.url()); }
    @Implementation protected static boolean ShellBrowserContext_IsHandledUrl(long h, ShellBrowserContext c, long u, GURL url) {
        return Engine.handled((String) e().get(u));
    }
    @Implementation protected static void WebContents_Find(long h, WebContents w, int request, String text, boolean forward, boolean matchCase, boolean findNext) {
        tab(h).find(request, text, forward, findNext);
    }
    @Implementation protected static void WebContents_StopFinding(long h, WebContents w) { tab(h).page.stopFinding(); }
    @Implementation protected static boolean WebContents_IsSavable(long h, WebContents w) { return tab(h).savable(); }
    @Implementation protected static boolean WebContents_SavePage(long h, WebContents w, String path) { return tab(h).save(path); }

    @Implementation protected static long OpTab_GetNavigationHistory(long h, OpTab t) { return tab(h).history(); }
    @Implementation protected static void OpTab_SetNavigationHistory(long h, OpTab t, long history, OpNavigationHistory n) {
        tab(h).setHistory((Engine.History) e().get(history));
    }
    @Implementation protected static void OpTab_PruneNavigationEntriesAfterActiveEntry(long h, OpTab t) { tab(h).prune(); }
    @Implementation protected static long new_OpNavigationHistory() { return e().add(new Engine.History()); }
    @Implementation protected static void delete_OpNavigationHistory(long h) { delete(h); }
    @Implementation protected static long OpNavigationHistory_AppendNewEntry(long h, OpNavigationHistory n) {
        Page.Entry entry = new Page.Entry("");
        history(h).entries.add(entry);
        return e().ref(entry);
    }
    @Implementation protected static int OpNavigationHistory_current_entry(long h, OpNavigationHistory n) { return history(h).current; }
    @Implementation protected static void OpNavigationHistory_set_current_entry(long h, OpNavigationHistory n, int index) { history(h).current = index; }
    /** The entry vector of a history shares its handle. */
    @Implementation protected static long OpNavigationHistory_entries(long h, OpNavigationHistory n) { return h; }
    @Implementation protected static long NavigationEntryVector_size(long h, NavigationEntryVector v) { return history(h).entries.size(); }
    @Implementation protected static long NavigationEntryVector_get(long h, NavigationEntryVector v, int i) { return e().ref(history(h).entries.get(i)); }

    private static Engine.History history(long h) {
        return (Engine.History) e().get(h);
    }

    private static Page.Entry entry(long h) {
        return (Page.Entry) e().get(h);
    }

    @Implementation protected static int NavigationEntry_GetUniqueID(long h, NavigationEntry n) { return entry(h).id; }
    @Implementation protected static long NavigationEntry_GetURL(long h, NavigationEntry n) { return e().ref(entry(h).url); }
    @Implementation protected static long NavigationEntry_GetVirtualURL(long h, NavigationEntry n) { return e().ref(entry(h).virtualUrl); }
    @Implementation protected static String NavigationEntry_GetTitle(long h, NavigationEntry n) { return entry(h).title; }
    @Implementation protected static void NavigationEntry_SetURL(long h, NavigationEntry n, long u, GURL url) { entry(h).url = e().spec(u); }
    @Implementation protected static void NavigationEntry_SetVirtualURL(long h, NavigationEntry n, long u, GURL url) { entry(h).virtualUrl = e().spec(u); }
    @Implementation protected static void NavigationEntry_SetTitle(long h, NavigationEntry n, String title) { entry(h).title = title; }
    /** An entry's page state shares the entry's handle; other page states are their encoded bytes. */
    @Implementation protected static long NavigationEntry_GetPageState(long h, NavigationEntry n) { return h; }
    @Implementation protected static void NavigationEntry_SetPageState(long h, NavigationEntry n, long s, PageState state) {
        entry(h).state = PageState_EncodePageState(s, state, false);
    }
    @Implementation protected static byte[] PageState_EncodePageState(long h, PageState s, boolean hasPostData) {
        Object state = e().get(h);
        byte[] bytes = state instanceof Page.Entry ? ((Page.Entry) state).state : (byte[]) state;
        return bytes != null ? bytes : new byte[0];
    }
    @Implementation protected static long PageState_PageStateFromEncodedData(byte[] data) { return e().add(data); }
    @Implementation protected static void delete_PageState(long h) { delete(h); }

    // GURL and visited links

    @Implementation protected static long new_GURL(String spec) { return e().add(spec != null ? spec : ""); }
    @Implementation protected static void delete_GURL(long h) { delete(h); }
    @Implementation protected static String GURL_spec(long h, GURL u) { return e().spec(h); }
    @Implementation protected static String GURL_host(long h, GURL u) { return e().host(h); }
    @Implementation protected static boolean GURL_is_empty(long h, GURL u) { return "".equals(e().get(h)); }
    @Implementation protected static boolean GURL_is_valid(long h, GURL u) { return Engine.url((String) e().get(h)) != null; }
    @Implementation protected static void ShellBrowserContext_AddVisitedURL(long h, GURL u) { e().visited.add(e().spec(h)); }
    @Implementation protected static void ShellBrowserContext_RemoveVisitedURL(long h, GURL u) { e().visited.remove(e().spec(h)); }
    @Implementation protected static void ShellBrowserContext_ClearVisitedURLs() { e().visited.clear(); }
    @Implementation protected static void ShellBrowserContext_ClearBrowsingData() { e().cookies.getCookieStore().removeAll(); }

    // GPU: this host has none, so the info holds no vendor or renderer.
    @Implementation protected static long GpuDataManager_GetInstance() { return e().add(null); }
    @Implementation protected static long GpuDataManager_GetGPUInfo(long h, GpuDataManager m) { return e().add(null); }

    // Speed dial and saved pages

    private static Engine.Favorites favorites() {
        return e().favorites();
    }

    private static Tree.Node fav(long id) {
        return favorites().node(id);
    }

    @Implementation protected static long Favorites_instance() { return favorites().handle; }
    @Implementation protected static void Favorites_SetBaseDirectory(long h, Favorites f, String path) { favorites().setBaseDirectory(path); }
    @Implementation protected static void Favorites_AddObserver(long h, Favorites f, long o, FavoritesObserver obj) { favorites().observers.add(obj); }
    @Implementation protected static long new_FavoritesObserver() { return e().add(null); }
    @Implementation protected static void FavoritesObserver_director_connect(FavoritesObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_FavoritesObserver(long h) { delete(h); }
    @Implementation protected static boolean Favorites_IsReady(long h, Favorites f) { return favorites().ready; }
    @Implementation protected static boolean Favorites_IsLoaded(long h, Favorites f) { return favorites().loaded; }
    @Implementation protected static long Favorites_root(long h, Favorites f) { return Engine.ROOT; }
    @Implementation protected static long Favorites_bookmarks_folder(long h, Favorites f) { return Engine.BOOKMARKS_FOLDER; }
    @Implementation protected static long Favorites_saved_pages(long h, Favorites f) { return Engine.SAVED_PAGES; }
    @Implementation protected static void Favorites_SetBookmarksFolderTitle(long h, Favorites f, String title) { setTitle(Engine.BOOKMARKS_FOLDER, title); }
    @Implementation protected static void Favorites_SetSavedPagesTitle(long h, Favorites f, String title) { setTitle(Engine.SAVED_PAGES, title); }
    @Implementation protected static long Favorites_GetFavorite(long h, Favorites f, long id) { return fav(id) != null ? id : 0; }
    @Implementation protected static long Favorites_CreateFavorite(long h, Favorites f, long parent, Folder p, int index, String title, long u, GURL url) {
        return favorites().create(parent, index, false, title, e().spec(u), null);
    }
    /** In the root, at index. */
    @Implementation protected static long Favorites_CreateFolder__SWIG_0(long h, Favorites f, int index, String title) {
        return favorites().create(Engine.ROOT, index, true, title, "", null);
    }
    /** Into the saved pages folder, unless one is already kept in that file; the first argument is the page's title. */
    @Implementation protected static long Favorites_CreateSavedPage(long h, Favorites f, String title, long u, GURL url, String path) {
        for (Tree.Node page : fav(Engine.SAVED_PAGES).kids) if (page.file != null && page.file.equals(path)) return page.id;
        return favorites().create(Engine.SAVED_PAGES, -1, false, title, e().spec(u), path);
    }
    @Implementation protected static void Favorites_SetRequestGraphicsSizes(long h, Favorites f, int small, int large) { favorites().pictureSize = large; }
    @Implementation protected static void Favorites_Remove(long h, Favorites f, long id) { favorites().remove(id); }
    @Implementation protected static void Favorites_Flush(long h, Favorites f) { favorites().save(); }

    @Implementation protected static boolean Favorite_CPtrIsFolder(long id) { return fav(id) != null && fav(id).kids != null; }
    @Implementation protected static boolean Favorite_CPtrIsSavedPage(long id) { return fav(id) != null && fav(id).file != null; }
    @Implementation protected static boolean Favorite_IsFolder(long id, Favorite f) { return Favorite_CPtrIsFolder(id); }
    @Implementation protected static boolean Favorite_IsSavedPage(long id, Favorite f) { return Favorite_CPtrIsSavedPage(id); }
    @Implementation protected static long Favorite_id(long id, Favorite f) { return id; }
    @Implementation protected static String Favorite_title(long id, Favorite f) { return fav(id).title; }
    /** A saved page points at its local copy. */
    @Implementation protected static long Favorite_url(long id, Favorite f) {
        return e().ref(fav(id).file != null ? "file://" + fav(id).file : fav(id).url);
    }
    /** The engine's picture of the favorite's page, if it has made one. */
    @Implementation protected static String Favorite_thumbnail_path(long id, Favorite f) {
        File picture = favorites().pictureFile(id);
        return picture.exists() ? picture.getPath() : null;
    }
    @Implementation protected static long Favorite_parent(long id, Favorite f) { return fav(id).parent != null ? fav(id).parent.id : 0; }
    @Implementation protected static boolean Favorite_CanChangeTitle(long id, Favorite f) { return favorites().userItem(id); }
    @Implementation protected static boolean Favorite_CanChangeParent(long id, Favorite f) {
        return favorites().userItem(id) && fav(id).parent.id != Engine.SAVED_PAGES;
    }
    @Implementation protected static boolean Favorite_CanTransformToFolder(long id, Favorite f) {
        return favorites().userItem(id) && fav(id).parent.id == Engine.ROOT;
    }
    @Implementation protected static void Favorite_SetTitle(long id, Favorite f, String title) { setTitle(id, title); }
    @Implementation protected static void Favorite_SetURL(long id, Favorite f, long u, GURL url) {
        fav(id).url = e().spec(u);
        favorites().changed(fav(id), FavoritesObserver.OnChangedMask.URL_CHANGED.swigValue());
    }

    private static void setTitle(long id, String title) {
        fav(id).title = title != null ? title : "";
        if (favorites().loaded) favorites().changed(fav(id), FavoritesObserver.OnChangedMask.TITLE_CHANGED.swigValue());
    }

    @Implementation protected static long Folder_SWIGUpcast(long id) { return id; }
    @Implementation protected static long SavedPage_SWIGUpcast(long id) { return id; }
    @Implementation protected static int Folder_Size(long id, Folder f) { return fav(id).kids.size(); }
    @Implementation protected static boolean Folder_CanTakeMoreChildren(long id, Folder f) { return id == Engine.ROOT || favorites().userItem(id); }
    @Implementation protected static void Folder_Add__SWIG_0(long id, Folder f, long item, Favorite i) { favorites().move(fav(item), fav(id), -1); }
    @Implementation protected static void Folder_Add__SWIG_1(long id, Folder f, int index, long item, Favorite i) { favorites().move(fav(item), fav(id), index); }
    @Implementation protected static void Folder_AddAll(long id, Folder f, long source, Folder s) {
        if (favorites().userItem(source) && source != id) favorites().addAll(fav(id), fav(source));
    }
    @Implementation protected static long Folder_IndexOf__SWIG_0(long id, Folder f, long item, Favorite i) { return fav(id).kids.indexOf(fav(item)); }
    @Implementation protected static long Folder_IndexOf__SWIG_1(long id, Folder f, long item) { return fav(id).kids.indexOf(fav(item)); }
    @Implementation protected static String SavedPage_file(long id, SavedPage p) { return fav(id).file; }
    @Implementation protected static void SavedPage_SetFile(long id, SavedPage p, String file) {
        fav(id).file = file;
        favorites().save();
    }

    // Bookmarks

    private static Engine.Bookmarks bookmarks() {
        return e().bookmarks();
    }

    private static Tree.Node mark(long id) {
        return bookmarks().node(id);
    }

    @Implementation protected static long Bookmarks_GetInstance() { return bookmarks().handle; }
    @Implementation protected static boolean Bookmarks_IsReady(long h, Bookmarks b) { return bookmarks().ready; }
    @Implementation protected static void Bookmarks_AddObserver(long h, Bookmarks b, long o, BookmarksObserver obj) { bookmarks().readyObservers.add(obj); }
    @Implementation protected static void Bookmarks_RemoveObserver(long h, Bookmarks b, long o, BookmarksObserver obj) { bookmarks().readyObservers.remove(obj); }
    @Implementation protected static long Bookmarks_GetModel(long h, Bookmarks b) { return bookmarks().handle; }
    @Implementation protected static long new_BookmarksObserver() { return e().add(null); }
    @Implementation protected static void BookmarksObserver_director_connect(BookmarksObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_BookmarksObserver(long h) { delete(h); }
    @Implementation protected static long new_BookmarkModelObserver() { return e().add(null); }
    @Implementation protected static void BookmarkModelObserver_director_connect(BookmarkModelObserver obj, long cptr, boolean memOk, boolean weak) { director(obj, cptr); }
    @Implementation protected static void delete_BookmarkModelObserver(long h) { delete(h); }
    @Implementation protected static boolean BookmarkModel_loaded(long h, BookmarkModel m) { return bookmarks().loaded; }
    @Implementation protected static void BookmarkModel_AddObserver(long h, BookmarkModel m, long o, BookmarkModelObserver obj) { bookmarks().observers.add(obj); }
    @Implementation protected static void BookmarkModel_RemoveObserver(long h, BookmarkModel m, long o, BookmarkModelObserver obj) { bookmarks().observers.remove(obj); }
    @Implementation protected static long BookmarkModel_AddURL(long h, BookmarkModel m, long parent, BookmarkNode p, int index, String title, long u, GURL url) {
        return bookmarks().addNode(parent, index, false, title, e().spec(u));
    }
    @Implementation protected static long BookmarkModel_AddFolder(long h, BookmarkModel m, long parent, BookmarkNode p, int index, String title) {
        return bookmarks().addNode(parent, index, true, title, "");
    }
    @Implementation protected static void BookmarkModel_Move(long h, BookmarkModel m, long node, BookmarkNode n, long parent, BookmarkNode p, int index) {
        bookmarks().move(mark(node), mark(parent), index);
    }
    @Implementation protected static void BookmarkModel_Remove(long h, BookmarkModel m, long parent, BookmarkNode p, int index) { bookmarks().remove(mark(parent), index); }
    @Implementation protected static void BookmarkModel_SetTitle(long h, BookmarkModel m, long node, BookmarkNode n, String title) {
        mark(node).title = title != null ? title : "";
        bookmarks().changed(mark(node));
    }
    @Implementation protected static void BookmarkModel_SetURL(long h, BookmarkModel m, long node, BookmarkNode n, long u, GURL url) {
        mark(node).url = e().spec(u);
        bookmarks().changed(mark(node));
    }
    @Implementation protected static long BookmarkModel_root_node(long h, BookmarkModel m) { return 1; }
    @Implementation protected static long BookmarkModel_bookmark_bar_node(long h, BookmarkModel m) { return 2; }
    @Implementation protected static long BookmarkModel_other_node(long h, BookmarkModel m) { return 3; }
    @Implementation protected static long BookmarkModel_mobile_node(long h, BookmarkModel m) { return 4; }
    @Implementation protected static long OperaBookmarkUtils_GetUserRootNode(long h, BookmarkModel m) { return 2; }
    @Implementation protected static long OperaBookmarkUtils_GetUnsortedNode(long h, BookmarkModel m) { return 3; }
    @Implementation protected static long OperaBookmarkUtils_GetSharedNode(long h, BookmarkModel m) { return 4; }
    /** The engine's own old bookmark collection: none is kept here. */
    @Implementation protected static long OpenOldBookmarkCollection() { return 0; }
    @Implementation protected static long GetBookmarkNodeByID(long h, BookmarkModel m, long id) { return mark(id) != null ? id : 0; }

    @Implementation protected static int BookmarkNode_child_count(long id, BookmarkNode n) { return mark(id).kids != null ? mark(id).kids.size() : 0; }
    @Implementation protected static long BookmarkNode_GetChild(long id, BookmarkNode n, int index) { return mark(id).kids.get(index).id; }
    @Implementation protected static int BookmarkNode_GetIndexOf(long id, BookmarkNode n, long child, BookmarkNode c) {
        return mark(id).kids != null ? mark(id).kids.indexOf(mark(child)) : -1;
    }
    @Implementation protected static boolean BookmarkNode_is_folder(long id, BookmarkNode n) { return mark(id).kids != null; }
    @Implementation protected static boolean BookmarkNode_is_url(long id, BookmarkNode n) { return mark(id).kids == null; }
    @Implementation protected static boolean BookmarkNode_is_root(long id, BookmarkNode n) { return id == 1; }
    @Implementation protected static boolean BookmarkNode_empty(long id, BookmarkNode n) { return BookmarkNode_child_count(id, n) == 0; }
    @Implementation protected static int BookmarkNode_GetTotalNodeCount(long id, BookmarkNode n) {
        return 1 + (mark(id).kids != null ? bookmarks().all(mark(id), new ArrayList<>()).size() : 0);
    }
    @Implementation protected static String BookmarkNode_GetTitle(long id, BookmarkNode n) { return mark(id).title; }
    @Implementation protected static long BookmarkNode_url(long id, BookmarkNode n) { return e().ref(mark(id).url); }
    @Implementation protected static long BookmarkNode_id(long id, BookmarkNode n) { return id; }
    @Implementation protected static long BookmarkNode_parent(long id, BookmarkNode n) { return mark(id).parent != null ? mark(id).parent.id : 0; }
}
